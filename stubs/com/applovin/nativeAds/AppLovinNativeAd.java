package com.applovin.nativeAds;

/** Stand-in for an AppLovin native ad, not the SDK. */
public class AppLovinNativeAd {
}
