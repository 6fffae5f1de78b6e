package com.cyvarix.taoliapp.home.main.entrance

import android.app.Activity
import android.view.View
import app.prefs.BannerConfig
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.main.EverydayBannerDialog
import com.cyvarix.taoliapp.home.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The everyday banner on the entrance tab: once a day, and the next banner of the list on the next day. */
@RunWith(RobolectricTestRunner::class)
class EverydayBannerTest {

    private val backend = StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/entrance/backend.json"))

    @After
    fun tearDown() = backend.close()

    private var run: ActivityController<Activity>? = null

    private fun openEntrance(): Pair<MainFragment, EntranceFragment> {
        run?.pause()?.stop()?.destroy() // the run before is left
        run = StartTestSupport.launch()
        val home = run!!.get() as HomeActivity
        advance(3500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val entrance = (main.childFragmentManager.fragments + home.supportFragmentManager.fragments)
            .filterIsInstance<EntranceFragment>().single()
        return main to entrance
    }

    private fun EntranceFragment.dialog() = childFragmentManager.fragments.filterIsInstance<EverydayBannerDialog>().singleOrNull()

    @Test
    fun showsOnceADayAndTheNextBannerTheNextDay() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        val (main, entrance) = openEntrance()

        StartTestSupport.waitUntil { entrance.dialog() != null }
        assertEquals("b1", entrance.dialog()!!.banner.id)
        // laid out whole: the banner's picture with its countdown, the close button under it
        val shown = entrance.dialog()!!.requireView()
        WholeScreen.assertOnScreen(entrance.dialog()!!.requireDialog().window!!.decorView, shown.findViewById(R.id.iv_bg),
            shown.findViewById(R.id.tv_skip), shown.findViewById(R.id.iv_close))
        assertTrue(WholeScreen.placeOf(shown.findViewById(R.id.iv_close)!!)!!.top >= WholeScreen.placeOf(shown.findViewById(R.id.iv_bg)!!)!!.bottom)
        entrance.dialog()!!.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        advance(200)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals(today, BannerConfig.lastEverydayBannerShowDate)

        // the same day: back on the tab, no dialog
        advance(1100) // the daily banner is asked for at most once a second
        main.requireView().findViewById<View>(R.id.ll_tab2)!!.performClick()
        advance(200)
        main.requireView().findViewById<View>(R.id.ll_tab1)!!.performClick()
        StartTestSupport.waitUntil(1500) { entrance.dialog() != null }
        assertTrue(entrance.dialog() == null)

        // the next day, a new run: the dialog again, with the next banner of the list
        BannerConfig.lastEverydayBannerShowDate = "2000-01-01"
        BannerConfig.setRuntimeBannerShowed(false)
        advance(1100)
        val (_, nextDay) = openEntrance()
        StartTestSupport.waitUntil { nextDay.dialog() != null }
        assertEquals("b2", nextDay.dialog()!!.banner.id)
    }

    /** The home recreated (turned) while the banner shows: the app goes on with its tabs, and no empty banner is left up. */
    @Test
    fun aRecreatedHomeWhileTheBannerShowsGoesOnWithItsTabs() {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        val (_, entrance) = openEntrance()
        StartTestSupport.waitUntil { entrance.dialog() != null }

        run!!.recreate()
        advance(500)
        val home = run!!.get() as HomeActivity
        assertEquals(listOf("Study", "AI Course", "Discover", "Me"),
            StartTestSupport.visibleTexts(home.findViewById<View>(R.id.homeMainTabBar)!!))
        val banners = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<EverydayBannerDialog>()
        assertTrue(banners.none { it.dialog?.isShowing == true })
    }
}
