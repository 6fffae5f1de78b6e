/*
 * Runs the HSK real-question screens under Robolectric against a test backend whose routes the
 * tests answer with canned JSON. Each test then checks what the laid-out screen shows, what body
 * or query the screen sent, and which screen and extras a tap starts. setUp signs a user in and
 * clears kept tab positions; tearDown clears the kept level, signs out and closes the server, so
 * every test starts from the same stored state. Screens are reached through ARouter paths, a VIEW
 * link or entries on the practice home fragment. Conditions are polled, because lists fill only
 * after the backend's reply is handled.
 */
package com.cyvarix.taoliapp.question

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.question.ui.HSKHearingRealQuestionActivity
import com.cyvarix.taoliapp.question.ui.HSKReadRealQuestionActivity
import com.cyvarix.taoliapp.question.ui.HSKWriteRealQuestionActivity
import com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity
import com.teldara.practise.R
import com.teldara.practise.ui.activity.RealQuestionFavoriteActivity
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity
import com.teldara.practise.ui.activity.RealQuestionDoingRecordActivity
import com.teldara.practise.ui.activity.RealQuestionWrongBookActivity
import com.teldara.practise.ui.activity.RealQuestionWrongRecordActivity
import com.blankj.utilcode.util.SPUtils
import androidx.appcompat.app.AppCompatActivity
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HSK reading real questions (/app/hskreal/list/read) for a signed-in user: the papers come from the
 * backend stand-in by year.
 */
@RunWith(RobolectricTestRunner::class)
class HskRealQuestionJobTest {

