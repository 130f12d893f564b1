/*
 * Checks the more-apps feature under Robolectric against the local server started before each
 * test. The first launch fetches the list and stores it in MyPrefs. A later launch reuses the
 * stored list until its check time is a day old. A request for an unknown store reports HTTP 404,
 * and an offline launch fetches nothing. Fetches are counted from the activity's log, and each
 * dialog is reached through AppActivity.moreGames and the latest dialog shown; the counts rely on
 * Robolectric giving each test fresh preferences and an empty log.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.TestApp.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.GridView;

import com.armored.model.MoreAppsModel;
import com.armored.util.JsonConstant;
import com.armored.util.MyPrefs;
import com.google.gson.Gson;
import com.utilitylib.volly.GetLibResponse;
import com.utilitylib.volly.LibListner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;
import standin.MoreAppsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private final Context mApp = RuntimeEnvironment.getApplication();
    private final MyPrefs mPrefs = new MyPrefs(mApp);

    /**
     * MoreAppsServer.start returns at once when a server already runs, so one server is shared by
     * every test in the run.
     */
    @Before
    public void startServer() throws Exception {
        MoreAppsServer.start();
    }

    /**
     * Counts the activity's log lines that begin with the more-apps URL prefix, taken here as the
     * number of fetches. The count covers every launch in the current test, not just the last one.
     */
    private int fetches() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppActivity.TAG)) {
            count += item.msg.startsWith("MORE_APPS_URL = ") ? 1 : 0;
        }
        return count;
    }

    /**
     * Opens the dialog and then reads the newest dialog, so it must run after moreGames has shown
     * one; with no dialog at all, getLatestDialog gives null and the lookup throws.
     */
    private static GridView openMoreGames() {
        AppActivity.moreGames();
        return ShadowDialog.getLatestDialog().findViewById(R.id.dlg_moreapps_grid);
    }

    @Test
    public void firstLaunchFetchesTheAppsAndTheDialogOpensThem() throws Exception {
        AppActivity activity = TestApp.launch();
        // The fetch answers on a background thread, so the test polls until the stored object
        // appears before counting fetches.
        TestApp.settle(() -> mPrefs.getAppsObject() != null);
        assertEquals(1, fetches());
        assertEquals(3, ((MoreAppsModel) mPrefs.getAppsObject()).getApps().size());

        GridView grid = openMoreGames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppActivity.MoreAppsDialog);
        // While the dialog is open, the first child of the engine frame (the banner container) is
        // hidden.
        assertEquals(View.GONE, frame(activity).getChildAt(0).getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // Builds the view of the second grid cell (index 1) and clicks it; the started activity's
        // data must be that app's link.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("samsungapps://ProductDetail/com.example.colorcastle",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The store text opens the seller page, dismisses the dialog and makes the banner
        // container visible again.
        dialog.findViewById(R.id.dlg_moreapps_gglTv).performClick();
        assertEquals("samsungapps://SellerDetail/sellerexample", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, frame(activity).getChildAt(0).getVisibility());

        // Both close controls, the text and the image, are checked on freshly opened dialogs.
        openMoreGames();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_moreapps_closeTv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        openMoreGames();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_moreapps_closeIv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchUsesTheCacheForADayThenFetches() throws Exception {
        // Marks the app as already started once, so this launch sees a cached list of one app with
        // a check time 23 hours old.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("firstTime", true).commit();
        mPrefs.setAppsObject(new Gson().fromJson("{\"apps\":[{\"name\":\"Cached\",\"link\":\"samsungapps://x\"}]}", MoreAppsModel.class));
        // 23 hours is less than DateUtils.DAY_IN_MILLIS (24 hours), so the cache still counts as
        // fresh and the launch fetches nothing.
        mPrefs.setCheckForNewMoreApps(System.currentTimeMillis() - 23 * 60 * 60 * 1000L);
        // The landscape qualifier makes the dialog the landscape class checked below.
        RuntimeEnvironment.setQualifiers("+land");
        TestApp.launch();
        assertEquals(0, fetches());
        GridView grid = openMoreGames();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppActivity.MoreAppsLandscapeDialog);
        assertEquals(1, grid.getAdapter().getCount());

        // A check time a full day old (slightly more by launch time) lets the next launch fetch.
        // fetches() counts both launches, 0 + 1 = 1.
        mPrefs.setCheckForNewMoreApps(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        TestApp.launch();
        // Waits until the three served apps replace the one cached app.
        TestApp.settle(() -> ((MoreAppsModel) mPrefs.getAppsObject()).getApps().size() == 3);
        assertEquals(1, fetches());
        assertEquals(3, openMoreGames().getAdapter().getCount());
    }

    @Test
    public void failedFetchesLeaveWhatTheAppHad() throws Exception {
        final List<String> errors = new ArrayList<>();
        // Calls the request library directly with request code 100 and a store the server does not
        // know, so the server answers 404.
        new GetLibResponse(new LibListner() {
            @Override
            public void onResponseComplete(Object response, int requestCode) {
            }

            @Override
            public void onResponseError(String error, int requestCode) {
                errors.add(requestCode + " " + error);
            }
        }, new MoreAppsModel(), mApp, JsonConstant.BASE_URL + "STORE_UNKNOWN/package/p/country/us", 100, false, true);
        TestApp.settle(() -> !errors.isEmpty());
        // The error reaches onResponseError as "HTTP 404" together with the request code, giving
        // "100 HTTP 404".
        assertEquals("100 HTTP 404", errors.get(0));

        // Offline on a fresh install, the launch makes no fetch and no app list is stored.
        TestApp.offline();
        TestApp.launch();
        assertEquals(0, fetches());
        assertEquals(null, mPrefs.getAppsObject());
    }
}
