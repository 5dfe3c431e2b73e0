/*
 * Shows a purchase screen for the "remove_ads" in-app product. It starts a swinging animation on
 * the buy button and connects a BillingClient; once setup reports OK, it queries that product's
 * details and displays the price. A tap on buy hands the purchase to BillingUtilsIAP, while the
 * close button opens MainActivity and finishes this screen. Results reaching
 * purchasesUpdatedListener are only logged. onDestroy ends the billing connection and cancels the
 * animator, so both must already be set up by onCreate.
 */
package com.pelvelor.masnoondua

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.OvershootInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.pelvelor.masnoondua.databinding.ActivityPremiumBinding

class PremiumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumBinding
    /**
     * Null until onCreate builds it; every call goes through ?. and does nothing while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * lateinit, so the cancel in onDestroy relies on onCreate having assigned it.
     */
    private lateinit var translateXAnimator: ObjectAnimator

    /**
     * An OK result with a non-null list logs each purchase's order id; a user cancel or any other
     * code only logs a message, and nothing is acknowledged or granted here.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                Log.d("TAG", "skuDetails: list = ${purchase.orderId}")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("TAG", "skuDetails: cancel")
        } else {
            Log.d("TAG", "skuDetails: error")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets so that edge-to-edge content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The buy button moves between -10 and +10 px; REVERSE with INFINITE repeats makes it
        // swing back and forth until onDestroy cancels it, and the overshoot carries it slightly
        // past each end.
        translateXAnimator = ObjectAnimator.ofFloat(binding.buy, "translationX", -10f, 10f)
        translateXAnimator.duration = 500 // Adjust the duration of the animation
        translateXAnimator.repeatCount = ObjectAnimator.INFINITE
        translateXAnimator.repeatMode = ObjectAnimator.REVERSE
        translateXAnimator.interpolator = OvershootInterpolator()
        translateXAnimator.start()



        binding.close.setOnClickListener {
            setClickData()
        }
        binding.buy.setOnClickListener {
            // Creates a new BillingUtilsIAP on each tap and asks it to buy "remove_ads"; the
            // billingClient field below is not used for this.
            BillingUtilsIAP(this).purchase(this, "remove_ads")
        }





        // The listener set here receives the results of purchases made through this client.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


        // Connecting is asynchronous, so the price is queried only after setup finishes with OK; a
        // disconnect is not retried.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })


    }

    private fun setClickData() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Requests details for the single INAPP product "remove_ads", and each returned entry updates
     * the price label.
     */
    fun querySkuDetails() {
        val skuList = ArrayList<String>()
        skuList.add("remove_ads")

        Log.e("TESTTAG", "querySkuDetails ")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            Log.e("TESTTAG", "billingResult ")
            // A non-OK result or a null list only logs the debug message and leaves the price
            // label as the layout set it.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                Log.e("TESTTAG", "skuDetailsList123 = ${skuDetailsList.size} ")
                for (skuDetails in skuDetailsList) {
                    Log.e("TESTTAG", "skuDetails ")
                    val originalPrice = skuDetails.originalPrice
                    val discountedPrice = skuDetails.price
                    val currencyCode = skuDetails.priceCurrencyCode


                    // The query callback may not run on the main thread, so the view update is
                    // posted to the UI thread.
                    runOnUiThread {
                        // For example, a price string of "$1.99" gives the just_in text, then
                        // "$1.99 /", then the life_time text.
                        binding.price.text = "${getString(R.string.just_in)} $discountedPrice / ${getString(R.string.life_time)}"
                    }

                    Log.d("TAG", "Original Price: $originalPrice, Discounted Price: $discountedPrice")



                }
            } else {
                Log.d("TAG", "Failed to query SKU details: ${billingResult.debugMessage}")
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection and stops the infinitely repeating animation, which
        // would otherwise keep running.
        billingClient?.endConnection()
        translateXAnimator.cancel()
        Log.d("SplashActivity", "PremiumActivity Destroy: Resources released")

    }






}
