/*
 * Each purchase call runs three async steps on one shared billingClient: connect, then query the
 * single productId as an INAPP product, then launch the billing flow with the first match. Each
 * step starts only from the callback of the one before, so a failure at any step stops the chain.
 * Purchase results reach the listener set at construction, not the caller, so purchase returns
 * before anything is known.
 */
package com.pelvelor.masnoondua

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

/**
 * Buys a one-time (INAPP) product: connects its own BillingClient, looks the product up and
 * launches the billing flow for it. The outcome is only logged.
 */
class BillingUtilsIAP(activity: Activity) {
    /**
     * The constructor's activity serves only as the builder's context; purchase takes the activity
     * that hosts the flow.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener { billingResult, list ->
            Log.d("TAG", "purchase: code ${billingResult.responseCode}, orders ${list?.map { it.orderId }}")
        }
        .enablePendingPurchases()
        .build()

    fun purchase(activity: Activity, productId: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup ends the call without writing a log line.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(productId))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
                billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
                    val skuDetails = skuDetailsList?.firstOrNull()
                    // A null list and an empty one both leave skuDetails null, so an unknown id
                    // takes the not-found branch.
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                        billingClient.launchBillingFlow(activity, flowParams)
                    } else {
                        Log.d("TAG", "purchase: $productId not found")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
