package com.applovinui;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for the AppLovin carousel's media view, not the library: set up, it shows a placeholder (see ads.StandIn). */
public class InlineCarouselCardMediaView extends TextView {

    public InlineCarouselCardMediaView(Context context) {
        super(context);
    }

    public void setAd(AppLovinNativeAd ad) {
    }

    public void setCardState(InlineCarouselCardState cardState) {
    }

    public void setSdk(AppLovinSdk sdk) {
    }

    public void setUiHandler(Handler uiHandler) {
    }

    public void setUpView() {
        StandIn.paint(this, Network.APPLOVIN, "native");
    }

    public void autoplayVideo() {
    }
}
