package com.teldara.home

import android.view.View
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.teldara.home.ui.activity.StartHomeActivity
import com.teldara.home.ui.dialog.EverydayBannerDialog
import com.teldara.home.ui.dialog.event.EverydayBannerEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.router.EventCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Paths
import javax.imageio.ImageIO

/** The start home page (StartHomeActivity hosting StartHomeFragment) shows its menus and course lists. */
@RunWith(RobolectricTestRunner::class)
class StartHomeTest {

    private val backend = StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/entrance/start_home.json"))

    @After
    fun tearDown() = backend.close()

    @Test
    fun showsItsCourseLists() {
        StartTestSupport.rebindRouter()
        val activity = Robolectric.buildActivity(StartHomeActivity::class.java).setup().get()
        StartTestSupport.waitUntil { backend.requests().any { it.path == "/roadmap/app-api/v2/home/home-tab485" } }
        advance(1000)

        val texts = StartTestSupport.visibleTexts(activity.window.decorView as View)
        assertTrue(texts.toString(), texts.containsAll(listOf("Word book", "Chinese courses", "HSK", "Your first 150 words", "Real exams", "HSK 3 papers")))
        // the page as a phone lays it out: its menus and the first course list are seen
        WholeScreen.assertTextsSeen(activity.window.decorView, "Word book", "Chinese courses", "Your first 150 words")
        // each menu has its icon above its name
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.iv_tab_icon))
        // past three HSK courses the fourth place is the "More" card: its picture with the word under it
        WholeScreen.assertTextsSeen(activity.window.decorView, "Longer talks", "More")
        var more: View = WholeScreen.textViews(activity.window.decorView).first { it.text.toString() == "More" && WholeScreen.onScreen(it) }
        while (more.parent !is RecyclerView) more = more.parent as View
        WholeScreen.assertOnScreen(activity.window.decorView, more.findViewById(R.id.iv_pic))
        activity.finish()
    }

    @Test
    fun theSpeakingTabShowsEachCoursesPictureWithItsNameUnderItAndACardOpensItsCourse() {
        StartTestSupport.rebindRouter()
        val controller = Robolectric.buildActivity(StartHomeActivity::class.java).setup()
        val root = controller.get().window.decorView
        val switches = TabSwitches()
        try {
            StartTestSupport.waitUntil { backend.requests().any { it.path == "/roadmap/app-api/v2/home/home-tab485" } }
            // the region's name above its tabs
            WholeScreen.assertTextsSeen(root, "Chinese courses", "Speaking")
            val title = WholeScreen.textViews(root).first { it.text.toString() == "Chinese courses" }
            var tab: View = WholeScreen.textViews(root).first { it.text.toString() == "Speaking" && WholeScreen.onScreen(it) }
            assertTrue(WholeScreen.placeOf(title)!!.bottom <= WholeScreen.placeOf(tab)!!.top)
            while (tab.parent !is RecyclerView) tab = tab.parent as View
            tab.performClick()

            // the English speaking course and the Vietnamese one side by side, each its picture with its name under it
            WholeScreen.assertTextsSeen(root, "Greetings", "Market Chinese")
            val cards = listOf("Greetings", "Market Chinese").map { name ->
                var card: View = WholeScreen.textViews(root).first { it.text.toString() == name && WholeScreen.onScreen(it) }
                while (card.parent !is RecyclerView) card = card.parent as View
                card
            }
            cards.forEach { card ->
                val picture = card.findViewById<View>(R.id.iv_pic)!!
                val name = card.findViewById<View>(R.id.tv_name)!!
                WholeScreen.assertOnScreen(root, picture, name)
                assertTrue(WholeScreen.placeOf(picture)!!.bottom <= WholeScreen.placeOf(name)!!.top)
            }
            assertTrue(WholeScreen.placeOf(cards[1])!!.left >= WholeScreen.placeOf(cards[0])!!.right)

            // a tap on the English course opens its unit
            cards[0].performClick()
            val intent = StartTestSupport.started(com.cyvarix.taoliapp.course.pager.OralEnglishCourseActivity::class.java)
            assertEquals("u1", intent.getStringExtra("unit_id"))

            // past three courses the fourth place is the "More" card (its picture, the word under it), which opens the
            // subject home's speaking courses
            EventBus.getDefault().register(switches)
            WholeScreen.assertTextsSeen(root, "At school", "More")
            var more: View = WholeScreen.textViews(root).first { it.text.toString() == "More" && WholeScreen.onScreen(it) }
            while (more.parent !is RecyclerView) more = more.parent as View
            WholeScreen.assertOnScreen(root, more.findViewById(R.id.iv_pic))
            val third = WholeScreen.textViews(root).first { it.text.toString() == "At school" }
            assertTrue(WholeScreen.placeOf(more)!!.left >= WholeScreen.placeOf(third)!!.right)
            more.performClick()
            assertTrue(StartTestSupport.waitUntil { switches.subjectTabs.isNotEmpty() })
            assertEquals(2, switches.subjectTabs.single().subTabPosition)
        } finally {
            EventBus.getDefault().unregister(switches)
            controller.pause().stop().destroy()
        }
    }

    /** Receives the subject home's tab switch that a tap on the "more" writing card sends. */
    class TabSwitches {
        val subjectTabs = mutableListOf<EventCenter.SUBJECT_HOME_TAB_SWITCH>()

        @Subscribe
        fun onSubjectTab(event: EventCenter.SUBJECT_HOME_TAB_SWITCH) {
            subjectTabs += event
        }
    }

    @Test
    fun theWritingTabShowsThreeCoursesThenTheMoreCardThatOpensAllCourses() {
        StartTestSupport.rebindRouter()
        val controller = Robolectric.buildActivity(StartHomeActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        val switches = TabSwitches()
        EventBus.getDefault().register(switches)
        try {
            StartTestSupport.waitUntil { backend.requests().any { it.path == "/roadmap/app-api/v2/home/home-tab485" } }
            // the course pager's tabs, side by side: the user taps "Writing"
            WholeScreen.assertTextsSeen(root, "HSK", "Writing")
            val writing = WholeScreen.textViews(root).first { it.text.toString() == "Writing" && WholeScreen.onScreen(it) }
            var tab: View = writing
            while (tab.parent !is RecyclerView) tab = tab.parent as View
            tab.performClick()

            // three writing courses, then the "more" card in the fourth place; the fourth and fifth course have no card
            WholeScreen.assertTextsSeen(root, "Strokes", "Radicals", "Characters")
            val more = { activity.findViewById<View>(R.id.fl_write_more) }
            WholeScreen.assertSeenSoon(root, more, { activity.findViewById(R.id.iv_write_more_pic) })
            val names = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.map(TextView::getText).map(Any::toString)
            assertFalse(names.toString(), names.contains("Idioms") || names.contains("Poems"))
            val strokes = WholeScreen.textViews(root).first { it.text.toString() == "Strokes" }
            assertTrue("the more card stands after the courses", WholeScreen.placeOf(more()!!)!!.left > WholeScreen.placeOf(strokes)!!.right)

            // the more card opens the subject home's writing courses (the course tab, the page of the tapped tab)
            var card: View = more()!!
            while (card.parent !is RecyclerView) card = card.parent as View
            card.performClick()
            assertTrue(StartTestSupport.waitUntil { switches.subjectTabs.isNotEmpty() })
            assertEquals(1, switches.subjectTabs.single().subTabPosition)
        } finally {
            EventBus.getDefault().unregister(switches)
            controller.pause().stop().destroy()
        }
    }

    /** The home request failing with nothing shown: online the server-error page, offline the network-error page. */
    @Test
    fun aFailedHomeRequestShowsTheServerErrorOnlineAndTheNetworkErrorOffline() {
        StartTestSupport.rebindRouter()
        // no home kept from an earlier test in this JVM, so nothing is shown when the request fails
        Thread { com.teldara.basedatabase.IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).clearAllTables() }.apply { start(); join() }
        backend.answer("GET", "/roadmap/app-api/v2/home/home-tab485", 500, """{"code":"500","msg":"down"}""")
        val controller = Robolectric.buildActivity(StartHomeActivity::class.java).setup()
        val root = controller.get().window.decorView as View
        val manager = StartTestSupport.app.getSystemService(android.net.ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION") val connected = manager.activeNetworkInfo
        try {
            StartTestSupport.until { "Server error, please try again later" in StartTestSupport.visibleTexts(root) }
            assertFalse("Network error, please check your connection" in StartTestSupport.visibleTexts(root))

            org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null)
            WholeScreen.textViews(root).first { it.text.toString() == "Retry" && it.isShown }.performClick()
            StartTestSupport.until { "Network error, please check your connection" in StartTestSupport.visibleTexts(root) }
        } finally {
            org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(connected)
            controller.pause().stop().destroy()
        }
    }

    /** The start home recreated (turned) while its daily banner shows: the page goes on with its lists. */
    @Test
    fun aRecreatedStartHomeWhileTheDailyBannerShowsGoesOn() {
        StartTestSupport.rebindRouter()
        val image = File(StartTestSupport.app.cacheDir, "d1.png")
        ImageIO.write(BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "png", image)
        backend.answer("POST", "/oper/app-api/v2/banner/list", StartTestSupport.ok("""[{"id":"w1","type":336,
            "advertisingList":[{"id":"d1","title":"Daily","imgUrl":"${image.path}","jumpUrl":"/app/rank","extend":{"skipTime":30}}]}]"""))
        EventBus.getDefault().postSticky(EverydayBannerEvent())
        val controller = Robolectric.buildActivity(StartHomeActivity::class.java).setup()
        fun banners() = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EverydayBannerDialog>()
        try {
            advance(1500) // the daily banner is asked for a second after its event
            StartTestSupport.until { banners().any { it.dialog?.isShowing == true } }

            controller.recreate()
            advance(1000)
            assertTrue(banners().none { it.dialog?.isShowing == true })
            WholeScreen.assertTextsSeen(controller.get().window.decorView, "Word book", "Chinese courses")
        } finally {
            EventBus.getDefault().removeStickyEvent(EverydayBannerEvent::class.java)
            controller.pause().stop().destroy()
        }
    }
}
