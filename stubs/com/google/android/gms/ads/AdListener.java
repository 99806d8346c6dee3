package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener, not the SDK. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
