package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's AdSize, not the SDK: the adaptive size keeps its width, in dp, at a standard banner's height. */
public class AdSize {

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 dp here, whereas the SDK picks a height that fits the width.
        return new AdSize(width, 50);
    }
}
