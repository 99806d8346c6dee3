/*
 * Hosts the game's Android activity and connects it to the AdMob, Chartboost and AppLovin ad SDKs,
 * store links, sharing, and three native-ad dialogs. onCreate stores the instance in the static
 * _appActiviy and runs load(), which sets the store links, starts the SDKs, builds the banner and
 * requests interstitial and rewarded ads. The static entry points reach the activity through that
 * field, so they need onCreate to have run first. Banners, interstitials and rewarded videos are
 * each tried network by network, and a rewarded video from any network ends in the native
 * callCppMethod. The three dialogs share one layout and the same static view fields, which they
 * fill with an AdMob native ad or, when that fails, an AppLovin one.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovinui.InlineCarouselCardMediaView;
import com.applovinui.InlineCarouselCardState;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.pellelia.pinkprincess.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements RewardedVideoAdListener {

    private static final String TAG = "AppActivity";
    /**
     * Filled from the app_name string resource in onCreate. Used as the share subject and inside
     * FB_SHARELINK.
     */
    private static String ON_EXIT_GAMENAME = "";
    /**
     * The running activity, set in onCreate after the task-root check. Every static helper
     * dereferences it, so a call made before any onCreate reaches that assignment finds it null.
     */
    private static AppActivity _appActiviy;
    /**
     * Store page of this game for the chosen STORE, set by storeInitialization. shareApp sends it
     * as plain text, and FB_SHARELINK embeds it.
     */
    private static String GAMELINK = "";
    /**
     * This text is built in load(), once onCreate has read the app's name into ON_EXIT_GAMENAME and
     * storeInitialization has set GAMELINK.
     */
    private static String FB_SHARELINK = "";
    //MpreGames
    private static String MORE_GAME_BUTTON = "";
    // Rate Us
    public static String STORE = "STORE_GOOGLE";// STORE_GOOGLE, STORE_HUAWEI, STORE_AMAZONE, STORE_SAMSUNG, STORE_PLAYPHONE etc
    /**
     * Opened by rateUs. storeInitialization sets it together with GAMELINK, and it stays empty
     * until then.
     */
    public static String RATE_US_GAME_URI = "";
    /**
     * Chartboost location used for every rewarded-video call. It is also the first interstitial
     * location that displayInterstitial checks.
     */
    private static final String location = "Default";
    /**
     * Opened by game1_link through game5_link respectively.
     */
    private static String MORE_GAME1 = "";
    private static String MORE_GAME2 = "";
    private static String MORE_GAME3 = "";
    private static String MORE_GAME4 = "";
    private static String MORE_GAME5 = "";
    //Getting axtras for admob
    public static Bundle extras;
    //AdMob Interstitial Ad & Banner
    private static InterstitialAd interstitialView = null;
    /**
     * AdMob banner view, created in setUpBannerAds. It is made visible when an AdMob banner loads
     * and hidden when another network's banner takes over.
     */
    private static AdView adView = null;
    //chartboost
    private static ChartboostBanner chartboostBanner = null;
    //AppLovin Interstitial ad & applovins banner ad & video ads
    private static AppLovinAdView appLovinAdView;
    /**
     * AdMob rewarded video, fetched again in loadVideoAd. This activity receives its callbacks
     * through RewardedVideoAdListener.
     */
    private static RewardedVideoAd mRewardedVideoAd;
    /**
     * AppLovin rewarded ad. loadVideoAd keeps it while it is ready to display and otherwise
     * creates and preloads a new one.
     */
    public static AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Native callback for an earned rewarded video. It is reached from AdMob's onRewarded,
     * Chartboost's completed-video callback and AppLovin's fully-watched playback end.
     */
    public static native void callCppMethod();
    /**
     * Native notification sent by the rate-us dialog once the store page has been requested.
     */
    public static native void AppRated();
    /**
     * Native notification sent when the ok button of the key-back dialog is pressed.
     */
    public static native void KeybackCalled();
    public static native void TimerStart();
    /**
     * Passed to AdMob as max_ad_content_rating when initializeSdk builds the extras bundle. A
     * change here only affects requests built after that point.
     */
    public String AGE_RATING_TAG = "G";

    //rate us dailog
    private static boolean isKeybackFirstTime = true;
    /**
     * Each flag stays true until its dialog has been built once. After that, the popup methods
     * reuse the stored dialog instead of constructing a new one.
     */
    private static boolean isRateUsFirstTime = true;
    private static boolean isExitFirstTime = true;
    /**
     * Latest AdMob native ad. refreshAd destroys the previous one before storing a newly loaded
     * ad.
     */
    private static UnifiedNativeAd nativeAd;
    /**
     * The native-ad and dialog views below are bound in the onCreate of whichever dialog was
     * created most recently. All three dialogs use the same layout and assign these same static
     * fields. refreshAd, the AppLovin native path and the reuse branches of the popup methods work
     * on whatever is bound here at the time.
     */
    private static RelativeLayout admobNativeRl;
    private static RelativeLayout appLovinNativeRl;
    private static TextView tvTitle;
    private static Button btnPositive;
    private static Button btnNegative;
    private static UnifiedNativeAdView unifiedNativeAdView;
    private static FrameLayout mediaViewPlaceholder;
    /**
     * Banner container added to the Cocos frame layout. hideBannerAd and showBannerAd switch all
     * three banner views at once through it.
     */
    private static RelativeLayout relativeLayout;

    //rateUsDialog
    private static AppLovinNativeAd appLovinNativeAd;
    /**
     * The three dialog instances are kept after their first show so later popups can show them
     * again.
     */
    private static KeybackDialogNativeAd mKeybackNativeDialog;
    private static ExitDialogNativeAd mExitDialog;
    private static RateusDialogNativeAd mRateUsNativeDialog;

    //Chartboost Delegate declaration
    public ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public boolean shouldRequestInterstitial(String location) {
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return true;
        }

        @Override
        public void didCacheInterstitial(String location) {
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didDismissInterstitial(String location) {
        }

        @Override
        public void didCloseInterstitial(String location) {
        }

        @Override
        public void didClickInterstitial(String location) {
        }

        @Override
        public void willDisplayVideo(String location) {
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // A completed Chartboost rewarded video grants the reward through native code. The
            // reward amount passed in is not used.
            callCppMethod();
        }

        @Override
        public void didDismissRewardedVideo(String location) {
        }

        @Override
        public void didCloseRewardedVideo(String location) {
        }

        @Override
        public void didClickRewardedVideo(String location) {
        }

        @Override
        public void didCacheRewardedVideo(String location) {
        }

        @Override
        public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error) {
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
        }

        @Override
        public void didCacheInPlay(String location) {
        }

        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didDisplayInterstitial(String location) {
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            return true;
        }

        @Override
        public void didFailToRecordClick(String location, CBError.CBClickError error) {
        }

        @Override
        public void didInitialize() {
            // Only logs; no ad is cached or shown from here.
            Log.d(TAG, "Chartboost SDK is initialized and ready!");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setEnableVirtualButton(false);

        super.onCreate(savedInstanceState);
        // If this activity is not the root of its task, it stops after the base setup. It then
        // sets no static field, reads no string and starts no ad SDK.
        if (!isTaskRoot()) return;
        // On Android 9 and later, the window may extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before load(). load() and every static helper use _appActiviy, and
        // FB_SHARELINK needs ON_EXIT_GAMENAME.
        _appActiviy = this;
        ON_EXIT_GAMENAME = this.getResources().getString(R.string.app_name);
        load();

    }

    /**
     * The order of steps is required. storeInitialization sets GAMELINK before FB_SHARELINK uses
     * it, and initializeSdk builds the extras bundle that the banner, interstitial and rewarded
     * requests below attach to each AdMob request.
     */
    private void load() {
        storeInitialization();
        FB_SHARELINK = "Hey, Buddy I'm Play " + ON_EXIT_GAMENAME + "Game Its Awesome You Can Download It From \n" + GAMELINK;
        initializeSdk();
        setUpBannerAds();
        loadInterstitial();
        loadVideoAd();
    }

    //Request Permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for request code 123 from initializeSdk arrive here and are only passed to the
        // base class. No ad setup waits for them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets the more-games, share and rate links for the store named by STORE, one branch per
     * value. A STORE value that matches no branch leaves every link empty. rateUs, shareApp and
     * the more-games methods then have nothing to open.
     */
    public void storeInitialization() {
        if (STORE == "STORE_GOOGLE") {
            MORE_GAME_BUTTON = "https://play.google.com/store/apps/developer?id=EXAMPLE+STUDIO";
            GAMELINK = "http://play.google.com/store/apps/details?id=com.example.pinkprincess";
            RATE_US_GAME_URI = "http://play.google.com/store/apps/details?id=com.example.pinkprincess";
        } else if (STORE == "STORE_HUAWEI") {
            MORE_GAME_BUTTON = "appmarket://details?id=dressup.makeup.games.girls";
            GAMELINK = "appmarket://details?id=com.example.pinkprincess";
            RATE_US_GAME_URI = "appmarket://details?id=com.example.pinkprincess";
        } else if (STORE == "STORE_PLAYPHONE") {
            MORE_GAME_BUTTON = "psgn://getgames.info/?jump_to=gamesbydeveloper&id=57599";
            GAMELINK = "http://getgames.info/download/?sid=developer&sid2=Valentine+Day+%3A+Beauty+Makeup&da=948&p=4&jump_to=gamedetails&id=57599";
            RATE_US_GAME_URI = "http://getgames.info/download/?sid=developer&sid2=Valentine+Day+%3A+Beauty+Makeup&da=948&p=4&jump_to=gamedetails&id=57599";
        } else if (STORE == "STORE_AMAZONE") {
            MORE_GAME_BUTTON = "amzn://apps/android?s=%22Example+Studio%22";
            GAMELINK = "https://www.amazon.com/gp/mas/dl/android?p=com.example.pinkprincess";
            RATE_US_GAME_URI = "amzn://apps/android?p=com.example.pinkprincess";
            MORE_GAME1 = "";
            MORE_GAME2 = "";
            MORE_GAME3 = "";
            MORE_GAME4 = "";
        } else if (STORE == "STORE_SAMSUNG") {
            MORE_GAME_BUTTON = "samsungapps://SellerDetail/exampleseller";
            GAMELINK = "http://play.google.com/store/apps/details?id=com.example.pinkprincess";
            RATE_US_GAME_URI = "samsungapps://ProductDetail/com.example.pinkprincess";
        }
    }

    //Sharing with twitter
    public static void shareTwitter() {
        // Sends FB_SHARELINK straight to the composer activity named below. Any failure, including
        // the package check throwing, is swallowed, so the method then does nothing.
        try {
            // Throws if Twitter is not installed
            _appActiviy.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setClassName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, FB_SHARELINK);
            _appActiviy.startActivity(shareIntent);
        } catch (Exception e) {
        }
    }

    //Sharing with facebook
    public static void shareFb() {
        // After the install check, every activity that accepts plain-text ACTION_SEND is listed.
        // The first one whose class name starts with either of the two prefixes gets the launcher
        // category, new-task flags and an explicit component, and is started. If no name matches,
        // nothing is started and no error is raised.
        try {
            // Throws if Facebook is not installed
            _appActiviy.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
            shareIntent.putExtra(Intent.EXTRA_TEXT, FB_SHARELINK);
            List<ResolveInfo> resInfo = _appActiviy.getPackageManager().queryIntentActivities(shareIntent, 0);
            if (!resInfo.isEmpty()) {
                for (ResolveInfo resolveInfo : resInfo) {
                    if (resolveInfo.activityInfo.name.startsWith("com.facebook.katana")) {
                        ComponentName comp = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(comp);
                        _appActiviy.startActivity(shareIntent);
                        break;
                    }
                    if (resolveInfo.activityInfo.name.startsWith("com.facebook.lite")) {
                        ComponentName comp = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(comp);
                        _appActiviy.startActivity(shareIntent);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //call Full add
    public static void showChartboost_FULLAD() {
        // Both this and showFullAd run the whole interstitial fallback chain in
        // displayInterstitial, not only Chartboost.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                displayInterstitial();
            }
        });
    }

    //call Video add
    public static void showChartboost_VIDEOADD() {
        // Runs displayVideoAds, which tries AdMob before Chartboost and AppLovin.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                displayVideoAds();
            }
        });
    }

    //Show Full Add Call.
    public static void showFullAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                displayInterstitial();
            }
        });
    }

    /**
     * Unlike the two wrappers above, this calls displayInterstitial directly. displayInterstitial
     * posts its own UI work, but its connection check then runs on the caller's thread.
     */
    public static void AppLovin_FullAd() {
        displayInterstitial();
    }

    //RateUs
    public static void rateUs(){
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                Uri uri = Uri.parse(RATE_US_GAME_URI);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    _appActiviy.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app can open RATE_US_GAME_URI. The fixed URI here
                    // is tried instead.
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("psgn://getgames.info/?jump_to=gamedetails&id=51023")));
                }
            }
        });
    }

    //ShowMoreGames
    public static void moreGames(){
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Any exception from opening MORE_GAME_BUTTON is ignored, for example when no
                    // app handles its scheme.
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                } catch (Exception e) {
                }
            }
        });
    }

    public static void callRewardedVideo(){
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // With a connection, a rewarded load is started and the RewardedVideoDialog is
                // shown at once, without waiting for that load. Without one, an InternetDialog is
                // shown instead. Neither dialog can be cancelled, and both have a transparent
                // window background. While the activity is finishing, no dialog is shown.
                if (hasConnection(_appActiviy)) {
                    loadVideoAd();
                    if (!_appActiviy.isFinishing()) {
                        RewardedVideoDialog dialog = new RewardedVideoDialog(_appActiviy);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                } else {
                    if (!_appActiviy.isFinishing()) {
                        InternetDialog dialog = new InternetDialog(_appActiviy);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        });
    }

    public static void shareApp(){
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // Offers GAMELINK through the system chooser with the app name as subject.
                // FB_SHARELINK is not used here.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
                intent.putExtra(Intent.EXTRA_TEXT, GAMELINK);
                _appActiviy.startActivity(Intent.createChooser(intent, "Share Game!"));
            }
        });
    }

    public static void MORE_GAME_BUTTON() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // Opens the same link as moreGames, but here an exception from startActivity is
                // not caught.
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
            }
        });
    }

    //Load Video Ad
    public static void loadVideoAd() {
        // Called at startup and after each show, close, completion, reward and failed load, so
        // that every network is asked to stay stocked. It binds this activity as the AdMob
        // listener again and requests AdMob only when nothing is loaded. It always asks Chartboost
        // to cache, and it replaces the AppLovin ad unless the current one is ready.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_appActiviy);
        mRewardedVideoAd.setRewardedVideoAdListener(_appActiviy);
        // extras carries the consent and content-rating flags that initializeSdk set.
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(_appActiviy.getResources().getString(R.string.admob_rewarded_id), request);
        }
        // Chartboost is asked to cache on every call, whether or not a video is already cached.
        Chartboost.cacheRewardedVideo(location);
        // A loaded AppLovin ad is kept until it is shown.
        if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) return;
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(_appActiviy);
        incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }

    //Show Video Ad
    public static void displayVideoAds() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // Priority is AdMob, then Chartboost, then AppLovin. Whichever network is shown,
                // loadVideoAd runs afterwards to request replacements.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    loadVideoAd();
                } else if (Chartboost.hasRewardedVideo(location)) {
                    Chartboost.showRewardedVideo(location);
                    loadVideoAd();
                } else {
                    // The preloaded ad is shown first; loadVideoAd and the create and preload
                    // below then replace it with fresh ones.
                    incentivizedInterstitial.show(_appActiviy, null, new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                            // The reward is granted only for a fully watched AppLovin video;
                            // percentViewed is not consulted.
                            if (fullyWatched) {
                                callCppMethod();
                            }
                        }
                    });
                    loadVideoAd();
                    incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(_appActiviy);
                    incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived(AppLovinAd appLovinAd) {
                        }

                        @Override
                        public void failedToReceiveAd(int errorCode) {
                        }
                    });
                }
            }
        });
    }

    //Display Interstitial
    public static void displayInterstitial() {
        // Offline, nothing is shown and nothing is reloaded. Otherwise the first available source
        // wins: the AdMob interstitial, then the Chartboost locations in the fixed order below,
        // then AppLovin's interstitial. The AppLovin interstitial's readiness is not checked here.
        if (hasConnection(_appActiviy)) {
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    if (interstitialView.isLoaded()) {
                        interstitialView.show();
                        // After an AdMob or AppLovin show, a new AdMob request and one Chartboost
                        // cache request follow. The Chartboost branches show without reloading
                        // here.
                        loadInterstitial();

                    } else if (Chartboost.hasInterstitial(location)) {
                        Chartboost.showInterstitial(location);
                    } else if (Chartboost.hasInterstitial("Game Screen")) {
                        Chartboost.showInterstitial("Game Screen");
                    } else if (Chartboost.hasInterstitial("Game Over")) {
                        Chartboost.showInterstitial("Game Over");
                    } else if (Chartboost.hasInterstitial("Home Screen")) {
                        Chartboost.showInterstitial("Home Screen");
                    } else if (Chartboost.hasInterstitial("Level Complete")) {
                        Chartboost.showInterstitial("Level Complete");
                    } else if (Chartboost.hasInterstitial("Level Start")) {
                        Chartboost.showInterstitial("Level Start");
                    } else if (Chartboost.hasInterstitial("Main Menu")) {
                        Chartboost.showInterstitial("Main Menu");
                    } else if (Chartboost.hasInterstitial("Pause")) {
                        Chartboost.showInterstitial("Pause");
                    } else {
                        AppLovinInterstitialAd.show(_appActiviy);
                        loadInterstitial();
                    }
                }
            });
        }
    }

    public static void game1_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME1)));
            }
        });
    }

    public static void game2_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME2)));
            }
        });
    }

    public static void game3_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME3)));
            }
        });
    }

    public static void game4_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME4)));
            }
        });
    }

    public static void game5_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME5)));
            }
        });
    }

    //Getting Factor to move banner ad
    public static float getScaleLevel() {
        if (hasConnection(_appActiviy)) {
            float bannerHeight = getBannerHeight();
            float screenHeight = getScreenHeight();
            // Gives the fraction of the screen height that the banner does not cover. Example: a
            // 150 px banner on a 1920 px screen gives 100 - 7.8125 = 92.1875, which is returned as
            // 0.921875. A banner height of 0 gives 1.0, and offline the method returns 1 without
            // measuring.
            float scaleLevel = 100.0f - bannerHeight / screenHeight * 100.0f;
            return scaleLevel / 100.0f;
        }
        return 1;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward is granted before a replacement ad is requested.
        callCppMethod();
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Each close, failed load and completion requests another rewarded ad through loadVideoAd.
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed AdMob load is retried at once through loadVideoAd, which also refreshes
        // Chartboost and AppLovin.
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        loadVideoAd();
    }

    private void setupSdkWithCustomSettings() {
        // Three Chartboost options are read from the default shared preferences. Each defaults to
        // true when its key has never been stored.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        Chartboost.setShouldPrefetchVideoContent(sharedPrefs.getBoolean(
                this.getString(R.string.key_enable_video_prefetch), true));
        Chartboost.setShouldRequestInterstitialsInFirstSession(sharedPrefs.getBoolean(
                this.getString(R.string.key_request_interstitial_in_first_session), true));
        Chartboost.setAutoCacheAds(sharedPrefs.getBoolean(this.getString(R.string.key_enable_autocache),
                true));
    }

    public void initializeSdk() {
        // On Android 6.0 and later, storage and phone-state permissions are requested at runtime.
        // SDK setup continues at once without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            }, 123);
        }

        // The AdMob rewarded listener is bound here as well as in loadVideoAd. extras must exist
        // before the banner, interstitial and rewarded requests that load() makes next.
        MobileAds.initialize(_appActiviy);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_appActiviy);
        mRewardedVideoAd.setRewardedVideoAdListener(_appActiviy);
        extras = new Bundle();
        // Marks AdMob requests as for users under the age of consent and caps ad content at
        // AGE_RATING_TAG.
        extras.putBoolean("tag_for_under_age_of_consent", true);
        extras.putString("max_ad_content_rating", AGE_RATING_TAG);

        AppLovinSdk.initializeSdk(_appActiviy);

        // The delegate, logging level and the decline of behavioral data use are set before
        // startWithAppId, so Chartboost starts with them already in place.
        Chartboost.setDelegate(delegate);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.setPIDataUseConsent(this, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
        Chartboost.startWithAppId(this.getApplicationContext(), this.getResources().getString(R.string.cb_appId), this.getResources().getString(R.string.cb_appSignature));

        // Custom Chartboost options are applied after startWithAppId.
        setupSdkWithCustomSettings();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // mFrameLayout is the content frame inherited from Cocos2dxActivity. Its width is 0 until
        // it has been laid out.
        float adWidthPixels = mFrameLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Adaptive banners take a width in dp. Example: an unlaid frame on a 1080 px wide screen
        // with density 2.625 gives 1080 / 2.625 = 411.43, truncated to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void applovinBanner() {
        // Last banner fallback, reached from chartboostBanner when no Chartboost banner was cached
        // after two seconds. It requests one AppLovin banner; if that fails, nothing is shown from
        // this network.
        final RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        appLovinAdView.loadNextAd();
        appLovinAdView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // Whichever network delivers last becomes the only visible banner view. The other
                // two are hidden but stay in the container.
                appLovinAdView.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
                chartboostBanner.setVisibility(View.GONE);
                // The AppLovin view is added only once an ad has arrived. Until then, nothing from
                // this network takes up banner space. A later ad finds it in place.
                if (appLovinAdView.getParent() == null) {
                    relativeLayout.addView(appLovinAdView, adViewParams);
                }
            }


            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }

    private void chartboostBanner() {
        final RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Second banner choice, entered on every AdMob failure. The Chartboost view is made
        // visible and attached at once, before any ad is known to be cached.
        chartboostBanner.cache();
        chartboostBanner.setAutomaticallyRefreshesContent(true);
        adView.setVisibility(View.GONE);
        appLovinAdView.setVisibility(View.GONE);
        chartboostBanner.setVisibility(View.VISIBLE);
        if (chartboostBanner.getParent() == null) {
            relativeLayout.addView(chartboostBanner, adViewParams);
        }
        // The Handler uses the calling thread's looper. After 2000 ms it shows the Chartboost
        // banner if one is cached, and otherwise hands over to AppLovin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chartboostBanner.isCached()) {
                    Log.d(TAG, "chartboostBanner.show();");
                    chartboostBanner.show();
                } else {
                    Log.d(TAG, "applovinBanner.show();");
                    applovinBanner();
                }
            }
        }, 2000);
    }

    private void setUpBannerAds() {
        // All three banner views are built here, but only AdMob is requested. The other networks
        // load only after an AdMob failure.
        relativeLayout = new RelativeLayout(_appActiviy);
        mFrameLayout.addView(relativeLayout);
        adView = new AdView(this);
        appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        chartboostBanner = new ChartboostBanner(_appActiviy, "Default",BannerSize.STANDARD,null);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
        // The adaptive size is computed once, when the banner is built, and is not recomputed
        // later.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        final RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
                chartboostBanner.setVisibility(View.GONE);
                appLovinAdView.setVisibility(View.GONE);
                // The view is added on its first load only; a refresh finds it in place.
                if (adView.getParent() == null) {
                    relativeLayout.addView(adView, adViewParams);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                chartboostBanner();
            }
        });
    }

    private static void loadInterstitial() {
        // Each call builds a new AdMob interstitial, replacing the previous object, and requests
        // an ad for it.
        interstitialView = new InterstitialAd(_appActiviy);
        interstitialView.setAdUnitId(_appActiviy.getResources().getString(R.string.admob_fullscreen_id));
        if (!interstitialView.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interstitialView.loadAd(adRequest);
        }
        // At most one Chartboost location is cached per call: the first in this fixed list that
        // has nothing cached. Example: with Default and Game Screen cached, only Game Over is
        // requested. When all eight are cached, nothing is requested.
        if (!Chartboost.hasInterstitial("Default")) {
            Chartboost.cacheInterstitial("Default");
        } else if (!Chartboost.hasInterstitial("Game Screen")) {
            Chartboost.cacheInterstitial("Game Screen");
        } else if (!Chartboost.hasInterstitial("Game Over")) {
            Chartboost.cacheInterstitial("Game Over");
        } else if (!Chartboost.hasInterstitial("Home Screen")) {
            Chartboost.cacheInterstitial("Home Screen");
        } else if (!Chartboost.hasInterstitial("Level Complete")) {
            Chartboost.cacheInterstitial("Level Complete");

        } else if (!Chartboost.hasInterstitial("Level Start")) {
            Chartboost.cacheInterstitial("Level Start");
        } else if (!Chartboost.hasInterstitial("Main Menu")) {
            Chartboost.cacheInterstitial("Main Menu");
        } else if (!Chartboost.hasInterstitial("Pause")) {
            Chartboost.cacheInterstitial("Pause");
        }
    }

    public static void hideBannerAd() {
        // Hides the whole container, so every banner view disappears and the isShown checks in
        // getBannerHeight all fail.
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public static void showBannerAd() {
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    public static int getBannerHeight() {
        // Returns the visible banner's height in px: AdMob if it is shown, else Chartboost if it
        // is shown, else the AppLovin view's height whether it is shown or not. If an exception is
        // thrown, adView is replaced with a new unmeasured view and that view's height of 0 is
        // returned.
        try {
            if (adView.isShown()) {
                return adView.getHeight();
            } else if (chartboostBanner.isShown()) {
                return chartboostBanner.getHeight();
            } else {
                return appLovinAdView.getHeight();
            }
        } catch (Exception e) {
            adView = new AdView(_appActiviy);
            return adView.getHeight();
        }
    }

    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onBackPressed() {
        // Chartboost.onBackPressed returns true when Chartboost handled the press, for example by
        // closing its own ad. Only otherwise is the exit dialog shown.
        if (!Chartboost.onBackPressed()) {
            extiDialog();
        }
    }

    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks Wi-Fi, then mobile, then whatever network is active, and returns true for the
        // first connected one. A null result for a network type is skipped rather than treated as
        // an error.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    public static void RateUS_PopUp() {
        // The first call builds the dialog, whose onCreate binds the static views and loads a
        // native ad. Later calls set the title and button texts on the bound views and show the
        // stored dialog again. The banner is hidden while the dialog is up and restored by the
        // dialog's dismiss.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!_appActiviy.isFinishing()) {
                    hideBannerAd();
                    if (isRateUsFirstTime) {
                        mRateUsNativeDialog = new RateusDialogNativeAd(_appActiviy);
                        mRateUsNativeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mRateUsNativeDialog.setCancelable(true);
                        mRateUsNativeDialog.show();
                        isRateUsFirstTime = false;
                    } else {
                        tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_rateTitle));
                        btnPositive.setText(_appActiviy.getResources().getString(R.string.yes_rateus));
                        btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
                        mRateUsNativeDialog.show();
                    }
                }
            }
        });
    }

    public static void keybackNativeAdDialog() {
        // Same build-once, reuse-later pattern as RateUS_PopUp, using the key-back title and
        // yes/no texts.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!_appActiviy.isFinishing()) {
                    hideBannerAd();
                    if (isKeybackFirstTime) {
                        mKeybackNativeDialog = new KeybackDialogNativeAd(_appActiviy);
                        mKeybackNativeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mKeybackNativeDialog.setCancelable(true);
                        mKeybackNativeDialog.show();
                        isKeybackFirstTime = false;
                    } else {
                        tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_keyback));
                        btnPositive.setText(_appActiviy.getResources().getString(R.string.yes));
                        btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
                        mKeybackNativeDialog.show();
                    }
                }
            }
        });
    }

    public static void extiDialog() {
        // Same build-once, reuse-later pattern as RateUS_PopUp, using the exit title. Also reached
        // from onBackPressed when Chartboost does not handle the press.
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!_appActiviy.isFinishing()) {
                    hideBannerAd();
                    if (isExitFirstTime) {
                        mExitDialog = new ExitDialogNativeAd(_appActiviy);
                        mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mExitDialog.setCancelable(true);
                        mExitDialog.show();
                        isExitFirstTime = false;
                    } else {
                        tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_exit));
                        btnPositive.setText(_appActiviy.getResources().getString(R.string.yes));
                        btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
                        mExitDialog.show();
                    }
                }
            }
        });
    }

    private static void refreshAd() {
        // Loads one AdMob native ad into unifiedNativeAdView. The AdMob placeholder is shown and
        // the AppLovin one hidden while the load runs, and a failure switches to the AppLovin
        // native path. It reads the static views, so it needs a dialog's onCreate to have bound
        // them first.
        admobNativeRl.setVisibility(View.VISIBLE);
        appLovinNativeRl.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(_appActiviy, _appActiviy.getResources().getString(R.string.admob_nativeId));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad being replaced is destroyed first, so only one AdMob native ad is held at
                // a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                populateUnifiedNativeAdView(unifiedNativeAd, unifiedNativeAdView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                applovinInit();
            }
        }).build();
        adLoader.loadAd(request);
    }

    private static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The media view is registered before setNativeAd so that the ad's media is rendered into
        // it. The video-end callback only calls super and changes nothing.
        MediaView mediaView = adView.findViewById(R.id.dlg_common_ad_media);
        adView.setMediaView(mediaView);
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    private static void applovinInit() {
        // Switches the placeholders to the AppLovin side and requests a single native ad.
        admobNativeRl.setVisibility(View.GONE);
        appLovinNativeRl.setVisibility(View.VISIBLE);
        loadNativeAds(1);
    }

    private static void loadNativeAds(final int adsToLoad) {
        AppLovinSdk.getInstance(_appActiviy).getNativeAdService().loadNativeAds(adsToLoad, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List nativeAds) {
                _appActiviy.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first returned ad is kept; applovinInit asks for one.
                        // Precaching starts from the UI thread.
                        appLovinNativeAd = (AppLovinNativeAd) nativeAds.get(0);
                        preCacheNativeAds();
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
            }
        });
    }

    private static void preCacheNativeAds() {

        // Precaches the stored ad's resources. Only the video-precached callback leads to display;
        // image success and both failure callbacks do nothing, so an ad whose video never
        // precaches is never shown.
        AppLovinSdk.getInstance(_appActiviy).getNativeAdService().precacheResources(appLovinNativeAd, new AppLovinNativeAdPrecacheListener() {
            @Override
            public void onNativeAdImagesPrecached(AppLovinNativeAd nativeAd) {

            }

            @Override
            public void onNativeAdImagePrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {

            }

            @Override
            public void onNativeAdVideoPreceached(AppLovinNativeAd nativeAd) {
                _appActiviy.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNativeAds();
                    }
                });
            }

            @Override
            public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {

            }
        });
    }

    private static void showNativeAds() {
        // Wraps the stored ad in a carousel media view, sets up its state, SDK and main-thread
        // handler, and starts its video. The placeholder is cleared first, so repeated loads
        // replace the old view rather than adding to it.
        final InlineCarouselCardMediaView mediaPlayerView = new InlineCarouselCardMediaView(_appActiviy);
        mediaPlayerView.setAd(appLovinNativeAd);
        mediaPlayerView.setCardState(new InlineCarouselCardState());
        mediaPlayerView.setSdk(AppLovinSdk.getInstance(_appActiviy));
        mediaPlayerView.setUiHandler(new Handler(Looper.getMainLooper()));
        mediaPlayerView.setUpView();
        mediaPlayerView.autoplayVideo();
        mediaViewPlaceholder.removeAllViews();
        mediaViewPlaceholder.addView(mediaPlayerView);
    }

    /**
     * Key-back confirmation dialog with a native ad slot. Its onCreate runs on the first show only
     * and binds the shared static views to this dialog's layout before starting a native-ad load.
     * Ok notifies native code and cancel only closes; both paths end in dismiss, which starts
     * another native-ad load for the next show and makes the banner visible again.
     */
    public static class KeybackDialogNativeAd extends Dialog implements View.OnClickListener {
        public AppActivity mExitActivity;

        public KeybackDialogNativeAd(AppActivity activity) {
            super(activity, R.style.full_screen_dialog);
            mExitActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_native_common);

            admobNativeRl = findViewById(R.id.dlg_common_admob_adplaceholderRl);
            appLovinNativeRl = findViewById(R.id.dlg_common_applovin_adplaceholderRl);
            tvTitle = findViewById(R.id.dlg_common_titleTv);
            btnPositive = findViewById(R.id.dlg_common_btn_ok);
            btnNegative = findViewById(R.id.dlg_common_btn_cancel);
            unifiedNativeAdView = findViewById(R.id.dlg_common_UnifiedNativeAdView);
            mediaViewPlaceholder = findViewById(R.id.dlg_common_mediaViewPlaceholder);
            tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_keyback));
            btnPositive.setText(_appActiviy.getResources().getString(R.string.yes));
            btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
            btnPositive.setOnClickListener(this);
            btnNegative.setOnClickListener(this);
            // The native-ad load starts only after the static views point into this layout.
            refreshAd();

        }

        @Override
        public void onClick(View view) {
            // The dismiss after the switch runs for both buttons, including ok, which does not
            // dismiss inside its own case.
            switch (view.getId()) {
                case R.id.dlg_common_btn_ok: {
                    KeybackCalled();
                    this.dismiss();
                    break;
                }
                case R.id.dlg_common_btn_cancel:
                    this.dismiss();
                    break;
            }
            this.dismiss();
        }

        @Override
        public void dismiss() {
            // Each dismissal starts a new native-ad load for the next show and shows the banner
            // that the popup method hid.
            refreshAd();
            showBannerAd();
            super.dismiss();
        }
    }

    /**
     * Exit confirmation dialog built like the key-back one. Ok ends the app's process; cancel
     * closes the dialog, which starts a new native-ad load and makes the banner visible again.
     */
    public static class ExitDialogNativeAd extends Dialog implements View.OnClickListener {
        public AppActivity mExitActivity;

        public ExitDialogNativeAd(AppActivity activity) {
            super(activity, R.style.full_screen_dialog);
            this.mExitActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_native_common);
            admobNativeRl = findViewById(R.id.dlg_common_admob_adplaceholderRl);
            appLovinNativeRl = findViewById(R.id.dlg_common_applovin_adplaceholderRl);
            tvTitle = findViewById(R.id.dlg_common_titleTv);
            btnPositive = findViewById(R.id.dlg_common_btn_ok);
            btnNegative = findViewById(R.id.dlg_common_btn_cancel);
            unifiedNativeAdView = findViewById(R.id.dlg_common_UnifiedNativeAdView);
            mediaViewPlaceholder = findViewById(R.id.dlg_common_mediaViewPlaceholder);
            tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_exit));
            btnPositive.setText(_appActiviy.getResources().getString(R.string.yes));
            btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
            btnPositive.setOnClickListener(this);
            btnNegative.setOnClickListener(this);
            // As in the key-back dialog, the load starts only after the static views are bound to
            // this layout.
            refreshAd();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dlg_common_btn_ok: {
                    // Ends this app's process at once, so for ok nothing after this line takes
                    // effect.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                }
                case R.id.dlg_common_btn_cancel:
                    this.dismiss();
                    break;
            }
            this.dismiss();
        }

        @Override
        public void dismiss() {
            // Each dismissal starts a new native-ad load for the next show and shows the banner
            // that extiDialog hid.
            refreshAd();
            showBannerAd();
            super.dismiss();
        }
    }

    /**
     * Rate-us dialog built like the other two. Ok opens the store page through rateUs and notifies
     * native code; the dismiss after the switch then closes the dialog for either button.
     */
    public static class RateusDialogNativeAd extends Dialog implements View.OnClickListener {

        public AppActivity mExitActivity;

        public RateusDialogNativeAd(AppActivity activity) {
            super(activity, R.style.full_screen_dialog);
            this.mExitActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_native_common);
            admobNativeRl = findViewById(R.id.dlg_common_admob_adplaceholderRl);
            appLovinNativeRl = findViewById(R.id.dlg_common_applovin_adplaceholderRl);
            tvTitle = findViewById(R.id.dlg_common_titleTv);
            btnPositive = findViewById(R.id.dlg_common_btn_ok);
            btnNegative = findViewById(R.id.dlg_common_btn_cancel);
            unifiedNativeAdView = findViewById(R.id.dlg_common_UnifiedNativeAdView);
            mediaViewPlaceholder = findViewById(R.id.dlg_common_mediaViewPlaceholder);
            tvTitle.setText(_appActiviy.getResources().getText(R.string.dlg_title_rateTitle));
            btnPositive.setText(_appActiviy.getResources().getString(R.string.yes_rateus));
            btnNegative.setText(_appActiviy.getResources().getString(R.string.no));
            btnPositive.setOnClickListener(this);
            btnNegative.setOnClickListener(this);
            // As in the other dialogs, the load starts only after the static views are bound to
            // this layout.
            refreshAd();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dlg_common_btn_ok: {
                    // rateUs posts its work to the UI thread, so the store page opens after this
                    // click handler returns and after AppRated has already been called.
                    rateUs();
                    AppActivity.AppRated();
                    break;
                }
                case R.id.dlg_common_btn_cancel:
                    this.dismiss();
                    break;
            }
            this.dismiss();
        }

        @Override
        public void dismiss() {
            // Each dismissal starts a new native-ad load for the next show and shows the banner
            // that RateUS_PopUp hid.
            refreshAd();
            showBannerAd();
            super.dismiss();
        }
    }
}
