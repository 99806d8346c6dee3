package com.applovin.adview;

import android.content.Context;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AppLovin's interstitial, not the SDK: it shows when AppLovin fills. */
public class AppLovinInterstitialAd {

    public static void show(Context context) {
        if (Network.APPLOVIN.fills) {
            StandIn.show(context, Network.APPLOVIN, "interstitial", null);
        }
    }
}
