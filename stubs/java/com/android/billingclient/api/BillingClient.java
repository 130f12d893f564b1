// Stand-in for the Play Billing library: only the product type names are used.
package com.android.billingclient.api;

public abstract class BillingClient {
    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
