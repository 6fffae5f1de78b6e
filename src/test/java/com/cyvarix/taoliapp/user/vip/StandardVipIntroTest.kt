/*
 * Opens HomeActivity routed to the standard VIP intro, with a two-plan membership answer, and
 * walks through the page in one test. It waits for the default plan's benefits and checks that the
 * request asked for belong 0. It then checks the plan names, prices and remark, and the layout of
 * one plan row and one benefit row. Finally it checks that Subscribe starts BillingPayActivity
 * with order type 3 and the default plan's ids.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import android.view.View
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The standard VIP intro (/app/user/vip/intro/standard), opened as HomeActivity's "content" route: the backend's
 * standard plans (belong 0) are listed, the default plan's benefits show, and subscribing opens its purchase.
 */
@RunWith(RobolectricTestRunner::class)
class StandardVipIntroTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun theStandardContentListsThePlansWithTheDefaultPlansBenefitsAndSubscribes() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // s-12 is the default plan (defSelected 1), and only s-12 has "Offline videos" and "Renews
        // yearly", so seeing those texts proves the default plan's details are the ones shown.
        backend.answer(
            "POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"s-1","name":"1 month","code":"monthly","price":12.9,"underlinedPrice":0,"productTag":"gp.std.1","defSelected":0,
               "remark":"Renews monthly","benefits":[{"id":"b1","hold":1,"name":"All courses"}]},
              {"id":"s-12","name":"12 months","code":"year","price":89.0,"underlinedPrice":150.0,"productTag":"gp.std.12","defSelected":1,
               "remark":"Renews yearly","benefits":[{"id":"b1","hold":1,"name":"All courses"},{"id":"b2","hold":1,"name":"Offline videos"}]}]}"""
        )
        val intent = Intent(app, HomeActivity::class.java).putExtra("content", "/app/user/vip/intro/standard")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        // Waits for "Offline videos", a benefit that only s-12 has, advancing by 50 on each try.
        assertTrue(waitUntil {
            StartTestSupport.advance(50)
            home.findViewById<View>(R.id.benefits)?.let { visibleTexts(it).contains("Offline videos") } == true
        })
        // Strips spaces from the last request body, takes what follows "belong": and keeps its
        // first character, so {"belong": 0} gives "0". Only a one-digit value is checked this way.
        assertEquals("0", backend.last("/member/app-api/v1/membership/list")!!.body.replace(" ", "").substringAfter("\"belong\":").take(1))
        val plans = visibleTexts(home.findViewById<View>(R.id.payProductList)!!)
        // containsAll ignores order, and the message prints the texts found. "$150.0" is s-12's
        // underlinedPrice.
        assertTrue(plans.toString(), plans.containsAll(listOf("1 month", "12 months", "$89.0", "$150.0")))
        assertTrue(visibleTexts(home.findViewById<View>(R.id.remark)!!).contains("Renews yearly"))
        // the page as a phone lays it out: the plans, the default plan's benefits and Subscribe on screen
        WholeScreen.assertOnScreen(home.window.decorView, *listOf(R.id.payProductList, R.id.benefits, R.id.subscribe)
            .map { home.findViewById<View>(it) }.toTypedArray())
        // the default plan's row: its name beside its price, the old price and the hot mark on screen
        val plan = WholeScreen.textViews(home.findViewById(R.id.payProductList)!!).first { it.text.toString() == "12 months" }.parent as View
        val (name, price) = listOf(R.id.title, R.id.sum).map { plan.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(home.window.decorView, name, price, plan.findViewById(R.id.coverPrice), plan.findViewById(R.id.hot))
        // The name's right edge must be at or left of the price's left edge, so the two sit side
        // by side with the name first.
        assertTrue(WholeScreen.placeOf(name)!!.right <= WholeScreen.placeOf(price)!!.left)
        // a benefit's row: its tick beside its name
        val benefit = WholeScreen.textViews(home.findViewById(R.id.benefits)!!).first { it.text.toString() == "Offline videos" }
        val tick = (benefit.parent as View).findViewById<View>(R.id.icon)!!
        WholeScreen.assertOnScreen(home.window.decorView, tick, benefit)
        // The same edge check puts the tick to the left of the benefit's name, in the same row.
        assertTrue(WholeScreen.placeOf(tick)!!.right <= WholeScreen.placeOf(benefit)!!.left)

        home.findViewById<View>(R.id.subscribe)!!.performClick()
        var pay: Intent? = null
        assertTrue(waitUntil { (shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { pay = it } != null })
        assertEquals(BillingPayActivity::class.java.name, pay!!.component!!.className)
        // order_type must be 3 for this page; if the extra were missing, getIntExtra's default of
        // 0 would fail the check.
        assertEquals(3, pay!!.getIntExtra("order_type", 0))
        assertEquals("s-12", pay!!.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.std.12", pay!!.getStringExtra("pay_product_id"))
    }
}
