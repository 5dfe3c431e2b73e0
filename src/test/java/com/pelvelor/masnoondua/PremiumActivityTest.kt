/*
 * Checks the premium screen under Robolectric, where the BillingClient answers queries only from
 * its shared products map and takes no payment. sellRemoveAds fills that map and clearStore
 * empties it after each test, so a product registered in one test is absent from the next. The buy
 * test reads the purchase log lines to tell the product lookup from the flow result, and checks
 * that neither finishes the screen nor starts another.
 */
package com.pelvelor.masnoondua

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private fun premium() = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()

    private fun sellRemoveAds() {
        // "$4.99" is the price that the label test expects to see inside its text.
        BillingClient.products["remove_ads"] = SkuDetails("$4.99", "$6.99", "USD")
    }

    @After
    fun clearStore() = BillingClient.products.clear()

    @Test
    fun closeOpensHomeAndLeavesBackStack() {
        val activity = premium()
        activity.requireViewById<View>(R.id.close).performClick()

        // The close button must both start MainActivity and finish this screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun priceLabelShowsTheStorePrice() {
        sellRemoveAds()
        assertEquals("Just in $4.99 / Life time", premium().requireViewById<TextView>(R.id.price).text.toString())
    }

    @Test
    fun buyIsNeverPaid() {
        val activity = premium()
        activity.requireViewById<View>(R.id.buy).performClick()
        // With no product registered the query returns an empty list, so purchase logs the
        // not-found line and launches nothing.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "purchase: remove_ads not found" })

        sellRemoveAds()
        activity.requireViewById<View>(R.id.buy).performClick()
        // Once the product is registered the flow is launched, and its result arrives as
        // BILLING_UNAVAILABLE with a null purchase list, which the listener logs as "orders null".
        val code = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "purchase: code $code, orders null" })
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
