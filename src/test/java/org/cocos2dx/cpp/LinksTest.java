/*
 * Robolectric tests of AppActivity's outward links: store pages, the more-apps list, sharing and
 * analytics events. Intents are read back with getNextStartedActivity, and analytics are read from
 * the log lines under the FirebaseAnalytics tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.armored.adapter.MoreAppsAdapter;
import com.armored.model.MoreAppsModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    @Test
    public void storeLinksOpenInTheStore() {
        ShadowActivity activity = shadowOf(TestApp.launch());
        AppActivity.MORE_GAME_BUTTON();
        assertEquals("samsungapps://SellerDetail/sellerexample", activity.getNextStartedActivity().getDataString());
        // Each Game_N_clicked method shares its name with a static link field, so the two parallel
        // arrays line up by index: calling the method at i must view the URI held in the field at
        // i.
        Runnable[] games = {AppActivity::Game_1_clicked, AppActivity::Game_2_clicked, AppActivity::Game_3_clicked,
                AppActivity::Game_4_clicked, AppActivity::Game_5_clicked};
        String[] links = {AppActivity.Game_1_clicked, AppActivity.Game_2_clicked, AppActivity.Game_3_clicked,
                AppActivity.Game_4_clicked, AppActivity.Game_5_clicked};
        for (int i = 0; i < games.length; i++) {
            games[i].run();
            Intent intent = activity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void storeLinksWithoutTheStoreAppAreSkipped() {
        AppActivity activity = TestApp.launch();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the test passes only if every call below handles that exception.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.MORE_GAME_BUTTON();
        AppActivity.Game_1_clicked();
        AppActivity.Game_2_clicked();
        AppActivity.Game_3_clicked();
        AppActivity.Game_4_clicked();
        AppActivity.Game_5_clicked();
        AppActivity.moreGames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking this text view must still close the more-apps dialog.
        dialog.findViewById(R.id.dlg_moreapps_gglTv).performClick();
        assertFalse(dialog.isShowing());
        // A one-app model parsed from JSON; getView with a null convertView and a null parent
        // inflates a fresh row whose tap cannot be resolved.
        MoreAppsModel model = new Gson().fromJson("{\"apps\":[{\"name\":\"A\",\"link\":\"samsungapps://a\"}]}", MoreAppsModel.class);
        new MoreAppsAdapter(activity, model).getView(0, null, null).performClick();
        // The test expects no recorded start after these failed attempts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAppOffersTheGameLink() {
        AppActivity app = TestApp.launch();
        AppActivity.shareApp();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // shareApp wraps a SEND intent in a chooser; the inner intent, read from EXTRA_INTENT,
        // carries the game's product URI as its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("samsungapps://ProductDetail/" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterAndFacebookGetTheShareTextOnlyWhenInstalled() throws Exception {
        AppActivity app = TestApp.launch();
        AppActivity.shareTwitter();
        AppActivity.shareFb();
        // Before either package is installed, shareTwitter and shareFb must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        for (String name : new String[]{"com.twitter.android", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            packages.installPackage(info);
        }
        // Both packages are installed, but only the second gets an activity with a text/plain SEND
        // filter, so shareFb can target that exact component while shareTwitter is only expected
        // to target the package.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
        packages.addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(facebook, filter);

        AppActivity.shareTwitter();
        Intent twitter = shadowOf(app).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        // The shared text ends with a newline and the product URI, and both shares must send
        // identical text.
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nsamsungapps://ProductDetail/" + app.getPackageName()));
        AppActivity.shareFb();
        Intent fb = shadowOf(app).getNextStartedActivity();
        assertEquals(facebook, fb.getComponent());
        assertEquals(twitter.getStringExtra(Intent.EXTRA_TEXT), fb.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Scans every FirebaseAnalytics log line and keeps the last one that starts with the name and
     * a space, so a longer event name sharing the prefix is not matched; returns null when none
     * match.
     */
    private static String lastEvent(String name) {
        String event = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            event = item.msg.startsWith(name + " ") ? item.msg : event;
        }
        return event;
    }

    @Test
    public void analyticsEventsCarryTheirKeys() {
        TestApp.launch();
        AppActivity.SET_GAME_ANALITICS_DATA("Salon", "LevelWon", 12);
        AppActivity.SET_GAME_ANALITICS_METHOD("DressSelected");
        AppActivity.SET_GAME_SCREEN_NAME("Wardrobe");

        String data = lastEvent("SET_GAME_ANALITICS_DATA");
        // The contains checks are used because a Bundle's printed key order is not fixed; the
        // level 12 is printed as level_name=12.
        assertTrue(data, data.contains("screen_name=Salon") && data.contains("method=LevelWon") && data.contains("level_name=12"));
        assertEquals("SET_GAME_ANALITICS_METHOD Bundle[{method=DressSelected}]", lastEvent("SET_GAME_ANALITICS_METHOD"));
        // SET_GAME_SCREEN_NAME logs an empty Bundle, while the screen details go into a separate
        // screen_view event whose name and class are both the screen.
        assertEquals("SET_GAME_SCREEN_NAME " + new Bundle(), lastEvent("SET_GAME_SCREEN_NAME"));
        String screen = lastEvent("screen_view");
        assertTrue(screen, screen.contains("screen_name=Wardrobe") && screen.contains("screen_class=Wardrobe"));
    }
}
