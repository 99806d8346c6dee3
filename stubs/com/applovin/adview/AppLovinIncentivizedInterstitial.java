package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import ads.StandIn;
import ads.StandIn.Network;

/** Stand-in for AppLovin's rewarded ad, not the SDK: it shows once its preload has filled, and only once;
 * closing it counts as watching it to the end. */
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

    public boolean isAdReadyToDisplay() {
        return loaded;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener) {
        if (loaded) {
            loaded = false;
            AppLovinAd ad = new AppLovinAd();
            playbackListener.videoPlaybackBegan(ad);
            // Always reports 100 percent, fully watched; the SDK reports what was actually viewed.
            StandIn.show(context, Network.APPLOVIN, "incentivized ad", dialog -> playbackListener.videoPlaybackEnded(ad, 100, true));
        }
    }
}
