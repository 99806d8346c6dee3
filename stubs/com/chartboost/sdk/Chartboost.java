/*
 * Keeps static sets of cached interstitial and rewarded video locations. startWithAppId empties
 * them and calls the delegate's didInitialize at once, so setDelegate must come first. A cache
 * fills through ads.StandIn, and a show removes the location and opens a placeholder dialog.
 */
package com.chartboost.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

import ads.StandIn;
import ads.StandIn.Network;

/**
 * Stand-in for the Chartboost SDK, not the SDK: no ad server is reached (see ads.StandIn). Ads are
 * cached, checked and shown per location name; a shown ad is used up. A rewarded video that is
 * closed counts as watched to the end.
 */
public class Chartboost {

    public static boolean shouldPrefetchVideoContent;
    public static boolean shouldRequestInterstitialsInFirstSession;
    public static boolean autoCacheAds;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static ChartboostDelegate delegate;
    private static Context context;
    private static Dialog openAd;
    public static CBPIDataUseConsent piDataUseConsent;

    public enum CBPIDataUseConsent {
        NO_BEHAVIORAL
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * The level is ignored here.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
        piDataUseConsent = consent;
    }

    /** Starts a session: nothing is cached or open yet. */
    public static void startWithAppId(Context appContext, String appId, String appSignature) {
        context = appContext;
        openAd = null;
        interstitials.clear();
        rewardedVideos.clear();
        delegate.didInitialize();
    }

    public static void setShouldPrefetchVideoContent(boolean value) {
        shouldPrefetchVideoContent = value;
    }

    public static void setShouldRequestInterstitialsInFirstSession(boolean value) {
        shouldRequestInterstitialsInFirstSession = value;
    }

    public static void setAutoCacheAds(boolean value) {
        autoCacheAds = value;
    }

    public static void cacheInterstitial(String location) {
        cache(interstitials, "interstitial", location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        show(interstitials, "interstitial", location, null);
    }

    public static void cacheRewardedVideo(String location) {
        cache(rewardedVideos, "rewarded video", location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        // The reward is always 1 here, paid when the placeholder is dismissed.
        show(rewardedVideos, "rewarded video", location, dialog -> delegate.didCompleteRewardedVideo(location, 1));
    }

    /** The back key closes an open Chartboost ad; false while none is open. */
    public static boolean onBackPressed() {
        if (openAd == null || !openAd.isShowing()) {
            return false;
        }
        openAd.dismiss();
        return true;
    }

    private static void cache(Set<String> cached, String what, String location) {
        StandIn.answer(Network.CHARTBOOST, what + " " + location, () -> cached.add(location), null);
    }

    private static void show(Set<String> cached, String what, String location, DialogInterface.OnDismissListener onClose) {
        if (cached.remove(location)) {
            openAd = StandIn.show(context, Network.CHARTBOOST, what + " " + location, onClose);
        }
    }
}
