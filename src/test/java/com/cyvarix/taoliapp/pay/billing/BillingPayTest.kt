/*
 * Launches BillingPayActivity under Robolectric with the product extras for vip-12 and gp.vip.12
 * and waits for it to finish. The activity creates the order at /paying/app/payment, asks
 * TestPlayStore to buy the Play product, then returns RESULT_OK with an Intent holding code, id
 * and order_num. setUp answers both backend endpoints and clears TestPlayStore; tearDown clears it
 * again and closes the backend. With no products set, the result is -2 and the Google callback is
 * never posted. With a product and a next purchase, the result is 1 and the callback carries both
 * order numbers.
 */
package com.cyvarix.taoliapp.pay.billing

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPlayStore
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In-app purchase (/app/pay/in-app-purchase, what a VIP page opens with its product): the order is created at
 * the backend, Google Play (the billing stand-in) is asked to pay it, and the screen hands back how it ended.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPayTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend; tearDown closes
     * it.
     */
    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // TestPlayStore is reset before and after each test, so products or a purchase set by one
        // test do not reach the next.
        TestPlayStore.reset()
        // The order number N-1 is what a paid result hands back as order_num and what the callback
        // sends as orderNo.
        backend.answer("POST", "/paying/app/payment", """{"code":"200","msg":"","data":{"clientSecret":"","orderNo":"N-1"}}""")
        // The callback is answered in every test; the failure test checks that it is never called.
        backend.answer("POST", "/paying/app/callback/google", """{"code":"200","msg":"","data":"SUCCESS"}""")
    }

    @After
    fun tearDown() {
        TestPlayStore.reset()
        backend.close()
    }

    /** Pays the standard VIP product vip-12 (the Play subscription gp.vip.12) and gives the result the screen hands back. */
    private fun pay(): Intent {
        val intent = Intent(app, BillingPayActivity::class.java)
            .putExtra("ixrotor_product_id", "vip-12").putExtra("pay_product_id", "gp.vip.12").putExtra("from", "vip")
        val activity = Robolectric.buildActivity(BillingPayActivity::class.java, intent).setup().get()
        // Waits up to 10 s for the activity to finish itself; the result code and Intent are only
        // final after that.
        assertTrue(waitUntil(10_000) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun withNothingPaidTheResultIsAFailureAndNothingIsReported() {
        val result = pay()
        // The default 99 makes a missing code extra fail the comparison.
        assertEquals(-2, result.getIntExtra("code", 99))
        assertEquals("vip-12", result.getStringExtra("id"))
        assertEquals("vip-12", JSONObject(backend.last("/paying/app/payment")!!.body).getString("courseId"))
        // Without a product from the Play store, no purchase is reported to the backend.
        assertNull(backend.last("/paying/app/callback/google"))
    }

    @Test
    fun aPurchaseThePlayStoreCompletesIsReportedThenPaid() {
        // One subscription whose productId matches the pay_product_id extra, with a single offer
        // and pricing phase.
        TestPlayStore.setProducts(listOf(ProductDetails("""{"productId":"gp.vip.12","type":"subs","subscriptionOfferDetails":[{"offerToken":"o-1","pricingPhases":[{"formattedPrice":"$9.99","priceAmountMicros":9990000,"priceCurrencyCode":"USD","billingPeriod":"P1M"}]}]}""")))
        // The purchase's package name is the app's own, and its productIds name the product that
        // was set.
        TestPlayStore.setNextPurchase(Purchase("""{"orderId":"GPA.1","packageName":"${app.packageName}","productIds":["gp.vip.12"],"purchaseToken":"tok-1","purchaseState":1}""", "sig"))
        val result = pay()
        assertEquals(1, result.getIntExtra("code", 99))
        assertEquals("N-1", result.getStringExtra("order_num"))
        val reported = JSONObject(backend.last("/paying/app/callback/google")!!.body)
        // payOrderId carries the Play order id GPA.1, and orderNo carries the backend order N-1
        // from the create call.
        assertEquals("GPA.1", reported.getString("payOrderId"))
        assertEquals("N-1", reported.getString("orderNo"))
    }
}
