/*
 * Drives the level test's report and history screens, and their view models, against a test server
 * that each test scripts per endpoint with answer() and then inspects through last(). Each test
 * registers its answers before it creates the view model or activity, because the request goes out
 * during setup; the private until() then idles the main looper until the result lands. Report
 * screens opened through openPastReport, or by the failing-report test, go into reports so that
 * tearDown can destroy them. tearDown also closes the server, clears the saved login and drops the
 * float entry's shared panel state, so no test sees another's leftovers. Layout checks compare
 * on-screen rectangles from WholeScreen rather than view properties.
 */
package com.cyvarix.taoliapp.evaluate

import backend.BackendStandIn
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.prefs.UserCenter
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.evaluate.report.description.EvaluateDescriptionActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.evaluate.history.EvaluateHistoryListActivity2
import com.cyvarix.taoliapp.evaluate.history.EvaluateHistoryListViewModel2
import com.cyvarix.taoliapp.evaluate.report.EvaluateReportActivity2
import com.cyvarix.taoliapp.evaluate.report.EvaluateReportViewModel2
import com.cyvarix.taoliapp.evaluate.share.EvaluateShareActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.model.StateFactory
import thirdpart.ThirdPartFloatEntryRender

/**
 * The level test's report (/app/evaluation/report) and history (/app/evaluation/history) through the view models
 * their screens bind, with the backend stand-in answering this test's JSON; the report's teacher float entry opens
 * to its panel and folds back (the fragment renders the render's shared state itself on both).
 */
@RunWith(RobolectricTestRunner::class)
class EvaluateReportHistoryTest {

    /**
     * Created fresh in setUp for every test and closed in tearDown; it is lateinit, so any use
     * before setUp throws.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // A new backend for each test, so answers registered in one test never answer another.
        server = StartTestSupport.backend()
    }

    /**
     * Controllers of report screens that the test body leaves open; tearDown pauses, stops and
     * destroys each one so their work stops before the next test.
     */
    private val reports = mutableListOf<org.robolectric.android.controller.ActivityController<EvaluateReportActivity2>>()

    @After
    fun tearDown() {
        // Runs in lifecycle order; a report that a test destroys in its own finally block is never
        // added here, so none is destroyed twice.
        reports.forEach { it.pause().stop().destroy() }
        server.close()
        UserCenter.reset()
        // the float entry's state is one object for the process
        ThirdPartFloatEntryRender.panelState = null
    }

