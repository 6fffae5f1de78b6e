package com.teldara.practise.ui

import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.teldara.practise.viewmodel.NewPractiseViewModel
import kotlinx.coroutines.runBlocking

/**
 * The practice home (/newPractise/Main, the page the practice provider hands out): the level's real-question
 * sections come from the backend stand-in; the listening page shows its paper, its parts and its exclusive practices.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeHomeJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        // no level's page kept by an earlier test's visit (Room's clearing is refused on the main thread)
        Thread { IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).clearAllTables() }.apply { start(); join() }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun sectionsOfTheLevelAreShown() {
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"hearing":{"type":0,"id":"h1","volumeNumber":"H11001","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}],
            "exclusivePractices":[{"id":"x1","name":"Listening drill","studyCount":3}]},
            "read":{"type":1,"id":"r1","parts":[{"sort":1,"name":"Sentence order","totalQuantity":4}]}}}""")
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.practiseHomeFragment).commitNow()

        val root = activity.window.decorView
        val shownAll = {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root)
        }
        val ok = StartTestSupport.waitUntil { shownAll().let { all -> all.any { it.contains("Picture judge") } && all.contains("Listening drill") } }
        assertTrue("${shownAll()} ${server.last("/roadmap/app-api/v2/home/practice-tab480")?.query}", ok)
        val shown = shownAll()
        assertTrue(shown.toString(), shown.contains("HSK1") && shown.contains("Listening drill"))
        assertEquals("level=1", server.last("/roadmap/app-api/v2/home/practice-tab480")!!.query)
    }

    @Test
    fun aPageKeptFromAnEarlierVisitIsReplacedByTheServersInThePagerTheWindowLaysOut() {
        val home = "/roadmap/app-api/v2/home/practice-tab480"
        fun page(part: String) = """{"code":"200","msg":"","data":{"hskLevels":[1,2],
            "hearing":{"type":0,"id":"h1","parts":[{"sort":1,"name":"$part","totalQuantity":5}]},
            "read":{"type":1,"id":"r1","parts":[{"sort":1,"name":"$part reading","totalQuantity":4}]}}}"""
        // an earlier visit kept the level's page in Room
        server.answer("GET", home, page("Kept part"))
        val earlier = NewPractiseViewModel()
        earlier.getPracticeHome(1)
        val dao = IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).baseEntryDao()
        assertTrue(StartTestSupport.waitUntil { runBlocking { dao.getById("ID_PRACTICE_HOME_TAB_480_1") } != null })

        // this visit: the kept page is read from Room while the server's is asked for; the server's takes its place in
        // the same pager, laid out by the window's own frames (no layout by hand)
        server.answer("GET", home, page("Server part"))
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.practiseHomeFragment).commitNow()
        val root = controller.get().window.decorView
        val shows = { text: String -> StartTestSupport.waitUntil { StartTestSupport.advance(50); StartTestSupport.visibleTexts(root).any { it.contains(text) } } }
        assertTrue("${StartTestSupport.visibleTexts(root)} ${server.requests()}", shows("Server part"))
        // more frames over the replaced page (ViewPager2 1.0.0 with RecyclerView 1.3 threw "Design assumption violated" here)
        StartTestSupport.advance(500)
        assertTrue(StartTestSupport.visibleTexts(root).toString(), StartTestSupport.visibleTexts(root).none { it.contains("Kept part") })
        controller.pause().stop().destroy()
    }
}
