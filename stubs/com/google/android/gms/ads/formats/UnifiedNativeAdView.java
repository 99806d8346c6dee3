package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AdMob's native ad view, not the SDK: a native ad set on it fills its media view with a placeholder. */
public class UnifiedNativeAdView extends FrameLayout {

    private MediaView mediaView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        StandIn.paint(mediaView, Network.ADMOB, "native");
    }
}