    /**
     * Wraps data in the success envelope the tests serve: code is the string "200" and msg is
     * empty. data is spliced in raw, so callers pass valid JSON, either an object or an array.
     */
    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /**
     * Polls done() for up to five seconds, draining the main looper and sleeping 10 ms between
     * checks so background callbacks can post their results; on timeout it returns quietly and
     * leaves the following assertion to report the failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun theFinishedTestGeneratesItsReport() {
        // Answered before the view model exists, so the first request already finds it.
        server.answer("POST", "/question/app-api/v1/evaluation/generate-report",
            ok("""{"reportId":"r7","chineseLevel":3,"evaluationTime":"2026-12-14","evaluationDuration":"05:10"}"""))
        val vm = EvaluateReportViewModel2()
        val states = mutableListOf<Int>()
        // Records each posted state in order, so the assertion below checks the whole sequence and
        // not just the last state.
        vm.statefulAction.observeForever { states += it.stateful }

        // The second argument travels as the bare number 310 in the request body, as checked
        // below.
        vm.evaluationGenerateReport("req-1", 310L)
        until { vm.evaluationReportLiveData.value != null }

        assertEquals(3, vm.evaluationReportLiveData.value!!.chineseLevel)
        assertTrue(server.last("/question/app-api/v1/evaluation/generate-report").body.contains("\"evaluationDuration\":310"))
        // Generating a report posts exactly two states: loading, then content once the data
        // arrives.
        assertEquals(listOf(StateFactory.loading().stateful, StateFactory.content().stateful), states)
    }

    @Test
    fun theFinishedTestsReportScreenShowsTheErrorWhoseRetryGeneratesTheReport() {
        // Saves a signed-in user before any route is opened.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val path = "/question/app-api/v1/evaluation/generate-report"
        // The first generate-report call fails with HTTP 500, so the screen opens on its error
        // state.
        server.answer("POST", path, 500, "{}")
        // as the level test's practice opens the report after its last answer
        app.route.AppRoutes.Evaluation.EvaluationPractice.open("/app/evaluation/practice", reportId = "req-1", duration = 310L)
        // The screen is built from the intent that the route just started, so it carries the
        // reportId and duration the practice passed.
        val screen = Robolectric.buildActivity(EvaluateReportActivity2::class.java,
            StartTestSupport.started(EvaluateReportActivity2::class.java)).setup()
        reports += screen
        val root = screen.get().window.decorView
        WholeScreen.assertTextsSeen(root, screen.get().getString(R.string.error_server))
        // Only a shown view with the retry id qualifies, so the button checked and clicked is one
        // the user can see.
        val retry = WholeScreen.textViews(root).first { it.id == R.id.tv_refresh_btn && it.isShown }
        WholeScreen.assertOnScreen(root, retry)

        // Retry generates the report again; the report takes the error's place
        server.answer("POST", path, ok("""{"reportId":"r7","evaluationCode":"88","chineseLevel":3,"evaluationTime":"2026-12-14",
            "evaluationDuration":"05:10"}"""))
        // The answer registered just above replaces the 500 for this path, so the click's request
        // gets the report.
        retry.performClick()
        WholeScreen.assertTextsSeen(root, "HSK3", "No.88", "2026-12-14", "05:10")
        // A non-empty result from unseenTexts means the error text is no longer on screen.
        assertTrue(WholeScreen.unseenTexts(root, screen.get().getString(R.string.error_server)).isNotEmpty())
        // The retry resends the same duration (310) that the practice route passed.
        assertTrue(server.last(path)!!.body.contains("\"evaluationDuration\":310"))
    }

    @Test
    fun theReportScreenShowsAPastReport() {
        // A past report is fetched by GET on the view endpoint, unlike the POST that generates a
        // new one.
        server.answer("GET", "/behavior/app-api/v1/evaluation/chinese-level/view",
            ok("""{"reportId":"r7","evaluationCode":"88","chineseLevel":3,"evaluationTime":"2026-12-14","evaluationDuration":"05:10",
                "hearCount":12,"hearAccuracy":"75%","readCount":10,"readAccuracy":"60%","oralCount":4,"oralAccuracy":"50%"}"""))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EvaluateReportActivity2::class.java)
            .putExtra("report_id", "r7").putExtra("from", "history")
        // With from=history and a report_id, the screen loads the report through the view endpoint
        // answered above.
        val screen = Robolectric.buildActivity(EvaluateReportActivity2::class.java, intent).setup()
        try {
            val activity = screen.get()
            // The level text appears only after the asynchronous load; chineseLevel 3 renders as
            // HSK3.
            until { activity.findViewById<TextView>(R.id.hskLevelDescTv)?.text?.toString() == "HSK3" }
            assertEquals("HSK3", activity.findViewById<TextView>(R.id.hskLevelDescTv)!!.text.toString())
            assertEquals("2026-12-14", activity.findViewById<TextView>(R.id.testReportTimeDescTv)!!.text.toString())

            // laid out whole: back and More above the report card (level, number, date, duration, the score table: a
            // header row and one row a skill, each skill | questions | accuracy on one line), Share and Start studying below
            val root = activity.window.decorView
            WholeScreen.assertTextsSeen(root, "HSK3", "No.88", "2026-12-14", "05:10", "Skill", "Number of questions", "Accuracy",
                "Listening", "12", "75%", "Reading", "10", "60%", "Speaking", "4", "50%", "Share", "Start studying")
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.moreFl), activity.findViewById(R.id.bottomShareTv),
                activity.findViewById(R.id.bottomStartStudyTv))
            // Returns the rectangle of the first on-screen TextView whose text matches exactly;
            // the !! fails the test if no such view is shown.
            fun at(text: String) = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) })!!
            // Within one row the cells run left to right without overlap and share a top, for
            // example Listening, then 12, then 75%.
            assertTrue(at("12").left >= at("Listening").right && at("75%").left >= at("12").right && at("12").top == at("75%").top)
            // The skill rows stack downward: Listening, then Reading, then Speaking.
            assertTrue(at("Reading").top >= at("Listening").bottom && at("Speaking").top >= at("Reading").bottom)
            assertTrue(at("Listening").top >= at("Number of questions").bottom && at("Share").top >= at("Speaking").bottom)
        } finally {
            // Destroyed here rather than through reports, because this test never adds the screen
            // there.
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun theReportsMoreOpensTheLevelTestDescription() {
        // the description's route asks for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("GET", "/behavior/app-api/v1/evaluation/chinese-level/view",
            ok("""{"reportId":"r7","evaluationCode":"88","chineseLevel":3,"evaluationTime":"2026-12-14","evaluationDuration":"05:10"}"""))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EvaluateReportActivity2::class.java)
            .putExtra("report_id", "r7").putExtra("from", "history")
        // The level text appearing shows the report has loaded; More is clicked only after that.
        val report = Robolectric.buildActivity(EvaluateReportActivity2::class.java, intent).setup().get()
        until { report.findViewById<TextView>(R.id.hskLevelDescTv)?.text?.toString() == "HSK3" }

        report.findViewById<View>(R.id.moreFl)!!.performClick()
        var started: android.content.Intent? = null
        until {
            // Takes started intents off the queue one by one until the description's intent
            // appears. generateSequence stops at the first null, so firstOrNull yields null when
            // that intent is not there yet and until keeps polling. Unrelated intents taken off
            // the queue are consumed along the way.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == EvaluateDescriptionActivity::class.java.name }?.also { started = it } != null
        }
        assertTrue(started != null)
        // Built from the captured intent, so the description sees the extras the report passed.
        val description = Robolectric.buildActivity(EvaluateDescriptionActivity::class.java, started).setup()
        try {
            val page = description.get()
            assertEquals("About the level test", page.titleBar!!.titleView.text.toString())
            // laid out whole: the levels picture over the description picture, each the screen's width
            val root = page.window.decorView
            WholeScreen.assertSeenSoon(root, { page.findViewById(R.id.pic_level) }, { page.findViewById(R.id.pic_level_desc) })
            val levels = WholeScreen.placeOf(page.findViewById(R.id.pic_level)!!)!!
            val desc = WholeScreen.placeOf(page.findViewById(R.id.pic_level_desc)!!)!!
            // On failure, the message prints both rectangles.
            assertTrue("$levels $desc", desc.top >= levels.bottom && levels.width() > 540 && desc.width() > 540)
        } finally {
            description.pause().stop().destroy()
            // The login saved above is cleared here as well as in tearDown.
            UserCenter.reset()
        }
    }

    /**
     * Opens an existing report as history does and waits until its level renders; the controller
     * goes into reports, so tearDown destroys it.
     */
    private fun openPastReport(): EvaluateReportActivity2 {
        server.answer("GET", "/behavior/app-api/v1/evaluation/chinese-level/view",
            ok("""{"reportId":"r7","evaluationCode":"88","chineseLevel":3,"evaluationTime":"2026-12-14","evaluationDuration":"05:10"}"""))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EvaluateReportActivity2::class.java)
            .putExtra("report_id", "r7").putExtra("from", "history")
        val screen = Robolectric.buildActivity(EvaluateReportActivity2::class.java, intent).setup()
        reports += screen
        val report = screen.get()
        until { report.findViewById<TextView>(R.id.hskLevelDescTv)?.text?.toString() == "HSK3" }
        return report
    }

    @Test
    @Config(shadows = [ShadowCopyingBitmap::class])
    fun theReportsShareOpensTheShareCardWithTheResult() {
        val report = openPastReport()
        WholeScreen.layOut(report.window.decorView)
        report.findViewById<View>(R.id.bottomShareTv)!!.performClick()

        // the share card (/app/share/picture) gets the report's level, date and duration
        val started = StartTestSupport.started(EvaluateShareActivity2::class.java)
        // All of the card's extras are strings, the level included: chineseLevel 3 arrives as "3",
        // and from keeps the report's "history".
        assertEquals(listOf("history", "3", "2026-12-14", "05:10"),
            listOf("from", "level", "time", "duration").map { started.getStringExtra(it) })
        val card = Robolectric.buildActivity(EvaluateShareActivity2::class.java, started).setup()
        try {
            val share = card.get()
            // Lets 200 ms of scheduled work run before the card is checked.
            StartTestSupport.advance(200)
            // laid out whole: back at the top, the card (result and QR code) in the middle, Save and Share under it
            val root = share.window.decorView
            WholeScreen.assertTextsSeen(root, "HSK3", "2026-12-14", "05:10", "Save", "Share")
            WholeScreen.assertOnScreen(root, share.findViewById(R.id.shareAppBack), share.findViewById(R.id.shareAppImg),
                share.findViewById(R.id.avatar), share.findViewById(R.id.shareAppQrcode), share.findViewById(R.id.saveAction),
                share.findViewById(R.id.shareAction))
            val cardPlace = WholeScreen.placeOf(share.findViewById(R.id.shareAppImg)!!)!!
            val qr = WholeScreen.placeOf(share.findViewById(R.id.shareAppQrcode)!!)!!
            // Both the QR code and the level text must lie inside the card image's rectangle.
            assertTrue("$cardPlace $qr", cardPlace.contains(qr) && cardPlace.contains(WholeScreen.placeOf(share.findViewById(R.id.hskLevelDescTv)!!)!!))
            // Save sits below the card.
            assertTrue(WholeScreen.placeOf(share.findViewById(R.id.saveAction)!!)!!.top >= cardPlace.bottom)

            // its Share offers the platforms to share the card's picture to
            share.findViewById<View>(R.id.shareAction)!!.performClick()
            // Idles the main looper so the dialog's fragment transaction commits before the
            // lookup.
            ShadowLooper.idleMainLooper()
            // The share dialog is a child of one of the activity's fragments; single() fails if it
            // is missing or present more than once.
            val dialog = share.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.cyvarix.taoliapp.share.ShareDialogFragment>().single()
            val platforms = dialog.requireDialog().findViewById<RecyclerView>(R.id.platforms)!!
            // Position of the More entry in the platform list; it is -1 if the entry is absent,
            // which makes the view holder lookup below null and fails the test.
            val more = (platforms.adapter as com.cyvarix.taoliapp.share.PlatformAdapter).data.indexOfFirst { it.name == "More" }
            WholeScreen.assertOnScreen(dialog.requireDialog().window!!.decorView, platforms)

            // More hands the card's picture (a PNG written for it) to the system share sheet
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            platforms.findViewHolderForAdapterPosition(more)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_CHOOSER, chooser?.action)
            // The chooser wraps the actual SEND intent in EXTRA_INTENT.
            val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertEquals(listOf(android.content.Intent.ACTION_SEND, "image/*"), listOf(send.action, send.type))
            val picture = send.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
            // A content URI, so the picture is read back through the content resolver.
            assertEquals("content", picture.scheme)
            RuntimeEnvironment.getApplication().contentResolver.openInputStream(picture)!!.use {
                val sent = android.graphics.BitmapFactory.decodeStream(it)
                val card = share.findViewById<View>(R.id.shareAppImg)!!
                // The decoded PNG has exactly the pixel size of the card view.
                assertEquals(listOf(card.width, card.height), listOf(sent.width, sent.height))
            }
        } finally {
            card.pause().stop().destroy()
        }
    }

    @Test
    fun theReportsStartStudyingGoesBackToTheHomesFirstTab() {
        // the user is on home's course tab when the report opens over it
        IxrotorConfig.setProtocolAgreed(true)
        val launch = StartTestSupport.launch()
        // Lets 3500 ms of the launch's scheduled work run, so home's MainFragment exists for the
        // lookup below.
        StartTestSupport.advance(3500)
        val main = launch.get().let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager.fragments
            .filterIsInstance<com.cyvarix.taoliapp.home.main.MainFragment>().single()
        // ll_tab2 is the second tab and pager items count from zero, so the pager moves to item 1.
        main.requireView().findViewById<View>(R.id.ll_tab2)!!.performClick()
        val pager = main.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)!!
        assertEquals(1, pager.currentItem)
        // The report opens with home still underneath.
        val report = openPastReport()

        report.findViewById<View>(R.id.bottomStartStudyTv)!!.performClick()
        // Lets 500 ms of scheduled work run after the click before the checks.
        StartTestSupport.advance(500)

        // the screens over home close and home shows its first tab
        assertTrue(report.isFinishing)
        // Home itself stays open while the report closes, and its pager is back on item 0.
        assertFalse(launch.get().isFinishing)
        assertEquals(0, pager.currentItem)
        launch.pause().stop().destroy()
    }

    @Test
    fun aRefreshKeepsTheContentAndAFailureShowsTheErrorState() {
        // The view call fails with a 500.
        server.answer("GET", "/behavior/app-api/v1/evaluation/chinese-level/view", 500, "{}")
        val vm = EvaluateReportViewModel2()
        val states = mutableListOf<Int>()
        vm.statefulAction.observeForever { states += it.stateful }

        // isRefresh = true is the path for a report that is already shown.
        vm.getEvaluationChineseLevel("r7", isRefresh = true)
        // Waits only for the first state; because a refresh posts no loading state, that first
        // state is already the error.
        until { states.isNotEmpty() }

        // no loading state over the shown report; connected, so the error state (not "no network")
        assertEquals(listOf(StateFactory.error().stateful), states)
    }

    @Test
    fun theHistoryScreenListsThePastTests() {
        // the signed-in user's past tests (a report's route asks for login)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // A single past test whose ixrotorGrade "3" renders as "HSK 3", with a space, unlike the
        // report's HSK3.
        server.answer("POST", "/behavior/app-api/v1/evaluation/history",
            ok("""[{"id":"h1","ixrotorGrade":"3","createTime":"2026-12-01"}]"""))
        // Built with no extras; the screen requests the history on its own as it starts.
        val activity = Robolectric.buildActivity(EvaluateHistoryListActivity2::class.java).setup().get()

        var list: RecyclerView? = null
        // The list is looked up again on every poll, and the looper is idled inside, so adapter
        // updates land before itemCount is read.
        until {
            list = activity.findViewById(R.id.recyclerView)
            ShadowLooper.idleMainLooper()
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // Measures and lays out the list at 1080×1920 by hand so that getChildAt(0) returns a
        // bound row.
        list!!.measure(1080, 1920)
        list!!.layout(0, 0, 1080, 1920)
        val row = list!!.getChildAt(0)
        assertEquals("HSK 3", row.findViewById<TextView>(R.id.gradeName)!!.text.toString())
        assertEquals("Tested on 2026-12-01", row.findViewById<TextView>(R.id.evaluateTime)!!.text.toString())
        // the row laid out whole: the level at the start, the date after it on the same line
        WholeScreen.assertOnScreen(activity.window.decorView, row.findViewById(R.id.gradeName), row.findViewById(R.id.evaluateTime))
        val level = WholeScreen.placeOf(row.findViewById(R.id.gradeName)!!)!!
        val date = WholeScreen.placeOf(row.findViewById(R.id.evaluateTime)!!)!!
        // The date starts after the level ends, and their vertical ranges overlap, which puts both
        // on the same line.
        assertTrue("$level $date", date.left >= level.right && date.top < level.bottom && level.top < date.bottom)
        // the row opens that test's report
        ShadowLooper.idleMainLooper()
        WholeScreen.layOut(activity.window.decorView)
        // Clicking row 0 opens the report with from "evaluate-history" and the row's id as
        // report_id.
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val report = StartTestSupport.started(EvaluateReportActivity2::class.java)
        assertEquals(listOf("evaluate-history", "h1"), listOf(report.getStringExtra("from"), report.getStringExtra("report_id")))
    }

    @Test
    fun historyPagesAreReplacedOnRefreshAndAppendedAfter() {
        val item = """{"id":"h1","ixrotorGrade":"3","createTime":"2026-12-01"}"""
        // Twenty copies of one item make a full page.
        server.answer("POST", "/behavior/app-api/v1/evaluation/history", ok("[" + List(20) { item }.joinToString(",") + "]"))
        val vm = EvaluateHistoryListViewModel2()

        vm.getEvaluateHistories(refresh = true)
        until { vm.practiceRecordLiveData.value != null }
        val first = vm.practiceRecordLiveData.value!!
        assertTrue(first.hasMore) // the fragment replaces its list
        assertTrue(first.canRefresh) // a full page: more can load
        assertEquals(20, first.listData.size)
        // A refresh asks for page 1.
        assertTrue(server.last("/behavior/app-api/v1/evaluation/history").body.contains("\"page\":1"))

        // One item is fewer than the page of twenty, so this page is the last.
        server.answer("POST", "/behavior/app-api/v1/evaluation/history", ok("[$item]"))
        // showLoading = false loads the next page without a loading state.
        vm.getEvaluateHistories(refresh = false, showLoading = false)
        // Waits by identity, so any newly posted result object counts, even one equal to the
        // first.
        until { vm.practiceRecordLiveData.value !== first }
        val next = vm.practiceRecordLiveData.value!!
        assertFalse(next.hasMore) // appended
        assertFalse(next.canRefresh) // a short page is the last
        // After a refreshed page 1, the next request asks for page 2.
        assertTrue(server.last("/behavior/app-api/v1/evaluation/history").body.contains("\"page\":2"))
    }

    @Test
    fun aFailedHistoryShowsTheErrorStateWhileConnected() {
        server.answer("POST", "/behavior/app-api/v1/evaluation/history", 500, "{}")
        val vm = EvaluateHistoryListViewModel2()
        val states = mutableListOf<Int>()
        vm.statefulAction.observeForever { states += it.stateful }

        // Called with default arguments; the 500 answer makes the posted result carry error =
        // true.
        vm.getEvaluateHistories()
        until { vm.practiceRecordLiveData.value != null }

        assertTrue(vm.practiceRecordLiveData.value!!.error)
        // Only the final state is asserted; any states before it are not checked.
        assertEquals(StateFactory.error().stateful, states.last())
    }

    @Test
    fun theReportsTeacherFloatEntryOpensToItsPanelAndFoldsBack() {
        // Float entries are requested by POST, with a location in the body.
        val entries = "/oper/app-api/v2/ship/type/page-popup"
        server.answer("POST", entries, ok("""[{"title":"Teacher Lan","tips":"Ask me about your level","iconUrl":"","sort":"1",
            "lang":"en","socialId":"lan-1","socialName":"WhatsApp","linkUrl":"https://chat.example/lan"}]"""))
        server.answer("GET", "/behavior/app-api/v1/evaluation/chinese-level/view",
            ok("""{"reportId":"r7","evaluationCode":"88","chineseLevel":3,"evaluationTime":"2026-12-14","evaluationDuration":"05:10"}"""))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EvaluateReportActivity2::class.java)
            .putExtra("report_id", "r7").putExtra("from", "history")
        val report = Robolectric.buildActivity(EvaluateReportActivity2::class.java, intent).setup().get()
        // Finds the view again on each call and uses isShown, which is false when the view or any
        // ancestor is hidden.
        fun shown(id: Int) = report.findViewById<View>(id)!!.isShown

        // asked for at the report's position (367); collapsed: the teacher only, no panel
        assertTrue(StartTestSupport.waitUntil { server.last(entries) != null })
        assertEquals(367, org.json.JSONObject(server.last(entries)!!.body).getInt("location"))
        // Polls because the entry renders only after its asynchronous fetch.
        assertTrue(StartTestSupport.waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))

        // a tap on the teacher opens the panel over a mask, with the served teacher
        val teacher = report.findViewById<View>(R.id.tpfeCollapsedThirdPart)!!
        val now = SystemClock.uptimeMillis()
        // Sends a real down and up at the same point 50 ms apart, so the collapsed entry's touch
        // handling sees a tap; performClick would skip any touch listener.
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(StartTestSupport.waitUntil { shown(R.id.tpfeTitle) })
        // The open panel shows the served title and tips.
        assertTrue(StartTestSupport.visibleTexts(report.window.decorView).containsAll(listOf("Teacher Lan", "Ask me about your level")))
        assertTrue(shown(R.id.tpfeMask))

        // its close folds the entry back to the teacher
        report.findViewById<View>(R.id.tpfeExpandedClose)!!.performClick()
        // Lets 500 ms of scheduled work run after the close before the checks.
        StartTestSupport.advance(500)
        assertTrue(StartTestSupport.waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))
    }
}
