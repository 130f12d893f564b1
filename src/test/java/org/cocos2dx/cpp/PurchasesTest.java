/*
 * Drives AppActivity's purchase handling against the BillingWrapper stub, whose purchase and
 * product-details lists each test fills before launch. One test buys a consumable and then the
 * remove-ads product and checks the ad containers and the game log. One checks that only
 * consumables are consumed before buying. One checks where a product's displayed price is taken
 * from.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.TestApp.frame;
import static org.cocos2dx.cpp.TestApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.armored.util.MyPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    @Test
    public void removeAdsPurchaseStripsEveryAdAndTellsTheGame() {
        AppActivity activity = TestApp.launch();
        FrameLayout frame = frame(activity);

        // A consumable purchase is reported to the game once and leaves the banner container's one
        // child in place.
        activity.isPurchased("spotpuzzle.10hints.10lives");
        assertEquals(1, logged("Game", "productPurchased spotpuzzle.10hints.10lives"));
        assertEquals(1, ((ViewGroup) frame.getChildAt(0)).getChildCount());

        activity.isPurchased("spotpuzzle.removeads");
        assertEquals(1, logged("Game", "productPurchased spotpuzzle.removeads"));
        // After remove-ads, each of the frame's first three children is hidden and emptied, and
        // the choice is stored in MyPrefs.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, frame.getChildAt(i).getVisibility());
            assertEquals(0, ((ViewGroup) frame.getChildAt(i)).getChildCount());
        }
        assertTrue(new MyPrefs(activity).isRemoveAds());
        // A later request for a banner keeps the container hidden, because the stored remove-ads
        // choice still holds.
        AppActivity.showBannerAd();
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
    }

    @Test
    public void onlyConsumablesAreConsumedBeforeBuying() {
        // Both products start as owned in the stub's list. The stub's callPurchase only reports an
        // error, so purchases are never added to the list.
        List<Purchase> purchases = TestApp.billing().getPurchaseList();
        purchases.add(new Purchase("spotpuzzle.10hints.10lives"));
        purchases.add(new Purchase("spotpuzzle.removeads"));
        TestApp.launch();

        // With isConsumable false, remove-ads is not consumed and stays owned.
        AppActivity.callPurchase("spotpuzzle.removeads", false);
        assertTrue(AppActivity.CheckProduct_Purchased("spotpuzzle.removeads"));
        // With true, the stub's consumeProduct removes the owned copy, so one purchase is left and
        // the product no longer counts as bought.
        AppActivity.callPurchase("spotpuzzle.10hints.10lives", true);
        assertFalse(AppActivity.CheckProduct_Purchased("spotpuzzle.10hints.10lives"));
        assertEquals(1, purchases.size());
    }

    @Test
    public void priceComesFromTheFirstPhaseOrTheOneTimeOffer() {
        List<ProductDetails> details = TestApp.billing().getProductDetails();
        // The subscription's first pricing phase is "Free", so "Free" is reported and "$1.99" is
        // not.
        details.add(new ProductDetails("spotpuzzle.hints.lives.removeads.week", Collections.singletonList(
                new ProductDetails.SubscriptionOfferDetails(new ProductDetails.PricingPhases(List.of(
                        new ProductDetails.PricingPhase("Free"), new ProductDetails.PricingPhase("$1.99"))))), null));
        details.add(new ProductDetails("spotpuzzle.removeads", null, new ProductDetails.OneTimePurchaseOfferDetails("$4.99")));
        TestApp.launch();

        assertEquals("Free", AppActivity.findProductById("spotpuzzle.hints.lives.removeads.week"));
        assertEquals("$4.99", AppActivity.findProductById("spotpuzzle.removeads"));
        // An id with no product details gives an empty string rather than null.
        assertEquals("", AppActivity.findProductById("spotpuzzle.unknown"));
    }
}
