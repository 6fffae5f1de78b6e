package com.cyvarix.taoliapp.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.IxrotorConfig
import app.route.navigate
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.home.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After the splash the main screen shows; each tab the user taps shows its page (laid out whole, above the tab
 * bar): the tab's screen, or MainFragment's empty page while that screen is not in the build.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun eachTabShowsItsPage() {
        IxrotorConfig.setProtocolAgreed(true)
        val home = StartTestSupport.launch().get() as HomeActivity
        advance(3500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        val pages = listOf("home.main.entrance.EntranceFragment", "course.main.CourseFragment",
            "discover.main.DiscoverFragment", "user.mine.MineFragment")
            .map { runCatching { Class.forName("com.cyvarix.taoliapp.$it") }.getOrDefault(Fragment::class.java) }
        val tabs = listOf(R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4)
        for (index in tabs.indices.reversed()) {
            main.requireViewById<View>(tabs[index]).performClick()
            advance(100)
            assertEquals(index, main.requireViewById<ViewPager2>(R.id.pager).currentItem)
            assertTrue(tabs.all { main.requireViewById<View>(it).isSelected == (it == tabs[index]) })
            val page = home.supportFragmentManager.findFragmentByTag("f$index")!!
            assertEquals(pages[index], page.javaClass)
            assertTrue(page.isResumed)
            WholeScreen.assertOnScreen(home.window.decorView, main.requireViewById(tabs[index]), page.requireView())
        }
    }
    /** The home recreated (turned): a home link to a tab then shows that tab on the main page the screen shows. */
    @Test
    fun aHomeLinkToATabAfterTheHomeIsRecreatedShowsThatTab() {
        IxrotorConfig.setProtocolAgreed(true)
        val controller = StartTestSupport.launch()
        advance(3500)
        controller.recreate()
        advance(500)
        val home = controller.get() as HomeActivity
        "/app/home?tab_index=2".navigate(home)
        advance(500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        assertTrue(StartTestSupport.waitUntil(3000) { main.requireViewById<ViewPager2>(R.id.pager).currentItem == 2 })
        assertTrue(main.requireViewById<View>(R.id.ll_tab3).isSelected)
        controller.pause().stop().destroy()
    }

    @Test
    fun afterTheAppComesBackTheFestivalSkinShowsTheHeadPictureOfTheTabTapped() {
        IxrotorConfig.setProtocolAgreed(true)
        val skins = (1..4).joinToString(",", "[", "]") { """{"code":"tab_$it","id":"s$it","imgUrl":"${backend.url()}/skin/tab_$it.png","status":1}""" }
        backend.answer("POST", "/oper/app-api/v2/skin", StartTestSupport.ok(skins))
        val controller = StartTestSupport.launch()
        val home = controller.get() as HomeActivity
        advance(3500)
        // the app goes to the background and comes back: the festival skins are fetched
        controller.pause().resume()
        assertTrue(StartTestSupport.waitUntil { home.viewModel.viewState.value?.skins?.size == 4 })

        // a tap on the second tab shows that tab's head picture over its page
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        main.requireViewById<View>(R.id.ll_tab2).performClick()
        advance(500)
        val head = main.requireViewById<ViewPager2>(R.id.vp_head_pic)
        assertEquals(1, head.currentItem)
        WholeScreen.assertSeenSoon(home.window.decorView, {
            (head.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.iv_head_pic)
        })
        controller.pause().stop().destroy()
    }
}
