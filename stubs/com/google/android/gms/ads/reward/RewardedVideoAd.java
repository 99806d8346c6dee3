package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.StandIn;
import ads.StandIn.Network;

/**
 * Stand-in for AdMob's rewarded video, not the SDK: a load while one is under way is ignored, and
 * the video shows once its load has filled, and only once. Closing it counts as watching it to
 * the end, which earns the reward.
 */
public class RewardedVideoAd {

    public final Context context;
    private RewardedVideoAdListener listener;
    private boolean loading;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (loading) {
            return;
        }
        loading = true;
        StandIn.answer(Network.ADMOB, "rewarded video", () -> {
            loading = false;
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, () -> {
            loading = false;
            listener.onRewardedVideoAdFailedToLoad(StandIn.NO_FILL);
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            // onRewardedVideoStarted and onRewardedVideoCompleted are never called here, though
            // the SDK calls both.
            StandIn.show(context, Network.ADMOB, "rewarded video", dialog -> {
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            });
        }
    }
}
