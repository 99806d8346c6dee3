package com.chartboost.sdk;

import android.content.Context;
import android.widget.TextView;

import com.chartboost.sdk.Banner.BannerSize;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for Chartboost's banner view, not the SDK: it has its size's height, and shows a placeholder once cached. */
public class ChartboostBanner extends TextView {

    private final String location;
    private boolean cached;

    /**
     * The listener is ignored here, whereas the SDK reports banner events to it.
     */
    public ChartboostBanner(Context context, String location, BannerSize size, Object listener) {
        super(context);
        this.location = location;
        StandIn.size(this, size.width, size.height);
    }

    public void setAutomaticallyRefreshesContent(boolean value) {
    }

    public void cache() {
        StandIn.answer(Network.CHARTBOOST, "banner " + location, () -> cached = true, null);
    }

    public boolean isCached() {
        return cached;
    }

    public void show() {
        if (cached) {
            StandIn.paint(this, Network.CHARTBOOST, "banner");
        }
    }
}
