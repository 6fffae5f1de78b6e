/*
 * Drives StripePayViewModel against the JUnit-rule backend from StartTestSupport. A CreateOrder
 * event posts the order to /paying/app/payment. The createOrder helper then polls the view model's
 * state while idling the main looper. The view model ends in one of two states: it holds the
 * returned client secret and order number, or, for an already-paid answer, it has hadPaid set and
 * waiting cleared. CancelPay then yields a NotifyFlutter effect, and each test checks its result
 * code.
 */
package com.cyvarix.taoliapp.pay

import android.app.Application
import com.cyvarix.taoliapp.StartTestSupport
import android.os.Looper
import com.cyvarix.taoliapp.pay.stripe.StripePayEffect
import com.cyvarix.taoliapp.pay.stripe.StripePayEvent
import com.cyvarix.taoliapp.pay.stripe.StripePayViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Stripe pay screen: its view model creates the order at the backend, keeps the order's client secret
 * for the card confirmation, and tells the caller how the payment ended.
 */
@RunWith(RobolectricTestRunner::class)
class StripePayTest {

    /**
     * As a JUnit rule the backend wraps each test, so the class needs no setUp or tearDown of its
     * own.
     */
    @get:Rule
    val backend = StartTestSupport.Backend()
    private val server get() = backend.server

    private fun StripePayViewModel.createOrder(): StripePayViewModel {
        process(StripePayEvent.CreateOrder(orderType = 1, ixrotorProductId = "vip-12", payChannel = 3, payType = 2, payProductId = "p12"))
        // The poll stops once waiting is false or a client secret has arrived, or after 5 s. A
        // timeout does not fail here; the asserts that follow do.
        val end = System.currentTimeMillis() + 5000
        while (state.waiting && state.clientSecret.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Idling the main looper lets results posted to the main thread reach state before the
            // next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    private fun StripePayViewModel.cancelResult(): Int {
        process(StripePayEvent.CancelPay)
        // The cast throws if CancelPay left any effect other than NotifyFlutter, which fails the
        // test.
        return (effect as StripePayEffect.NotifyFlutter).result
    }

    @Test
    fun orderIsCreatedAndACancelReportsUnpaid() {
        server.answer("POST", "/paying/app/payment", """{"code":"200","msg":"","data":{"clientSecret":"cs_1","orderNo":"N1"}}""")

        val model = StripePayViewModel().createOrder()

        // The `!!` fails the test if nothing reached the path; the ixrotorProductId given to
        // CreateOrder goes out as courseId.
        val sent = JSONObject(server.last("/paying/app/payment")!!.body)
        assertEquals("vip-12", sent.getString("courseId"))
        assertEquals(3, sent.getInt("payChannel"))
        assertEquals("cs_1", model.state.clientSecret)
        assertEquals("N1", model.state.orderNum)
        // A cancel after an unpaid order reports 0.
        assertEquals(0, model.cancelResult())
    }

    @Test
    fun anOrderPaidBeforeIsToldAndItsCancelSaysSo() {
        // With no data, the loop ends only because waiting turns false.
        server.answer("POST", "/paying/app/payment", """{"code":"0002","msg":"paid already","data":null}""")

        val model = StripePayViewModel().createOrder()

        assertTrue(model.state.hadPaid)
        assertEquals(false, model.state.waiting)
        // The same cancel reports -1 once hadPaid is set.
        assertEquals(-1, model.cancelResult())
    }
}