    /**
     * Comes from StartTestSupport.backend(). answer registers a reply for a method and path, and
     * last gives the latest request to a path, or null when none came.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        // A stored login entity makes the screens treat the user as signed in; the guest test
        // signs out itself.
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        // blankj's SPUtils outlives a test: the record and book pages open on their first tab, not one an earlier test kept
        listOf("RealQuestionDoingRecordFragment", "RealQuestionWrongRecordFragment", "RealQuestionWrongBookFragment")
            .forEach { SPUtils.getInstance("REAL_QUESTION").remove("$it-tab_index", true) }
    }

    @After
    fun tearDown() {
        // blankj's SPUtils keeps its preferences for the JVM: the chosen level (-1: none) must not reach other tests
        PracticeCacheUtil.enterHomePageRealQuestionLevel(-1)
        UserCenter.logout()
        server.close()
    }

    /**
     * Polls done for up to 5000 ms. Each round runs the main looper's pending tasks and sleeps 10
     * ms, so there are roughly 500 rounds at most. The final assert checks done once more, so a
     * condition met in the last round still passes.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, whether shown or
     * not. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun readingPapersAreListedByYearWithTheirProgress() {
        // Two years come back, one holding a single paper at 3 learned of 10 and one holding no
        // papers. The level list runs 1, 2, 3.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"yearRealExams":[
            {"year":2023,"realQuestions":[{"realQuestionId":"r1","volumeNumber":"H31001","learnedQuantity":3,"totalQuantity":10}]},
            {"year":2022,"realQuestions":[]}]}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), HSKReadRealQuestionActivity::class.java)
        val activity = Robolectric.buildActivity(HSKReadRealQuestionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.realQuestionRv)!!
        // The response holds two years and one paper, and the wait is for exactly three adapter
        // items in all.
        until { (list.adapter?.itemCount ?: 0) == 3 }

        // the whole screen at a phone's size shows the page's title and the year's paper with its progress
        val root = activity.window.decorView
        // The texts are checked only after a full measure and layout; if they are missing, the
        // message lists what was visible.
        assertTrue(StartTestSupport.visibleTexts(root).toString(), laidOutShowing(root, "H31001", "3/10"))
        // laid out whole: the chosen level, the year, and its paper's card: the number, the progress label with its count
        // on one line and the progress bar under them
        WholeScreen.assertTextsSeen(root, "HSK1", "2023 Past exam papers", "H31001", "Progress", "3/10")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.itemRealQuestionChildPb))
        // Gives the on-screen place of the first TextView whose whole text equals text. first
        // throws when none matches, and the !! fails when placeOf returns null.
        fun at(text: String) = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text })!!
        val bar = WholeScreen.placeOf(activity.findViewById(R.id.itemRealQuestionChildPb)!!)!!
        // Compared as edges: 3/10 starts at or right of the label's right edge, and its top is
        // above the label's bottom. The bar's top is at or below the label's bottom, and the
        // label's top is at or below the paper number's bottom.
        assertTrue("${at("Progress")} ${at("3/10")} $bar", at("3/10").left >= at("Progress").right &&
            at("3/10").top < at("Progress").bottom && bar.top >= at("Progress").bottom && at("Progress").top >= at("H31001").bottom)
        val shown = StartTestSupport.visibleTexts(root)
        assertTrue(shown.toString(), shown.any { it.startsWith("2023") })
        // The reading list request is expected to carry type 1 and size 50.
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        assertEquals("1", sent.getString("type"))
        assertEquals("50", sent.getString("size"))
    }

    @Test
    fun aGuestOpeningWritingRealQuestionsIsSentToSignInAndTheScreenCloses() {
        // setUp signed a user in, and signing out here turns this into the guest case.
        UserCenter.logout()
        ARouter.getInstance().build("/app/hskreal/list/write").withInt("level", 4).navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(HSKWriteRealQuestionActivity::class.java.name, intent!!.component!!.className)

        val activity = Robolectric.buildActivity(HSKWriteRealQuestionActivity::class.java, intent).setup().get()

        // Without a login the screen finishes during setup and starts a screen whose class name
        // ends in .LoginActivity. The list route is never requested.
        assertTrue(activity.isFinishing)
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { next = it } != null })
        assertTrue(next!!.component!!.className, next!!.component!!.className.endsWith(".LoginActivity"))
        assertTrue(server.last("/roadmap/app-api/v1/hsk-real-question/list") == null)
    }

    @Test
    fun hearingRealQuestionsOpenFromTheirLinkAndListTheListeningPapers() {
        // Listening papers: one year with one paper at 0 of 35, and levels 1 and 2.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"yearRealExams":[{"year":2021,"realQuestions":[
            {"realQuestionId":"h1","volumeNumber":"H21003","learnedQuantity":0,"totalQuantity":35}]}]}}""")
        // the page opens on the level the user last chose on a real-question page, whatever level the link names
        PracticeCacheUtil.enterHomePageRealQuestionLevel(2)

        // openLink returns every intent that was started. The hearing screen is picked from them
        // by class name, and the failure message lists them all.
        val started = openLink("taolizhongwen://www.taolizhongwen.com/app/listencourse?level=4")
        val screen = started.firstOrNull { it.component?.className == HSKHearingRealQuestionActivity::class.java.name }
        assertTrue(started.map { it.component?.className }.toString(), screen != null)
        val activity = Robolectric.buildActivity(HSKHearingRealQuestionActivity::class.java, screen).setup().get()

        val root = activity.window.decorView
        assertTrue(StartTestSupport.waitUntil {
            // This is the same whole phone-sized layout that laidOutShowing does, run again on
            // each poll.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(listOf("HSK2", "H21003"))
        })
        WholeScreen.assertTextsSeen(root, "HSK2", "H21003", "0/35")
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        // Hearing sends type 0 and the kept level 2 rather than the level named in the link.
        assertEquals("0", sent.getString("type"))
        assertEquals("2", sent.getString("level"))
    }

    @Test
    fun theFavouritesOfThePracticeHomeListTheKeptListeningQuestionsByPaperAndPart() {
        // One kept question with practiceType 0, sort 2 and wrongNum 1. The row is expected to
        // turn sort 2 into Part II and wrongNum 1 into 1 wrong.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/get-collect/list", """{"code":"200","msg":"","data":[
            {"courseId":"c1","questionId":"q1","pid":"p1","practiceType":"0","year":2021,"volumeNumber":"H21003","sort":2,
            "wrongNum":1,"createTime":"2026-12-01 10:00:00"}]}""")
        val home = openPracticeHome()
        // The favourites entry on the practice home starts RealQuestionFavoriteActivity, which is
        // then built from the intent it recorded.
        home.findViewById<View>(R.id.questionFavoriteFl)!!.performClick()
        val intent = StartTestSupport.started(RealQuestionFavoriteActivity::class.java)
        val activity = Robolectric.buildActivity(RealQuestionFavoriteActivity::class.java, intent).setup().get()

        val root = activity.window.decorView
        val shown = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(listOf("2021 paper H21003 Part II", "1 wrong"))
        }
        // When the wait fails, the message gives both the visible texts and the last request body,
        // or null if no request came.
        assertTrue("${StartTestSupport.visibleTexts(root)} ${server.last("/roadmap/app-api/v1/hsk-real-question/get-collect/list")?.body}", shown)
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/get-collect/list")!!.body)
        // Favourites send type 0 and page 1 as JSON numbers, read here with getInt.
        assertEquals(0, sent.getInt("type"))
        assertEquals(1, sent.getInt("page"))
    }

    @Test
    fun writingRealQuestionsListTheWritingPapersOfTheChosenLevelForASignedInUser() {
        // Writing papers for levels 3 and 4: one paper, w7, at 1 of 15.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", """{"code":"200","msg":"","data":{
            "hskLevels":[3,4],"yearRealExams":[{"year":2022,"realQuestions":[
            {"realQuestionId":"w7","volumeNumber":"H41005","learnedQuantity":1,"totalQuantity":15}]}]}}""")
        // Level 4 is both kept and named by the route, so the title, the chip and the request all
        // expect 4.
        PracticeCacheUtil.enterHomePageRealQuestionLevel(4)
        ARouter.getInstance().build("/app/hskreal/list/write").withInt("level", 4).navigation(StartTestSupport.app)
        val activity = Robolectric.buildActivity(HSKWriteRealQuestionActivity::class.java,
            StartTestSupport.started(HSKWriteRealQuestionActivity::class.java)).setup().get()

        val root = activity.window.decorView
        assertTrue(StartTestSupport.visibleTexts(root).toString(), laidOutShowing(root, "Writing real questions", "HSK4", "H41005", "1/15"))
        WholeScreen.assertTextsSeen(root, "Writing real questions", "HSK4", "H41005", "1/15")
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        // Writing sends type 2, where reading sends 1 and hearing sends 0.
        assertEquals("2", sent.getString("type"))
        assertEquals("4", sent.getString("level"))

        // a tapped paper opens its parts for writing
        clickShown(root, "H41005")
        // The path list gets the paper's id and the same type 2 that the list request used.
        val parts = StartTestSupport.started(OldRealQuestionPathListActivity::class.java)
        assertEquals("w7", parts.getStringExtra("id"))
        assertEquals(2, parts.getIntExtra("type", -1))
    }

    @Test
    fun theDoingRecordsOfThePracticeHomeListTheListeningPracticesAndOpenTheirStudyReport() {
        // One listening record with 7 right and 3 wrong. totalDuration 125000 ms is 125 s, which
        // is expected as Answering time 02:05, that is 2 min 5 s.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/practice_record", """{"code":"200","msg":"","data":[
            {"reportId":"rep5","version":2,"courseId":"c1","practiceBookId":"b1","year":2021,"volumeNumber":"H21003","sort":2,
            "correctNum":7,"errorNum":3,"totalDuration":125000,"updateTime":"2026-12-01 10:00:00","practiceType":"0"}]}""")
        val home = openPracticeHome()
        home.findViewById<View>(R.id.doQuestionRecordFl)!!.performClick()
        val activity = Robolectric.buildActivity(RealQuestionDoingRecordActivity::class.java,
            StartTestSupport.started(RealQuestionDoingRecordActivity::class.java)).setup().get()

        val root = activity.window.decorView
        assertTrue("${StartTestSupport.visibleTexts(root)}", laidOutShowing(root, "Practice records",
            "2021 paper H21003 Part II", "2026.12.01", "7 questions", "3 questions", "Answering time 02:05", "Study report"))
        // the hearing/reading/writing tabs (drawn titles, no text views) are laid out above the list
        val tabs = activity.findViewById<View>(R.id.magicIndicator)!!
        // Only visibility and a non-zero size can be checked here.
        assertTrue("${tabs.width}x${tabs.height}", tabs.isShown && tabs.width > 0 && tabs.height > 0)
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/practice_record")!!.body)
        // Records send type 0 and page 1.
        assertEquals(0, sent.getInt("type"))
        assertEquals(1, sent.getInt("page"))

        clickShown(root, "Study report")
        // The report screen is found by class name. Its extras are expected to carry the record's
        // reportId and version, type 0 and businessType 8.
        val report = StartTestSupport.started(Class.forName("com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity"))
        assertEquals("rep5", report.getStringExtra("report_id"))
        assertEquals(2, report.getIntExtra("version", -1))
        assertEquals(0, report.getIntExtra("type", -1))
        assertEquals(8, report.getIntExtra("businessType", -1))
    }

    @Test
    fun theWrongBookOfThePracticeHomeShowsItsProgressAndOpensTheWrongRecordsWhoseQuestionOpensItsAnswer() {
        // Book summary: total 12, solvedNum 5, everyNum 10 and setMode 1. The screen is expected
        // to show 5 and /12 as separate texts, then 10 questions and Mode 1.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":12,"solvedNum":5,"everyNum":10,"setMode":1,"subjectCode":"","hasMoreQuestions":true}}""")
        // One wrong question with sort 1, questionCode judge, wrongNum 2 and status 1. The row is
        // expected to show these as Part I, True or false, 2 wrong and Resolved.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/wrong-question/list", """{"code":"200","msg":"","data":[
            {"courseId":"c2","questionId":"q8","parentQuestionId":"p8","practiceBookId":"b2","questionCode":"judge",
            "questionName":"judge","practiceType":"0","year":2020,"volumeNumber":"H10901","sort":1,"wrongNum":2,"status":1,
            "createTime":"2026-11-20 08:30:00"}]}""")
        val home = openPracticeHome()
        home.findViewById<View>(R.id.wrongQuestionBookFl)!!.performClick()
        val book = Robolectric.buildActivity(RealQuestionWrongBookActivity::class.java,
            StartTestSupport.started(RealQuestionWrongBookActivity::class.java)).setup().get()

        val bookRoot = book.window.decorView
        assertTrue("${StartTestSupport.visibleTexts(bookRoot)}", laidOutShowing(bookRoot, "Wrong question book", "Wrong records",
            "5", "/12", "10 questions", "Mode 1", "All", "Start practice"))
        // This route is a GET, so type is read from the query string rather than from a body.
        assertTrue(server.last("/roadmap/app-api/v1/hsk-course/wrong-question-book/page")!!.query.contains("type=0"))

        clickShown(bookRoot, "Wrong records")
        val activity = Robolectric.buildActivity(RealQuestionWrongRecordActivity::class.java,
            StartTestSupport.started(RealQuestionWrongRecordActivity::class.java)).setup().get()
        val root = activity.window.decorView
        assertTrue("${StartTestSupport.visibleTexts(root)}", laidOutShowing(root, "Wrong question records",
            "2020 paper H10901 Part I", "2026.11.20", "True or false", "2 wrong", "Resolved"))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/wrong-question/list")!!.body)
        assertEquals(0, sent.getInt("type"))
        assertEquals(1, sent.getInt("page"))

        // clickShown taps the 2 wrong text, or the nearest clickable view holding it, which opens
        // the answer display.
        clickShown(root, "2 wrong")
        val answer = StartTestSupport.started(PractiseAnswerDisplayActivity::class.java)
        // The answer screen gets its question as JSON in the entityToJson extra, holding the row's
        // question ids and realType 0. Its businessType is 6, where the report's is 8.
        val param = JSONObject(answer.getStringExtra("entityToJson")!!)
        assertEquals("q8", param.getString("questionId"))
        assertEquals("p8", param.getString("parentQuestionId"))
        assertEquals(0, param.getInt("realType"))
        assertEquals(6, answer.getIntExtra("businessType", -1))
    }

    /** The practice home (the practice tab's fragment, from its provider) for a user, as in the favourites test. */
    private fun openPracticeHome(): AppCompatActivity {
        // The home data is answered before the fragment is added, so its first load finds a reply.
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2],"hearing":{"type":0,"id":"h1","volumeNumber":"H11001","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}]}}}""")
        // no level's page kept in Room by an earlier test's visit (Room's clearing is refused on the main thread)
        Thread { IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).clearAllTables() }.apply { start(); join() }
        // navigation() with no context returns the object registered at that path, which is cast
        // to IPractiseProvide.
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        // A plain AppCompatActivity hosts the fragment. commitNow attaches it before the method
        // returns, so callers can look up its views at once.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, provider.practiseHomeFragment).commitNow()
        return home
    }

    /** Lays [root] out whole at a phone's size (inside the wait: rows come after a layout) until it shows [texts]. */
    private fun laidOutShowing(root: View, vararg texts: String): Boolean = StartTestSupport.waitUntil {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        StartTestSupport.visibleTexts(root).containsAll(texts.toList())
    }

    /** Taps the shown view with [text], or the nearest clickable view holding it, as a finger on the screen would. */
    private fun clickShown(root: View, text: String) {
        // Searches depth first in child order, skips any subtree that is not shown, and returns
        // the first TextView whose whole text equals text.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target: View? = find(root)
        assertTrue("$text not shown", target != null)
        // Walks up the parents to the first clickable view, because the text itself may not take
        // clicks. It ends at null if no ancestor is clickable.
        while (target != null && !target.isClickable) target = target.parent as? View
        // A target with zero width or height has not been laid out, so it is rejected.
        assertTrue("nothing clickable holds $text", target != null && target.width > 0 && target.height > 0)
        target!!.performClick()
    }

    /** Starts [link] as Android hands a VIEW link to the app, and returns the screens it starts. */
    private fun openLink(link: String): List<Intent> {
        val app = StartTestSupport.app
        // setPackage limits resolution to this app's own activities. The !! fails when none of
        // them handles the link.
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
        Robolectric.buildActivity(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            Class.forName(it.name).asSubclass(android.app.Activity::class.java)
        }, intent).setup()
        // Advances StartTestSupport by 2500 before the started screens are collected.
        StartTestSupport.advance(2500)
        val started = mutableListOf<Intent>()
        StartTestSupport.waitUntil {
            // generateSequence stops at the first null, so each poll drains every intent started
            // since the previous poll. The wait's result is not asserted here; the caller checks
            // the returned list.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == HSKHearingRealQuestionActivity::class.java.name }
        }
        return started
    }
}
