package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import android.widget.TextView
import app.prefs.UserCenter
import app.prefs.VipPromotePrefs
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VIP intro (/app/user/vip/intro, its member page /app/user/vip/intro/merge): the backend's products are
 * listed with the default one chosen, and subscribing opens the in-app purchase of that product (nothing is paid
 * here: the billing stand-in is left empty).
 */
@RunWith(RobolectricTestRunner::class)
class VipIntroTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        backend.answer(
            "POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"p-1","name":"1 month","code":"monthly","price":9.9,"underlinedPrice":12.0,"productId":"gp.vip.1","defSelected":0,"isBuy":0,"expirationTime":""},
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"underlinedPrice":120.0,"productId":"gp.vip.12","defSelected":1,"isBuy":0,"expirationTime":""}]}"""
        )
    }

    @After
    fun tearDown() {
        VipPromotePrefs.vipTypes = ""
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun theMemberPageListsTheProductsAndSubscribingOpensThePurchaseOfTheChosenOne() {
        AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge("mine")
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(VipIntroActivity::class.java.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()

        waitUntil(10_000) { StartTestSupport.visibleTexts(activity.window.decorView).contains("12 months") }
        System.err.println("DBG texts=" + StartTestSupport.visibleTexts(activity.window.decorView) + " reqs=" + backend.requests() + " frags=" + (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
        assertTrue(waitUntil(10_000) { StartTestSupport.visibleTexts(activity.window.decorView).contains("12 months") })
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView).contains("1 month"))
        assertEquals(1, JSONObject(backend.last("/member/app-api/v1/membership/list")!!.body).getInt("belong"))

        val subscribe = activity.findViewById<TextView>(R.id.subscribe)!!
        assertEquals("Subscribe now", subscribe.text.toString())
        subscribe.performClick()
        val pay = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(BillingPayActivity::class.java.name, pay.component!!.className)
        assertEquals("p-12", pay.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.vip.12", pay.getStringExtra("pay_product_id"))
    }
}
