/*
 * Drives HomeActivity with a "content" extra that routes it to the oral VIP pop, against a local
 * backend whose membership list answer is set per test, and checks what the pop shows. The first
 * test checks the plan list and its layout. It then checks that Subscribe starts
 * BillingPayActivity with the ids of the plan whose defSelected is 1. The second test stores an
 * oral VIP user and checks that the expiry text takes the place of the plans. Each test rebinds
 * the router, agrees the protocol and saves a login before building the activity, because setup()
 * runs the activity's whole start at once.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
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
 * The oral VIP intro pop (/app/user/vip/intro/pop-oral), opened as HomeActivity's "content" route: a user without
 * the oral VIP sees the backend's plans and subscribing opens the purchase of the default (yearly) plan; an oral VIP
 * sees when the membership ends instead.
 */
@RunWith(RobolectricTestRunner::class)
class OralVipIntroTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own backend,
     * which tearDown closes.
     */
    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun thePopOralContentShowsThePlansAndSubscribesToTheDefaultOne() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // Two plans: p-12 has defSelected 1, so it is the plan Subscribe must buy, and its price
        // of 99.0 is the text the wait below looks for.
        backend.answer(
            "POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"p-1","name":"1 month","code":"monthly","price":9.9,"underlinedPrice":12.0,"productTag":"gp.oral.1","defSelected":0,"isBuy":0,"expirationTime":""},
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"underlinedPrice":120.0,"productTag":"gp.oral.12","defSelected":1,"isBuy":0,"expirationTime":""}]}"""
        )
        val intent = Intent(app, HomeActivity::class.java).putExtra("content", "/app/user/vip/intro/pop-oral")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        // The list arrives asynchronously. Each try advances by 20, and the condition turns true
        // only once the types list shows the yearly price, formatted as "$99.0".
        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            home.findViewById<View>(R.id.types)?.let { visibleTexts(it).contains("$99.0") } == true
        })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.oralVipContainer)!!.visibility)
        // The yearly plan's unit shows as "/year", matching its code "year" in the answer.
        assertTrue(visibleTexts(home.findViewById<View>(R.id.types)!!).contains("/year"))
        // the pop as a phone lays it out: the plans and Subscribe on screen
        WholeScreen.assertOnScreen(home.window.decorView, home.findViewById(R.id.types), home.findViewById(R.id.subscribe))
        // the default (yearly) plan's row: its panel, hot mark, price and unit, crossed-out cover price and benefits
        val year = home.findViewById<RecyclerView>(R.id.types)!!.findViewHolderForAdapterPosition(1)!!.itemView
        // Position 1 is p-12, the second plan in the answer; all of its row's parts must lie on
        // screen at once.
        WholeScreen.assertOnScreen(home.window.decorView, *listOf(R.id.pricePanel, R.id.hot, R.id.vipPayPrice, R.id.vipTimeUnit,
            R.id.vipCoverPrice, R.id.vipCoverPriceDeleteLine, R.id.vipBenefit).map { year.findViewById<View>(it) }.toTypedArray())

        home.findViewById<View>(R.id.subscribe)!!.performClick()
        var pay: Intent? = null
        // The purchase may be started from the activity or from the application context, so both
        // queues are polled and the first intent found is kept.
        assertTrue(waitUntil { (shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { pay = it } != null })
        assertEquals(BillingPayActivity::class.java.name, pay!!.component!!.className)
        // ixrotor_product_id carries the plan's id and pay_product_id carries its productTag, both
        // taken from the defSelected plan.
        assertEquals("p-12", pay!!.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.oral.12", pay!!.getStringExtra("pay_product_id"))
    }

    @Test
    fun anOralVipSeesItsExpiryInsteadOfThePlans() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // oralVipState 1 marks the user as an oral VIP, and the date string is what the expiry
        // line is built from; the check below matches only its day part.
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", oralVipState = 1, oralVipDateStr = "2027-03-01 10:00:00"))
        val intent = Intent(app, HomeActivity::class.java).putExtra("content", "/app/user/vip/intro/pop-oral")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            home.findViewById<View>(R.id.oralVipStateContainer)?.let { visibleTexts(it).contains("Valid until 2027-03-01") } == true
        })
        // INVISIBLE, not GONE: the plan container keeps its place in the layout while the expiry
        // shows.
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.oralVipContainer)!!.visibility)
    }
}
