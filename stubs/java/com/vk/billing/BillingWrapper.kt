// Stand-in for the billing library's wrapper (no store is reached). It answers unpaid: it holds
// no purchase and no product details until a test's own call adds them to its lists, and every
// purchase attempt is reported as an error.
package com.vk.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class BillingWrapper {
  interface ProductInApp {
    fun isPurchased(productId: String)
    fun featureNotSupported()
    fun productList(items: List<Purchase>)
    fun onPurchaseError()
    fun onNetworkError()
    fun serviceDisconnected()
    fun serviceTimeOut()
    fun itemAlreadyOwned()
    fun cancelByUser()
  }

  val purchaseList = ArrayList<Purchase>()
  val productDetails = ArrayList<ProductDetails>()

  // Consuming drops the owned copy of the product; true when there was one.
  suspend fun consumeProduct(productId: String, productType: String): Boolean {
    return purchaseList.removeAll { it.products[0] == productId }
  }

  fun callPurchase(activity: Activity, productId: String, listener: ProductInApp, isConsumable: Boolean) {
    listener.onPurchaseError()
  }
}
