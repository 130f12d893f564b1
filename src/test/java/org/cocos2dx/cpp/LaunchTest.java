/*
 * Robolectric tests of what a launch sets up: the banner, the more-apps request URL, the rating
 * URI and the first-run flag. They also check what a subscription bought before launch leaves out.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.TestApp.frame;
import static org.cocos2dx.cpp.TestApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void freshInstallShowsTheBannerAndStoresTheFirstRun() {
        Context app = RuntimeEnvironment.getApplication();
        // The country code set here becomes the last segment of the more-apps URL logged below.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        AppActivity activity = TestApp.launch();

        RelativeLayout banner = (RelativeLayout) frame(activity).getChildAt(0);
        assertEquals("Banner ad", ((TextView) banner.getChildAt(0)).getText());
        assertEquals(1, logged("Game", "IsBannerAdLoaded"));
        // The URL joins BASE_URL, the fixed path segments, the package name after package/ and the
        // country code after country/.
        assertEquals(1, logged(AppActivity.TAG, "MORE_APPS_URL = http://localhost:8089/STORE_SAMSUNG/package/"
                + app.getPackageName() + "/country/us"));
        assertEquals("samsungapps://AppRating/" + app.getPackageName(), AppActivity.RATE_US_GAME_URI);
        // The launch must store firstTime as true in the default shared preferences, which is a
        // separate file from MyPrefs.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstTime", false));
    }

    @Test
    public void removeAdsSubscriptionLoadsNoAds() {
        TestApp.billing().getPurchaseList().add(new Purchase("spotpuzzle.hints.lives.removeads.week"));
        FrameLayout frame = frame(TestApp.launch());

        assertEquals(1, frame.getChildCount());
        // With the subscription bought before launch, the banner container stays empty, no other
        // ad view is added and no banner load is reported.
        assertEquals(0, ((RelativeLayout) frame.getChildAt(0)).getChildCount());
        assertEquals(0, logged("Game", "IsBannerAdLoaded"));
    }
}
