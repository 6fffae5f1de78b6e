/*
 * Starts PaymaxPayActivity with product, channel and type extras. The activity posts them to the
 * payer-max create-order endpoint and loads the returned redirectUrl into its web view. The test
 * then clicks the title bar's left button, and the activity finishes with outTradeNo as order_num
 * and code 0. The checkout URL is built on the backend's own address.
 */
package com.cyvarix.taoliapp.pay.paymax

import android.content.Intent
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paymax pay screen (/app/pay/paymax): the order is created at the backend and its checkout page opens in the
 * screen's web view; leaving by the title bar hands back the order, not paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymaxPayTest {

    /**
     * A backend per test instance, closed in tearDown.
     */
    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theOrdersCheckoutPageOpensAndLeavingReportsItUnpaid() {
        StartTestSupport.rebindRouter()
        // The checkout page lives under the backend's own URL, and create-order returns it as
        // redirectUrl.
        val checkout = backend.url() + "/checkout/P-1"
        backend.answer("POST", "/paying/app-api/v2/payer-max/plus-payment/create-order",
            """{"code":"200","msg":"","data":{"outTradeNo":"P-1","redirectUrl":"$checkout","status":0,"tradeToken":"tk"}}""")
        val intent = Intent(app, PaymaxPayActivity::class.java)
            .putExtra("ixrotor_product_id", "vip-12").putExtra("pay_channel", 5).putExtra("pay_type", 7)
        val activity = Robolectric.buildActivity(PaymaxPayActivity::class.java, intent).setup().get()
        val webView = activity.binding.ixrotorWebLayout.ixrotorWebView!!
        // startsWith rather than equality, so the check also passes if anything is appended to the
        // URL when it loads.
        assertTrue(waitUntil { shadowOf(webView).lastLoadedUrl?.startsWith(checkout) == true })
        val sent = JSONObject(backend.last("/paying/app-api/v2/payer-max/plus-payment/create-order")!!.body)
        assertEquals("vip-12", sent.getString("courseId"))
        // The pay_channel extra 5 goes out as payChannel, beside ixrotor_product_id as courseId.
        assertEquals(5, sent.getInt("payChannel"))

        // The left click on the title bar is the way out of the checkout.
        activity.onLeftClick(activity.titleBar!!)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // The order number handed back is outTradeNo P-1, not the checkout URL; code 0 marks it
        // unpaid.
        assertEquals("P-1", result.getStringExtra("order_num"))
        assertEquals(0, result.getIntExtra("code", 99))
    }
}
