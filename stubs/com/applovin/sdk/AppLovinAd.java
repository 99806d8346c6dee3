package com.applovin.sdk;

/** Stand-in for an AppLovin ad, not the SDK. */
public class AppLovinAd {
}
