package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's RewardItem, not the SDK. */
public interface RewardItem {
}
