package com.google.android.gms.ads;

import android.content.Context;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AdMob's interstitial, not the SDK: it shows once its load has filled, and only once. */
public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No ad unit id is needed first here, unlike the SDK, which throws.
     */
    public void loadAd(AdRequest request) {
        StandIn.answer(Network.ADMOB, "interstitial", () -> loaded = true, null);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.show(context, Network.ADMOB, "interstitial", null);
        }
    }
}
