// Stand-in for the Play Billing library's purchase: the products it covers.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public class Purchase {
    private final List<String> mProducts;

    /**
     * Takes product ids here; Play Billing's constructor takes the purchase JSON and its
     * signature.
     */
    public Purchase(String... products) {
        mProducts = Arrays.asList(products);
    }

    public List<String> getProducts() {
        return mProducts;
    }
}
