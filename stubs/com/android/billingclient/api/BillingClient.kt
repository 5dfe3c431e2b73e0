// Stand-in for Google Play Billing, which no registry here serves; it holds only the members that
// the app calls. The connection is set up, a product query answers only the products that a test
// itself put in BillingClient.products (none by default), and a billing flow never takes a
// payment: the client's PurchasesUpdatedListener hears BILLING_UNAVAILABLE and no purchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    fun endConnection() {}

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), params.skusList.mapNotNull { products[it] })

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No payment is taken here")
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    companion object {
        /** The store's products by id, as a test registers them. */
        val products = mutableMapOf<String, SkuDetails>()

        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val orderId: String)

class SkuDetails(val price: String, val originalPrice: String, val priceCurrencyCode: String)

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skusList = listOf<String>()
        private var skuType = ""
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(skuType: String) = apply { this.skuType = skuType }
        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}
