// Stand-in for the Play Billing library's product details: a subscription's offers with their
// pricing phases, or a one-time product's offer.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    private final String mProductId;
    private final List<SubscriptionOfferDetails> mSubscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails mOneTimePurchaseOfferDetails;

    /**
     * This public constructor takes the offers as arguments. In Play Billing, ProductDetails has
     * no public constructor; the library builds it from the store's response.
     */
    public ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails,
                          OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        mProductId = productId;
        mSubscriptionOfferDetails = subscriptionOfferDetails;
        mOneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return mProductId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return mSubscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return mOneTimePurchaseOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        private final PricingPhases mPricingPhases;

        public SubscriptionOfferDetails(PricingPhases pricingPhases) {
            mPricingPhases = pricingPhases;
        }

        public PricingPhases getPricingPhases() {
            return mPricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> mPricingPhaseList;

        public PricingPhases(List<PricingPhase> pricingPhaseList) {
            mPricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return mPricingPhaseList;
        }
    }

    /**
     * A phase holds only a formatted price. The library's PricingPhase also gives the price in
     * micros, the currency code and the billing period.
     */
    public static class PricingPhase {
        private final String mFormattedPrice;

        public PricingPhase(String formattedPrice) {
            mFormattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return mFormattedPrice;
        }
    }

    public static class OneTimePurchaseOfferDetails {
        private final String mFormattedPrice;

        public OneTimePurchaseOfferDetails(String formattedPrice) {
            mFormattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return mFormattedPrice;
        }
    }
}
