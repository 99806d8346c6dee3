package com.applovin.nativeAds;

import java.util.List;

/** Stand-in for AppLovin's native ad load listener, not the SDK. */
public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List nativeAds);

    void onNativeAdsFailedToLoad(int errorCode);
}
