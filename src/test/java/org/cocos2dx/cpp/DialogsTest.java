/*
 * Robolectric tests that open each dialog through AppActivity's static methods, then press buttons
 * or set a rating. They check the banner, any started activity and the counts TestApp.logged
 * reports. ShadowDialog.getLatestDialog gives the dialog just shown.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.TestApp.frame;
import static org.cocos2dx.cpp.TestApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.armored.dialog.InternetDialog;
import com.armored.dialog.NativeAdKeyBackDialog;
import com.armored.dialog.NativeAdRateUsDialog;
import com.armored.dialog.NativeExitDialog;
import com.armored.dialog.StarRatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Clicks a button of the latest dialog and asserts that the dialog closed, which holds for
     * every button BaseDialog registered. The dialog is returned so callers can check its type.
     */
    private static Dialog click(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void starRatingRatesTheGameOnlyWithFourOrMoreStars() {
        AppActivity activity = TestApp.launch();
        AppActivity.showRatingBarDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StarRatingDialog);
        // While the rating dialog is open, the banner at child 0 is hidden, and the dismiss shows
        // it again.
        assertEquals(View.GONE, frame(activity).getChildAt(0).getVisibility());
        ((RatingBar) dialog.findViewById(R.id.dlg_ratingBar)).setRating(3);
        // setRating fires the change listener even from code; 3 is below 4, so the dialog closes
        // and no activity starts.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, frame(activity).getChildAt(0).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppActivity.showRatingBarDialog();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_ratingBar)).setRating(5);
        // Five stars start the rating URI, and AppRated is logged once.
        assertEquals(AppActivity.RATE_US_GAME_URI, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, logged("Game", "AppRated"));
    }

    @Test
    public void rateUsPopUpShowsANativeAdAndRates() {
        AppActivity activity = TestApp.launch();
        AppActivity.RateUS_PopUp();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeAdRateUsDialog);
        ViewGroup nativeAd = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_native);
        // The native slot is filled, and its first child shows the text "Native ad".
        assertEquals("Native ad", ((TextView) nativeAd.getChildAt(0)).getText());
        click(R.id.dlg_yesBtn);
        assertEquals(AppActivity.RATE_US_GAME_URI, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, logged("Game", "AppRated"));

        AppActivity.RateUS_PopUp();
        click(R.id.dlg_noBtn);
        // No opens nothing and leaves the AppRated count at 1 from the earlier yes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, logged("Game", "AppRated"));
    }

    @Test
    public void keyBackTellsTheGameAndExitLeaves() {
        AppActivity activity = TestApp.launch();
        AppActivity.keybackNativeAdDialog();
        // No closes the back-key dialog without calling KeybackCalled, and the dismiss shows the
        // banner again.
        assertTrue(click(R.id.dlg_noBtn) instanceof NativeAdKeyBackDialog);
        assertEquals(0, logged("Game", "KeybackCalled"));
        assertEquals(View.VISIBLE, frame(activity).getChildAt(0).getVisibility());
        AppActivity.keybackNativeAdDialog();
        click(R.id.dlg_yesBtn);
        assertEquals(1, logged("Game", "KeybackCalled"));

        AppActivity.extiDialog();
        assertTrue(click(R.id.dlg_noBtn) instanceof NativeExitDialog);
        assertFalse(activity.isFinishing());
        AppActivity.extiDialog();
        click(R.id.dlg_yesBtn);
        // Yes on the exit dialog finishes the activity, while no left it running.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removedAdsLeaveTheDialogsNativeAdOut() {
        // The purchase is recorded before the dialog is built, so the dialog's native slot must
        // stay hidden and have no children.
        TestApp.launch().isPurchased("spotpuzzle.removeads");
        AppActivity.extiDialog();
        View nativeAd = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_native);
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(0, ((ViewGroup) nativeAd).getChildCount());
    }

    @Test
    public void connectionNoticeShowsOnlyOffline() {
        TestApp.launch();
        AppActivity.isDataConnection();
        // Online, no dialog at all has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        TestApp.offline();
        AppActivity.isDataConnection();
        // Offline, the connection notice appears and its OK button closes it.
        assertTrue(click(R.id.dlg_okBtn) instanceof InternetDialog);
    }
}
