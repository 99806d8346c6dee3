/*
 * Answers native loads and precaching through ads.StandIn; a filled load hands back count new
 * placeholder ads.
 */
package com.applovin.nativeAds;

import java.util.ArrayList;
import java.util.List;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AppLovin's native ad service, not the SDK: precaching answers as a load does. */
public class AppLovinNativeAdService {

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        StandIn.answer(Network.APPLOVIN, "native", () -> {
            List<AppLovinNativeAd> nativeAds = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                nativeAds.add(new AppLovinNativeAd());
            }
            listener.onNativeAdsLoaded(nativeAds);
        }, () -> listener.onNativeAdsFailedToLoad(StandIn.NO_FILL));
    }

    public void precacheResources(AppLovinNativeAd nativeAd, AppLovinNativeAdPrecacheListener listener) {
        StandIn.answer(Network.APPLOVIN, "native precache", () -> {
            listener.onNativeAdImagesPrecached(nativeAd);
            listener.onNativeAdVideoPreceached(nativeAd);
        }, () -> listener.onNativeAdImagePrecachingFailed(nativeAd, StandIn.NO_FILL));
    }
}
