/*
 * Imitates AppLovin's banner view: a load is answered after a delay by painting this view as a
 * coloured placeholder.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AppLovin's banner view, not the SDK: a filled banner is a plain placeholder (see ads.StandIn). */
public class AppLovinAdView extends TextView {

    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        StandIn.size(this, size.width, size.height);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        adLoadListener = listener;
    }

    public void loadNextAd() {
        StandIn.answer(Network.APPLOVIN, "banner", () -> {
            StandIn.paint(this, Network.APPLOVIN, "banner");
            adLoadListener.adReceived(new AppLovinAd());
        }, () -> adLoadListener.failedToReceiveAd(StandIn.NO_FILL));
    }
}
