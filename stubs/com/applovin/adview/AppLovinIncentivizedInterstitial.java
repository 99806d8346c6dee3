package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AppLovin's rewarded ad, not the SDK: it shows once its preload has filled, and only once. */
public class AppLovinIncentivizedInterstitial {

    private boolean loaded;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        StandIn.answer(Network.APPLOVIN, "incentivized ad", () -> {
            loaded = true;
            listener.adReceived(new AppLovinAd());
        }, () -> listener.failedToReceiveAd(StandIn.NO_FILL));
    }

    public void show(Context context) {
        if (loaded) {
            loaded = false;
            StandIn.show(context, Network.APPLOVIN, "incentivized ad", null);
        }
    }
}
