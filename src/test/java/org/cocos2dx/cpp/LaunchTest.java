/*
 * Checks what launching AppActivity sets up: the window flags, the exit game name, the rate link,
 * a permission request, the three ad SDKs and the banner layout. A second test launches an
 * instance that is not the task root and checks that none of this setup was done. The SDK setup is
 * seen through log lines counted by GameTest.logged and through Chartboost's static settings.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends GameTest {

    @Test
    public void launchSetsUpTheWindowTheSdksAndTheBanner() throws Exception {
        // Stored before launch; afterwards the test expects Chartboost.autoCacheAds to be false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("enable_autocache", false).commit();
        launch();

        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.layoutInDisplayCutoutMode);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // ON_EXIT_GAMENAME is private static, so it is read by reflection with a null instance.
        Field name = AppActivity.class.getDeclaredField("ON_EXIT_GAMENAME");
        name.setAccessible(true);
        assertEquals("Dress Up", name.get(null));
        assertTrue(AppActivity.RATE_US_GAME_URI.startsWith("http://play.google.com/store/apps/details?id="));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One request, with code 123, asks for both permissions in this order.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);
        // Each SDK is initialized exactly once, counted from its log line.
        assertEquals(1, logged("AdMob", "initialize"));
        assertEquals(1, logged("AppLovin", "initialize"));
        assertEquals(1, logged("AppActivity", "Chartboost SDK is initialized and ready!"));
        assertTrue(Chartboost.shouldPrefetchVideoContent);
        assertTrue(Chartboost.shouldRequestInterstitialsInFirstSession);
        assertFalse(Chartboost.autoCacheAds);
        // The app tags every user as under the age of consent, so no behavioural consent is given.
        assertEquals(Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL, Chartboost.piDataUseConsent);
        assertTrue(bannerLayout() instanceof RelativeLayout);
    }

    @Test
    public void anInstanceThatIsNotTheTaskRootSkipsTheSetup() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // This is set before setup, so the task-root check in the launch already sees false.
        shadowOf(controller.get()).setIsTaskRoot(false);
        activity = controller.setup().get();

        // With no keep-screen-on flag, no permission request and an empty first child of the
        // content view, the window, permission and view setup were all skipped.
        assertEquals(0, (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
    }
}
