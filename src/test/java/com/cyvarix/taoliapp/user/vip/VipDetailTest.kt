/*
 * Runs MemberVipDetailActivity against a backend that setUp answers with one benefit and one
 * product, after saving a login. The member test stores an active member, waits for the benefit
 * list, and checks the name, the validity text and their layout. It then taps renew, waits for the
 * product request and for a dialog holding an upgrade button, and checks that tapping it starts
 * BillingPayActivity with p-12's ids. The other test stores memberVipState 2 and expects the
 * activity to be finishing as soon as setup() returns.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity
import com.cyvarix.taoliapp.user.vip.detail.MemberVipDetailActivity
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
 * The member VIP detail (/app/user/vip/detail/standard, what the Me tab's VIP card opens for a member): the member's
 * card and the backend's benefits are shown; renewing lists the products and subscribing opens their in-app purchase
 * (nothing is paid: the billing stand-in stays empty). A user who is not a paying member is sent away.
 */
@RunWith(RobolectricTestRunner::class)
class VipDetailTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // Two answers: the benefits the page lists straight away, and the single product the renew
        // dialog will offer.
        backend.answer("GET", "/member/app-api/v1/members/benefit",
            """{"code":"200","msg":"","data":[{"id":"b1","iconUrl":"","name":"All courses","benefitExplain":""}]}""")
        backend.answer("POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"underlinedPrice":120.0,"productTag":"gp.vip.12","defSelected":1,"isBuy":0,"expirationTime":""}]}""")
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    /**
     * Builds the activity with a bare intent and runs setup() to its resumed state, so a finish()
     * called during start already shows in isFinishing.
     */
    private fun open() = Robolectric.buildActivity(MemberVipDetailActivity::class.java, Intent(app, MemberVipDetailActivity::class.java)).setup().get()

    @Test
    fun aMemberSeesTheBenefitsAndRenewingOpensThePurchase() {
        // memberVipState 1 makes the user an active member; the nickname and the date string are
        // what the card is expected to show.
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", nickname = "Lin", memberVipState = 1, memberVipTag = "year",
            memberVipDateStr = "2027-01-31"))
        val screen = open()
        val benefits = screen.findViewById<RecyclerView>(R.id.benefitsList)!!
        // An adapter count of 1 means the benefit answer has been bound; the advance that follows
        // gives the card's texts time to be set.
        assertTrue(waitUntil { (benefits.adapter?.itemCount ?: 0) == 1 })
        StartTestSupport.advance(100)
        assertTrue(visibleTexts(screen.window.decorView).toString(), visibleTexts(screen.window.decorView).containsAll(listOf("Lin", "Valid until 2027-01-31")))

        WholeScreen.assertOnScreen(screen.window.decorView, *listOf(R.id.avatar, R.id.name, R.id.validDate)
            .map { screen.findViewById<View>(it) }.toTypedArray(), benefits, benefits.getChildAt(0))
        screen.findViewById<View>(R.id.renew)!!.performClick()
        assertTrue(waitUntil { backend.last("/member/app-api/v1/membership/list") != null })
        lateinit var subscribe: View
        assertTrue(waitUntil {
            StartTestSupport.advance(50)
            // The renew dialog is found by its content, as the first fragment whose view has an
            // upgrade button, and that button is kept for the click below.
            screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.upgrade) }?.also { subscribe = it } != null
        })
        StartTestSupport.advance(500) // the dialog picks the last product once the list is shown
        // the dialog as a phone lays it out: close, the product's name and price, and Subscribe on screen
        val payDialog = screen.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.upgrade) != null } as androidx.fragment.app.DialogFragment
        // getChildAt(0) is the only product row, since the list answer holds one product.
        val product = payDialog.requireView().findViewById<RecyclerView>(R.id.payProductList)!!.getChildAt(0)
        WholeScreen.assertOnScreen(payDialog.requireDialog().window!!.decorView, payDialog.requireView().findViewById(R.id.close),
            product.findViewById(R.id.title), product.findViewById(R.id.sum), subscribe)
        subscribe.performClick()
        var pay: Intent? = null
        assertTrue(waitUntil { (shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { pay = it } != null })
        assertEquals(BillingPayActivity::class.java.name, pay!!.component!!.className)
        assertEquals("p-12", pay!!.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.vip.12", pay!!.getStringExtra("pay_product_id"))
    }

    @Test
    fun aUserWhoIsNotAPayingMemberIsSentAway() {
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", memberVipState = 2, memberVipTag = "year"))
        // memberVipState 2 does not count as a paying member, so the activity must already be
        // finishing once setup() returns.
        assertTrue(open().isFinishing)
    }
}
