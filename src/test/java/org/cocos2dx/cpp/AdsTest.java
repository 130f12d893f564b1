/*
 * Robolectric tests of AppActivity's static ad entry points, checked through the views in
 * TestApp.frame and the counts TestApp.logged reports for each tag and message. The frame's
 * children are used by index: 0 is the banner, 1 the rectangle ad and 2 the native ad slot. Each
 * test launches first, and TestApp.offline and added purchases change the conditions the ad calls
 * see.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.TestApp.frame;
import static org.cocos2dx.cpp.TestApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.Purchase;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RewardedVideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bannerHidesShowsAndGivesItsHeight() {
        AppActivity activity = TestApp.launch();
        View banner = frame(activity).getChildAt(0);

        AppActivity.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The expected banner height is 50 dp in pixels. The scale level is the share of screen
        // height the banner leaves, so a 50 px banner on an 800 px screen gives 1 - 50/800 =
        // 0.9375.
        float height = 50 * activity.getResources().getDisplayMetrics().density;
        assertEquals((int) height, AppActivity.getBannerHeight());
        // The 1e-5 tolerance absorbs float rounding, while offline the level must be exactly 1.0.
        assertEquals(1 - height / AppActivity.getScreenHeight(), AppActivity.getScaleLevel(), 1e-5);
        TestApp.offline();
        assertEquals(1.0f, AppActivity.getScaleLevel(), 0);
    }

    @Test
    public void rectangleAndNativeAdsTakeTheBannersPlace() {
        FrameLayout frame = frame(TestApp.launch());
        View banner = frame.getChildAt(0);
        View rectangle = frame.getChildAt(1);
        View nativeAd = frame.getChildAt(2);

        AppActivity.show_RectAngle_BannerAd(2);
        // Only the last position counts: after 2 and then 7, the rectangle must sit centre-bottom,
        // and showing it hides the banner.
        AppActivity.show_RectAngle_BannerAd(7);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) rectangle.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.hide_RectAngle_BannerAd();
        assertEquals(View.GONE, rectangle.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        AppActivity.show_NativeAd(4);
        assertEquals(Gravity.RIGHT | Gravity.CENTER, ((FrameLayout.LayoutParams) nativeAd.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // Hiding either ad must bring the banner back.
        AppActivity.hide_NativeAd();
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rectangleAndNativeCallsWithAdsRemovedAtLaunchDoNothing() throws Exception {
        // As in a fresh process: no earlier launch has set up the ad containers.
        for (String name : new String[]{"lParamsRect", "lParamsNative"}) {
            // The names must match AppActivity's static fields exactly, or getDeclaredField throws
            // NoSuchFieldException and the test fails before its checks. A null target is accepted
            // because the fields are static.
            Field field = AppActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The purchase is added before launch, so the launch already sees it; afterwards both
        // calls must add no view, leaving the frame with 1 child.
        TestApp.billing().getPurchaseList().add(new Purchase("spotpuzzle.removeads"));
        FrameLayout frame = frame(TestApp.launch());
        AppActivity.show_RectAngle_BannerAd(2);
        AppActivity.show_NativeAd(4);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void interstitialsShowOnlineWithAds() {
        AppActivity activity = TestApp.launch();
        AppActivity.displayInterstitial();
        AppActivity.showFullAd();
        AppActivity.AppLovin_FullAd();
        // Each of the three entry points must show one interstitial and log one analytics event.
        assertEquals(3, logged("AdMobUtils", "show Interstitial ad"));
        assertEquals(3, logged("FirebaseAnalytics", "displayInterstitial Bundle[{displayInterstitial=FullScreenAd}]"));

        activity.isPurchased("spotpuzzle.removeads");
        AppActivity.showFullAd();
        TestApp.launch();
        TestApp.offline();
        AppActivity.displayInterstitial();
        // After the purchase, a relaunch and going offline, neither further call may add a show,
        // so the count stays at 3.
        assertEquals(3, logged("AdMobUtils", "show Interstitial ad"));
    }

    @Test
    public void rewardedVideoDialogPlaysTheVideoAndRewards() {
        TestApp.launch();
        AppActivity.callRewardedVideo();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardedVideoDialog);
        // The yes button goes through RewardedVideoDialog.onClick to displayVideoAds.
        dialog.findViewById(R.id.dlg_yesBtn).performClick();

        assertEquals(1, logged("AdMobUtils", "show Rewarded ad"));
        assertEquals(1, logged("Game", "TimerStart"));
        assertEquals(1, logged("Game", "callCppMethod"));
        AppActivity.displayInterstitialRewardAds();
        // displayInterstitialRewardAds reaches callCppMethod again, raising its count to 2.
        assertEquals(2, logged("Game", "callCppMethod"));
    }

    @Test
    public void offlineRewardsShowTheNoticeOrFallBackToTheVideo() {
        TestApp.launch();
        TestApp.offline();
        AppActivity.callRewardedVideo();
        // Offline, the rewarded request shows the connection notice instead of the video dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InternetDialog);

        AppActivity.displayInterstitialRewardAds();
        assertEquals(1, logged("AdMobUtils", "show Rewarded ad"));
        // Offline, displayInterstitialRewardAds still shows the rewarded ad, yet nothing logs
        // TimerStart.
        assertEquals(0, logged("Game", "TimerStart"));
    }
}
