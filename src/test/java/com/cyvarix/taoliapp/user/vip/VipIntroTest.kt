/*
 * Opens VipIntroActivity on its member page with the same intent the merge route starts, against a
 * membership list answer that setUp gives, with p-12 as the default product. Most tests wait for
 * at least two membership list requests before acting. One test checks that an unpaid result from
 * the purchase screen brings up a countdown promotion whose Use button opens a payment page for
 * the returned record. Another checks that, in test mode, a long press on a hidden view shows
 * country codes from the backend and from an IP lookup. The rest check that Subscribe buys the
 * default product and that a member's own row names their membership.
 */
package com.cyvarix.taoliapp.user.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.course2.IpApiHelper
import app.prefs.AppConfig
import app.prefs.UserCenter
import app.prefs.VipPromotePrefs
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity
import com.cyvarix.taoliapp.user.vip.dialog.VipCountryCodeDialogFragment
import com.cyvarix.taoliapp.user.vip.intro.VipIntroPromoteDialog
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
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
 * asked for (belong=1) and the default one is chosen: subscribing opens the in-app purchase of that product (nothing is paid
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
              {"id":"p-1","name":"1 month","code":"monthly","price":9.9,"underlinedPrice":12.0,"productTag":"gp.vip.1","defSelected":0,"isBuy":0,"expirationTime":""},
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"underlinedPrice":120.0,"productTag":"gp.vip.12","defSelected":1,"isBuy":0,"expirationTime":""}]}"""
        )
    }

    @After
    fun tearDown() {
        // These prefs outlive a test just as the user store does, so they are put back to their
        // empty and false values.
        VipPromotePrefs.vipTypes = ""
        VipPromotePrefs.isMemberPromoteDisplayed = false
        AppConfig.countryCode = false
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    private fun open(): VipIntroActivity {
        // what AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge("mine") starts
        val intent = Intent(app, VipIntroActivity::class.java).putExtra("from", "mine").putExtra("init_page", "/app/user/vip/intro/merge")
        return Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()
    }

    /** The next screen the app starts. */
    private fun started(activity: Activity): Intent {
        // Polls both the activity's and the application's started-activity queues, because either
        // context may start the next screen, and fails the test if none appears. Each call takes
        // the intent off the queue.
        var next: Intent? = null
        assertTrue(waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null })
        return next!!
    }

    /**
     * Walks the fragment tree depth first, listing each fragment before its child fragments, so a
     * dialog shown from a nested fragment is found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aPurchaseLeftUnpaidOffersTheTimedPromotionWhoseUseOpensItsPaymentPage() {
        // The exit answer gives a ten-minute window whose current time equals its start, plus
        // recordId r-5, which the payment page's URL must carry.
        backend.answer("POST", "/paying/app/payment/plus/exit", """{"code":"200","msg":"","data":{"startTime":"2026-01-01 10:00:00",
            "currentTime":"2026-01-01 10:00:00","endTime":"2026-01-01 10:10:00","recordId":"r-5"}}""")
        val activity = open()
        // At least two membership list requests must have gone out before the page is used; any
        // request whose text contains the path counts toward that number.
        assertTrue(waitUntil(10_000) { backend.requests().count { it.toString().contains("membership/list") } >= 2 })
        // Gives the page time to pick the default product before Subscribe is tapped.
        StartTestSupport.advance(500)
        activity.findViewById<View>(R.id.subscribe)!!.performClick()
        val pay = started(activity)
        assertEquals(BillingPayActivity::class.java.name, pay.component!!.className)

        // the purchase screen hands back what it hands back when nothing was paid (BillingPayTest)
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, Intent().putExtra("code", -2).putExtra("message", "Not paid"))
        var dialog: VipIntroPromoteDialog? = null
        assertTrue(waitUntil {
            // Searches the whole fragment tree, and only a dialog that is showing counts, so one
            // that was created but dismissed is not taken.
            dialog = fragments(activity.supportFragmentManager).filterIsInstance<VipIntroPromoteDialog>().firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        StartTestSupport.advance(1100) // the countdown ticks once a second
        val window = dialog!!.requireDialog().window!!.decorView
        // Ten minutes from start to end, one tick later, reads 00 hours, 09 minutes and 59
        // seconds: 600 seconds minus 1 leaves 599, which is 9 minutes and 59 seconds.
        assertEquals(listOf("00", "09", "59"), listOf(R.id.promoteH, R.id.promoteM, R.id.promoteS).map { window.findViewById<TextView>(it)!!.text.toString() })
        // the offer as a phone lays it out: its title, the time left, Use it, Give up and the close on screen
        WholeScreen.assertOnScreen(window, *listOf(R.id.promoteTitle, R.id.promoteDesc, R.id.promoteH, R.id.promoteM, R.id.promoteS,
            R.id.promoteUse, R.id.promoteGiveUp, R.id.promoteClose).map { window.findViewById<View>(it) }.toTypedArray())

        window.findViewById<View>(R.id.promoteUse)!!.performClick()
        val page = started(activity)
        // The url extra must contain the payment path with a language parameter and
        // "&record_id=r-5" from the exit answer; the failure message prints the url.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url")!!.contains("payment/?language=") && page.getStringExtra("url")!!.contains("&record_id=r-5"))
    }

    @Test
    fun inTestModeALongPressOnTheHiddenViewShowsTheCountryCodesOfTheServerAndOfThePublicAddress() {
        AppConfig.countryCode = true // the debug screen's switch (EggActivity)
        backend.answer("GET", "/ip", "198.51.100.7")
        // Answers for the two lookups: the first returns the public address as plain text, and the
        // second returns that address's country as JSON with countryCode VN.
        backend.answer("GET", "/json/198.51.100.7", """{"query":"198.51.100.7","countryCode":"VN"}""")
        // IpApiHelper asks its fixed hosts (ifconfig.me, ip-api.com): here its client takes the backend stand-in instead
        val local = backend.url().toHttpUrl()
        // The interceptor rewrites each request's scheme, host and port to the local backend while
        // keeping its path, so /ip and /json/... reach the answers above.
        val toBackend = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host(local.host).port(local.port).build()).build())
        }.build()
        // client is a Kotlin lazy property, so its holder sits in the static field
        // client$delegate. Setting the lazy's _value field makes the lazy report the redirected
        // client as already created, so its initializer never runs.
        val lazy = IpApiHelper::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.get(null)
        val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Keeps the previous value, whether a client or the lazy's marker for not yet created, and
        // puts it back in finally so later tests are not redirected.
        val before = value.get(lazy)
        value.set(lazy, toBackend)
        try {
            val activity = open()
            assertTrue(waitUntil(10_000) { backend.requests().count { it.toString().contains("membership/list") } >= 2 })
            StartTestSupport.advance(500)
            // The hidden view must still be laid out on screen for the long press to reach it.
            WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.testCountryCodeView))
            activity.findViewById<View>(R.id.testCountryCodeView)!!.performLongClick()
            var dialog: VipCountryCodeDialogFragment? = null
            assertTrue(waitUntil {
                dialog = fragments(activity.supportFragmentManager).filterIsInstance<VipCountryCodeDialogFragment>().firstOrNull { it.dialog?.isShowing == true }
                dialog != null
            })
            val window = dialog!!.requireDialog().window!!.decorView
            val content = window.findViewById<TextView>(R.id.contentTv)!!
            // The lookup runs asynchronously, so the text is polled, with an advance of 50 each
            // time, until the country code arrives.
            assertTrue(waitUntil { StartTestSupport.advance(50); content.text.contains("countryCode:VN") })
            // The dialog must also show the country code used for the VIP request and the query
            // field echoed back by the lookup.
            assertTrue(content.text.toString(), content.text.contains("request vip api countryCode:") && content.text.contains("query:198.51.100.7"))
            WholeScreen.assertOnScreen(window, content, window.findViewById(R.id.titleCloseFl))
            window.findViewById<View>(R.id.titleCloseFl)!!.performClick()
            StartTestSupport.advance(1000)
            // After the close tap and an advance of 1000, the dialog must be gone or no longer
            // showing.
            assertTrue(dialog!!.dialog?.isShowing != true)
        } finally {
            value.set(lazy, before)
        }
    }

    @Test
    fun subscribingOnTheMemberPageOpensThePurchaseOfTheDefaultProduct() {
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", nickname = "Lin"))
        val activity = open()

        assertTrue(waitUntil(10_000) { backend.requests().count { it.toString().contains("membership/list") } >= 2 })
        StartTestSupport.advance(500) // the page picks the default product once the list is shown
        // The body is parsed as JSON, and belong must be 1 for this page, where the standard intro
        // sends 0.
        assertEquals(1, JSONObject(backend.last("/member/app-api/v1/membership/list")!!.body).getInt("belong"))

        val subscribe = activity.findViewById<TextView>(R.id.subscribe)!!
        assertEquals("Subscribe now", subscribe.text.toString())
        // the page as a phone lays it out: the products under the header, above the subscribe bar, all on screen
        val root = activity.window.decorView
        val products = activity.findViewById<RecyclerView>(R.id.products)!!
        // Finds a TextView anywhere in the product list by its whole text; rows exist only once
        // the list is laid out, hence the layOut inside the wait.
        fun shownRow(text: String) = products.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        assertTrue(waitUntil {
            WholeScreen.layOut(root)
            shownRow("12 months") != null
        })
        // Each plan name must be on screen, not merely bound, and the plan's name labels any
        // failure.
        for (row in listOf("1 month", "12 months")) assertTrue(row, shownRow(row)?.let { WholeScreen.onScreen(it) } == true)
        // the user's row over them: the avatar, the nickname, the id and the VIP state
        val user = listOf(R.id.userAvatar, R.id.userNickname, R.id.userId, R.id.userVipState).map { id -> products.allViews.first { it.id == id } }
        WholeScreen.assertOnScreen(root, *user.toTypedArray())
        // The nickname's left edge at or beyond the avatar's right edge places the nickname to the
        // avatar's right.
        assertTrue(WholeScreen.placeOf(user[1])!!.left >= WholeScreen.placeOf(user[0])!!.right) // the nickname beside the avatar
        assertEquals("Lin", products.allViews.filterIsInstance<TextView>().first { it.id == R.id.userNickname }.text.toString())
        // Each of the back button, the list and Subscribe must be on screen; the resource entry
        // name labels any failure.
        for (id in listOf(R.id.memberBack, R.id.products, R.id.subscribe)) {
            assertTrue(app.resources.getResourceEntryName(id), WholeScreen.onScreen(activity.findViewById(id)!!))
        }
        subscribe.performClick()
        var pay: Intent? = null
        assertTrue(waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { pay = it } != null })
        assertEquals(BillingPayActivity::class.java.name, pay!!.component!!.className)
        assertEquals("p-12", pay!!.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.vip.12", pay!!.getStringExtra("pay_product_id"))
    }

    @Test
    fun aMembersOwnRowShowsTheirMembership() {
        // memberVipState 1 with memberVipTag "year" is the stored membership, which the state view
        // must name as "Annual VIP".
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", nickname = "Lin", memberVipState = 1, memberVipTag = "year"))
        val activity = open()
        val root = activity.window.decorView
        val products = activity.findViewById<RecyclerView>(R.id.products)!!
        var state: TextView? = null
        // The state view lives in a list row, so the window is laid out again on each try until
        // that row is bound.
        assertTrue(waitUntil {
            WholeScreen.layOut(root)
            state = products.allViews.filterIsInstance<TextView>().firstOrNull { it.id == R.id.userVipState }
            state != null
        })
        // the user's row names the membership they hold, on screen beside their name
        assertEquals("Annual VIP", state!!.text.toString())
        WholeScreen.assertOnScreen(root, state!!)
    }
}
