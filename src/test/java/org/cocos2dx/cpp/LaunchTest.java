package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.utilitylib.app.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    // The engine's FrameLayout, the content of the activity.
    static FrameLayout frame(AppActivity activity) {
        return (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void freshInstallShowsTheBannerAndStoresTheFirstRun() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        RelativeLayout banner = (RelativeLayout) frame(activity).getChildAt(0);
        assertEquals("Banner ad", ((TextView) banner.getChildAt(0)).getText());
        assertTrue(logged("Game", "IsBannerAdLoaded"));
        assertTrue(logged(AppActivity.TAG, "MORE_APPS_URL = http://localhost:8089/STORE_SAMSUNG/package/"
                + app.getPackageName() + "/country/us"));
        assertEquals("samsungapps://AppRating/" + app.getPackageName(), AppActivity.RATE_US_GAME_URI);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstTime", false));
    }

    @Test
    public void removeAdsPurchaseLoadsNoAds() {
        ((LibApplication) RuntimeEnvironment.getApplication()).getBillingWrapper().getPurchaseList()
                .add(new Purchase("spotpuzzle.removeads"));
        FrameLayout frame = frame(Robolectric.buildActivity(AppActivity.class).setup().get());

        assertEquals(1, frame.getChildCount());
        assertEquals(0, ((RelativeLayout) frame.getChildAt(0)).getChildCount());
        assertFalse(logged("Game", "IsBannerAdLoaded"));
    }
}
