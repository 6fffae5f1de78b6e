/*
 * Opens VipIntroActivity with an init_page extra naming the region route, and checks that the
 * ViewPager2 lands on its second page, tagged "f1". The other two tests set a Vietnamese locale
 * first, answer the membership list, and then find the page by that tag. One checks that the page
 * is a RegionVipIntroFragment whose prices, subscribe bar, agreement and benefits lie on screen.
 * The other checks that, when no plan is marked defSelected, Subscribe buys the first plan.
 * tearDown undoes the login and the language setting.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common2.I18nManager
import app.locale.LocaleSettings
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity
import com.cyvarix.taoliapp.user.vip.intro.region.RegionVipIntroFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The VIP intro's second tab: /app/user/vip/intro with init_page region (VipIntroRoutes.navigateRegion) opens on the
 * pager's second page, which is created and shown (the region page in the Vietnamese app, a member page otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class RegionVipIntroTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        LocaleSettings.clearTarget() // the language setting outlives a test in this JVM: back to following the system
        LocaleSettings.isFollowSystem = true
        backend.close()
    }

    @Test
    fun theRegionInitPageOpensTheSecondTab() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // init_page names the route of the page to open on; the region route must map to page
        // index 1, as asserted below.
        val intent = Intent(app, VipIntroActivity::class.java).putExtra("from", "mine").putExtra("init_page", "/app/user/vip/intro/region")
        val screen = Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()

        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            screen.supportFragmentManager.findFragmentByTag("f1")?.view?.isShown == true // FragmentStateAdapter's tag of page 1
        })
        // currentItem 1 confirms that the pager itself moved to the second page, not only that its
        // fragment was created and shown.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vipContainer)!!.currentItem)
    }

    @Test
    fun theRegionPageShowsItsProductsAndSubscribeOnScreenInVietnamese() {
        I18nManager.setLocale(Locale("vi", "VN")) // the region page is the Vietnamese app's second tab (RoadmapGate)
        // Both plans carry the same single benefit, so whichever plan is chosen, the benefits
        // section has "All courses" to wait for.
        backend.answer(
            "POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"p-1","name":"1 month","code":"monthly","price":9.9,"underlinedPrice":12.0,"productTag":"gp.vip.1","defSelected":0,"isBuy":0,"expirationTime":"",
               "benefits":[{"id":"b1","hold":1,"name":"All courses"}]},
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"underlinedPrice":120.0,"productTag":"gp.vip.12","defSelected":1,"isBuy":0,"expirationTime":"",
               "benefits":[{"id":"b1","hold":1,"name":"All courses"}]}]}"""
        )
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val intent = Intent(app, VipIntroActivity::class.java).putExtra("from", "mine").putExtra("init_page", "/app/user/vip/intro/region")
        val activity = Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()

        // Waits for the membership list request to go out, matched on any request whose text
        // contains the path, and passes 10_000 as a larger bound for the wait.
        assertTrue(waitUntil(10_000) {
            StartTestSupport.advance(20)
            backend.requests().any { it.toString().contains("membership/list") }
        })
        // "f1" is page 1's tag; the next assertion prints the class actually found if it is not
        // the region fragment.
        val page = activity.supportFragmentManager.findFragmentByTag("f1")!!
        assertTrue(page.javaClass.name, page is RegionVipIntroFragment)
        // the page as a phone lays it out: the products under the header, above the subscribe bar, all on screen
        val root = activity.window.decorView
        val view = page.requireView()
        val products = view.findViewById<RecyclerView>(R.id.products)!!
        // each plan's card shows its price (the region card has no plan name)
        fun prices() = products.allViews.filter { it.id == R.id.vipPayPrice }.toList()
        // RecyclerView creates its rows while it is laid out, so each try lays the window out
        // again before counting the prices.
        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            WholeScreen.layOut(root)
            prices().size == 2
        })
        // Both prices, the list, Subscribe and the agreement must all be on screen together, not
        // merely present somewhere in the view tree.
        WholeScreen.assertOnScreen(root, *prices().toTypedArray(), products,
            view.findViewById(R.id.subscribe), view.findViewById(R.id.agreement))
        // under the plans, the chosen plan's benefits: their title, and each benefit's tick and name
        fun shown(text: String) = products.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        assertTrue(waitUntil { StartTestSupport.advance(20); WholeScreen.layOut(root); shown("All courses") != null })
        // The tick is looked up in the parent of the benefit's name, so it must sit in the same
        // row as that name.
        WholeScreen.assertOnScreen(root, shown("Member benefits"), shown("All courses"), (shown("All courses")!!.parent as View).findViewById(R.id.icon))
    }

    @Test
    fun withNoPlanChosenByTheServerSubscribeBuysTheFirstPlanShownChecked() {
        // Neither plan has defSelected 1 here, so no plan is chosen by the server and the page has
        // to fall back on its own choice.
        I18nManager.setLocale(Locale("vi", "VN"))
        backend.answer(
            "POST", "/member/app-api/v1/membership/list",
            """{"code":"200","msg":"","data":[
              {"id":"p-1","name":"1 month","code":"monthly","price":9.9,"productTag":"gp.vip.1","defSelected":0,"isBuy":0,"expirationTime":""},
              {"id":"p-12","name":"12 months","code":"year","price":99.0,"productTag":"gp.vip.12","defSelected":0,"isBuy":0,"expirationTime":""}]}"""
        )
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val intent = Intent(app, VipIntroActivity::class.java).putExtra("from", "mine").putExtra("init_page", "/app/user/vip/intro/region")
        val activity = Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()
        lateinit var page: RegionVipIntroFragment
        // Keeps trying while f1 is missing or not a region fragment (the as? cast yields null),
        // and stops once its view model holds both plans, keeping the page for the click below.
        assertTrue(waitUntil(10_000) {
            StartTestSupport.advance(20)
            (activity.supportFragmentManager.findFragmentByTag("f1") as? RegionVipIntroFragment)?.takeIf { it.viewModel.state.types.size == 2 }
                ?.also { page = it } != null
        })

        page.requireView().findViewById<View>(R.id.subscribe)!!.performClick()
        var pay: Intent? = null
        assertTrue(waitUntil { (org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(app).nextStartedActivity)?.also { pay = it } != null })
        // With no defSelected plan, the first listed plan, p-1, is the one bought, with gp.vip.1
        // as its store product.
        assertEquals("p-1", pay!!.getStringExtra("ixrotor_product_id"))
        assertEquals("gp.vip.1", pay!!.getStringExtra("pay_product_id"))
    }
}
