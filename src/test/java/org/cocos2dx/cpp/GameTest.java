package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;


import ads.StandIn.Network;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: AppActivity launched as Android launches it, with no ad network filling. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected AppActivity activity;

    /** AppActivity's static state outlives an activity; each test starts as a fresh process would. */
    @Before
    public void freshProcess() throws Exception {
        Network.ADMOB.fills = false;
        Network.CHARTBOOST.fills = false;
        Network.APPLOVIN.fills = false;
        // Names must match AppActivity's private static fields; a rename throws
        // NoSuchFieldException here. A null target sets a static.
        for (String firstTime : new String[]{"isKeybackFirstTime", "isRateUsFirstTime", "isExitFirstTime"}) {
            Field field = AppActivity.class.getDeclaredField(firstTime);
            field.setAccessible(true);
            field.set(null, true);
        }
    }

    protected AppActivity launch() {
        // setup() takes the activity through create, start and resume to visible.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    /** The layout that holds the banners, in mFrameLayout. */
    protected ViewGroup bannerLayout() {
        // Relies on order: mFrameLayout first under content, the banner layout first under it.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) frame.getChildAt(0);
    }

    /** Leaves only the given network connected; null for none. */
    protected static void connect(Context context, NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi and mobile are cleared as well, since the connection check looks at them before
        // the active network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(network);
    }
}
