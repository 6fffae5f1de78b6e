/*
 * Opens the practice home fragment that the "/newPractise/Main" provider hands out inside a bare
 * AppCompatActivity and checks it against scripted practice-tab480 replies. Pages are kept in Room
 * per level, so setUp empties the database first and tearDown clears the picked level. The tests
 * cover the listening paper's row and entries, the level picker and the page it asks for, the
 * writing tab's instructions link, and a page kept in Room giving way to the server's. Views are
 * laid out either by hand at 1080 by 1920 or by the window's own frames through advance.
 */
package com.teldara.practise.ui

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import com.teldara.practise.R
import com.teldara.practise.util.PracticeCacheUtil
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

    /**
     * Fresh for each test; each test registers its replies before adding the fragment.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        // no level's page kept by an earlier test's visit (Room's clearing is refused on the main thread)
        Thread { IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).clearAllTables() }.apply { start(); join() }
    }

    @After
    fun tearDown() {
        // blankj's SPUtils keeps the picked level for the JVM (-1: none)
        PracticeCacheUtil.enterHomePageRealQuestionLevel(-1)
        server.close()
    }

    @Test
    fun sectionsOfTheLevelAreShown() {
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"hearing":{"type":0,"id":"h1","year":2021,"volumeNumber":"H11001","totalQuantity":20,"notDoneCount":5,
            "correctQuantity":12,"errorQuantity":3,"parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}],
            "exclusivePractices":[{"id":"x1","name":"Listening drill","studyCount":3}]},
            "read":{"type":1,"id":"r1","parts":[{"sort":1,"name":"Sentence order","totalQuantity":4}]}}}""")
        // ARouter returns the provider, and its practiseHomeFragment is added to the activity's
        // content view with commitNow, so the fragment exists before the checks start.
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.practiseHomeFragment).commitNow()

        val root = activity.window.decorView
        // Measures and lays out the whole window at exactly 1080 by 1920 before collecting the
        // visible texts, so each call also sees views added since the last one.
        val shownAll = {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root)
        }
        // Waits until a part name and the exclusive practice are both visible, which shows the
        // reply has been bound.
        val ok = StartTestSupport.waitUntil { shownAll().let { all -> all.any { it.contains("Picture judge") } && all.contains("Listening drill") } }
        // On failure the message shows what was visible and the query the last home request
        // carried.
        assertTrue("${shownAll()} ${server.last("/roadmap/app-api/v2/home/practice-tab480")?.query}", ok)
        val shown = shownAll()
        assertTrue(shown.toString(), shown.contains("HSK1") && shown.contains("Listening drill"))
        // With no level picked, because tearDown stores -1, the request asks for level 1.
        assertEquals("level=1", server.last("/roadmap/app-api/v2/home/practice-tab480")!!.query)

        // the paper's row: its year and volume, done of all, right and wrong counts and the bar, the title beside the count
        WholeScreen.assertTextsSeen(root, "2021 paper H11001", "15/20", "12 questions", "3 questions")
        // The row's views are looked up inside testPaperCl, so the ids match this paper's row
        // only.
        val paper = root.findViewById<View>(R.id.testPaperCl)!!
        WholeScreen.assertOnScreen(root, paper, paper.findViewById<View>(R.id.titleTv), paper.findViewById<View>(R.id.valueTv),
            paper.findViewById<View>(R.id.pathSuccessTv), paper.findViewById<View>(R.id.pathFailTv), paper.findViewById<View>(R.id.bottomPb))
        val title = WholeScreen.placeOf(paper.findViewById<View>(R.id.titleTv)!!)!!
        val value = WholeScreen.placeOf(paper.findViewById<View>(R.id.valueTv)!!)!!
        // The value starts at or right of the title's right edge and overlaps it vertically: they
        // share one row, with the title first.
        assertTrue("$title $value", value.left >= title.right && value.top < title.bottom)
        // Done is totalQuantity 20 minus notDoneCount 5, which gives the 15 in "15/20"; the bar
        // shows 15 of 20 as a percentage, 75.
        assertEquals(75, paper.findViewById<ProgressBar>(R.id.bottomPb)!!.progress)
        // over the pages: the records, favourites and wrong book entries side by side, the kinds' tabs and the instructions
        val entries = listOf(R.id.doQuestionRecordFl, R.id.questionFavoriteFl, R.id.wrongQuestionBookFl).map { root.findViewById<View>(it)!! }
        WholeScreen.assertTextsSeen(root, "Practice records", "My favourites", "Wrong question book")
        WholeScreen.assertOnScreen(root, *entries.toTypedArray(), root.findViewById<View>(R.id.magicIndicator), root.findViewById<View>(R.id.illustrateEnterFl))
        // Each entry's right edge is at or left of the next one's left edge, in the order records,
        // favourites, wrong book.
        assertTrue(entries.zipWithNext().all { (a, b) -> WholeScreen.placeOf(a)!!.right <= WholeScreen.placeOf(b)!!.left })
        // tapping the paper opens its parts
        paper.performClick()
        // Gives the intent that started OldRealQuestionPathListActivity; the paper's id h1 travels
        // in its "id" extra.
        val parts = StartTestSupport.started(OldRealQuestionPathListActivity::class.java)
        assertEquals("h1", parts.getStringExtra("id"))
    }

    @Test
    fun theLevelPickerInTheTitleListsTheLevelsAndThePickedLevelsPageIsAskedFor() {
        val home = "/roadmap/app-api/v2/home/practice-tab480"
        server.answer("GET", home, """{"code":"200","msg":"","data":{"hskLevels":[1,2],
            "hearing":{"type":0,"id":"h1","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}]}}}""")
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = provider.practiseHomeFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = controller.get().window.decorView
        // HSK1 is already in the title before the picker is touched.
        WholeScreen.assertTextsSeen(root, "HSK1", "Practise by test paper")
        val picker = root.findViewById<View>(R.id.hskSelectCl)!!
        WholeScreen.assertOnScreen(root, picker, root.findViewById<View>(R.id.hskSelectTv), root.findViewById<View>(R.id.hskSelectIv))
        picker.performClick()

        // the sheet lists the levels with Cancel under them; a level picked asks for its page
        var sheet: androidx.fragment.app.DialogFragment? = null
        // The sheet is looked up by tag in the fragment's child manager on each poll, since it
        // only appears after the click is handled; the wait ends when its dialog is showing.
        assertTrue(StartTestSupport.waitUntil {
            sheet = fragment.childFragmentManager.findFragmentByTag("practice_HSKBottomDialogFragment") as androidx.fragment.app.DialogFragment?
            sheet?.dialog?.isShowing == true
        })
        // The sheet draws in its own dialog window, so its views are searched from that window's
        // decor view rather than from root.
        val sheetRoot = sheet!!.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "HSK1", "HSK2", "Cancel")
        val levels = sheetRoot.findViewById<View>(R.id.hskBottomRv)!!
        val cancel = sheetRoot.findViewById<View>(R.id.hskBottomCancelCv)!!
        WholeScreen.assertOnScreen(sheetRoot, levels, cancel)
        // Cancel's top must be at or below the list's bottom.
        assertTrue(WholeScreen.placeOf(cancel)!!.top >= WholeScreen.placeOf(levels)!!.bottom)
        // The click goes to the TextView's parent, the row that holds it.
        WholeScreen.textViews(levels).first { it.text.toString() == "HSK2" }.let { (it.parent as View).performClick() }
        // Passes once the last home request asks for level=2; on failure the message lists every
        // request.
        assertTrue(server.requests().toString(), StartTestSupport.waitUntil { server.last(home)?.query == "level=2" })
        // An empty result means HSK2 now shows on the page itself.
        assertTrue(WholeScreen.unseenTexts(root, "HSK2").isEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun theWritingTabOfALevelWithoutReadingOpensTheWritingInstructions() {
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{"hskLevels":[1,2],
            "hearing":{"type":0,"id":"h1","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}]},
            "writing":{"type":2,"id":"w1","parts":[{"sort":1,"name":"Sentence writing","totalQuantity":4}]}}}""")
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.practiseHomeFragment).commitNow()
        val root = controller.get().window.decorView
        // Searches the view tree depth-first for a ClipPagerTitleView2 whose text equals title,
        // returning the first match or null.
        fun tab(title: String, view: View = root): View? = when {
            view is ClipPagerTitleView2 && view.text == title -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tab(title, view.getChildAt(it)) }
            else -> null
        }
        try {
            // the level's listening and writing tabs; Writing tapped, then the instructions beside the tabs
            assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(50); tab("Writing")?.isShown == true })
            tab("Writing")!!.performClick()
            StartTestSupport.advance(100)
            root.findViewById<View>(R.id.illustrateEnterFl)!!.performClick()
            val url = StartTestSupport.started(IxrotorWebActivity::class.java).getStringExtra("url")!!
            assertTrue(url, url.contains("writing-instructions/"))
        } finally {
            // Puts the kind back to 0 whether or not the checks pass, so the kind picked by
            // tapping Writing does not carry over to other tests.
            PracticeCacheUtil.enterHomePageRealQuestionType(0)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aPageKeptFromAnEarlierVisitIsReplacedByTheServersInThePagerTheWindowLaysOut() {
        val home = "/roadmap/app-api/v2/home/practice-tab480"
        // Builds a reply whose listening part has the given name and whose reading part has the
        // name plus " reading". Both contain the name, so one contains check covers both tabs.
        fun page(part: String) = """{"code":"200","msg":"","data":{"hskLevels":[1,2],
            "hearing":{"type":0,"id":"h1","parts":[{"sort":1,"name":"$part","totalQuantity":5}]},
            "read":{"type":1,"id":"r1","parts":[{"sort":1,"name":"$part reading","totalQuantity":4}]}}}"""
        // an earlier visit kept the level's page in Room
        server.answer("GET", home, page("Kept part"))
        // A view model used on its own, outside any fragment, asks for level 1's page, which is
        // then kept in Room.
        val earlier = NewPractiseViewModel()
        earlier.getPracticeHome(1)
        val dao = IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).baseEntryDao()
        // getById is a suspend call, so it runs under runBlocking on each poll; the row's id ends
        // in the level, 1.
        assertTrue(StartTestSupport.waitUntil { runBlocking { dao.getById("ID_PRACTICE_HOME_TAB_480_1") } != null })

        // this visit: the kept page is read from Room while the server's is asked for; the server's takes its place in
        // the same pager, laid out by the window's own frames (no layout by hand)
        server.answer("GET", home, page("Server part"))
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.practiseHomeFragment).commitNow()
        val root = controller.get().window.decorView
        // Each poll advances the clock 50 ms so the window lays itself out through its own frames,
        // then looks for a visible text containing the given words.
        val shows = { text: String -> StartTestSupport.waitUntil { StartTestSupport.advance(50); StartTestSupport.visibleTexts(root).any { it.contains(text) } } }
        assertTrue("${StartTestSupport.visibleTexts(root)} ${server.requests()}", shows("Server part"))
        // more frames over the replaced page (ViewPager2 1.0.0 with RecyclerView 1.3 threw "Design assumption violated" here)
        StartTestSupport.advance(500)
        // "Kept part reading" also contains "Kept part", so none checks that neither kept part
        // still shows.
        assertTrue(StartTestSupport.visibleTexts(root).toString(), StartTestSupport.visibleTexts(root).none { it.contains("Kept part") })
        controller.pause().stop().destroy()
    }
}
