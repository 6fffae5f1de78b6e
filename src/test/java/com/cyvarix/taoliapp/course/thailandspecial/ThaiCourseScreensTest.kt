/*
 * Drives the special course's screens end to end under Robolectric. Each test routes the way the
 * program does (AppRoutes, ARouter or a plain Intent), takes the started Intent off the
 * application's shadow, builds that activity, then checks what is laid out and what the test
 * server was asked. The server answers by method and path and records every request, which tests
 * read back with last() and requests(). Process-wide state survives between tests (the user store,
 * MMKV flags, Room entries, the volume LiveData, MemoryStore), so tests reset what they touch.
 * Most waiting goes through StartTestSupport.waitUntil polls in the helpers at the file's end.
 */
package com.cyvarix.taoliapp.course.thailandspecial

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.HanziPage
import com.cyvarix.taoliapp.ScriptRecordingWebView
import org.robolectric.annotation.Config
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.course.thailandspecial.activity.BrowserPdfActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingDetailsActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseIntroduceActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseWeeklyActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CustomerServiceActivity
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.course.thailandspecial.fragment.CustomerServiceFragment
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseProductDetailsActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExerciseGuideActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExercisesActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordAudioBeginActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordAudioListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordListActivity
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.course.thailandspecial.activity.MockExamGuideActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.UnitCourseDetailActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ListenerAndReadActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.UnitCourseListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.PdfPreviewContentActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordStudysActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordWriteActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChinesePinYinMixActivity
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import app.route.WordWriteRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The special course's screens opened by the routes the program uses, under the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class ThaiCourseScreensTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server; tearDown closes
     * it.
     */
    private val server = StartTestSupport.backend()

    /**
     * Runs before every test, ahead of any ARouter or AppRoutes navigation the test does.
     */
    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() {
        server.close()
        app.prefs.UserCenter.reset() // the user store's memory outlives a test
    }

    /**
     * Polls the application's shadow for the next started activity and keeps it from inside the
     * condition. nextStartedActivity removes the Intent it returns, so repeated calls hand back
     * started Intents one by one in start order. If nothing starts before waitUntil gives up,
     * intent!! throws and the test fails.
     */
    private fun startedIntent(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun mockExamGuideNamesTheUnitsPaper() {
        // The Unit carries only the paper name and the web exam name; the guide's two sentences
        // below are expected to embed exactly these.
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.MockExamRoutes.navigateMockExam(
            Unit(examPaperName = "HSK 5 paper 1", webExamName = "HSK 5 mock"))
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the texts are read.
        val activity = Robolectric.buildActivity(MockExamGuideActivity::class.java, startedIntent()).setup().get()

        // The whole sentence is compared, so any change to the string's wording or its placeholder
        // breaks this check.
        assertEquals("How to take the HSK 5 paper 1 mock exam",
            activity.findViewById<TextView>(R.id.config_mock_name_tv)!!.text.toString())
        assertEquals("Find HSK 5 mock under Mock exams in the exam app",
            activity.findViewById<TextView>(R.id.find_exam_tv)!!.text.toString())
    }

    @Test
    fun weeklyReportAsksForTheChosenWeek() {
        // A report with two subjects, two mastery words (status 2 and status 0) and question
        // statistics. Only GET requests to this path get this body.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/week/report", """{"code":"200","msg":"","data":{
            "id":"r2","weekName":"Week 2","username":"Somchai","studyDays":4,"studySumTimes":95.0,"studyAvgTimes":23.0,
            "studyUnitSum":3,"totalUnitSum":8,"studyWordSum":12,
            "vocabularyMastery":[{"tagValue":"你好","tagStatus":2},{"tagValue":"谢谢","tagStatus":0}],
            "questionStatistics":{"totalQuestionCount":20,"correctCount":15,"correctRate":75.0,"data":[
                {"subjectCode":"hear","totalQuestionCount":12,"correctCount":9,"correctRate":75.0},
                {"subjectCode":"read","totalQuestionCount":8,"correctCount":6,"correctRate":75.0}]}}}""")

        // The screen takes the chosen report id plus two lists of ids and week titles; they are
        // matched by index, so both lists have the same length.
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseWeeklyActivity::class.java)
            .putExtra("currentReportId", "r2")
            .putStringArrayListExtra("reportIdList", arrayListOf("r1", "r2"))
            .putStringArrayListExtra("weekTitleList", arrayListOf("Week 1", "Week 2"))
        val activity = Robolectric.buildActivity(CourseWeeklyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Each poll lays the whole window out at a fixed 1080×1920, so pages that fill in after
        // the answer arrives get sizes. The poll stops once a request for r2 has been recorded.
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            asked("r2")
        }

        // the week tabs are shown and the chosen week's report is asked for by its id (the other week's page may ask too)
        assertTrue(asked("r2"))
        // visibleTexts gathers the texts currently shown under root; the tab titles come from
        // weekTitleList, not from the answer.
        val texts = StartTestSupport.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Weekly study report", "Week 1", "Week 2")))
        // the week's report laid out whole: who studied, how many days and minutes a day, the course's progress bar
        WholeScreen.assertTextsSeen(root, "Somchai", "Study days", "4", "Average a day", "23.0", "Course progress", "3/8")
        // assertSeenSoon re-runs the lambda until it finds a progress bar that is on screen, since
        // the bar may only appear after the data binds.
        WholeScreen.assertSeenSoon(root, { allViews(root).firstOrNull { it.id == R.id.studyProgressBar && WholeScreen.onScreen(it) } })

        // further down: the words studied and how well each is known, then the answers' figures, chart and table
        val list = allViews(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .first { it.isShown && it.adapter is com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseWeeklyChildAdapter }
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        WholeScreen.assertTextsSeen(root, "Vocabulary mastery", "New words", "12")
        // Collects the texts of the on-screen TextViews only, so rows scrolled away are not
        // counted.
        val word = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.map { it.text.toString() }
        // The mastery rows end in ": " followed by their words. 谢谢 (status 0) and 你好 (status 2)
        // land on different rows, and a third row is expected to end in a dash, the one left
        // without a word in this data.
        assertTrue(word.toString(), word.any { it.endsWith(": 谢谢") } && word.any { it.endsWith(": 你好") } && word.any { it.endsWith(": —") })
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        // 20, 15 and 75 come from the statistics (totalQuestionCount, correctCount, correctRate).
        // All four subject labels are expected even though the data lists only two subjects.
        WholeScreen.assertTextsSeen(root, "Correct answers", "20", "Questions done", "15", "Right", "75", "%", "Accuracy",
            "Speaking", "Listening", "Reading", "Writing", "75%")
        // The chart is looked up again on each poll and only needs isShown, not a full on-screen
        // check.
        WholeScreen.assertSeenSoon(root, { allViews(root).firstOrNull { it.id == R.id.customBarChart && it.isShown } })
    }

    @Test
    fun weeklyReportJoinsTheKnownWordsWithoutATrailingSeparator() {
        // The second mastery word has an empty tagValue with the same status as the first, so both
        // would join into one row.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/week/report", """{"code":"200","msg":"","data":{
            "id":"r9","weekName":"Week 9","username":"Somchai","studyDays":1,"studyWordSum":2,
            "vocabularyMastery":[{"tagValue":"你好","tagStatus":2},{"tagValue":"","tagStatus":2}]}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), CourseWeeklyActivity::class.java)
            .putExtra("currentReportId", "r9")
            .putStringArrayListExtra("reportIdList", arrayListOf("r9"))
            .putStringArrayListExtra("weekTitleList", arrayListOf("Week 9"))
        val activity = Robolectric.buildActivity(CourseWeeklyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Waits until the user name is shown, which means the report has bound, before the list is
        // searched.
        shownTexts(activity, "Somchai")

        // a word without a value is left out, and no "、" is left behind it
        val list = allViews(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .first { it.isShown && it.adapter is com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseWeeklyChildAdapter }
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        WholeScreen.assertTextsSeen(root, "Vocabulary mastery")
        val word = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.map { it.text.toString() }
        // With the empty value left out, the row must end in the one remaining word and not in the
        // "、" separator.
        assertTrue(word.toString(), word.any { it.endsWith(": 你好") } && word.none { it.endsWith("、") })
    }

    /**
     * The query is split on "&" and compared whole, so "reportId=r2" does not match a query
     * holding reportId=r20. A request with no query counts as an empty one.
     */
    private fun asked(reportId: String) = server.requests()
        .any { it.path == "/roadmap/app-api/v1/hsk-course/week/report" && "reportId=$reportId" in it.query.orEmpty().split("&") }

    /**
     * Lays the window out at 1080×1920 on each poll and stops once every wanted text is shown.
     * With no wanted texts, containsAll(empty) is true, so one pass is made. Callers use that as
     * "lay out once". The last pass's texts are returned even when waitUntil times out, so callers
     * assert on the list they get.
     */
    private fun shownTexts(activity: android.app.Activity, vararg wanted: String): List<String> {
        val root = activity.window.decorView
        var texts = emptyList<String>()
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            texts = StartTestSupport.visibleTexts(root)
            texts.containsAll(wanted.toList())
        }
        return texts
    }

    /** The texts of the [list]'s laid-out cells once it shows [count] of them (header rows without text add none). */
    private fun shownCells(activity: android.app.Activity, list: ViewGroup, count: Int): List<String> {
        var texts = emptyList<String>()
        StartTestSupport.waitUntil {
            // Lays the whole window out again on each pass, so the list's cells get placed before
            // they are read.
            shownTexts(activity)
            texts = StartTestSupport.visibleTexts(list)
            // The count must match exactly, so a list still showing the old cells (for example
            // before a filter applies) keeps the poll going.
            texts.size == count
        }
        return texts
    }

    @Test
    fun courseIntroduceShowsTheCourseFromTheBackend() {
        // Course data for course c1: current level 2, target level 3, 8 units, 2 exams and status
        // 1. The screen is expected to build its sentences from these fields.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/page-info", """{"code":"200","msg":"","data":{
            "id":"c1","courseName":"Thai HSK 3 class","currHskLevel":2,"targetHskLevel":3,"unitNum":8,"examNum":2,
            "status":1,"beginTime":"2026-01-05"}}""")

        // Routes the way the program does, so the started Intent carries the extras the activity
        // reads.
        AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes.open("c1")
        val activity = Robolectric.buildActivity(CourseIntroduceActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Welcome to Thai HSK 3 class", "Enter the course")
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome to Thai HSK 3 class", "HSK 2", "HSK 3",
            "Reach HSK 3 in 8 units and 2 exams", "Starts on 2026-01-05", "The course has started", "Enter the course")))
        // The query must equal exactly "courseId=c1"; any added parameter breaks this check.
        assertEquals("courseId=c1", server.last("/roadmap/app-api/v1/hsk-course/page-info")!!.query)

        // laid out whole: back over the top picture, the greeting, the level card (current -> target, what the course
        // covers, when it starts, its state) and the button at the bottom; a started course's button enters its units
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Welcome to Thai HSK 3 class", "Current level", "HSK 2", "Target level", "HSK 3",
            "Reach HSK 3 in 8 units and 2 exams", "Starts on 2026-01-05", "The course has started", "Enter the course")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.back_iv), activity.findViewById(R.id.back_tv),
            activity.findViewById(R.id.course_top_bg_iv), activity.findViewById(R.id.hsk_right_iv))
        // Each view's screen rectangle, read through WholeScreen.placeOf. The current level must
        // sit left of the target level, and both must sit above back_tv.
        val levels = listOf(R.id.current_level_tv, R.id.target_level_tv, R.id.back_tv)
            .map { WholeScreen.placeOf(activity.findViewById<View>(it)!!)!! }
        assertTrue(levels.toString(), levels[0].right <= levels[1].left && levels[1].bottom <= levels[2].top)
        // back_tv is the view laid out under the level card. Clicking it is expected to start the
        // unit list for this course.
        activity.findViewById<View>(R.id.back_tv)!!.performClick()
        val units = startedIntent()
        assertEquals(UnitCourseListActivity::class.java.name, units.component!!.className)
        // The unit list reads its course id under the lower-case key "courseid".
        assertEquals("c1", units.getStringExtra("courseid"))
    }

    @Test
    fun chineseWritingListShowsTheLessonsCharactersAndOpensTheFirst() {
        // Two characters, each with one stroke entry. The strokeUrl values are not fetched by this
        // test.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/hanzi/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你","wordStrokes":[{"word":"你","pinyin":"nǐ","strokeUrl":"s1"}]},
            {"wordId":"w2","word":"好","wordStrokes":[{"word":"好","pinyin":"hǎo","strokeUrl":"s2"}]}]}""")

        // The arguments are course id, lesson id, module type 6, an empty string, no practice
        // book, and not a preview.
        AppRoutes.CourseRoutes.SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
            "c1", "l4", 6, "", hasPractiseBook = false, isPreview = false)
        val activity = Robolectric.buildActivity(ChineseWritingListActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Total 2 characters", "你", "Pinyin: hǎo")
        assertTrue(texts.toString(), texts.containsAll(listOf("Total 2 characters", "你", "Pinyin: nǐ", "好", "Pinyin: hǎo")))
        // The request is a POST whose JSON body must carry the route's ids, with moduleType sent
        // as the number 6.
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/hanzi/list")!!.body)
        assertEquals(listOf("c1", "l4", 6), listOf(sent.getString("courseId"), sent.getString("lessonId"), sent.getInt("moduleType")))
        // laid out whole: back, each character's card with its sound, and start
        val root = activity.window.decorView
        // Cards are found by id across the whole tree, one for each character in the answer, so
        // two are expected.
        val cards = allViews(root).filter { it.id == R.id.hanZiFl }
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.materialToolbar), activity.findViewById(R.id.startPageBtn),
            *cards.toTypedArray(), *allViews(root).filter { it.id == R.id.audioFl }.toTypedArray())
        assertEquals(2, cards.size)

        activity.findViewById<View>(R.id.startPageBtn)!!.performClick()
        val details = startedIntent()
        assertEquals(ChineseWritingDetailsActivity::class.java.name, details.component!!.className)
    }

    @Test
    @Config(shadows = [ScriptRecordingWebView::class])
    fun chineseWritingDetailWritesTheCharacterOnItsBoardAndGoesOnToTheNext() {
        // The strokeUrl values point back at the test server, so the board's stroke files are
        // answered too.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/hanzi/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你","wordStrokes":[{"word":"你","pinyin":"nǐ","strokeUrl":"${server.url()}hanzi/0.json"}]},
            {"wordId":"w2","word":"好","wordStrokes":[{"word":"好","pinyin":"hǎo","strokeUrl":"${server.url()}hanzi/1.json"}]}]}""")
        // Both stroke files get the same minimal one-stroke data; only the requests matter here.
        listOf(0, 1).forEach { server.answer("GET", "/hanzi/$it.json", """{"strokes":["M 0 0 L 1 1"],"medians":[[[0,0],[1,1]]]}""") }
        AppRoutes.CourseRoutes.SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
            "c1", "l4", 6, "", hasPractiseBook = false, isPreview = false)
        // The list's controller is kept so it can be destroyed at the end along with the details
        // screen.
        val list = Robolectric.buildActivity(ChineseWritingListActivity::class.java, startedIntent()).setup()
        // The start button is clicked only after the list has bound its two characters, so the
        // details screen opens with them.
        shownTexts(list.get(), "Total 2 characters")
        list.get().findViewById<View>(R.id.startPageBtn)!!.performClick()
        val details = Robolectric.buildActivity(ChineseWritingDetailsActivity::class.java, startedIntent()).setup()
        val root = details.get().window.decorView

        // the first character: its pinyin over the board; once the page is ready the app hands it the strokes and asks
        // the user to write it, with the play / write / clear cards and the page buttons under the board
        val page = HanziPage.shownIn(root)
        // The page says it is ready before the app sends anything, and app time moves 500 ms
        // before the test waits for the first request.
        page.ready()
        StartTestSupport.advance(500)
        // awaitRequest gives back the request's JSON and a handle that page.answer replies to. The
        // switch request must be answered before the write request arrives.
        val (switch, switched) = page.awaitRequest("switch")
        assertEquals("你", switch.getJSONObject("args").getString("char"))
        page.answer(switched)
        val (_, writing) = page.awaitRequest("write")
        WholeScreen.assertTextsSeen(root, "1/2", "nǐ", "Play", "Write", "Clear", "Next")
        // Returns a lambda, not a view, so assertSeenSoon can look the view up again until it is
        // shown.
        fun shown(id: Int) = { allViews(root).firstOrNull { it.id == id && it.isShown } }
        WholeScreen.assertSeenSoon(root, shown(R.id.materialToolbar), shown(R.id.web_view), shown(R.id.topAudioFl),
            shown(R.id.prePageBtn), shown(R.id.nextPageBtn))

        // written through: "Well done!" over the board; Next goes to the last character, whose button finishes
        page.answer(writing)
        WholeScreen.assertTextsSeen(root, "Well done!")
        // The pager's pages share nextPageBtn's id, so only the shown one is clicked.
        visibleNamed(details.get(), R.id.nextPageBtn).performClick()
        WholeScreen.assertTextsSeen(root, "2/2", "hǎo", "Finish")
        // Both controllers are destroyed so their screens do not stay around for later tests.
        list.destroy()
        details.destroy()
    }

    @Test
    fun chineseWritingDetailMadeAnewOnATurnedPhoneStillCountsTheLessonsCharacters() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/hanzi/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你","wordStrokes":[{"word":"你","pinyin":"nǐ","strokeUrl":"s1"}]},
            {"wordId":"w2","word":"好","wordStrokes":[{"word":"好","pinyin":"hǎo","strokeUrl":"s2"}]}]}""")
        AppRoutes.CourseRoutes.SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
            "c1", "l4", 6, "", hasPractiseBook = false, isPreview = false)
        val list = Robolectric.buildActivity(ChineseWritingListActivity::class.java, startedIntent()).setup()
        shownTexts(list.get(), "Total 2 characters")
        list.get().findViewById<View>(R.id.startPageBtn)!!.performClick()
        // The details screen is built from the Intent the list's start button started.
        val details = Robolectric.buildActivity(ChineseWritingDetailsActivity::class.java, startedIntent()).setup()
        assertTrue("1/2" in shownTexts(details.get(), "1/2"))

        // the screen made anew (a turned phone): its pages still hold the lesson's two characters
        details.recreate()
        // After recreate(), details.get() returns the new activity instance, and its pager must
        // again count two characters.
        val texts = shownTexts(details.get(), "1/2")
        assertTrue(texts.toString(), "1/2" in texts)
        list.destroy()
        details.destroy()
    }

    /**
     * The volume level's observers that screens of earlier tests left (never closed): the listening screen's observer is
     * one object for every instance, so a left one makes the next screen's observe fail. A new process has none.
     */
    private fun noVolumeObserversLeft() {
        // The same LiveData object serves every listening screen in the process.
        val level = com.cyvarix.taoliapp.fx.common.AudioVolumeController.volumeLiveData
        // Reads LiveData's private observer map through reflection, because the public API cannot
        // list the observers.
        val field = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val left = (field.get(level) as Iterable<Map.Entry<androidx.lifecycle.Observer<in Int>, Any>>).map { it.key }
        left.forEach { level.removeObserver(it) }
    }

    @Test
    fun aWordTouchedInTheListeningTextIsExplainedInASheet() {
        // Runs before the listening screen is built, so its observe call does not meet an observer
        // left by an earlier test.
        noVolumeObserversLeft()
        // Signs a user in by writing the stored login JSON; the finally block below signs them
        // out.
        com.cyvarix.taoliapp.feat.domain.local.UserCenter.loginEntityJson =
            """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        // The try/finally signs the user out even when an assertion fails, so later tests start
        // signed out.
        try {
            // The paper's detail: one practice book with listening switched on and one article
            // whose single subtitle carries a word explanation for 你好.
            server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", """{"code":"200","msg":"","data":{
                "level":1,"realQuestionId":"r3","volumeNumber":"H11003","practiceBooks":[{"name":"Dialogue","listenSwitch":1,
                "totalQuantity":5,"articles":[{"id":"t1","audioUrl":"${server.url()}/a1.mp3","duration":4000,"subtitleList":[
                {"content":"你好","translation":"Hello","startTime":"00:00:00.0","endTime":"00:00:01.500",
                 "wordExplain":[{"word":"你好","pinyin":"nǐ hǎo"}]}]}]}]}}""")
            // The word's translation, which the explanation sheet shows field by field.
            server.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"你好",
                "pinyin":"nǐ hǎo","translationText":"hello","hskGrade":"HSK 1","basicExplain":"a greeting","webExplain":"what people say on meeting","collectStatus":2,
                "speakUrl":"${server.url()}/nihao.mp3"}}""")
            // the listening text of a real paper's part (the part's listen button), as the paper's path list opens it
            ARouter.getInstance().build("/app/real-question/path-list").withString("id", "r3").withInt("type", 1)
                .navigation(StartTestSupport.app)
            // The path list is built from the Intent the ARouter navigation started.
            val paths = Robolectric.buildActivity(com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity::class.java,
                startedIntent()).setup()
            // The listen button is looked up again each time, since it appears only after the
            // paper's detail binds.
            val listenButton = { allViews(paths.get().window.decorView).firstOrNull { it.id == R.id.pathListenFl } }
            WholeScreen.assertSeenSoon(paths.get().window.decorView, listenButton)
            listenButton()!!.performClick()
            // Clicking the listen button starts the listening screen, which is built from that
            // Intent.
            val listen = Robolectric.buildActivity(com.cyvarix.taoliapp.question.ui.ListenCarefullyActivity::class.java, startedIntent()).setup()
            val root = listen.get().window.decorView
            WholeScreen.assertTextsSeen(root, "你好")

            // touching the word opens its explanation: the word, its level, pinyin and sound, meaning and the dictionary's
            var block: View = WholeScreen.textViews(root).first { it.text.toString() == "你好" && it.isShown }
            while (block.parent !is com.google.android.flexbox.FlexboxLayout) block = block.parent as View
            val now = android.os.SystemClock.uptimeMillis()
            // Only an ACTION_DOWN at (5, 5) is sent, stamped with the current uptime; the sheet is
            // expected to open on that event alone.
            block.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            // Waits until a SentenceExplainDialog is showing over the listening screen or one of
            // its fragments.
            val sheet = shownDialog(listen.get(), SentenceExplainDialog::class.java)
            val sheetRoot = sheet.dialog!!.window!!.decorView
            // (a word not collected yet: the sheet writes its collect label itself, "收藏", as written)
            WholeScreen.assertTextsSeen(sheetRoot, "Word explanation", "你好", "HSK 1", "nǐ hǎo", "hello", "Dictionary", "a greeting", "收藏")
            // and the web's meaning on a line of its own
            val web = sheetRoot.findViewById<TextView>(R.id.net_explain_tv)!!
            assertTrue(web.isShown)
            assertEquals("what people say on meeting", web.text.toString())
            WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.play_audio_iv), sheetRoot.findViewById(R.id.collect_ll),
                sheetRoot.findViewById(R.id.explain_copy_iv), sheetRoot.findViewById(R.id.close_iv))
            // The sheet's request posts the touched word as wordStr.
            assertEquals("你好", JSONObject(server.last("/behavior/app-api/v2/translate/word")!!.body).getString("wordStr"))

            // close takes it away
            sheetRoot.findViewById<View>(R.id.close_iv)!!.performClick()
            // Closing counts once the dialog is gone or no longer showing.
            assertTrue(StartTestSupport.waitUntil { sheet.dialog?.isShowing != true })
            // The screens are destroyed in the reverse order of their opening.
            listen.destroy()
            paths.destroy()
        } finally {
            com.cyvarix.taoliapp.feat.domain.local.UserCenter.logout()
        }
    }

    @Test
    fun pdfRouteHandsTheDecodedLinkToAViewer() {
        // The url extra is passed encoded. The viewer Intent checked below is expected to carry
        // the plain link.
        ARouter.getInstance().build("/app/pdf").withString("title", "Unit 1 book")
            .withString("url", "aHR0cHM6Ly9maWxlcy5leGFtcGxlL3VuaXQxLnBkZg==").navigation()
        // BrowserPdfActivity hands the link on and finishes during setup.
        val activity = Robolectric.buildActivity(BrowserPdfActivity::class.java, startedIntent()).setup().get()

        // This second startedIntent takes the viewer Intent the screen started, after the first
        // call took the Intent for BrowserPdfActivity itself.
        val viewer = startedIntent()
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://files.example/unit1.pdf", viewer.dataString)
        assertTrue(activity.isFinishing)

        // a value that is neither a link nor an encoded link only closes the screen
        ARouter.getInstance().build("/app/pdf").withString("url", "unit1.pdf").navigation()
        val other = Robolectric.buildActivity(BrowserPdfActivity::class.java, startedIntent()).setup().get()
        assertTrue(other.isFinishing)
        // The shadow of the activity reports nothing started from it for a value that is not a
        // link.
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }

    @Test
    fun customerServiceListsTheTeachersChannels() {
        // the product page's consult button (shown as the product has channels) opens the teacher's channels
        val details = productDetails(""","mediaList":[{"title":"Teacher Ann","socialName":"Line","linkUrl":"https://line.example/ann"},
            {"title":"Teacher Ann","socialName":"WhatsApp","linkUrl":"https://wa.example/ann"}]""")
        // The consult button is checked once it is seen on screen, before it is clicked.
        val consult = details.get().findViewById<View>(R.id.consultCl)!!
        WholeScreen.assertSeenSoon(details.get().window.decorView, { consult })
        // Clears Intents still queued from building the product page, so startedIntent returns the
        // one the click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        consult.performClick()
        val service = startedIntent()
        assertEquals(CustomerServiceActivity::class.java.name, service.component!!.className)
        // The service screen is built from the exact Intent the click started.
        val activity = Robolectric.buildActivity(CustomerServiceActivity::class.java, service).setup().get()

        // The row labels are built from each channel's socialName.
        val texts = shownTexts(activity, "Add the teacher on Line", "Add the teacher on WhatsApp")
        assertTrue(texts.toString(), texts.containsAll(listOf("Teacher Ann", "Add the teacher on Line", "Add the teacher on WhatsApp")))

        // laid out whole: the card in the middle of the dimmed page, the teacher's picture and name over the channels' rows
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Teacher Ann", "Add the teacher on Line", "Add the teacher on WhatsApp")
        // The rows' holders are read by adapter position, so position 0 and position 1 are the two
        // channels in answer order.
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.customerServiceRv)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.customerServiceCenterFl), activity.findViewById(R.id.customerServiceAvatarIv),
            rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.itemCustomerServiceIv),
            rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.itemCustomerServiceIv))
        // a tap on the dimmed page outside the card closes it
        val dim = allViews(root).last { it.id == R.id.customerServiceFl }
        val card = WholeScreen.placeOf(activity.findViewById<View>(R.id.customerServiceCenterFl)!!)!!
        // The card must lie inside the dimmed view and strictly within the 1920-pixel screen
        // height.
        assertTrue("$card", WholeScreen.placeOf(dim)!!.contains(card) && card.top > 0 && card.bottom < 1920)
        // a channel's row opens its link in the browser, without the page's own bar
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers a browser activity for https VIEW Intents with the shadow package manager, so
        // a channel's link can resolve to an activity.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(browser)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(browser,
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // Position 1 is the second channel, so its link is the one expected.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val link = startedIntent()
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The opened link keeps its own address with tl_navhidden=1 and tl_statusheight appended.
        // Only the start is compared, because the height value depends on the device.
        assertTrue(link.dataString, link.dataString!!.startsWith("https://wa.example/ann?tl_navhidden=1&tl_statusheight="))
        // The dimmed view outside the card is clicked; the screen is then expected to finish.
        dim.performClick()
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
        details.destroy()
    }

    @Test
    fun customerServiceShowsTheTeachersChannelsAgainWhenThePageIsRecreated() {
        // the system re-creates the page (a turned phone, the app brought back): its channels come back with it
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        val channels = arrayListOf(CourseProductMedia(title = "Teacher Ann", socialName = "Line", linkUrl = "https://line.example/ann"))
        // commitNow adds the fragment at once, before the recreate below.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CustomerServiceFragment.newInstance(channels)).commitNow()
        // recreate() destroys the activity and builds a new one. The fragment manager restores the
        // fragment without calling newInstance again, so the channels must come back from what the
        // fragment kept.
        host.recreate()

        val texts = shownTexts(host.get(), "Teacher Ann", "Add the teacher on Line")
        assertTrue(texts.toString(), texts.containsAll(listOf("Teacher Ann", "Add the teacher on Line")))
        // Takes the host through the rest of its lifecycle so nothing stays running after the
        // test.
        host.pause().stop().destroy()
    }

    @Test
    fun specialExerciseGuideNamesTheUnit() {
        // The unit and its sort label travel as ARouter extras whose keys are path-like strings;
        // the guide reads them under those keys.
        ARouter.getInstance().build("/app/specialexercise_guide")
            .withSerializable("/app/special_exercise_guide_unit", Unit(name = "Greetings"))
            .withString("/app/special_exercise_guide_unit_sort", "Unit 3").navigation()
        val activity = Robolectric.buildActivity(SpecialExerciseGuideActivity::class.java, startedIntent()).setup().get()

        assertEquals("How to take the Greetings mock exam", activity.findViewById<TextView>(R.id.config_mock_name_tv)!!.text.toString())
        // The unit sort text "Unit 3" comes from the route extra, not from the Unit object.
        assertEquals("Find Unit 3 under Mock exams on the exam web page",
            activity.findViewById<TextView>(R.id.guide_find_exam_tv)!!.text.toString())
    }

    @Test
    fun wordAudioListsTheUnitsWordsFromItsWordFile() {
        // This answer has an empty unitName and no words. The title's unit name and the two words
        // below can only come from the file at fileUrl, which the test server also serves.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/word/qrCode",
            """{"code":"200","msg":"","data":{"courseId":"c1","fileUrl":"${server.url()}files/u3-words.json","unitName":"","wordInfoList":[]}}""")
        server.answer("GET", "/files/u3-words.json", """{"unitId":"u3","unitName":"Greetings","unitSort":3,"wordInfoList":[
            {"wordId":"w1","text":"苹果","soundUrl":"https://media.example/w1.mp3"},{"wordId":"w2","text":"香蕉","soundUrl":"https://media.example/w2.mp3"}]}""")

        AppRoutes.CourseRoutes.SpecialRoutes.UnitRoutes.WordAudioRoutes.navigate("u3", "p9")
        val begin = Robolectric.buildActivity(WordAudioBeginActivity::class.java, startedIntent()).setup().get()
        // The title joins unitSort 3 with the file's unitName, with no space after "Unit".
        shownTexts(begin, "Unit3 Greetings Vocabulary audio")
        // The request is a GET whose query must read exactly unitId then pdfId.
        assertEquals("unitId=u3&pdfId=p9", server.last("/roadmap/app-api/v1/hsk-course/word/qrCode")!!.query)

        // laid out whole: the toolbar, the unit's title and the audio card under it
        WholeScreen.assertTextsSeen(begin.window.decorView, "Unit3 Greetings Vocabulary audio", "Play audio")
        WholeScreen.assertOnScreen(begin.window.decorView, begin.findViewById(R.id.in_tlwl_top_toolbar), begin.findViewById(R.id.item_audio))

        // The audio card opens the word list, which is built from the Intent it starts.
        begin.findViewById<View>(R.id.item_audio)!!.performClick()
        val list = Robolectric.buildActivity(WordAudioListActivity::class.java, startedIntent()).setup().get()
        // Each word is shown with its 1-based position and a dot before it.
        val texts = shownTexts(list, "1. 苹果", "2. 香蕉")
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit3 Greetings Vocabulary audio", "1. 苹果", "2. 香蕉")))
        // each word's row with its play and slow-play buttons, the play-all switch above the list
        val root = list.window.decorView
        WholeScreen.assertTextsSeen(root, "Play audio", "Unit3 Greetings Vocabulary audio", "Play all in turn", "1. 苹果", "2. 香蕉")
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // Rows are read by adapter position once the list has bound, so both rows' buttons can be
        // checked on screen.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        WholeScreen.assertOnScreen(root, list.findViewById(R.id.switchAutoPlay), first.findViewById(R.id.playPauseButton),
            first.findViewById(R.id.turtlePlayPauseButton), second.findViewById(R.id.playPauseButton), first.findViewById(R.id.bottomLine))
        // The first row must end at or above the second row's top, so the rows do not overlap.
        assertTrue(WholeScreen.placeOf(first)!!.bottom <= WholeScreen.placeOf(second)!!.top)
    }

    @Test
    fun wordListShowsTheLessonsWords() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo"},{"wordId":"w2","word":"谢谢","pinyin":"xiè xie"}]}""")

        // The arguments are no parent, the lesson's ids with moduleType 1, the title, an empty
        // part JSON, and false for the last two flags.
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words", "", false, false)
        val activity = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup().get()

        // the count stands between thin spaces
        val texts = shownTexts(activity, "Total\u20062\u2006words", "你好", "谢谢")
        assertTrue(texts.toString(), texts.containsAll(listOf("Lesson 4 words", "Total\u20062\u2006words", "你好", "谢谢")))
        WholeScreen.assertTextsSeen(activity.window.decorView, "Lesson 4 words", "Total\u20062\u2006words", "你好", "谢谢")
        // The word list is requested by POST, with the lesson's ids in the JSON body.
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/word/list")!!.body)
        assertEquals(listOf("c1", "l4"), listOf(sent.getString("courseId"), sent.getString("lessonId")))
    }

    @Test
    fun wordListSettingsFromItsTitleBarHideThePinyin() {
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListPinyinShow = true // kept from an earlier test
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo"},{"wordId":"w2","word":"谢谢","pinyin":"xiè xie"}]}""")
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words", "", false, false)
        val controller = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup()
        val activity = controller.get()
        val root = activity.window.decorView

        // the title bar: back, the lesson's title and the settings entry; the words under their pinyin
        WholeScreen.assertTextsSeen(root, "Lesson 4 words", "你好", "Pinyin: nǐ hǎo", "Pinyin: xiè xie")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.back_iv), activity.findViewById(R.id.more_iv))

        // the settings sheet: its two switches; pinyin off hides the words' pinyin
        activity.findViewById<View>(R.id.more_iv)!!.performClick()
        // Waits for the settings sheet, shown as a DialogFragment over the list.
        val sheet = shownDialog(activity, com.cyvarix.taoliapp.course.thailandspecial.dialog.WordListSettingDialog::class.java)
        val sheetRoot = sheet.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "Word list settings", "Show pinyin", "Show meanings")
        val pinyin = sheetRoot.findViewById<com.kyleduo.switchbutton.SwitchButton>(R.id.pinyin_sb)!!
        WholeScreen.assertOnScreen(sheetRoot, pinyin, sheetRoot.findViewById(R.id.explain_sb), sheetRoot.findViewById(R.id.close_iv))
        // The sheet starts from the stored flag, set true at the test's start.
        assertTrue(pinyin.isChecked)
        pinyin.performClick()
        // App time moves 500 ms before the sheet is closed.
        StartTestSupport.advance(500)
        sheetRoot.findViewById<View>(R.id.close_iv)!!.performClick()
        StartTestSupport.waitUntil { sheet.dialog?.isShowing != true }
        WholeScreen.assertTextsSeen(root, "你好", "谢谢")
        // No shown text may start with "Pinyin:" once the setting is off; the words themselves
        // stay.
        assertEquals(emptyList<String>(), StartTestSupport.visibleTexts(root).filter { it.startsWith("Pinyin:") })
        // The choice is written to WordConfig, which keeps its value across tests.
        assertTrue(!com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListPinyinShow)
        // Restored to on, so later tests start with pinyin shown.
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListPinyinShow = true
        controller.destroy()
    }

    @Test
    fun aWordsHiddenMeaningShowsOnATapAndTheRowOpensTheWordsDetails() {
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListPinyinShow = true // kept from an earlier test
        // Meanings start hidden, so each row shows its cover over the meaning.
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListExplainShow = false
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo","important":1,"explanations":[
              {"explanationId":"e1","partSpeech":"pron.","explanationTranslate":"hello (a greeting)"}]},
            {"wordId":"w2","word":"谢谢","pinyin":"xiè xie","important":0,"explanations":[
              {"explanationId":"e2","partSpeech":"v.","explanationTranslate":"to thank"}]}]}""")
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words", "", false, false)
        val controller = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The list is read by adapter position. Position 0 is the count row, which the row helper
        // below skips.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.word_list_recycleview)!!

        // each row laid out whole: the word (the first marked important) with its sound button, its pinyin, the meaning
        // covered while meanings are hidden; the start button under the list
        WholeScreen.assertTextsSeen(root, "你好", "Pinyin: nǐ hǎo", "谢谢", "Pinyin: xiè xie", "Start studying")
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position + 1)!!.itemView // the count heads the list
        WholeScreen.assertOnScreen(root, row(0).findViewById(R.id.import_word_iv), row(0).findViewById(R.id.play_audio_iv),
            row(0).findViewById(R.id.hide_tv), row(1).findViewById(R.id.hide_tv), activity.findViewById(R.id.start_study_tv))
        // 谢谢 has important 0, so its marker is gone, while 你好 (important 1) shows its marker.
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.import_word_iv)!!.visibility)
        // unseenTexts returns those of the given texts that are not seen, so a non-empty result
        // means the meaning is still covered.
        assertTrue(WholeScreen.unseenTexts(root, "pron. hello (a greeting)").isNotEmpty())

        // a tap on the cover shows that word's meaning only
        row(0).findViewById<View>(R.id.hide_tv)!!.performClick()
        WholeScreen.assertTextsSeen(root, "pron. hello (a greeting)")
        // Only the first row's cover was tapped, so the second meaning is still the one text left
        // unseen.
        assertEquals(listOf("v. to thank"), WholeScreen.unseenTexts(root, "v. to thank"))

        // the row opens the word's details: back over the word's card (the word, its pinyin and meaning)
        row(1).performClick()
        // Clicking the row body, not its cover, opens the word's detail sheet.
        val sheet = shownDialog(activity, com.cyvarix.taoliapp.course.thailandspecial.dialog.WordDetailDialog::class.java)
        val sheetRoot = sheet.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "Back", "谢谢", "xiè xie", "v.", "Meaning", "to thank")
        sheetRoot.findViewById<View>(R.id.back_tv)!!.performClick()
        // The back button closes the sheet; the next line checks that it is closed.
        StartTestSupport.waitUntil { sheet.dialog?.isShowing != true }
        assertTrue(sheet.dialog?.isShowing != true)
        // Restores meanings to shown for later tests.
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordListExplainShow = true
        controller.destroy()
    }

    @Test
    fun unitListShowsTheCoursesUnitsAndOpensALesson() {
        // One unit with two lessons: the first has status 3 and the second status 2. The course
        // counts 2 lessons, 1 of them learned.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","courseName":"Thai HSK 3 class","unitNum":1,"lessonNum":2,"learnedLessonNum":1,"usageScenarios":0,
            "unitList":[{"unitId":"u1","name":"Greetings","type":0,"status":2,"unitSort":1,"times":[
                {"unitId":"u1","name":"Say hello","type":2,"status":3,"typeSort":1,"relationId":"l1"},
                {"unitId":"u1","name":"Numbers","type":2,"status":2,"typeSort":2,"relationId":"l2"}]}]}}""")

        // The arguments are course id, product id and a level label. The product id appears in the
        // request below and in the lesson's params.
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open("c1", "p1", "HSK 3")
        val activity = Robolectric.buildActivity(UnitCourseListActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Thai HSK 3 class", "Say hello", "Numbers")
        // "1/2" is learnedLessonNum over lessonNum.
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit1 Greetings", "1 units", "2 lessons", "1/2")))
        // The query's parameters are sorted before comparing, so their order does not matter.
        assertEquals(listOf("courseId=c1", "productId=p1"),
            server.last("/roadmap/app-api/v1/hsk-course/unit/list")!!.query!!.split("&").sorted())

        // laid out whole: the unit's heading and each lesson's card with its label, name and study status
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Unit1 Greetings", "Lesson 1", "Say hello", "Lesson 2", "Numbers")
        // a lesson that is being studied opens the lesson's parts with its unit and lesson ids
        val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_recyclerview)!!
            .findViewHolderForAdapterPosition(2)!!.itemView
        WholeScreen.assertOnScreen(root, row, row.findViewById(R.id.cl), row.findViewById(R.id.stuty_status_iv))
        row.performClick()
        val detail = startedIntent()
        assertEquals(UnitCourseDetailActivity::class.java.name, detail.component!!.className)
        val param = detail.getSerializableExtra("unit_course_detail_params") as LessonInfoParam
        // The product id comes from the route, the unit id from the unit, and the lesson id from
        // the row's relationId l2.
        assertEquals(listOf("c1", "p1", "u1", "l2"), listOf(param.courseId, param.productId, param.unitId, param.lessonId))
    }

    @Test
    fun unitListShowsTheExerciseSpecialExamAndLiveRowsAndTheSpecialRowOpensItsExercises() {
        // Four rows under one unit: a type 4 exercise under the unit (locked, with an unlock
        // time), a type 1 special exercises entry, a type 3 mock exam (locked, with an unlock
        // time), and a type 5 live record whose server time is after its end.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","courseName":"Thai HSK 3 class","unitNum":1,"lessonNum":2,"learnedLessonNum":1,"usageScenarios":0,
            "unitList":[{"unitId":"u1","name":"Greetings","type":0,"status":2,"unitSort":1,"times":[
                {"unitId":"u1","name":"Tones drill","type":4,"status":0,"typeSort":2,"relationId":"e1","unlockTime":"2026-02-01"}]},
            {"unitId":"u1","name":"Special exercises","type":1,"status":2,"unitSort":1},
            {"unitId":"u1","name":"Mock exam 1","type":3,"status":0,"unitSort":1,"unlockTime":"2026-03-01"},
            {"unitId":"u1","name":"","type":5,"status":2,"unitSort":1,"liveRecord":{"startTime":"2026-01-01 10:00:00",
                "endTime":"2026-01-01 11:00:00","serverTime":"2026-01-02 10:00:00",
                "videoInfo":{"title":"Live class: numbers","mpsUri":"https://media.example/l1.m3u8"}}}]}}""")

        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open("c1", "p1", "HSK 3")
        val controller = Robolectric.buildActivity(UnitCourseListActivity::class.java, startedIntent()).setup()
        val activity = controller.get()
        // Waits for the list to bind before any row is read.
        shownTexts(activity, "Greetings", "Tones drill")

        // laid out whole: the exercise's card (label, name, unlock time, lock), the unit's special exercises, the mock exam
        // (its state and unlock time) and the live class with its replay tag
        val root = activity.window.decorView
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_recyclerview)!!
        fun row(position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView
        // "Lesson 2" comes from the exercise's typeSort 2, and "Unit 1" on the special exercises
        // row comes from unitSort. "Replay" is expected because the live class has already ended
        // by the server's time.
        WholeScreen.assertTextsSeen(root, "Unit1 Greetings", "Lesson 2", "Tones drill", "Unlocks on 2026-02-01", "Unit 1",
            "Special exercises", "Mock exam 1", "Locked", "Unlocks on 2026-03-01", "Live class: numbers", "Replay")
        // Position 0 is the unit heading, so rows 1 to 4 are the four entries in answer order. A
        // missing holder passes null here.
        WholeScreen.assertOnScreen(root, row(1)?.findViewById(R.id.cl), row(1)?.findViewById(R.id.stuty_status_iv),
            row(2)?.findViewById(R.id.cl), row(2)?.findViewById(R.id.stuty_status_iv),
            row(3)?.findViewById(R.id.mock_exam_cl), row(3)?.findViewById(R.id.mock_icon_iv),
            row(4)?.findViewById(R.id.cl), row(4)?.findViewById(R.id.liveAreaTagTv))
        // one under the other, in the list's order
        val tops = (1..4).map { WholeScreen.placeOf(row(it)!!)!! }
        // zipWithNext checks each neighbouring pair, so every row must end at or above the top of
        // the next one.
        assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a.bottom <= b.top })

        // the special exercises row opens the unit's exercises
        row(2)!!.performClick()
        val exercises = startedIntent()
        assertEquals(SpecialExercisesActivity::class.java.name, exercises.component!!.className)
        // The exercises screen gets the course id and the unit id from the row as string extras.
        assertEquals(listOf("c1", "u1"), listOf(exercises.getStringExtra("courseId"), exercises.getStringExtra("unitId")))
        controller.destroy()
    }

    @Test
    fun aLiveClassOutOfSightFloatsAsACardAtTheBottomThatOpensTheLive() {
        // Thirty lesson rows push the live row below the 1920-pixel screen, which is the case
        // where the floating card appears.
        val lessons = (1..30).joinToString(",") {
            """{"unitId":"u1","name":"Lesson $it","type":2,"status":2,"typeSort":$it,"relationId":"l$it"}""" }
        // The server time lies between the live class's start and end, so the class counts as live
        // now and its link is the one opened.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","courseName":"Thai HSK 3 class","isBuy":1,"usageScenarios":0,
            "unitList":[{"unitId":"u1","name":"Greetings","type":0,"status":2,"unitSort":1,"times":[$lessons]},
            {"unitId":"u1","name":"","type":5,"status":2,"unitSort":1,"liveRecord":{"startTime":"2026-01-01 10:00:00",
                "endTime":"2026-01-01 11:00:00","serverTime":"2026-01-01 10:30:00","liveLink":"https://live.example/room/7"}}]}}""")
        // Deletes the Room entry kept for course c1 and product p1, so the list binds from this
        // answer.
        kotlinx.coroutines.runBlocking {
            com.teldara.basedatabase.IxroTorBaseRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).baseEntryDao()
                .deleteById("ID_HSK_COURSE_UNIT-c1-p1")
        }
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        // A browser for https VIEW Intents lets the card's link resolve.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(browser)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(browser,
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open("c1", "p1", "HSK 3")
        val controller = Robolectric.buildActivity(UnitCourseListActivity::class.java, startedIntent()).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Unit1 Greetings", "Lesson 1")

        // the live row is below the screen: the card floats over the list's bottom, its mark and words on it
        val card = activity.findViewById<View>(R.id.include_levitation_live)!!
        WholeScreen.assertSeenSoon(root, { card }, { card.findViewById(R.id.levitationLiveAreaLav) },
            { card.findViewById(R.id.levitationLiveAreaTv) })
        WholeScreen.assertTextsSeen(root, "Live class on now: join")
        val place = WholeScreen.placeOf(card)!!
        // The card sits in the lower half of the screen and is narrower than the 1080-pixel width.
        assertTrue(place.toString(), place.bottom > 1920 / 2 && place.width() < 1080)

        // the card opens the live class's link
        card.performClick()
        val live = startedIntent()
        // The card starts a VIEW Intent with the live record's liveLink as its data.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://live.example/room/7"), listOf(live.action, live.dataString))

        // scrolled down until the live row itself is in the list's view, the card goes
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_recyclerview)!!
        // Scrolls to the live row, the adapter's last item.
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        // Each poll lays the window out again. The poll passes once the last item is visible and
        // the card is no longer shown.
        assertTrue(StartTestSupport.waitUntil { WholeScreen.layOut(root)
            (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition() == last && !card.isShown })
        controller.destroy()
    }

    @Test
    fun unitDetailListsTheLessonsPartsAndOpensTheWords() {
        // One module with one part, whose sum is "12" and whose articleId is "-1".
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/lesson/info", """{"code":"200","msg":"","data":{
            "courseId":"c1","unitId":"u1","unitSort":1,"sort":2,"name":"Numbers","modules":[
            {"name":"Vocabulary","type":0,"status":2,"parts":[{"name":"New words","type":0,"status":2,"sum":"12","articleId":"-1"}]}]}}""")

        // The arguments are the lesson's Unit (relation l2, type 2, sort 2), its ids, false and a
        // source label.
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitCourseDetailRoutes.navigateUnitCourseDetail(
            Unit(unitId = "u1", relationId = "l2", type = 2, sort = 2), LessonInfoParam("c1", "p1", "u1", "l2"), false, "test")
        val activity = Robolectric.buildActivity(UnitCourseDetailActivity::class.java, startedIntent()).setup().get()

        // "Unit 1 - Lesson 2" joins the answer's unitSort and sort, and "12 words" adds a unit to
        // the part's sum.
        val texts = shownTexts(activity, "Unit 1 - Lesson 2", "Numbers", "Vocabulary", "New words", "12 words")
        assertTrue(texts.toString(), texts.contains("New words"))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/lesson/info")!!.body)
        // The lesson is requested by POST with its ids in the JSON body.
        assertEquals(listOf("c1", "u1", "l2"), listOf(sent.getString("courseId"), sent.getString("unitId"), sent.getString("lessonId")))

        // laid out whole: back, the unit / lesson line and the name over the top picture, the module's card and its part's card
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Unit 1 - Lesson 2", "Numbers", "Vocabulary", "New words", "12 words")
        val recycler = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_detail_recyclerview)!!
        // Rows are matched by their shown texts among the list's attached children, because the
        // list mixes module and part rows.
        val partRow = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { StartTestSupport.visibleTexts(it).contains("New words") }
        val moduleRow = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { StartTestSupport.visibleTexts(it).contains("Vocabulary") }
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.back_iv), activity.findViewById(R.id.course_detail_top_iv),
            moduleRow.findViewById(R.id.header_shadow_layout), moduleRow.findViewById(R.id.icon_iv),
            partRow.findViewById(R.id.constraintLayout), partRow.findViewById(R.id.study_status_iv), partRow.findViewById(R.id.dot_iv))
        // the part's card lies under the module's card, both under the top picture
        val top = WholeScreen.placeOf(activity.findViewById<View>(R.id.course_detail_top_iv)!!)!!
        val module = WholeScreen.placeOf(moduleRow.findViewById<View>(R.id.header_shadow_layout)!!)!!
        val part = WholeScreen.placeOf(partRow.findViewById<View>(R.id.constraintLayout)!!)!!
        // The top picture ends above the module card, and the module card ends above the part
        // card.
        assertTrue("$top $module $part", top.bottom <= module.top && module.bottom <= part.top)

        // the words part opens the word list with the lesson's params
        partRow.findViewById<View>(R.id.constraintLayout)!!.performClick()
        val words = startedIntent()
        assertEquals(WordListActivity::class.java.name, words.component!!.className)
        // The word list gets the lesson's params as a serialized LessonInfoParam under
        // "word_list_params".
        assertEquals("l2", (words.getSerializableExtra("word_list_params") as LessonInfoParam).lessonId)
    }

    @Test
    fun listenAndReadFromTheLessonCountsDownTheBlindListeningThenShowsTheFullText() {
        // Two parts: a writing part with articleId "-1", and the article part with articleId a1,
        // which is the one clicked below.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/lesson/info", """{"code":"200","msg":"","data":{
            "courseId":"c1","unitId":"u1","unitSort":1,"sort":3,"name":"Shopping","modules":[
            {"name":"Text","type":2,"status":2,"parts":[{"name":"Write the words","type":2,"status":2,"sum":"4","articleId":"-1"},
            {"name":"At the shop","type":0,"status":2,"sum":"2","articleId":"a1"}]}]}}""")
        // The subtitles give startTimeLong and endTimeLong as numbers instead of time strings. The
        // 3000 ms duration shows as "3s...".
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/article/content", """{"code":"200","msg":"","data":{
            "id":"a1","title":"At the shop","audioUrl":"http://localhost:1/a1.mp3","duration":3000,"subtitleList":[
            {"articleId":"a1","content":"你好","speaker":"Li","translation":"Hello","startTimeLong":0,"endTimeLong":1500,
             "wordExplain":[{"pinyin":"nǐ hǎo","word":"你好","position":0}]},
            {"articleId":"a1","content":"多少钱","speaker":"Wang","translation":"How much","startTimeLong":1500,"endTimeLong":3000,
             "wordExplain":[{"pinyin":"duō shǎo","word":"多少","position":0},{"pinyin":"qián","word":"钱","position":1}]}]}}""")

        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitCourseDetailRoutes.navigateUnitCourseDetail(
            Unit(unitId = "u1", relationId = "l3", type = 2, sort = 3), LessonInfoParam("c1", "p1", "u1", "l3"), false, "test")
        val detail = Robolectric.buildActivity(UnitCourseDetailActivity::class.java, startedIntent()).setup().get()
        // Waits until the article part is shown before rows are searched.
        assertTrue(shownTexts(detail, "At the shop").contains("At the shop"))
        val recycler = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_detail_recyclerview)!!
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { StartTestSupport.visibleTexts(it).contains("At the shop") }
            .findViewById<View>(R.id.constraintLayout)!!.performClick()
        val opened = startedIntent()
        assertEquals(ListenerAndReadActivity::class.java.name, opened.component!!.className)
        // The listening screen is built from the Intent the part's click started.
        val listen = Robolectric.buildActivity(ListenerAndReadActivity::class.java, opened).setup().get()

        // step 1, blind listening: the article's 3 s count down without the text, then "listen again" / the next step show
        val first = shownTexts(listen, "At the shop", "Blind listening", "3s...")
        assertTrue(first.toString(), first.containsAll(listOf("At the shop", "Blind listening", "3s..."))
            && !first.contains("你好") && !first.contains("Listen again"))
        // The article is requested by POST with the lesson's lessonId l3 in the body.
        assertEquals("l3", JSONObject(server.last("/roadmap/app-api/v1/hsk-course/article/content")!!.body).getString("lessonId"))
        // Moves the main looper's clock 4 s, past the 3 s countdown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        val counted = shownTexts(listen, "0s...", "Listen again", "Listen sentence by sentence")
        assertTrue(counted.toString(), counted.containsAll(listOf("0s...", "Listen again", "Listen sentence by sentence")))
        // laid out whole: the two buttons side by side under the countdown
        WholeScreen.assertOnScreen(listen.window.decorView, listen.findViewById(R.id.countdown_tv), listen.findViewById(R.id.replay_tv),
            listen.findViewById(R.id.listen_tv))
        // a step not reached yet stays closed
        listen.findViewById<View>(R.id.listening_by_fulltext_ll)!!.performClick()
        // The full-text step is closed until reached, so its click leaves the lines hidden.
        assertTrue(!shownTexts(listen, "0s...").contains("你好"))

        // on to sentence by sentence, then to the full text: the dialogue's lines with their speakers and words
        listen.findViewById<View>(R.id.listen_tv)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's debounce
        listen.findViewById<View>(R.id.listen_tv)!!.performClick()
        // Each line shows its speaker followed by a colon, and its words one by one from
        // wordExplain.
        val full = shownTexts(listen, "Li:", "你好", "Wang:", "多少", "钱")
        assertTrue(full.toString(), full.containsAll(listOf("Li:", "你好", "Wang:", "多少", "钱")) && !full.contains("0s..."))

        // the player panel behind the right toggle: translations on, and the speed goes from 1.0X to 1.5X
        listen.findViewById<View>(R.id.right_rl)!!.performClick()
        val panel = shownTexts(listen, "1.0X", "Original", "Translation")
        assertTrue(panel.toString(), panel.containsAll(listOf("1.0X", "Original", "Translation")))
        WholeScreen.assertOnScreen(listen.window.decorView, listen.findViewById(R.id.right_rl), listen.findViewById(R.id.explain_ll),
            listen.findViewById(R.id.audio_multiple_ll), listen.findViewById(R.id.controlPreLl), listen.findViewById(R.id.controlNextLl))
        listen.findViewById<View>(R.id.explain_ll)!!.performClick()
        // One click on the speed moves it from 1.0X to 1.5X.
        listen.findViewById<View>(R.id.audio_multiple_ll)!!.performClick()
        val translated = shownTexts(listen, "Hello", "How much", "1.5X")
        assertTrue(translated.toString(), translated.containsAll(listOf("Hello", "How much", "1.5X")))
        // its volume observer is one object for every instance: a screen left observing makes the next one's observe fail
        com.cyvarix.taoliapp.fx.common.AudioVolumeController.volumeLiveData.removeObservers(listen)
    }

    @Test
    fun sentenceBySentenceShowsTheLineThePlayerIsOnAndSkipsBackAndForth() {
        // Time strings this time. There is a gap from 1500 to 2000 ms between the two lines.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/article/content", """{"code":"200","msg":"","data":{
            "id":"a4","title":"At the market","audioUrl":"http://localhost:1/a4.mp3","duration":4000,"subtitleList":[
            {"articleId":"a4","content":"你好","speaker":"Li","translation":"Hello","startTime":"00:00:00.000","endTime":"00:00:01.500",
             "wordExplain":[{"pinyin":"nǐ hǎo","word":"你好","position":0}]},
            {"articleId":"a4","content":"多少钱","speaker":"Wang","translation":"How much","startTime":"00:00:02.000","endTime":"00:00:03.500",
             "wordExplain":[{"pinyin":"duō shǎo","word":"多少","position":0},{"pinyin":"qián","word":"钱","position":1}]}]}}""")
        // Opens the listening screen straight from the part route, with the lesson's ids as JSON.
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordPartRoutes.open(null, LessonInfoParam("c1", "p1", "u1", "l4"),
            "At the market", """{"courseId":"c1","unitId":"u1","lessonId":"l4"}""", false, false, false)
        val listen = Robolectric.buildActivity(ListenerAndReadActivity::class.java, startedIntent()).setup().get()
        // Waits for the blind-listening countdown first, so the screen has bound its article.
        shownTexts(listen, "At the market", "3s...")
        val looper = shadowOf(android.os.Looper.getMainLooper())

        // on to sentence by sentence: the audio starts over and the line it is on shows, with its speaker and words
        listen.findViewById<View>(R.id.listen_tv)!!.performClick()
        // 600 ms of main-looper time lets the audio start over and the first line bind.
        looper.idleFor(java.time.Duration.ofMillis(600))
        val first = shownTexts(listen, "Li:", "你好")
        // Only the first line is shown, and without its translation, since translations are still
        // off.
        assertTrue(first.toString(), first.containsAll(listOf("Li:", "你好")) && !first.contains("Wang:") && !first.contains("Hello"))

        // the player goes on (its clock runs): past 2 s the second line replaces the first
        looper.idleFor(java.time.Duration.ofSeconds(2))
        val second = shownTexts(listen, "Wang:", "多少", "钱")
        assertTrue(second.toString(), second.containsAll(listOf("Wang:", "多少", "钱")) && !second.contains("Li:"))

        // the panel's previous goes back to the first line; with translations on it shows "Hello"
        listen.findViewById<View>(R.id.right_rl)!!.performClick()
        listen.findViewById<View>(R.id.explain_ll)!!.performClick()
        listen.findViewById<View>(R.id.controlPreLl)!!.performClick()
        // the line before is found off the main thread; the player is moved when it comes back (app time stands still)
        assertTrue(StartTestSupport.waitUntil { listen.mViewModel.previousSubtitlePairLiveData.value != null })
        looper.idleFor(java.time.Duration.ofMillis(600))
        val back = shownTexts(listen, "Li:", "你好", "Hello")
        // Back on the first line, with its translation shown because translations were switched
        // on.
        assertTrue(back.toString(), back.containsAll(listOf("Li:", "你好", "Hello")) && !back.contains("Wang:"))

        // next skips to the second line's start before the first line has played out
        listen.findViewById<View>(R.id.controlNextLl)!!.performClick()
        // Waits for the next-line result before the looper runs on, as for previous above.
        assertTrue(StartTestSupport.waitUntil { listen.mViewModel.nextSubtitlePairLiveData.value != null })
        looper.idleFor(java.time.Duration.ofMillis(600))
        val skipped = shownTexts(listen, "Wang:", "How much")
        assertTrue(skipped.toString(), skipped.containsAll(listOf("Wang:", "多少", "How much")) && !skipped.contains("Li:"))
        // Removes this screen's volume observer, as the full-text test does.
        com.cyvarix.taoliapp.fx.common.AudioVolumeController.volumeLiveData.removeObservers(listen)
    }

    @Test
    fun aListeningResumedAtSentenceBySentenceKeepsTheBlindListeningButtonsAway() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/article/content", """{"code":"200","msg":"","data":{
            "id":"a7","title":"At the station","audioUrl":"http://localhost:1/a7.mp3","duration":3000,"subtitleList":[
            {"articleId":"a7","content":"你好","speaker":"Li","translation":"Hello","startTime":"00:00:00.000","endTime":"00:00:03.000",
             "wordExplain":[{"pinyin":"nǐ hǎo","word":"你好","position":0}]}]}}""")
        // sentence by sentence was reached the last time (the key joins course, lesson, unit and product)
        com.cyvarix.taoliapp.course.thailandspecial.ListenerAndReadConfig.setListenerAndReadStep("listenerKeyc1l7u1p1", 2)
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordPartRoutes.open(null, LessonInfoParam("c1", "p1", "u1", "l7"),
            "At the station", """{"courseId":"c1","unitId":"u1","lessonId":"l7"}""", false, false, false)
        // The screen starts from the stored step 2, not from blind listening.
        val listen = Robolectric.buildActivity(ListenerAndReadActivity::class.java, startedIntent()).setup().get()
        // the article come, the screen opens on the sentence page (its panel toggle shows)
        StartTestSupport.until { listen.findViewById<View>(R.id.right_rl)!!.isShown }

        // past the article's 3 s the blind listening's buttons stay away from the sentence page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        // shownTexts with no wanted words lays the window out once and returns what is shown.
        val texts = shownTexts(listen)
        assertTrue(texts.toString(), !texts.contains("Listen again") && !texts.contains("0s..."))
        // The stored step outlives the test, so it is put back to 1 for this lesson's key.
        com.cyvarix.taoliapp.course.thailandspecial.ListenerAndReadConfig.setListenerAndReadStep("listenerKeyc1l7u1p1", 1)
        // Removes this screen's volume observer so the next listening screen can observe.
        com.cyvarix.taoliapp.fx.common.AudioVolumeController.volumeLiveData.removeObservers(listen)
    }

    @Test
    fun pdfPreviewShowsThePagesAndBuyingGoesToThePurchase() {
        // The arguments are no parent, product id, product tag, not bought, the book's title and
        // two page images.
        AppRoutes.PdfPreviewContentRoutes.openPdfPreviewContent(null, "p1", "thai_hsk3", false, "Unit 1 book",
            arrayListOf("https://files.example/p1.png", "https://files.example/p2.png"))
        val activity = Robolectric.buildActivity(PdfPreviewContentActivity::class.java, startedIntent()).setup().get()

        shownTexts(activity, "Unit 1 book")
        // One page for each image passed to the route.
        assertEquals(2, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        // laid out whole: back and the title over the pages, the buy bar (its line and the button) under them
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Unit 1 book", "Buy the course to read the whole book", "Buy now")
        val pages = activity.findViewById<View>(R.id.recyclerView)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.back_fl), pages, activity.findViewById(R.id.buyItNowFl))
        val bar = WholeScreen.placeOf(activity.findViewById(R.id.pdfBottomBuyCl)!!)!!
        // The pages end above the buy bar, and the bar reaches the screen's bottom edge at 1920.
        assertTrue("$bar", WholeScreen.placeOf(pages)!!.bottom <= bar.top && bar.bottom == 1920)

        // a logged-in user's buy tap opens the in-app purchase for the product (nothing is paid: the billing stand-in)
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        activity.findViewById<View>(R.id.buyItNowFl)!!.performClick()
        val pay = startedIntent()
        assertEquals(BillingPayActivity::class.java.name, pay.component!!.className)
        // The purchase gets order type 6 and the product id and tag that the route passed.
        assertEquals(listOf(6, "p1", "thai_hsk3"), listOf(pay.getIntExtra("order_type", 0),
            pay.getStringExtra("ixrotor_product_id"), pay.getStringExtra("pay_product_tag")))
    }

    @Test
    fun wordStudyGoesThroughTheLessonsWordsAndOpensTheWriting() {
        // The first word has two stroke characters, a video, and two meanings with examples; the
        // second meaning's example carries word explanations. The second word has none of these.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo","wordStrokes":[{"word":"你","pinyin":"nǐ"},{"word":"好","pinyin":"hǎo"}],
             "explanationVideo":"http://localhost/v1.mp4","explanations":[
              {"explanationId":"e1","partSpeech":"pron.","explanationTranslate":"hello (a greeting)",
               "exampleSentences":[{"sentence":"你好，老师。","translate":"Hello, teacher."}]},
              {"explanationId":"e2","partSpeech":"v.","explanation":"to greet someone","exampleSentences":[{"sentence":"老师好。",
               "translate":"Good morning, teacher.","wordExplain":[{"word":"老师","pinyin":"lǎo shī"},{"word":"好","pinyin":"hǎo"}]}]}]},
            {"wordId":"w2","word":"谢谢","pinyin":"xiè xie"}]}""")
        // the lesson's parts page hands on the part's params as JSON (see UnitCourseDetailAdapter)
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words",
            """{"courseId":"c1","unitId":"u1","lessonId":"l4","moduleType":0}""", false, false)
        // The list must show both words before start is tapped.
        val list = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup().get()
        shownTexts(list, "你好", "谢谢")

        list.findViewById<View>(R.id.start_study_tv)!!.performClick()
        val study = Robolectric.buildActivity(WordStudysActivity::class.java, startedIntent()).setup().get()
        // The first call waits for "1/2" and the word, and the second call reads the texts again
        // for the check.
        assertTrue(shownTexts(study, "1/2", "你好").toString(), shownTexts(study).contains("1/2"))

        // the word's card laid out whole: the word with its sound button, the pinyin line, the parts of speech as chips,
        // the chosen meaning, the examples (sound button, sentence, translation), dashed lines between the parts
        val root = study.window.decorView
        val card = study.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        WholeScreen.assertTextsSeen(root, "你好", "Pinyin", "nǐ hǎo", "pron.", "v.", "Meaning", "hello (a greeting)",
            "Examples", "你好，老师。", "Hello, teacher.")
        // Picks the card's attached children whose ViewHolder is of the given class.
        fun rows(type: Class<*>) = (0 until card.childCount).map { card.getChildAt(it) }.filter { type.isInstance(card.getChildViewHolder(it)) }
        WholeScreen.assertOnScreen(root, card.findViewById(R.id.audioPlayAnimFl), card.findViewById(R.id.audioFl),
            *rows(com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyDashedLineHolder::class.java).toTypedArray())
        val chips = WholeScreen.textViews(card).filter { it.text.toString() in setOf("pron.", "v.") }.map { WholeScreen.placeOf(it)!! }
        // The two part-of-speech chips sit side by side on one top line.
        assertTrue(chips.toString(), chips.size == 2 && chips[0].right <= chips[1].left && chips[0].top == chips[1].top)
        val said = WholeScreen.placeOf(WholeScreen.textViews(card).first { it.text.toString() == "你好，老师。" })!!
        val translated = WholeScreen.placeOf(card.findViewById<View>(R.id.egEn)!!)!!
        // The example's sentence sits above its translation.
        assertTrue("$said $translated", said.bottom <= translated.top)
        // the other part of speech shows its meaning
        val parts = card.findViewById<ViewGroup>(R.id.partSpeechRv)!!
        (0 until parts.childCount).map { parts.getChildAt(it) }.first { c -> WholeScreen.textViews(c).any { it.text.toString() == "v." } }.performClick()
        WholeScreen.assertTextsSeen(root, "to greet someone")
        // its example comes in words side by side (the card shows no pinyin over them); a word touched is explained in a sheet
        server.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"老师",
            "pinyin":"lǎo shī","translationText":"teacher","hskGrade":"HSK 1","basicExplain":"a teacher","collectStatus":2}}""")
        WholeScreen.assertTextsSeen(root, "老师", "好", "Good morning, teacher.")
        fun seen(text: String) = WholeScreen.textViews(card).first { it.text.toString() == text && it.isShown }
        // Both words of the example are placed, then unpacked into two rectangles.
        val (teacher, good) = listOf(seen("老师"), seen("好")).map { WholeScreen.placeOf(it)!! }
        assertTrue("$teacher $good", teacher.right <= good.left && teacher.top == good.top)
        // The pinyin view beside each example word is GONE on this card.
        assertEquals(View.GONE, (seen("老师").parent as View).findViewById<View>(R.id.tv_pinyin)!!.visibility)
        WholeScreen.textViews(card).first { it.text.toString() == "老师" }.performClick()
        val explained = shownDialog(study, SentenceExplainDialog::class.java)
        WholeScreen.assertTextsSeen(explained.dialog!!.window!!.decorView, "老师", "teacher")
        // The explanation request posts the touched word as wordStr.
        assertEquals("老师", JSONObject(server.last("/behavior/app-api/v2/translate/word")!!.body).getString("wordStr"))
        // Dismissed directly, and the test waits for the dialog to go before scrolling the card.
        explained.dismissAllowingStateLoss()
        StartTestSupport.waitUntil { explained.dialog?.isShowing != true }
        // the explanation video closes the card: its cover with the play mark (the card builds its video row with the
        // title hidden)
        card.scrollToPosition(card.adapter!!.itemCount - 1)
        WholeScreen.assertSeenSoon(root, { card.findViewById(R.id.explainIv) }, { card.findViewById(R.id.explainPlayTv) })
        // single() fails if there is not exactly one attached video row.
        val videoRow = rows(com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyVideoHolder::class.java).single()
        assertEquals(View.GONE, videoRow.findViewById<View>(R.id.explainTitleTv)!!.visibility)

        // the first word has strokes: its write button opens the word write screen with that word
        study.findViewById<View>(R.id.vocabularyPaintFl)!!.performClick()
        val write = startedIntent()
        assertEquals(WordWriteActivity::class.java.name, write.component!!.className)
        // The write screen gets the word's wordId under "book_id".
        assertEquals("w1", write.getStringExtra("book_id"))
        // Building the write screen from that Intent checks that it starts with the extras passed.
        Robolectric.buildActivity(WordWriteActivity::class.java, write).setup().get()

        // "next" goes on to the second, last word
        study.findViewById<View>(R.id.next_tv)!!.performClick()
        // Moving to the next word shows its counter, 2/2.
        assertTrue(shownTexts(study, "2/2", "谢谢").contains("2/2"))
    }

    @Test
    fun wordStudySettingsFromItsTitleBarHideThePinyin() {
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordStudysPinyinShow = true // kept from an earlier test
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo"},{"wordId":"w2","word":"谢谢","pinyin":"xiè xie"}]}""")
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words",
            """{"courseId":"c1","unitId":"u1","lessonId":"l4","moduleType":0}""", false, false)
        val list = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup()
        shownTexts(list.get(), "你好", "谢谢")
        list.get().findViewById<View>(R.id.start_study_tv)!!.performClick()
        // The study screen is built from the Intent the list's start button started.
        val controller = Robolectric.buildActivity(WordStudysActivity::class.java, startedIntent()).setup()
        val study = controller.get()
        shownTexts(study, "1/2", "你好")

        // the title bar's settings open the sheet: pinyin and the sound played by itself, each a switch with its label
        WholeScreen.assertOnScreen(study.window.decorView, study.findViewById(R.id.more_iv))
        study.findViewById<View>(R.id.more_iv)!!.performClick()
        val sheet = shownDialog(study, com.cyvarix.taoliapp.course.thailandspecial.dialog.WordStudySettingDialog::class.java)
        val sheetRoot = sheet.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "Word study settings", "Show pinyin", "Play the sound by itself")
        val pinyin = sheetRoot.findViewById<com.kyleduo.switchbutton.SwitchButton>(R.id.pinyin_sb)!!
        WholeScreen.assertOnScreen(sheetRoot, pinyin, sheetRoot.findViewById(R.id.auto_play_sb), sheetRoot.findViewById(R.id.close_iv))
        val labels = listOf(R.id.show_pinyin_tv, R.id.pinyin_sb, R.id.auto_play_tv, R.id.auto_play_sb)
            .map { WholeScreen.placeOf(sheetRoot.findViewById<View>(it)!!)!! }
        // Each label sits left of its switch, and the pinyin row sits above the auto-play row.
        assertTrue(labels.toString(), labels[0].right <= labels[1].left && labels[2].right <= labels[3].left && labels[1].bottom <= labels[3].top)

        // pinyin off covers the word's pinyin and is kept; close dismisses the sheet
        assertTrue(pinyin.isChecked)
        pinyin.performClick()
        // App time moves 500 ms after the switch is clicked and before the stored flag is read.
        StartTestSupport.advance(500)
        assertTrue(!com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordStudysPinyinShow)
        // Waits for a hideFl cover to become visible, which covers the word's pinyin.
        StartTestSupport.waitUntil { allViews(study.window.decorView).any { it.id == R.id.hideFl && it.visibility == View.VISIBLE } }
        assertTrue(allViews(study.window.decorView).any { it.id == R.id.hideFl && it.visibility == View.VISIBLE })
        sheetRoot.findViewById<View>(R.id.close_iv)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { sheet.dialog?.isShowing != true })
        // Restored to on for later tests, since WordConfig keeps the value.
        com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig.wordStudysPinyinShow = true
        controller.destroy()
        list.destroy()
    }

    /** A word whose characters' strokes the backend stand-in serves at /hanzi/<n>.json. */
    private fun writeWord(vararg characters: Pair<String, String>): StudyWordItem {
        // Each character's index in the word gives its stroke file path on the test server.
        characters.indices.forEach { server.answer("GET", "/hanzi/$it.json", """{"strokes":["M 0 0 L 1 1"],"medians":[[[0,0],[1,1]]]}""") }
        // The word joins the characters into cnWord, and each stroke entry points at its own file.
        // id "1" is what the word-edit report later sends back as the number 1.
        return StudyWordItem(id = "1", wordId = "w1", cnWord = characters.joinToString("") { it.first },
            wordStrokes = characters.mapIndexed { i, (word, pinyin) -> WordStrokeEntity(pinyin = pinyin, strokeUri = "${server.url()}hanzi/$i.json", word = word) })
    }

    @Test
    fun wordWriteShowsTheWordsCharactersAndAsksTheFirstOnesStrokes() {
        // as the word study's write button opens it
        WordWriteRoutes.navigate(writeWord("你" to "nǐ", "好" to "hǎo"), "w1", "t1")
        // The write screen is built from the Intent that WordWriteRoutes.navigate started.
        val write = Robolectric.buildActivity(WordWriteActivity::class.java, startedIntent()).setup().get()

        // the special course's write page: the word's characters under their pinyin, the first one's strokes asked for
        val tabs = write.findViewById<ViewGroup>(R.id.flexLayout)
        // The tab layout can be missing or empty at first, so the poll waits until it shows text.
        assertTrue(StartTestSupport.waitUntil { tabs != null && StartTestSupport.visibleTexts(tabs).isNotEmpty() })
        shownTexts(write, "好")
        // The tabs show each character's pinyin before the character itself.
        assertEquals(listOf("nǐ", "你", "hǎo", "好"), StartTestSupport.visibleTexts(tabs!!))
        // laid out whole: the characters above the writing board
        WholeScreen.assertOnScreen(write.window.decorView, tabs, write.findViewById(R.id.web_view))
        assertTrue(WholeScreen.placeOf(tabs)!!.bottom <= WholeScreen.placeOf(write.findViewById(R.id.web_view)!!)!!.top)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/0.json") != null })
        // Only the first character's strokes are fetched; the second is not asked for yet.
        assertTrue(server.last("/hanzi/1.json") == null)
        // a word that fits on one page has no previous / next page
        assertTrue(!write.findViewById<View>(R.id.nextFl)!!.isShown && !write.findViewById<View>(R.id.previousFl)!!.isShown)
    }

    @Test
    @Config(shadows = [ScriptRecordingWebView::class])
    fun aCharacterWrittenThroughOnTheHanziPageIsReportedAndTheNextOneComes() {
        // The word-edit report is answered with empty data.
        server.answer("POST", "/course/app-api/v1/books/word/edit", """{"code":"200","msg":"","data":null}""")
        WordWriteRoutes.navigate(writeWord("你" to "nǐ", "好" to "hǎo"), "w1", "t1")
        val write = Robolectric.buildActivity(WordWriteActivity::class.java, startedIntent()).setup().get()
        val page = HanziPage.shownIn(write.window.decorView)
        // The first character's stroke file has been fetched before the page says it is ready.
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/0.json") != null })

        // the page is ready: the app hands it the first character with the strokes the backend gave
        page.ready()
        val (switch, switched) = page.awaitRequest("switch")
        assertEquals("你", switch.getJSONObject("args").getString("char"))
        // The strokes handed to the page are the ones in the served file.
        assertEquals("M 0 0 L 1 1", switch.getJSONObject("args").getJSONObject("charData").getJSONArray("strokes").getString(0))
        // Finish stays hidden while characters remain to be written.
        assertTrue(!write.findViewById<View>(R.id.tv_finish)!!.isShown)
        // once it shows it, the app asks the user to write it
        page.answer(switched)
        val (_, writing) = page.awaitRequest("write")

        // the user writes the character through: "Well done!", the written character reported for the word
        page.answer(writing)
        assertTrue(shownTexts(write, "Well done!").contains("Well done!"))
        assertTrue(StartTestSupport.waitUntil { server.last("/course/app-api/v1/books/word/edit") != null })
        val sent = JSONObject(server.last("/course/app-api/v1/books/word/edit")!!.body)
        // The report sends the word item's id as the number 1 and the written character.
        assertEquals(listOf(1, "你"), listOf(sent.getInt("id"), sent.getString("word")))

        // two seconds later the next character's strokes are asked and handed to the page
        StartTestSupport.advance(2000)
        assertTrue(StartTestSupport.waitUntil { server.last("/hanzi/1.json") != null })
        // The second switch request carries the second character; only the request half of the
        // pair is used.
        assertEquals("好", page.awaitRequest("switch").first.getJSONObject("args").getString("char"))
        // Finish is still hidden while the last character is not yet written.
        assertTrue(!write.findViewById<View>(R.id.tv_finish)!!.isShown)
    }

    @Test
    fun aWordOfMoreThanEightCharactersIsWrittenEightToAPage() {
        // Nine characters fill a first page of eight and a second page of one.
        val numbers = listOf("一" to "yī", "二" to "èr", "三" to "sān", "四" to "sì", "五" to "wǔ", "六" to "liù", "七" to "qī",
            "八" to "bā", "九" to "jiǔ")
        WordWriteRoutes.navigate(writeWord(*numbers.toTypedArray()), "w1", "t1")
        val write = Robolectric.buildActivity(WordWriteActivity::class.java, startedIntent()).setup().get()

        val first = shownTexts(write, "一", "八")
        // The first page holds the first eight characters and not the ninth.
        assertTrue(first.toString(), first.containsAll(numbers.take(8).map { it.first }) && !first.contains("九"))
        // The next button is taken from the shown page, since pages share its id.
        val next = visibleNamed(write, R.id.nextFl)
        next.performClick()
        val second = shownTexts(write, "九")
        // The second page holds only the ninth character.
        assertTrue(second.toString(), second.contains("九") && !second.contains("一"))
        // the last page goes back to the first
        visibleNamed(write, R.id.previousFl).performClick()
        // Previous on the last page brings back the first page's characters.
        assertTrue(shownTexts(write, "一").contains("一"))
    }

    /** The shown view of that id (the pager's pages share their ids). */
    private fun visibleNamed(activity: android.app.Activity, id: Int): View {
        // Polls for the first view with the id that is shown. found!! throws if none shows before
        // the poll ends.
        var found: View? = null
        StartTestSupport.waitUntil {
            found = allViews(activity.window.decorView).firstOrNull { it.id == id && it.isShown }
            found != null
        }
        return found!!
    }

    /**
     * Walks the tree depth first, root first, then each child's subtree in order. A plain View
     * gives only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pinyinMixOfAStudiedWordIsAnsweredOptionByOption() {
        // One word with a mode, a type list, a split into characters with their spellings, and an
        // assemble entry of answers and pieces.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"7","word":"你好","pinyin":"nǐ hǎo","mode":0,"types":["1"],"wordVo":{"word":"你好",
             "splitWord":[{"spell":"nǐ","word":"你"},{"spell":"hǎo","word":"好"}],"assemble":[{"answers":["nǐ","hǎo"],"splices":["nǐ","hǎo"]}]}}]}""")
        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words", "", false, true)
        val list = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup().get()
        shownTexts(list, "你好")
        list.findViewById<View>(R.id.start_study_tv)!!.performClick()
        val study = Robolectric.buildActivity(WordStudysActivity::class.java, startedIntent()).setup().get()

        // a word with its pinyin parts goes on to the mix page instead of ending the study
        shownTexts(study, "Next step").let { assertTrue(it.toString(), it.contains("1/1")) }
        // Next moves from the study's last word to the mix page.
        study.findViewById<View>(R.id.next_tv)!!.performClick()
        val mix = Robolectric.buildActivity(ChinesePinYinMixActivity::class.java, startedIntent()).setup().get()
        shownTexts(mix, "nǐ hǎo", "nǐ", "hǎo")

        // in sort mode the options are taken in order; when the word is whole the last page offers "Finish"
        fun option(text: String) = (0 until (mix.findViewById<android.view.ViewGroup>(R.id.optionFlow)!!).childCount)
            .map { mix.findViewById<android.view.ViewGroup>(R.id.optionFlow)!!.getChildAt(it) as TextView }.first { it.text == text }
        // the page laid out whole: close, the word's pinyin, its answer cards and the options, each on screen
        val root = mix.window.decorView
        val stems = mix.findViewById<ViewGroup>(R.id.stemFlow)!!
        WholeScreen.assertOnScreen(root, mix.findViewById(R.id.titleCloseFl), mix.findViewById(R.id.stemText), option("nǐ"),
            option("hǎo"), *(0 until stems.childCount).map { stems.getChildAt(it) }.toTypedArray())
        option("nǐ").performClick()
        // App time moves 300 ms between the two option taps.
        StartTestSupport.advance(300)
        option("hǎo").performClick()
        assertTrue(shownTexts(mix, "Finish").contains("Finish"))
        val finish = mix.findViewById<View>(R.id.next)!!
        WholeScreen.assertOnScreen(root, finish)
        // Finish sits below the options.
        assertTrue(WholeScreen.placeOf(finish)!!.top >= WholeScreen.placeOf(mix.findViewById(R.id.optionFlow)!!)!!.bottom)
        // close leaves the page
        mix.findViewById<View>(R.id.titleCloseFl)!!.performClick()
        assertTrue(mix.isFinishing)
    }

    /**
     * Answers a one-lesson unit list, clears the kept Room entry, opens the list and clicks the
     * lesson row. It returns the activity so callers can check what that click did. `more` is
     * spliced into the data object and defaults to not bought.
     */
    private fun unitList(usageScenarios: Int, lessonStatus: Int, more: String = """"isBuy":0"""): UnitCourseListActivity {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","courseName":"Thai HSK 3 class",$more,"productTag":"thai_hsk3","usageScenarios":$usageScenarios,
            "unitList":[{"unitId":"u1","name":"Greetings","type":0,"status":2,"unitSort":1,"times":[
                {"unitId":"u1","name":"Numbers","type":2,"status":$lessonStatus,"typeSort":1,"relationId":"l2","isFree":0}]}]}}""")
        // the course's list kept in Room by an earlier visit (the database outlives a test) would be tapped before this one's
        kotlinx.coroutines.runBlocking {
            com.teldara.basedatabase.IxroTorBaseRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).baseEntryDao()
                .deleteById("ID_HSK_COURSE_UNIT-c1-p1")
        }
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open("c1", "p1", "HSK 3")
        val activity = Robolectric.buildActivity(UnitCourseListActivity::class.java, startedIntent()).setup().get()
        // Waits for the lesson's name before its row is clicked.
        shownTexts(activity, "Numbers")
        // Position 0 is the unit heading, so position 1 is the lesson row.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_recyclerview)!!
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return activity
    }

    @Test
    fun unitListKeepsALockedLessonClosed() {
        // A locked lesson in a course with usageScenarios 0.
        val activity = unitList(usageScenarios = 0, lessonStatus = 0)
        // App time moves 500 ms so any delayed start would have happened before the check.
        StartTestSupport.advance(500)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** The one-button notice the unit list shows instead of a lesson, laid out whole; its button closes it. */
    private fun noticeInsteadOfTheLesson(activity: UnitCourseListActivity, message: String) {
        StartTestSupport.advance(300)
        // Waits until the notice fragment is added under its tag.
        StartTestSupport.until { activity.supportFragmentManager.findFragmentByTag("IxroTorSimpleTextFragment") != null }
        val notice = activity.supportFragmentManager.findFragmentByTag("IxroTorSimpleTextFragment")
            as com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
        StartTestSupport.waitUntil { notice.dialog?.isShowing == true }
        val root = notice.dialog!!.window!!.decorView
        // laid out whole: the message over its button, both across the card
        WholeScreen.assertTextsSeen(root, message, "Got it")
        val button = root.findViewById<View>(R.id.ixroTorSimpleTextBtn)!!
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.ixroTorSimpleTextTv), button)
        val said = WholeScreen.placeOf(root.findViewById(R.id.ixroTorSimpleTextTv)!!)!!
        val place = WholeScreen.placeOf(button)!!
        // The message sits above the button, and the button is wider than half of the 1080-pixel
        // screen.
        assertTrue("$said $place", said.bottom <= place.top && place.width() > 540)
        button.performClick()
        // The button removes the fragment, and no screen is started.
        assertTrue(StartTestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag("IxroTorSimpleTextFragment") == null })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aBoughtCoursesLockedLessonAsksToStudyInOrder() {
        // A bought course with usageScenarios 1 and a locked lesson gets the study-in-order
        // notice.
        val activity = unitList(usageScenarios = 1, lessonStatus = 0, more = """"isBuy":1""")
        noticeInsteadOfTheLesson(activity, "Please study the units in order: this unit is not unlocked yet.")
    }

    @Test
    fun theWeeksStudyLimitKeepsAnOpenLessonClosed() {
        // An open lesson in a bought course with dayConsumed 1 and weeklyLearnRestric 3 gets the
        // weekly limit notice. The 3 in its message matches weeklyLearnRestric.
        val activity = unitList(usageScenarios = 0, lessonStatus = 2, more = """"isBuy":1,"dayConsumed":1,"weeklyLearnRestric":3""")
        noticeInsteadOfTheLesson(activity, "You have reached this week's study limit of 3 units. Come back next week.")
    }

    @Test
    fun aUnitListThatCannotBeLoadedShowsTheErrorWithBackAndItsRetryLoadsTheList() {
        val path = "/roadmap/app-api/v1/hsk-course/unit/list"
        // A 500 status with an error body for every GET to the list.
        server.answer("GET", path, 500, """{"code":"500","msg":"down"}""")
        kotlinx.coroutines.runBlocking { // nothing kept from an earlier visit to show instead
            com.teldara.basedatabase.IxroTorBaseRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).baseEntryDao()
                .deleteById("ID_HSK_COURSE_UNIT-c1-p1")
        }
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open("c1", "p1", "HSK 3")
        val screen = Robolectric.buildActivity(UnitCourseListActivity::class.java, startedIntent()).setup()
        val activity = screen.get()
        val root = activity.window.decorView

        // laid out whole: back at the top, the error's message and Retry under it
        WholeScreen.assertTextsSeen(root, "Server error, please try again later", "Retry")
        // The Retry view is taken by id and must be shown.
        val retry = WholeScreen.textViews(root).first { it.id == R.id.tv_refresh_btn && it.isShown }
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_state_back), retry)
        // The back icon ends above Retry.
        assertTrue(WholeScreen.placeOf(activity.findViewById(R.id.iv_state_back)!!)!!.bottom <= WholeScreen.placeOf(retry)!!.top)

        // Retry asks again; the units take the place of the error
        server.answer("GET", path, """{"code":"200","msg":"","data":{"courseId":"c1","courseName":"Thai HSK 3 class","isBuy":1,
            "unitList":[{"unitId":"u1","name":"Greetings","type":0,"status":2,"unitSort":1,"times":[
                {"unitId":"u1","name":"Numbers","type":2,"status":2,"typeSort":1,"relationId":"l2","isFree":0}]}]}}""")
        // Counts the list requests so far, so the retry's new request can be told apart.
        val asked = server.requests().count { it.path == path }
        retry.performClick()
        assertTrue(StartTestSupport.waitUntil { server.requests().count { it.path == path } > asked })
        WholeScreen.assertTextsSeen(root, "Unit1 Greetings", "Numbers")
        // The error's back icon is hidden and Retry is no longer seen.
        assertTrue(!activity.findViewById<View>(R.id.iv_state_back)!!.isShown && WholeScreen.unseenTexts(root, "Retry").isNotEmpty())
        // Takes the screen through the rest of its lifecycle.
        screen.pause().stop().destroy()
    }

    @Test
    fun unboughtSystemCourseOffersThePurchaseInsteadOfTheLesson() {
        // usageScenarios 1 with an open lesson, but not bought (the default), offers the purchase
        // sheet.
        val activity = unitList(usageScenarios = 1, lessonStatus = 2)
        // the buy sheet, not the lesson; buying opens the in-app purchase of the course (the billing stand-in pays nothing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        StartTestSupport.advance(300)
        // Waits for the buy sheet fragment under its tag.
        StartTestSupport.until { activity.supportFragmentManager.findFragmentByTag("BuyCourseBottomDialogFragment") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BuyCourseBottomDialogFragment")
            as com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.BuyCourseBottomDialogFragment
        // the sheet laid out whole: close, its title and line, the buy button
        StartTestSupport.waitUntil { sheet.dialog?.isShowing == true }
        val sheetRoot = sheet.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "Unlock the whole course", "Buy the course to study all of its units and lessons", "Buy now")
        WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.buyCourseBottomCloseFl), sheetRoot.findViewById(R.id.buyItNowTv))
        // The buy button is clicked through the sheet's dialog.
        sheet.dialog!!.findViewById<View>(R.id.buyItNowTv)!!.performClick()
        val pay = startedIntent()
        assertEquals(BillingPayActivity::class.java.name, pay.component!!.className)
        // The product id comes from the route (p1), and the tag from the list's productTag.
        assertEquals(listOf(6, "p1", "thai_hsk3"), listOf(pay.getIntExtra("order_type", 0),
            pay.getStringExtra("ixrotor_product_id"), pay.getStringExtra("pay_product_tag")))
    }

    @Test
    fun specialExercisesListTheUnitsExercisesAndOpenAnOpenOne() {
        // A type 1 unit holds two exercises: an open one with 6 questions and a locked one.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","unitList":[
            {"unitId":"u3","name":"Greetings","type":0,"unitSort":3},
            {"unitId":"u3","name":"Greetings","type":1,"unitSort":3,"times":[
                {"unitId":"u3","name":"Tones drill","type":4,"status":2,"sort":1,"relationId":"e1","questionNum":6},
                {"unitId":"u3","name":"Listening drill","type":4,"status":0,"sort":2,"relationId":"e2","questionNum":0}]}]}}""")

        // The arguments are course id, product id, unit id and false.
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SpecialExerciseRoutes.navigateSpecialExercises("c1", "p1", "u3", false)
        val activity = Robolectric.buildActivity(SpecialExercisesActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Tones drill", "Listening drill")
        // "Unit 3" comes from unitSort, and "6 questions" from questionNum.
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit 3", "Greetings", "6 questions")))
        assertEquals(listOf("courseId=c1", "productId=p1"),
            server.last("/roadmap/app-api/v1/hsk-course/unit/list")!!.query!!.split("&").sorted())

        // laid out whole: each exercise's card beside its dot on the progress line, its question count and status icon
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_unit_list)!!
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Unit 3", "Greetings", "Tones drill", "6 questions", "Listening drill")
        val open = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val locked = rows.findViewHolderForAdapterPosition(1)!!.itemView
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_back), open.findViewById(R.id.shadowLayout),
            open.findViewById(R.id.iv_round_dot), open.findViewById(R.id.iv_unit_next), locked.findViewById(R.id.shadowLayout),
            locked.findViewById(R.id.iv_round_dot), locked.findViewById(R.id.iv_unit_next))
        val dot = WholeScreen.placeOf(open.findViewById<View>(R.id.iv_round_dot)!!)!!
        val card = WholeScreen.placeOf(open.findViewById<View>(R.id.shadowLayout)!!)!!
        // The dot sits left of its card, and the open row ends above the locked row.
        assertTrue("$dot $card", dot.right <= card.left && WholeScreen.placeOf(open)!!.bottom <= WholeScreen.placeOf(locked)!!.top)

        // a locked exercise only says so; an open one starts the practice countdown with the exercise
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.shadowLayout)!!.performClick()
        // The locked row shows a toast; the test waits for it before reading it.
        StartTestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        // The toast's text is read from its view's android.R.id.message.
        assertEquals("Not unlocked yet", org.robolectric.shadows.ShadowToast.getLatestToast().view!!
            .findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.shadowLayout)!!.performClick()
        val practice = startedIntent()
        assertEquals(com.teldara.practise.ui.activity.PractiseStartCountdownActivity::class.java.name, practice.component!!.className)
        // The countdown gets businessType 3.
        assertEquals(3, practice.getIntExtra("businessType", 0))
        // The exercise travels as JSON, with its relationId e1 as the lessonId.
        val lesson = JSONObject(practice.getStringExtra("entityToJson")!!)
        assertEquals(listOf("c1", "u3", "e1"), listOf(lesson.getString("courseId"), lesson.getString("unitId"), lesson.getString("lessonId")))
    }

    @Test
    fun anExercisesReportOpensFromItsRowAndShowsTheAnswers() {
        // A finished exercise (status 3) with a report id. The row's report button opens that
        // report.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/list", """{"code":"200","msg":"","data":{
            "courseId":"c1","unitList":[{"unitId":"u3","name":"Greetings","type":1,"unitSort":3,"times":[
                {"unitId":"u3","name":"Tones drill","type":4,"status":3,"sort":1,"relationId":"e1","reportId":"r9"}]}]}}""")
        // Durations are in milliseconds and shown as minutes: 90000/60000 = 1.5, and 120000/60000
        // = 2.0 for the average. The average score reads avgCorrectNum over questionNum, 1/3.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/report/detail", """{"code":"200","msg":"","data":{
            "id":"r9","courseId":"c1","rating":"3","duration":90000,"averageDuration":120000,"correctNum":2,"avgCorrectNum":1,
            "questionNum":3,"answerResultParts":[{"part":1,"answerResults":[
                {"questionId":"q1","sort":1,"isCorrect":true,"tag":""},{"questionId":"q2","sort":2,"isCorrect":false,"tag":""},
                {"questionId":"q3","sort":3,"isCorrect":true,"tag":""}]}]}}""")

        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SpecialExerciseRoutes.navigateSpecialExercises("c1", "p1", "u3", false)
        val exercises = Robolectric.buildActivity(SpecialExercisesActivity::class.java, startedIntent()).setup().get()
        shownTexts(exercises, "Tones drill")
        exercises.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_unit_list)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_study_report)!!.performClick()
        val opened = startedIntent()
        assertEquals(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java.name, opened.component!!.className)
        val report = Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java, opened)
            .setup().get()

        // the report asked for by its id: time, score and the class average; the answers' cells (a part header and one a question)
        val texts = shownTexts(report, "2", "/3")
        assertTrue(texts.toString(), texts.containsAll(listOf("1.5", "Average time 2.0", "Average score 1/3")))
        // The report is requested by POST with its id in the body.
        assertEquals("r9", JSONObject(server.last("/roadmap/app-api/v1/hsk-course/report/detail")!!.body).getString("reportId"))

        // the cells show each question's number below the header block ("only wrong answers" leaves the wrong one)
        val cells = report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!
        // One cell for each question, numbered by sort, once three cells show.
        assertEquals(listOf("1", "2", "3"), shownCells(report, cells, 3))
        // Position 0 is the part header, so position 1 is the first question's cell.
        val first = cells.findViewHolderForAdapterPosition(1)!!.itemView
        val header = report.findViewById<View>(R.id.topCl)!!
        assertTrue("cell at ${first.top} in a list of ${cells.height}", first.height > 0 && cells.top >= header.bottom)
        report.findViewById<View>(R.id.ll_error_question_check)!!.performClick()
        // Only q2 is wrong, so only "2" stays after the filter.
        assertEquals(listOf("2"), shownCells(report, cells, 1))
        // The filter's check mark shows as selected.
        assertTrue(report.findViewById<View>(R.id.check_iv)!!.isSelected)
    }

    @Test
    fun aQuestionOfAReportsFirstPartOpensItsAnswerWithThatPartsCount() {
        // Part 2 comes first in the answer and holds three questions; part 1 holds one.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/report/detail", """{"code":"200","msg":"","data":{
            "id":"r8","courseId":"c1","rating":"3","duration":90000,"correctNum":2,"questionNum":4,"answerResultParts":[
            {"part":2,"answerResults":[{"questionId":"q2","sort":1,"isCorrect":true,"tag":"","questionDetail":{}},
                {"questionId":"q3","sort":2,"isCorrect":false,"tag":""},{"questionId":"q4","sort":3,"isCorrect":true,"tag":""}]},
            {"part":1,"answerResults":[{"questionId":"q1","sort":1,"isCorrect":true,"tag":"","questionDetail":{}}]}]}}""")
        // Opens the report by its id alone.
        AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(reportId = "r8")
        val report = Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java,
            startedIntent()).setup().get()
        shownTexts(report, "/4")
        val cells = report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!

        // part 1 is shown first: its only question opens the answer as 1 of 1, not as one of part 2's three
        cells.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val answer = startedIntent()
        // The answer screen gets sort 1 and total 1, part 1's own count.
        assertEquals(listOf(1, 1), listOf(answer.getIntExtra("sort", 0), answer.getIntExtra("total", 0)))
        com.cyvarix.taoliapp.fx.common.util.MemoryStore.take<Any>("2") // the report's answers outlive the test in the process store
    }

    @Test
    fun aRealQuestionPracticesReportPointsToItsAiAnalysisUntilToldNotTo() {
        // The AI analysis notice is checked with a user signed in.
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // the user's choice is kept (MMKV outlives a test): start from "remind"
        com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.setUserAiAnalysisNotMorePrompts(false)
        // q1 has an extraAnswer, the answer the notice points to.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/report/generate", """{"code":"200","msg":"","data":{
            "id":"r5","courseId":"c1","rating":"4","duration":60000,"correctNum":1,"questionNum":2,"answerResultParts":[{"part":1,
            "answerResults":[{"questionId":"q1","sort":1,"isCorrect":true,"tag":"","extraAnswer":"A clear sentence",
                "questionDetail":{}},
                {"questionId":"q2","sort":2,"isCorrect":false,"tag":""}]}]}}""")
        // Opens the report as a real-question practice would, with the practice JSON, version 0
        // and that business type.
        fun openReport() {
            // as the real-question practice opens it once its last part is done
            AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
                beanJson = """{"courseId":"c1","practiceBookId":"b1","courseType":1,"duration":60}""", version = 0,
                businessType = com.teldara.practise.enums.PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type)
        }
        openReport()
        val first = Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java,
            startedIntent()).setup()
        val report = first.get()
        StartTestSupport.until { server.last("/roadmap/app-api/v1/hsk-course/report/generate") != null }
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/report/generate")!!.body)
        // The report is generated by POST from the practice JSON's course id and practice book id.
        assertEquals(listOf("c1", "b1"), listOf(sent.getString("courseId"), sent.getString("practiceBookId")))

        // an answer with an AI analysis: the notice over the report, laid out whole (message, the box to tick, OK)
        StartTestSupport.until { report.supportFragmentManager.findFragmentByTag("AiAnalysisDialogFragment") != null }
        // Waits for the notice fragment under its tag, then for its dialog to show.
        val notice = report.supportFragmentManager.findFragmentByTag("AiAnalysisDialogFragment") as androidx.fragment.app.DialogFragment
        StartTestSupport.waitUntil { notice.dialog?.isShowing == true }
        val root = notice.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(root, "Your answers now have an AI analysis: open a question to read it.", "Don't remind me again", "OK")
        val box = root.findViewById<View>(R.id.iv_not_remind_check)!!
        val ok = root.findViewById<View>(R.id.confirmPositive)!!
        WholeScreen.assertOnScreen(root, box, ok)
        // The message sits above the box, and the box sits above OK.
        assertTrue(WholeScreen.placeOf(root.findViewById(R.id.confirmTitle)!!)!!.bottom <= WholeScreen.placeOf(box)!!.top
            && WholeScreen.placeOf(box)!!.bottom <= WholeScreen.placeOf(ok)!!.top)

        // ticked and confirmed: the notice closes and the choice is kept
        root.findViewById<View>(R.id.ll_not_remind_check)!!.performClick()
        assertTrue(box.isSelected)
        ok.performClick()
        assertTrue(StartTestSupport.waitUntil { report.supportFragmentManager.findFragmentByTag("AiAnalysisDialogFragment") == null })
        // The choice is stored in ExerciseReportCache.
        assertTrue(com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.getUserAiAnalysisNotMorePrompts())
        first.destroy()

        // the next report shows the answers without it
        openReport()
        val second = Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java,
            startedIntent()).setup()
        assertTrue(shownTexts(second.get(), "/2").contains("/2"))
        // With the choice stored, no notice fragment is added.
        assertEquals(null, second.get().supportFragmentManager.findFragmentByTag("AiAnalysisDialogFragment"))
        second.destroy()
        // Put back to remind, since MMKV keeps it.
        com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.setUserAiAnalysisNotMorePrompts(false)
    }

    @Test
    fun aGuestsChoiceNotToBeRemindedOfTheAiAnalysisIsKept() {
        app.prefs.UserCenter.reset() // no one signed in
        // The choice is set with no user signed in and must read back true.
        com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.setUserAiAnalysisNotMorePrompts(true)
        assertTrue(com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.getUserAiAnalysisNotMorePrompts())
        // Put back to remind for later tests.
        com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache.setUserAiAnalysisNotMorePrompts(false)
    }

    /** The system course's product page as the product link opens it, the backend answering [more] in its details. */
    @Test
    fun aListeningPracticesReportShowsItsBannerAtTheBottomWhichOpensItsPage() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/report/generate", """{"code":"200","msg":"","data":{
            "id":"r6","courseId":"c1","rating":"4","duration":60000,"correctNum":1,"questionNum":1,"answerResultParts":[{"part":1,
            "answerResults":[{"questionId":"q1","sort":1,"isCorrect":true,"tag":""}]}]}}""")
        // One banner group of type 344 whose jump target is a unit list route with course c9.
        server.answer("POST", "/oper/app-api/v2/banner/list", """{"code":"200","msg":"","data":[{"type":344,"advertisingList":[
            {"id":"a1","imgUrl":"https://files.example/banner.png","jumpUrl":"/app/systemcourse/unit_page?courseid=c9&productid=p9"}]}]}""")
        // the listening part of a real-question practice, as its last part opens the report
        AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
            beanJson = """{"courseId":"c1","practiceBookId":"b1","courseType":1,"duration":60}""", version = 0,
            type = com.teldara.practise.bean.RealQuestionType.HEARING.value,
            businessType = com.teldara.practise.enums.PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type)
        val screen = Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity::class.java,
            startedIntent()).setup()
        val report = screen.get()
        StartTestSupport.until { server.last("/oper/app-api/v2/banner/list") != null }
        // The banner request posts exactly one type, 344.
        assertEquals("[344]", JSONObject(server.last("/oper/app-api/v2/banner/list")!!.body).getJSONArray("types").toString())

        // laid out whole: the banner across the bottom, under the answers; its close mark kept hidden on the report
        val root = report.window.decorView
        val banner = report.findViewById<View>(R.id.iv_foot_banner)!!
        WholeScreen.assertSeenSoon(root, { banner })
        val place = WholeScreen.placeOf(banner)!!
        // The banner spans more than 900 of the 1080 pixels, ends below 1700, and starts below the
        // answers.
        assertTrue(place.toString(), place.width() > 900 && place.bottom > 1700
            && place.top >= WholeScreen.placeOf(report.findViewById(R.id.recyclerview)!!)!!.bottom)
        // The banner's close mark is not shown on the report.
        assertTrue(!report.findViewById<View>(R.id.iv_banner_close)!!.isShown)

        // a tap opens the banner's page
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        banner.performClick()
        val opened = startedIntent()
        assertEquals(UnitCourseListActivity::class.java.name, opened.component!!.className)
        // The banner's route opens the unit list with its course id.
        assertEquals("c9", opened.getStringExtra("courseid"))
        screen.destroy()
    }

    /**
     * Answers the product detail for p5, routes the product link with type 1, builds the
     * forwarding activity, then builds the details screen it started. `more` is spliced after
     * images inside data, so it must start with a comma.
     */
    private fun productDetails(more: String = ""): org.robolectric.android.controller.ActivityController<CourseProductDetailsActivity> {
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"p5","courseId":"c1","name":"Thai HSK 3 class","studyNum":120,"isBuy":0,"productTag":"thai_hsk3",
            "description":"<p>Twelve units with a teacher</p>","images":["https://files.example/cover.png"]$more}}""")

        // the product link the program opens (a deep link or a banner) forwards to the system course's details
        ARouter.getInstance().build("/app/product/detail").withString("type", "1").withString("productid", "p5").navigation()
        // The forwarding activity is built only so it starts the details screen; its controller is
        // not kept.
        Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.JumpProductDetailsActivity::class.java,
            startedIntent()).setup()
        // The second startedIntent takes the details screen the forwarding activity started.
        return Robolectric.buildActivity(CourseProductDetailsActivity::class.java, startedIntent()).setup()
    }

    /** The dialog of that class shown over [activity] (in its own or a page's fragments). */
    private fun <T : androidx.fragment.app.DialogFragment> shownDialog(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T {
        // Gathers every fragment under a manager, with their child fragments, depth first.
        fun all(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var found: T? = null
        StartTestSupport.waitUntil {
            // Takes the first fragment of the type whose dialog is showing.
            found = all(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        // Fails with the type's name when no such dialog has shown.
        return checkNotNull(found) { "no ${type.simpleName} shown" }
    }

    @Test
    fun productFreebiesListTheGiftsWithTheirValueAndAGiftOpensItsPages() {
        // The gifts are valued 12.5 and 7.5, which totals 20.00. The first gift's previewContent
        // is a JSON array of two page images; the second's is empty.
        val details = productDetails(""","giftList":[
            {"title":"HSK 3 word book","oriPrice":12.5,"currency":"$","previewContent":"[\"https://files.example/w1.png\",\"https://files.example/w2.png\"]"},
            {"title":"Grammar cards","oriPrice":7.5,"currency":"$","previewContent":""}]""")
        val root = details.get().window.decorView

        // the freebies row of the product page opens the sheet of the gifts, each with its value, and their total
        WholeScreen.assertTextsSeen(root, "Freebies", "2 freebies")
        // Climbs from the text until the view's parent is the RecyclerView, which makes it the row
        // itself.
        var row: View = WholeScreen.textViews(root).first { it.text.toString() == "2 freebies" }
        while ((row.parent as View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        val sheet = shownDialog(details.get(), com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.FreebiesBottomDialogFragment::class.java)
        val sheetRoot = sheet.dialog!!.window!!.decorView
        // Prices show with two decimals after their currency, and the total is 12.5 + 7.5 = 20.00.
        WholeScreen.assertTextsSeen(sheetRoot, "HSK 3 word book", "$12.50", "Grammar cards", "$7.50", "Total value $20.00")
        WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.freebiesBottomCloseFl))

        // a gift with pages opens them in the preview, with the product's id and tag
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        var gift: View = WholeScreen.textViews(sheetRoot).first { it.text.toString() == "HSK 3 word book" }
        while ((gift.parent as View) !is androidx.recyclerview.widget.RecyclerView) gift = gift.parent as View
        gift.performClick()
        val preview = startedIntent()
        assertEquals(PdfPreviewContentActivity::class.java.name, preview.component!!.className)
        // The preview gets the product's id and tag, and the gift's title.
        assertEquals(listOf("p5", "thai_hsk3", "HSK 3 word book"), listOf(preview.getStringExtra("product_id"),
            preview.getStringExtra("product_tag"), preview.getStringExtra("title")))
        // The image list is parsed from the gift's previewContent.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("https://files.example/w1.png", "https://files.example/w2.png"),
            preview.getSerializableExtra("imageList") as List<String>)
        details.destroy()
    }

    @Test
    fun productContactTeacherOffersTheCouponAndAddingOpensTheTeachersLink() {
        // The contact dialog is checked with a user signed in.
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // One coupon channel with a title, a socialName, a link and an empty icon.
        val details = productDetails(""","couponMediaList":[{"title":"10% off your first month","socialName":"LINE",
            "linkUrl":"https://line.example/teacher","iconUrl":""}]""")
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(browser)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(browser,
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        // the page's contact button (shown as the product has a coupon channel) opens the teacher's coupon dialog
        val button = details.get().findViewById<View>(R.id.courseProductSocialFloatButton)!!
        WholeScreen.assertSeenSoon(details.get().window.decorView, { button })
        button.performClick()
        // Waits for the coupon dialog over the product page.
        val dialog = shownDialog(details.get(), com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.ProductContactTeacherDialogFragment::class.java)
        val root = dialog.dialog!!.window!!.decorView
        // The add label is built from the socialName.
        WholeScreen.assertTextsSeen(root, "10% off your first month", "Add the teacher on LINE", "Add now")
        WholeScreen.assertOnScreen(root, root.findViewById(R.id.btnAdd), root.findViewById(R.id.btnClose), root.findViewById(R.id.ivCover))

        // adding opens the teacher's link without the page's own bar, and closes the dialog
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        root.findViewById<View>(R.id.btnAdd)!!.performClick()
        val link = startedIntent()
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The link keeps its address, with tl_navhidden=1 and tl_statusheight appended.
        assertTrue(link.dataString, link.dataString!!.startsWith("https://line.example/teacher?tl_navhidden=1&tl_statusheight="))
        // Adding also closes the dialog.
        assertTrue(StartTestSupport.waitUntil { dialog.dialog?.isShowing != true })
        details.destroy()
    }

    /** The product page recreated (a turned phone) while the teacher's coupon dialog shows: it comes back without it. */
    @Test
    fun productPageRecreatedWhileTheContactTeacherDialogShowsComesBackWithoutIt() {
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val details = productDetails(""","couponMediaList":[{"title":"10% off your first month","socialName":"LINE",
            "linkUrl":"https://line.example/teacher","iconUrl":""}]""")
        val button = details.get().findViewById<View>(R.id.courseProductSocialFloatButton)!!
        WholeScreen.assertSeenSoon(details.get().window.decorView, { button })
        button.performClick()
        shownDialog(details.get(), com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.ProductContactTeacherDialogFragment::class.java)

        // Recreates the activity while the dialog shows.
        details.recreate()
        // Idles the main looper so restored fragments settle before they are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun all(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // No fragment of the dialog's type is left in any manager of the new activity.
        assertTrue(all(details.get().supportFragmentManager)
            .none { it is com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.ProductContactTeacherDialogFragment })
        details.destroy()
    }

    @Test
    fun productDetailsFromTheLinkShowTheCourseAndTheTrialOpensItsUnits() {
        // The price is 29.5, cut from 59.0, in ฿, at level 3, with two learners' pictures.
        val details = productDetails(""","currency":"฿","oriPrice":59.0,"disPrice":29.5,"level":3,
            "avatarList":["https://files.example/a1.png","https://files.example/a2.png"]""").get()

        val texts = shownTexts(details, "Thai HSK 3 class", "Free trial")
        // The learner count is shown with studyNum 120.
        assertTrue(texts.toString(), texts.containsAll(listOf("120 people studying", "Course details")))
        // the rows laid out whole: the price to pay in its currency, the original price struck through beside it, the HSK
        // tag at the end; the name; the two learners' pictures (the third place stays empty) and the count; the heading
        val root = details.window.decorView
        WholeScreen.assertTextsSeen(root, "฿", "HSK3", "Thai HSK 3 class", "120 people studying", "Course details")
        val list = details.findViewById<ViewGroup>(R.id.course_recyclerview)!!
        val pay = list.findViewById<TextView>(R.id.payPrice)!!
        val before = list.findViewById<TextView>(R.id.coverPrice)!!
        // The pay price starts with its whole part, 29, and the old price starts with the currency
        // and 59.
        assertTrue("${pay.text} ${before.text}", pay.text.startsWith("29") && before.text.startsWith("฿59"))
        WholeScreen.assertOnScreen(root, pay, list.findViewById(R.id.coverPriceDeleteLine), list.findViewById(R.id.courseAvatar1Iv),
            list.findViewById(R.id.courseAvatar2Iv))
        // Only two pictures are given, so the third place is gone.
        assertEquals(View.GONE, list.findViewById<View>(R.id.courseAvatar3Iv)!!.visibility)
        // ll_learning_people_num is gone on this product.
        assertEquals(View.GONE, list.findViewById<View>(R.id.ll_learning_people_num)!!.visibility)
        val priceAt = WholeScreen.placeOf(pay)!!
        val was = WholeScreen.placeOf(before)!!
        val tag = WholeScreen.placeOf(list.findViewById(R.id.courseTagTv)!!)!!
        // The pay price, the old price and the tag run left to right, and the old price starts
        // above the pay price's bottom.
        assertTrue("$priceAt $was $tag", priceAt.right <= was.left && was.right <= tag.left && was.top < priceAt.bottom)
        assertEquals("p5", JSONObject(server.last("/oper/app-api/v2/preparation-skills/detail")!!.body).getString("productId"))
        // the bar with the trial at the foot of the screen
        val trial = details.findViewById<View>(R.id.freeTrialTv)!!
        WholeScreen.assertOnScreen(root, trial)
        // The bottom bar ends at the screen's 1920 edge.
        assertEquals(1920, WholeScreen.placeOf(details.findViewById(R.id.courseProductDetailsBottomCl)!!)!!.bottom)

        // a signed-in user's trial opens the course's units, not bought
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        details.findViewById<View>(R.id.freeTrialTv)!!.performClick()
        val units = startedIntent()
        assertEquals(UnitCourseListActivity::class.java.name, units.component!!.className)
        // getBooleanExtra defaults to true, so "false" shows the extra was set to false.
        assertEquals(listOf("c1", "p5", "thai_hsk3", "false"), listOf(units.getStringExtra("courseid"), units.getStringExtra("productid"),
            units.getStringExtra("product_tag"), units.getBooleanExtra("isBuy", true).toString()))
    }

    @Test
    fun skillsCourseProductShowsItsFilesScheduleAndTeachers() {
        // Four files, two schedule lessons (one free with 40 progress, one paid) and one teacher.
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"p6","courseId":"c6","name":"HSK 4 listening skills","studyNum":88,"isBuy":0,"productTag":"skills_hsk4",
            "currency":"$","oriPrice":20.0,"disPrice":10.0,"level":4,"description":"<p>Six lessons</p>",
            "files":[{"title":"Word list"},{"title":"Grammar notes"},{"title":"Past paper"},{"title":"Answer sheet"}],
            "courses":[{"id":"k1","name":"Listening for numbers","duration":"00:05:00","progress":40,"isFree":true},
                       {"id":"k2","name":"Listening for places","duration":"00:07:00","isFree":false}],
            "teachers":[{"nickname":"Teacher Lin","intro":"Ten years teaching HSK"}]}}""")

        // the product link of a skills course (type 0)
        ARouter.getInstance().build("/app/product/detail").withString("type", "0").withString("productid", "p6").navigation()
        Robolectric.buildActivity(com.cyvarix.taoliapp.course.thailandspecial.activity.JumpProductDetailsActivity::class.java,
            startedIntent()).setup()
        val controller = Robolectric.buildActivity(CourseProductDetailsActivity::class.java, startedIntent()).setup()
        val details = controller.get()
        val root = details.window.decorView
        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.course_recyclerview)!!

        // the price row counts the learners; the files show three of four with "show all" under them
        WholeScreen.assertTextsSeen(root, "HSK 4 listening skills", "88 people are studying", "Word list", "Grammar notes", "Past paper")
        // Only three files show at first, so the fourth is unseen.
        assertTrue(WholeScreen.unseenTexts(root, "Answer sheet").isNotEmpty())
        val expand = list.findViewById<View>(R.id.ll_file_expand)!!
        WholeScreen.assertOnScreen(root, expand)
        expand.performClick()
        WholeScreen.assertTextsSeen(root, "Answer sheet")
        // The expand row hides once all files show.
        assertEquals(View.GONE, expand.visibility)

        // further down (the banner scrolled away): the schedule's lessons, then under the description the teacher beside
        // their picture
        details.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar_layout)!!.setExpanded(false, false)
        // Scrolls to the last item, where the teacher is.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        WholeScreen.assertTextsSeen(root, "Teacher Lin", "Ten years teaching HSK")
        WholeScreen.assertOnScreen(root, list.findViewById(R.id.iv_teacher_pic))
        val name = WholeScreen.placeOf(list.findViewById(R.id.tv_teacher_name)!!)!!
        // The teacher's name starts right of the picture.
        assertTrue("$name", name.left >= WholeScreen.placeOf(list.findViewById(R.id.iv_teacher_pic)!!)!!.right)
        // Scrolls back up to the schedule's rows.
        list.scrollToPosition(3)
        WholeScreen.assertTextsSeen(root, "Listening for numbers", "Listening for places")
        // a lesson row whole: its number beside its name, its time and learned share under the name, the free lesson's
        // badge beside it; the paid lesson has none
        WholeScreen.assertTextsSeen(root, "01", "02", "05:00", "07:00", "40% learned", "Free trial")
        val free = lessonRow(root, "Listening for numbers")
        WholeScreen.assertOnScreen(root, free.findViewById(R.id.tv_num), free.findViewById(R.id.tv_name), free.findViewById(R.id.tv_time),
            free.findViewById(R.id.tv_learned), free.findViewById(R.id.ll_free_trial))
        val num = WholeScreen.placeOf(free.findViewById(R.id.tv_num)!!)!!
        val lesson = WholeScreen.placeOf(free.findViewById(R.id.tv_name)!!)!!
        // The name starts right of the number, and they share a line.
        assertTrue("$num $lesson", lesson.left >= num.right && lesson.top < num.bottom)
        // The time sits under the name.
        assertTrue(WholeScreen.placeOf(free.findViewById(R.id.tv_time)!!)!!.top >= lesson.bottom)
        // The paid lesson's badge is gone.
        assertEquals(View.GONE, lessonRow(root, "Listening for places").findViewById<View>(R.id.ll_free_trial)!!.visibility)
        controller.destroy()
    }

    /** The list row (the nearest parent holding a free-trial badge) of the lesson named [name] on the laid-out screen. */
    private fun lessonRow(root: View, name: String): View {
        // Starts from the shown lesson name and climbs until a view holds the free-trial badge.
        var row: View = WholeScreen.textViews(root).first { it.id == R.id.tv_name && it.text.toString() == name }
        // Climbs by parent. Past the window's root the parent is not a View, and the cast throws.
        while (row.findViewById<View>(R.id.ll_free_trial) == null) row = row.parent as View
        return row
    }
}
