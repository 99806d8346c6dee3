package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.nativeAds.AppLovinNativeAdService;

import ads.StandIn.Network;

/** Stand-in for the AppLovin SDK, not the SDK: no ad server is reached (see ads.StandIn). */
public class AppLovinSdk {

    private static final AppLovinSdk instance = new AppLovinSdk();
    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    /**
     * Only logs here, whereas the SDK starts its own initialization.
     */
    public static void initializeSdk(Context context) {
        Log.d(Network.APPLOVIN.name, "initialize");
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
