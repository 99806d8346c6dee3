/*
 * Checks the links AppActivity opens: the store and game links, the fallback when nothing can take
 * the rate link, the share chooser, and the Facebook and Twitter shares. Tests launch through the
 * overriding launch, which first drops the intents started during the launch. started() then pops
 * the intents the links start, one at a time. Installed apps and intent resolution are faked
 * through Robolectric's ShadowPackageManager.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class LinksTest extends GameTest {

    /** Launched, with the launch's permission request put aside. */
    @Override
    protected AppActivity launch() {
        // Without this, the first started() would return what the launch started instead of the
        // link.
        shadowOf(super.launch()).clearNextStartedActivities();
        return activity;
    }

    private Intent started() {
        // Removes and returns the oldest intent not yet read, or null when none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ResolveInfo activityOf(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        info.activityInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Makes the package look installed to the package manager, without adding any activity
        // that resolves an intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void storeLinksOpenTheGoogleStorePages() {
        launch();
        AppActivity.rateUs();
        assertEquals(AppActivity.RATE_US_GAME_URI, started().getDataString());
        AppActivity.moreGames();
        String moreGames = started().getDataString();
        assertTrue(moreGames.startsWith("https://play.google.com/store/apps/developer?id="));
        // The more-games button opens the same developer page as moreGames.
        AppActivity.MORE_GAME_BUTTON();
        assertEquals(moreGames, started().getDataString());
        for (Runnable gameLink : new Runnable[]{AppActivity::game1_link, AppActivity::game2_link,
                AppActivity::game3_link, AppActivity::game4_link, AppActivity::game5_link}) {
            gameLink.run();
            Intent game = started();
            assertEquals(Intent.ACTION_VIEW, game.getAction());
            // Each of the five game links starts a VIEW intent whose data string is empty.
            assertEquals("", game.getDataString());
        }
    }

    @Test
    public void rateUsFallsBackWhenNoActivityTakesTheLinkAndMoreGamesSwallowsTheError() {
        launch();
        // With activity checking on, Robolectric throws ActivityNotFoundException when an intent
        // resolves to no activity; only the fallback intent below resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse("psgn://getgames.info/?jump_to=gamedetails&id=51023"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(fallback, activityOf("psgn", "psgn.Store"));
        AppActivity.rateUs();
        // The store link cannot be opened, so rateUs starts the fallback intent with the psgn link
        // instead.
        assertEquals(fallback.getData(), started().getData());
        AppActivity.moreGames();
        // moreGames starts nothing, and the test goes on, so its failure is caught inside the
        // call.
        assertNull(started());
    }

    @Test
    public void shareAppOpensAChooserWithTheGameLink() {
        launch();
        AppActivity.shareApp();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser is titled "Share Game!" and wraps a share intent with the game name as
        // subject and the rate link as text.
        assertEquals("Share Game!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Dress Up", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(AppActivity.RATE_US_GAME_URI, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookAndTwitterGetTheNameAndTheLinkOnlyWhenInstalled() {
        launch();
        AppActivity.shareFb();
        AppActivity.shareTwitter();
        // Neither app is installed yet, so neither share starts anything.
        assertNull(started());

        // Both shares send this fixed sentence followed by a newline and the rate link.
        String text = "Hey, Buddy I'm Play Dress UpGame Its Awesome You Can Download It From \n" + AppActivity.RATE_US_GAME_URI;
        install("com.facebook.katana");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Facebook's share activity is what a text/plain SEND resolves to here, and the share is
        // sent straight to that class.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                activityOf("com.facebook.katana", "com.facebook.katana.ShareActivity"));
        AppActivity.shareFb();
        Intent facebook = started();
        assertEquals("com.facebook.katana.ShareActivity", facebook.getComponent().getClassName());
        assertEquals(text, facebook.getStringExtra(Intent.EXTRA_TEXT));

        install("com.twitter.android");
        AppActivity.shareTwitter();
        Intent twitter = started();
        // For Twitter only the package is installed, with no resolve info added, yet the intent
        // names its composer activity.
        assertEquals("com.twitter.android.composer.ComposerActivity", twitter.getComponent().getClassName());
        assertEquals(text, twitter.getStringExtra(Intent.EXTRA_TEXT));
    }
}
