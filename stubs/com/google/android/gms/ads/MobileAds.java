package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import ads.StandIn.Network;

/** Stand-in for AdMob's MobileAds, not the SDK: no ad server is reached (see ads.StandIn). */
public class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    /**
     * Only logs here, whereas the SDK starts its own initialization.
     */
    public static void initialize(Context context) {
        Log.d(Network.ADMOB.name, "initialize");
    }

    /** One instance for each activity, which keeps its loaded video. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null || rewardedVideoAd.context != context) {
            rewardedVideoAd = new RewardedVideoAd(context);
        }
        return rewardedVideoAd;
    }
}
