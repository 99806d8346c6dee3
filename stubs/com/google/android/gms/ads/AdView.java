/*
 * Sizes the view from its AdSize and, on a filled load, paints a placeholder before calling
 * onAdLoaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AdMob's banner view, not the SDK: a filled banner is a plain placeholder (see ads.StandIn). */
public class AdView extends TextView {

    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        StandIn.size(this, adSize.width, adSize.height);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(Network.ADMOB, "banner", () -> {
            StandIn.paint(this, Network.ADMOB, "banner");
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(StandIn.NO_FILL));
    }
}
