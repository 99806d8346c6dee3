/*
 * Drives AppActivity's banner, interstitial and rewarded-video calls under Robolectric and checks
 * which network served each one. Each test switches on the networks that should fill, launches
 * through GameTest and idles the main looper so the delayed load answers can arrive. Most results
 * are read from the log, where every shown placeholder writes "show …" under its network's tag and
 * the reward writes callCppMethod under cocos2d-x. The tests also read the banner views in the
 * banner layout, the sizes AppActivity reports, and the dialogs that are open.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.chartboost.sdk.ChartboostBanner;
import com.google.android.gms.ads.AdView;
import com.pellelia.pinkprincess.R;

import ads.StandIn.Network;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdsTest extends GameTest {

    /**
     * Expected banner height in pixels: 50 dp times the screen density, rounded, so a density of
     * 1.5 gives 75 px.
     */
    private int bannerHeight() {
        return Math.round(50 * activity.getResources().getDisplayMetrics().density);
    }

    /** Closes the rewarded video that is open, watched to the end, and checks that the game got its reward. */
    private static void closingTheAdGrantsTheReward() {
        // The ad is shown as a dialog, so dismissing it runs the close listener given to it;
        // idling then lets any posted work run before the reward's log line is counted.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // Exactly one callCppMethod line means the game was rewarded once for this video.
        assertEquals(1, logged("cocos2d-x", "callCppMethod"));
    }

    @Test
    public void admobBannerIsShownMeasuredHiddenAndShownAgain() {
        Network.ADMOB.fills = true;
        launch();
        idle(1000);

        View banner = bannerLayout().getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());
        assertEquals(bannerHeight(), AppActivity.getBannerHeight());
        int screenHeight = AppActivity.getScreenHeight();
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, screenHeight);
        // The scale level is the share of the screen left above the banner: a 75 px banner on a
        // 1920 px screen gives 1 - 75/1920 = 0.9609375, and the 1e-5 tolerance absorbs float
        // rounding.
        assertEquals(1f - (float) bannerHeight() / screenHeight, AppActivity.getScaleLevel(), 1e-5);
        AppActivity.hideBannerAd();
        assertFalse(banner.isShown());
        AppActivity.showBannerAd();
        assertTrue(banner.isShown());
    }

    @Test
    public void bannerFallsBackToChartboostThenToAppLovin() {
        Network.CHARTBOOST.fills = true;
        launch();
        idle(2000);
        // After two seconds Chartboost's banner has not yet been logged as shown; one more second
        // later it has, and it is the first view in the layout.
        assertEquals(0, logged("Chartboost", "show banner"));
        idle(1000);
        View banner = bannerLayout().getChildAt(0);
        assertTrue(banner instanceof ChartboostBanner && banner.isShown());
        assertEquals(1, logged("Chartboost", "show banner"));
        assertEquals(bannerHeight(), AppActivity.getBannerHeight());

        Network.CHARTBOOST.fills = false;
        Network.APPLOVIN.fills = true;
        // The second launch runs with Chartboost empty and AppLovin filling, and ends with two
        // views: a hidden Chartboost view at index 0 and the shown AppLovin view at index 1.
        launch();
        idle(3500);
        assertEquals(2, bannerLayout().getChildCount());
        banner = bannerLayout().getChildAt(1);
        assertTrue(banner instanceof AppLovinAdView && banner.isShown());
        assertFalse(bannerLayout().getChildAt(0).isShown());
        assertEquals(bannerHeight(), AppActivity.getBannerHeight());
    }

    @Test
    public void aBannerThatLoadsOrFailsAgainKeepsOneViewPerNetwork() {
        Network.ADMOB.fills = true;
        Network.APPLOVIN.fills = true;
        launch();
        idle(1000);
        // A refresh that loads again, then two that fail and each run the fallback chain.
        AdView admob = (AdView) bannerLayout().getChildAt(0);
        // Loading again on the same view acts as a banner refresh; turning AdMob off before the
        // next two loads makes both of them fail.
        admob.loadAd(null);
        idle(1000);
        Network.ADMOB.fills = false;
        admob.loadAd(null);
        idle(1000);
        admob.loadAd(null);
        idle(3500);
        // Both failures run the fallback chain, yet the layout still holds only three views, one
        // per network, and AppLovin's view at index 2 is the one shown.
        assertEquals(3, bannerLayout().getChildCount());
        assertTrue(bannerLayout().getChildAt(2) instanceof AppLovinAdView && bannerLayout().getChildAt(2).isShown());
    }

    @Test
    public void interstitialShowsAdMobsAdAndLoadsTheNext() {
        Network.ADMOB.fills = true;
        launch();
        idle(1000);
        AppActivity.showFullAd();
        // showFullAd shows at once, so the log is counted with no idling; the second of idling
        // lets the next interstitial load before showChartboost_FULLAD, which also ends in AdMob's
        // ad here.
        assertEquals(1, logged("AdMob", "show interstitial"));
        idle(1000);
        AppActivity.showChartboost_FULLAD();
        assertEquals(2, logged("AdMob", "show interstitial"));
    }

    @Test
    public void interstitialFallsBackToAListedChartboostLocationThenToAppLovin() {
        Network.CHARTBOOST.fills = true;
        launch();
        idle(1000);
        AppActivity.showChartboost_FULLAD();
        // Chartboost's show is logged together with its location, Default.
        assertEquals(1, logged("Chartboost", "show interstitial Default"));

        Network.APPLOVIN.fills = true;
        // No idling is needed, as AppLovinInterstitialAd.show reads the fill switch at the moment
        // of the call.
        AppActivity.AppLovin_FullAd();
        assertEquals(1, logged("AppLovin", "show interstitial"));
    }

    @Test
    public void withNoConnectionThereIsNoInterstitialAndNoBannerRoom() {
        Network.ADMOB.fills = true;
        launch();
        idle(1000);
        // Clears the wifi, mobile and active network entries, so the device looks offline.
        connect(activity, null);
        AppActivity.showFullAd();
        assertEquals(0, logged("AdMob", "show interstitial"));
        // A scale level of exactly 1 means no room is kept for a banner.
        assertEquals(1f, AppActivity.getScaleLevel(), 0f);
    }

    @Test
    public void rewardedVideoShowsAdMobsVideoAndLoadsTheNext() {
        Network.ADMOB.fills = true;
        launch();
        idle(1000);
        AppActivity.showChartboost_VIDEOADD();
        assertEquals(1, logged("AdMob", "show rewarded video"));
        closingTheAdGrantsTheReward();
        idle(1000);
        // displayVideoAds, the call behind RewardedVideoDialog's yes button, shows the AdMob video
        // loaded after the first one.
        AppActivity.displayVideoAds();
        assertEquals(2, logged("AdMob", "show rewarded video"));
    }

    @Test
    public void rewardedVideoFallsBackToChartboost() {
        Network.CHARTBOOST.fills = true;
        Network.APPLOVIN.fills = true;
        launch();
        idle(1000);
        AppActivity.showChartboost_VIDEOADD();
        assertEquals(1, logged("Chartboost", "show rewarded video Default"));
        // AppLovin fills as well but is not shown, so Chartboost is tried before AppLovin for
        // rewarded video.
        assertEquals(0, logged("AppLovin", "show incentivized ad"));
        closingTheAdGrantsTheReward();
    }

    @Test
    public void rewardedVideoFallsBackToAppLovinsPreloadedAd() {
        Network.APPLOVIN.fills = true;
        launch();
        idle(1000);
        AppActivity.callRewardedVideo();
        // AppLovin's rewarded ad shows only after its preload has filled; AppLovin answers after
        // 250 ms, well inside the 1000 ms idled above.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_rewarded_btn_yes).performClick();
        assertEquals(1, logged("AppLovin", "show incentivized ad"));
        closingTheAdGrantsTheReward();
    }

    @Test
    public void callRewardedVideoOffersTheVideoOnlineAndWarnsOffline() {
        Network.ADMOB.fills = true;
        launch();
        // The call is made before any ad has loaded; the following second of idling is longer than
        // AdMob's 500 ms answer, so the video is ready when yes is clicked.
        AppActivity.callRewardedVideo();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardedVideoDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dlg_rewarded_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, logged("AdMob", "show rewarded video"));

        // Once offline, the same call opens an InternetDialog instead of the offer, and that
        // dialog cannot be cancelled either.
        connect(activity, null);
        AppActivity.callRewardedVideo();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InternetDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dlg_internet_btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hasConnectionChecksWifiThenMobileThenTheActiveNetwork() {
        launch();
        // connect clears the wifi and mobile entries, so each case is decided by the active
        // network alone, typed as wifi, mobile or ethernet in turn.
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        for (int type : types) {
            connect(activity, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
            assertTrue(AppActivity.hasConnection(activity));
            connect(activity, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false));
            assertFalse(AppActivity.hasConnection(activity));
        }
        connect(activity, null);
        assertFalse(AppActivity.hasConnection(activity));
    }
}
