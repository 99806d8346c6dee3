package com.applovin.nativeAds;

/** Stand-in for AppLovin's native ad precache listener, not the SDK. */
public interface AppLovinNativeAdPrecacheListener {

    void onNativeAdImagesPrecached(AppLovinNativeAd nativeAd);

    void onNativeAdImagePrecachingFailed(AppLovinNativeAd nativeAd, int errorCode);

    void onNativeAdVideoPreceached(AppLovinNativeAd nativeAd);

    void onNativeAdVideoPrecachingFailed(AppLovinNativeAd nativeAd, int errorCode);
}
