/*
 * Checks the game's yes/no dialogs: rate us, keyback, exit, and the native ad shown in the exit
 * dialog. openDialog takes the latest dialog and checks that it is showing, its title and button
 * texts, and that the banner layout is gone while it is open. Clicks go through performClick on
 * the dialog's own buttons. Effects are read from the started activity, the cocos2d-x log, the
 * killed-process flag and the views left in the dialog.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovinui.InlineCarouselCardMediaView;
import com.pellelia.pinkprincess.R;

import ads.StandIn.Network;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class DialogsTest extends GameTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The dialog that is open, with its title and buttons; the banner is hidden while it is. */
    private Dialog openDialog(int title, int yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(title), text(dialog, R.id.dlg_common_titleTv));
        assertEquals(activity.getString(yes), text(dialog, R.id.dlg_common_btn_ok));
        assertEquals(activity.getString(R.string.no), text(dialog, R.id.dlg_common_btn_cancel));
        // The banner layout is GONE for as long as a dialog is open; the tests below check that it
        // is VISIBLE again after a dismiss.
        assertEquals(View.GONE, bannerLayout().getVisibility());
        return dialog;
    }

    @Test
    public void rateUsYesOpensTheRateLinkAndTellsTheGame() {
        launch();
        AppActivity.RateUS_PopUp();
        Dialog dialog = openDialog(R.string.dlg_title_rateTitle, R.string.yes_rateus);
        dialog.findViewById(R.id.dlg_common_btn_ok).performClick();

        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Yes opens the rate link and tells the game once, logged as AppRated under cocos2d-x.
        assertEquals(AppActivity.RATE_US_GAME_URI, rate.getDataString());
        assertEquals(1, logged("cocos2d-x", "AppRated"));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, bannerLayout().getVisibility());
    }

    @Test
    public void keybackNoDismissesAndASecondCallShowsTheSameDialogWhoseYesTellsTheGame() {
        launch();
        AppActivity.keybackNativeAdDialog();
        Dialog dialog = openDialog(R.string.dlg_title_keyback, R.string.yes);
        dialog.findViewById(R.id.dlg_common_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, bannerLayout().getVisibility());
        ((TextView) dialog.findViewById(R.id.dlg_common_titleTv)).setText("");

        // The title was blanked after the first dismiss, so openDialog passing again, together
        // with assertSame, shows that the same dialog object is shown again with its title set
        // anew.
        AppActivity.keybackNativeAdDialog();
        assertSame(dialog, openDialog(R.string.dlg_title_keyback, R.string.yes));
        dialog.findViewById(R.id.dlg_common_btn_ok).performClick();
        assertEquals(1, logged("cocos2d-x", "KeybackCalled"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBackKeyOpensTheExitDialogWhoseYesEndsTheProcess() {
        launch();
        // With no ad open, the back key opens the exit dialog.
        activity.onBackPressed();
        Dialog dialog = openDialog(R.string.dlg_title_exit, R.string.yes);
        dialog.findViewById(R.id.dlg_common_btn_ok).performClick();
        // Yes on the exit dialog kills the app's own process, as recorded by ShadowProcess.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theBackKeyClosesAnOpenChartboostAdInstead() {
        Network.CHARTBOOST.fills = true;
        launch();
        idle(1000);
        AppActivity.showChartboost_VIDEOADD();
        Dialog ad = ShadowDialog.getLatestDialog();
        // Back closes the open Chartboost ad, and the latest dialog is still that ad, so no exit
        // dialog was opened.
        activity.onBackPressed();
        assertFalse(ad.isShowing());
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nativeAdComesFromAdMobElseAppLovinInPlaceOfTheLastOne() {
        Network.ADMOB.fills = true;
        launch();
        // The second of idling covers AdMob's 500 ms answer, so the native ad has filled before it
        // is checked.
        AppActivity.extiDialog();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("AdMob native", text(dialog, R.id.dlg_common_ad_media));
        assertTrue(dialog.findViewById(R.id.dlg_common_UnifiedNativeAdView).isShown());

        Network.ADMOB.fills = false;
        Network.APPLOVIN.fills = true;
        // No dismisses twice, and each dismiss loads a native ad.
        dialog.findViewById(R.id.dlg_common_btn_cancel).performClick();
        // The old dialog reference is still used, so this check reads the same dialog object, now
        // showing AppLovin's ad.
        AppActivity.extiDialog();
        idle(2000);
        ViewGroup placeholder = dialog.findViewById(R.id.dlg_common_mediaViewPlaceholder);
        // Although each dismiss loads a native ad, the placeholder holds only one AppLovin media
        // view, and AdMob's view is hidden.
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof InlineCarouselCardMediaView);
        assertTrue(placeholder.isShown());
        assertFalse(dialog.findViewById(R.id.dlg_common_UnifiedNativeAdView).isShown());
    }
}
