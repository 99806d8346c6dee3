package com.applovin.sdk;

/** Stand-in for AppLovin's reward listener, not the SDK: AppActivity passes none. */
public interface AppLovinAdRewardListener {
}
