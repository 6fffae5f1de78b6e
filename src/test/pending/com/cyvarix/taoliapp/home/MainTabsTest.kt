package com.cyvarix.taoliapp.home

import android.view.View
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.course.main.CourseFragment
import com.cyvarix.taoliapp.discover.main.DiscoverFragment
import com.cyvarix.taoliapp.home.main.MainFragment
import com.cyvarix.taoliapp.home.main.entrance.EntranceFragment
import com.cyvarix.taoliapp.user.mine.MineFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: after the splash the main screen shows; each tab of the tab bar shows its page. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private val backend = StartTestSupport.backend().answer("POST", "/oper/app-api/v2/banner/list", """{"code":"200","data":[]}""")

    @After
    fun tearDown() = backend.close()

    @Test
    fun eachTabShowsItsPage() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        val home = StartTestSupport.launch().get() as HomeActivity
        advance(3500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val pager = main.requireView().findViewById<ViewPager2>(R.id.pager)
        val tabs = listOf(R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4)
        val pages = listOf(EntranceFragment::class, CourseFragment::class, DiscoverFragment::class, MineFragment::class)
        tabs.zip(pages).reversed().forEachIndexed { n, (tab, page) ->
            main.requireView().findViewById<View>(tab).performClick()
            advance(100)
            val index = tabs.indexOf(tab)
            assertEquals(index, pager.currentItem)
            assertTrue(main.requireView().findViewById<View>(tab).isSelected)
            assertTrue(main.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } ||
                home.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed })
        }
    }
}
