package com.cyvarix.taoliapp.exam

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerEnv
import app.prefs.ExamConfig
import app.route.AppRoutes
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.exam.history.ExamHistoryActivity
import com.cyvarix.taoliapp.exam.intro.ExamIntroActivity
import com.cyvarix.taoliapp.exam.report.ExamReportActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Exam intro (/app/exam/intro), history (/app/exam/history) and report (/app/exam/report): the activity's exams and a report's answers come
 * from the backend stand-in. The exam API keeps the one service it made (at the base URL of its first call) for the
 * process, so both tests talk to one stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {

    /**
     * As a lazy val in the companion, it starts on the first setUp that reads it. Every later test
     * reuses the same instance and URL, and no test closes it.
     */
    companion object {
        /** One stand-in for the class; it ends with the test JVM. */
        private val server: BackendStandIn by lazy { BackendStandIn.start() }
    }

    @Before
    fun setUp() {
        // Assigned before every test because the screens build their requests from
        // ServerEnv.baseUrl; since the server is the same object, the value is also the same each
        // time.
        ServerEnv.baseUrl = server.url()
    }

    /** The chosen level is kept in MMKV, which outlives a test: no test's level reaches another. */
    @After
    fun tearDown() {
        // Each field goes back to its empty value: blank id and name, code 0 and no levels. For
        // example, the "g2" set by the history test does not reach the intro tests.
        ExamConfig.hskLevelId = ""
        ExamConfig.hskLevelCode = 0
        ExamConfig.hskLevelName = ""
        ExamConfig.hskLevels = emptyList()
    }

    /**
     * The history screen is opened through ARouter with only the activity id, so its level can
     * come only from the ExamConfig values set below; the "g2" checked at the end proves the
     * request reads them.
     */
    @Test
    fun examsOfTheActivityAreListed() {
        // The answer is registered before the screen opens because the screen asks for its list as
        // it is set up; questionNum 12 is what appears as the practice count "12".
        server.answer("POST", "/question/app-api/v1/question-activity/question/list", """{"code":"200","msg":"","data":[
            {"activityId":"a1","examId":"e1","questionNum":12,"answerStatus":0,"createTime":"2024-05-06 10:00:00"}]}""")
        // the level the exam intro saved when it loaded the activity (the user comes from there)
        ExamConfig.hskLevelId = "g2"
        ExamConfig.hskLevelCode = 1
        ExamConfig.hskLevelName = "HSK 2"
        ARouter.getInstance().build("/app/exam/history").withString("activity_id", "a1").navigation(StartTestSupport.app)
        var intent: Intent? = null
        // Under Robolectric a started activity is only recorded on the application. waitUntil
        // polls nextStartedActivity, and also() keeps the first non-null intent for buildActivity.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for the lookups below.
        val activity = Robolectric.buildActivity(ExamHistoryActivity::class.java, intent!!).setup().get()

        // the whole screen at a phone's size: back, the title, the level setting and the exam's row with its start action
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.rv_record)!!
        // "12" matches the exam's questionNum in the answer, while "HSK 2" is the level name set
        // in ExamConfig, not anything in the list answer.
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.exam_practice_count, "12"), "HSK 2")
        // the title row: back at the start, the screen's title in the middle, the level at the end, all on one row
        val title = WholeScreen.textViews(activity.findViewById(R.id.ll_exam_history_title)!!)
            .first { it.text.toString() == activity.getString(R.string.exam_intro_history) }
        WholeScreen.assertOnScreen(root, title)
        val back = WholeScreen.placeOf(activity.findViewById(R.id.iv_left)!!)!!
        val titleAt = WholeScreen.placeOf(title)!!
        val level = WholeScreen.placeOf(activity.findViewById(R.id.ll_hsk_level)!!)!!
        // The message carries the three rectangles so a failure shows where each one sat. Back,
        // title and level must run left to right without overlap, and the title's vertical span
        // must overlap back's, which puts them on one row.
        assertTrue("$back $titleAt $level", back.right <= titleAt.left && titleAt.right <= level.left &&
            titleAt.top < back.bottom && back.top < titleAt.bottom)
        // Position 0 is the answer's single exam; findViewHolderForAdapterPosition gives null for
        // a row not laid out, so the !! also asserts that the row exists.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_left), activity.findViewById(R.id.hskName),
            row.findViewById(R.id.date), row.findViewById(R.id.hskLevel2), row.findViewById(R.id.startAction))
        // server.last returns the newest request to the path. Its activityId a1 and page 1 show
        // the routed activity's first page was asked for, and gradeId g2 shows the level read from
        // ExamConfig.
        val sent = JSONObject(server.last("/question/app-api/v1/question-activity/question/list")!!.body)
        assertEquals("a1", sent.getString("activityId"))
        assertEquals(1, sent.getInt("page"))
        assertEquals("g2", sent.getString("gradeId"))
    }

    /**
     * The user arrives through the intro here. The intro saves the page answer's three levels and
     * its nowGradeId "g2", which the history screen opened from it then reads.
     */
    @Test
    fun theHistorysLevelEntryOpensTheLevelDialogAndListsTheChosenLevelsExams() {
        // the user comes from the intro, which keeps the activity's levels and its level
        server.answer("POST", "/question/app-api/v1/question-activity/page", """{"code":"200","msg":"","data":{
            "activityId":"a3","introduce":"","gradeList":[{"gradeId":"g1","gradeCode":0,"gradeName":"HSK 1"},
            {"gradeId":"g2","gradeCode":1,"gradeName":"HSK 2"},{"gradeId":"g3","gradeCode":2,"gradeName":"HSK 3"}],"nowGradeId":"g2",
            "questionList":[{"activityId":"a3","examId":"e3","questionNum":20,"answerStatus":0,"createTime":"2024-05-06 10:00:00"}]}}""")
        // Both answers are set before anything opens, since the history screen's first list
        // request goes out during its setup.
        val listPath = "/question/app-api/v1/question-activity/question/list"
        server.answer("POST", listPath, """{"code":"200","msg":"","data":[
            {"activityId":"a3","examId":"e3","questionNum":20,"answerStatus":0,"createTime":"2024-05-06 10:00:00"}]}""")
        // The intro is started through the app's route helper; its intent is caught the same way
        // as in the first test.
        AppRoutes.ExamRoutes2.ExamIntroRoute.open(from = "home")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val intro = Robolectric.buildActivity(ExamIntroActivity::class.java, intent!!).setup()
        WholeScreen.assertTextsSeen(intro.get().window.decorView, intro.get().getString(R.string.exam_practice_count, "20"))
        // nextStartedActivity already consumed the intro's intent, so the next poll can return
        // only the intent this click records.
        intro.get().findViewById<View>(R.id.introHistory)!!.performClick()
        var historyIntent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { historyIntent = it } != null })
        val history = Robolectric.buildActivity(ExamHistoryActivity::class.java, historyIntent!!).setup()
        // finally destroys both activities even when an assertion fails, so neither stays alive
        // into later tests.
        try {
            val activity = history.get()
            val root = activity.window.decorView
            // The level must appear in both forms, "HSK 2" and "HSK2", along with the count "20"
            // from questionNum. The first list request must carry the intro's level g2.
            WholeScreen.assertTextsSeen(root, "HSK 2", "HSK2", activity.getString(R.string.exam_practice_count, "20"))
            assertEquals("g2", JSONObject(server.last(listPath)!!.body).getString("gradeId"))

            // the level entry opens the level dialog with the activity's levels
            server.answer("POST", listPath, """{"code":"200","msg":"","data":[
                {"activityId":"a3","examId":"e4","questionNum":8,"answerStatus":0,"createTime":"2024-05-07 10:00:00"}]}""")
            // The list answer is replaced before the click, so the request sent after the level
            // change gets exam e4 with 8 questions. The entry must be on screen before it is
            // tapped.
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.ll_hsk_level))
            activity.findViewById<View>(R.id.ll_hsk_level)!!.performClick()
            var dialogRoot: View? = null
            assertTrue(StartTestSupport.waitUntil {
                // The dialog may appear only after a posted fragment transaction, so the lookup
                // repeats inside waitUntil; the first DialogFragment's window decor view is the
                // dialog's root.
                dialogRoot = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
                dialogRoot != null
            })
            // The three levels are the page answer's gradeList, and "Cancel" is the dialog's own
            // row.
            WholeScreen.assertTextsSeen(dialogRoot!!, "HSK 1", "HSK 2", "HSK 3", "Cancel")

            // HSK 3 chosen: the entry and the rows show it, and that level's exams are asked for from the first page and listed
            dialogRoot!!.findViewById<RecyclerView>(R.id.hskLevels)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            // Position 2 is HSK 3, the third entry of gradeList. The wait ends only once the
            // newest list request carries g3; optString gives an empty string for a missing key
            // rather than throwing.
            assertTrue(StartTestSupport.waitUntil { server.last(listPath)?.let { JSONObject(it.body).optString("gradeId") } == "g3" })
            val sent = JSONObject(server.last(listPath)!!.body)
            // The new level's list restarts at page 1 of the same activity a3.
            assertEquals("a3", sent.getString("activityId"))
            assertEquals(1, sent.getInt("page"))
            // "8" is the questionNum of e4 from the replaced answer; "HSK 3" and "HSK3" are the
            // new level in both forms.
            WholeScreen.assertTextsSeen(root, "HSK 3", "HSK3", activity.getString(R.string.exam_practice_count, "8"))
            // unseenTexts returns the given texts that are not visible, so a size of 2 means the
            // old row's "HSK2" and its count "20" are both gone. tree(root) is the failure
            // message.
            assertTrue(WholeScreen.tree(root), WholeScreen.unseenTexts(root, "HSK2", activity.getString(R.string.exam_practice_count, "20")).size == 2)
        } finally {
            // The lifecycle is walked back down in order, history first because it was opened over
            // the intro.
            history.pause().stop().destroy()
            intro.pause().stop().destroy()
        }
    }

    @Test
    fun answersOfTheReportAreListed() {
        // The first answer is a correct "judge" one with an explanation; the second is a wrong
        // "match" one with an empty analysisText, which the last checks rely on.
        server.answer("POST", "/question/app-api/v1/question-activity/report/detail", """{"code":"200","msg":"","data":{
            "id":"rp1","rating":3,"answerResults":[{"questionId":"q1","questionCode":"judge","isCorrect":true,
            "correctAnswer":"A","userAnswer":"A","analysisText":"The man is reading.","answerAmount":9,"correctRate":"80"},
            {"questionId":"q2","questionCode":"match","isCorrect":false,"correctAnswer":"1-A 2-B","userAnswer":"1-B 2-A",
            "analysisText":"","answerAmount":4,"correctRate":"50"}]}}""")
        // The report id passed here is the "rp1" the request body must carry, as checked below.
        AppRoutes.ExamRoutes2.ExamReportRoute.open(from = "exam-history", prevFrom = "", activityId = "a1", examId = "e1", reportId = "rp1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(ExamReportActivity::class.java, intent!!).setup().get()

        // the whole screen at a phone's size: the answers, and the continue button below them on the screen
        val list = activity.findViewById<RecyclerView>(R.id.practices)!!
        val root = activity.window.decorView
        // Every poll measures and lays out the root at 1080x1920. The list binds rows only during
        // a layout pass, so the answer's text can show only in a pass made after the data has
        // come.
        val ok = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(list).contains("The man is reading.")
        }
        // Passing the visible texts as the message shows what the list held if the wait ran out.
        assertTrue(StartTestSupport.visibleTexts(list).toString(), ok)
        assertTrue(StartTestSupport.visibleTexts(list).contains(activity.getString(R.string.exam_report_practice_type_judge)))
        val next = activity.findViewById<View>(R.id.continueStudy)!!
        val at = IntArray(2).also { next.getLocationInWindow(it) }
        // The continue button must show its text, have a nonzero size, end within the 1920 height
        // and start at or below the list's bottom edge. For example, a list at y 200 with height
        // 1400 needs the button to start at 1600 or lower and end by 1920.
        assertTrue("${StartTestSupport.visibleTexts(root)} ${next.width}x${next.height} at ${at.toList()}",
            StartTestSupport.visibleTexts(root).contains("Continue studying") && next.width > 0 && next.height > 0 &&
                at[1] + next.height <= 1920 && at[1] >= IntArray(2).also { list.getLocationInWindow(it) }[1] + list.height)
        // The report request carries the route's report id in its JSON body.
        assertEquals("rp1", JSONObject(server.last("/question/app-api/v1/question-activity/report/detail")!!.body).getString("reportId"))

        // each answer laid out whole: number and type on one line; a true-or-false answer with the right answer and
        // the user's side by side, how many answered it, and its explanation under a line
        WholeScreen.layOut(root)
        // Position 0 is the judge answer q1; every part of its row must be on screen.
        val judge = list.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(root, judge.findViewById(R.id.index), judge.findViewById(R.id.type),
            judge.findViewById(R.id.answerInd), judge.findViewById(R.id.answerText), judge.findViewById(R.id.replyInd),
            judge.findViewById(R.id.replyText), judge.findViewById(R.id.practiceInd), judge.findViewById(R.id.explainIcon1),
            judge.findViewById(R.id.explainIcon2), judge.findViewById(R.id.explainInd), judge.findViewById(R.id.explainText))
        // Returns a view's placed rectangle; the !! fails the test if the view is missing or
        // unplaced.
        fun at(row: View, id: Int) = WholeScreen.placeOf(row.findViewById(id)!!)!!
        // Index ends before type starts, and the two overlap vertically, which puts the number and
        // type on one line.
        assertTrue(at(judge, R.id.index).right <= at(judge, R.id.type).left && at(judge, R.id.type).top < at(judge, R.id.index).bottom)
        assertTrue(at(judge, R.id.answerText).right <= at(judge, R.id.replyInd).left)
        // Each bottom at or above the next top stacks the reply, the count line, the explanation
        // label and the explanation text downward in that order.
        assertTrue(at(judge, R.id.replyText).bottom <= at(judge, R.id.practiceInd).top &&
            at(judge, R.id.practiceInd).bottom <= at(judge, R.id.explainInd).top && at(judge, R.id.explainInd).bottom <= at(judge, R.id.explainText).top)
        // "1. " numbers position 0 from one, and the count line is built from q1's answerAmount 9
        // and correctRate "80".
        WholeScreen.assertTextsSeen(root, "1. ", activity.getString(R.string.exam_report_practice_type_judge),
            activity.getString(R.string.exam_report_answer_ind), activity.getString(R.string.exam_report_reply_ind),
            "Answered by 9 people, correct rate 80", activity.getString(R.string.exam_report_explain_ind), "The man is reading.")
        // isShown is false when the view or any ancestor is not visible, so both the match result
        // and the oral label are hidden for a judge answer.
        assertTrue(!judge.findViewById<View>(R.id.matchOrRankResult)!!.isShown && !judge.findViewById<View>(R.id.oralInd)!!.isShown)
        // a matching answer shows whether its pairs match instead of the answers, and no explanation when it has none
        WholeScreen.assertSeenSoon(root, { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.matchOrRankResult) })
        // The error text follows from q2's isCorrect false; 4 and 50 come from its answerAmount
        // and correctRate.
        WholeScreen.assertTextsSeen(root, "2. ", activity.getString(R.string.exam_report_practice_type_match),
            activity.getString(R.string.exam_report_match_result_error), "Answered by 4 people, correct rate 50")
        val match = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A match answer hides the answer and reply blocks and the oral label. The explanation is
        // hidden too, since q2's analysisText is empty.
        listOf(R.id.answerContainer, R.id.replyContainer, R.id.oralInd, R.id.explainInd, R.id.explainText).forEach {
            assertTrue(WholeScreen.tree(match), !match.findViewById<View>(it)!!.isShown)
        }
    }

    /**
     * One intro activity goes through the page load, the rules overlay, the level dialog, the
     * history entry and the system share in that order. Each later step relies on the state the
     * earlier ones left.
     */
    @Test
    fun theIntroListsTheExamsOfTheActivitysLevel() {
        // The introduce text is later shown as the rules, and shareUrl is the base of the shared
        // link.
        server.answer("POST", "/question/app-api/v1/question-activity/page", """{"code":"200","msg":"","data":{
            "activityId":"a7","introduce":"Answer within the time.","shareUrl":"https://share.example/exam?id=a7",
            "shareTitle":"Mock exam week","shareDesc":"Free HSK mock exams","gradeList":[{"gradeId":"g1","gradeCode":0,"gradeName":"HSK 1"},
            {"gradeId":"g2","gradeCode":1,"gradeName":"HSK 2"}],"nowGradeId":"g2",
            "questionList":[{"activityId":"a7","examId":"e7","questionNum":34,"answerStatus":0,"createTime":"2024-05-06 10:00:00"}]}}""")
        AppRoutes.ExamRoutes2.ExamIntroRoute.open(from = "home")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(ExamIntroActivity::class.java, intent!!).setup().get()

        // the whole screen at a phone's size: the top bar's entries, the level, and the exam's row with its start action
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.exams)!!
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.exam_practice_count, "34"), "HSK 2",
            activity.getString(R.string.exam_intro_history))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.introBack), activity.findViewById(R.id.ruleMenu),
            activity.findViewById(R.id.introShare), activity.findViewById(R.id.hskArrow), activity.findViewById(R.id.introHistory),
            row.findViewById(R.id.date), row.findViewById(R.id.hskLevel2), row.findViewById(R.id.startAction))
        // The page request is sent with type 1, and the same type=1 ends the shared link below.
        assertEquals(1, JSONObject(server.last("/question/app-api/v1/question-activity/page")!!.body).getInt("type"))

        // the rule menu shows the activity's rules over the page; the mask closes them
        activity.findViewById<View>(R.id.ruleMenu)!!.performClick()
        WholeScreen.assertTextsSeen(root, "Answer within the time.")
        // Tapping the mask hides the rules, but not necessarily within the click, so the next line
        // waits for ruleDesc to stop showing.
        activity.findViewById<View>(R.id.ruleMask)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { !activity.findViewById<View>(R.id.ruleDesc)!!.isShown })

        // the level dialog lists the activity's levels; HSK 1 chosen, that level's exams are asked for and listed
        val listPath = "/question/app-api/v1/question-activity/question/list"
        // The answer for HSK 1's list (e8, 5 questions) is in place before the level is chosen.
        server.answer("POST", listPath, """{"code":"200","msg":"","data":[
            {"activityId":"a7","examId":"e8","questionNum":5,"answerStatus":0,"createTime":"2024-05-07 10:00:00"}]}""")
        activity.findViewById<View>(R.id.hskName)!!.performClick()
        var dialogRoot: View? = null
        assertTrue(StartTestSupport.waitUntil {
            dialogRoot = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
            dialogRoot != null
        })
        WholeScreen.assertTextsSeen(dialogRoot!!, "HSK 1", "HSK 2", "Cancel")
        // Position 0 is HSK 1, the first entry of gradeList.
        dialogRoot!!.findViewById<RecyclerView>(R.id.hskLevels)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(listPath)?.let { JSONObject(it.body).optString("gradeId") } == "g1" })
        // the view model lists a fetched level's exams 2 s after they come: let the clock run while waiting for them
        val listed = activity.getString(R.string.exam_practice_count, "5")
        // Each poll moves the scheduler's clock 100 ms, so the 2 s wait is covered after twenty
        // polls; tree(root) is the failure message.
        assertTrue(WholeScreen.tree(root), StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            WholeScreen.unseenTexts(root, "HSK 1", listed).isEmpty()
        })

        // the history entry opens this activity's exam history
        activity.findViewById<View>(R.id.introHistory)!!.performClick()
        var history: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { history = it } != null })
        // Only the recorded intent is checked; the history activity itself is not built.
        assertEquals(ExamHistoryActivity::class.java.name, history!!.component!!.className)
        assertEquals("a7", history!!.getStringExtra("activity_id"))

        // Share offers the platforms; More hands the activity's link, with the chosen level, to the system share sheet
        activity.findViewById<View>(R.id.introShare)!!.performClick()
        var share: DialogFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            share = activity.supportFragmentManager.fragments.filterIsInstance<com.cyvarix.taoliapp.share.ShareDialogFragment>()
                .firstOrNull { it.dialog?.isShowing == true }
            share != null
        })
        val platforms = share!!.requireDialog().findViewById<RecyclerView>(R.id.platforms)!!
        WholeScreen.assertOnScreen(share!!.requireDialog().window!!.decorView, platforms)
        // "More" is found by name in the adapter's data, so the test does not depend on the
        // platforms' order.
        val more = (platforms.adapter as com.cyvarix.taoliapp.share.PlatformAdapter).data.indexOfFirst { it.name == "More" }
        platforms.findViewHolderForAdapterPosition(more)!!.itemView.performClick()
        var chooser: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is shareUrl with platform and language added, then the gradeId of HSK 1 chosen
        // earlier (not nowGradeId g2), then type 1. The language value is not fixed by the test,
        // so only the start and end are compared.
        assertTrue(link, link.startsWith("https://share.example/exam?id=a7&platform=-1&language=") && link.endsWith("&gradeId=g1&type=1"))
        // Picking a platform must also close the share dialog.
        assertTrue(StartTestSupport.waitUntil { share!!.dialog?.isShowing != true })
    }

    /**
     * After one level is chosen, a second choice is made while the first level's exams are still
     * held back. The late list must not replace the second level's exams.
     */
    @Test
    fun aLevelChosenAgainBeforeAnotherLevelsExamsAreListedKeepsItsOwnExams() {
        server.answer("POST", "/question/app-api/v1/question-activity/page", """{"code":"200","msg":"","data":{
            "activityId":"a8","introduce":"","gradeList":[{"gradeId":"g1","gradeCode":0,"gradeName":"HSK 1"},
            {"gradeId":"g2","gradeCode":1,"gradeName":"HSK 2"}],"nowGradeId":"g2",
            "questionList":[{"activityId":"a8","examId":"e7","questionNum":34,"answerStatus":0,"createTime":"2024-05-06 10:00:00"}]}}""")
        val listPath = "/question/app-api/v1/question-activity/question/list"
        // Only HSK 1's list (e8, 5 questions) is answered; HSK 2 must keep its count "34" from the
        // page answer.
        server.answer("POST", listPath, """{"code":"200","msg":"","data":[
            {"activityId":"a8","examId":"e8","questionNum":5,"answerStatus":0,"createTime":"2024-05-07 10:00:00"}]}""")
        AppRoutes.ExamRoutes2.ExamIntroRoute.open(from = "home")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(ExamIntroActivity::class.java, intent!!).setup()
        try {
            val activity = screen.get()
            val root = activity.window.decorView
            val own = activity.getString(R.string.exam_practice_count, "34")
            WholeScreen.assertTextsSeen(root, "HSK 2", own)
            // Opens the level dialog from the given entry and taps the given row. Dialogs whose
            // window is not showing are skipped, so the second call finds the new dialog rather
            // than the first.
            fun choose(entry: Int, row: Int) {
                activity.findViewById<View>(entry)!!.performClick()
                var dialogRoot: View? = null
                assertTrue(StartTestSupport.waitUntil {
                    dialogRoot = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                        .firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView
                    dialogRoot != null
                })
                dialogRoot!!.findViewById<RecyclerView>(R.id.hskLevels)!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            }

            // HSK 1 chosen, then HSK 2 again before HSK 1's exams are listed (2 s after they come): HSK 2 keeps its exams
            choose(R.id.hskName, 0)
            // Waiting for the g1 request means the second choice lands while HSK 1's exams are
            // fetched but not yet listed.
            assertTrue(StartTestSupport.waitUntil { server.last(listPath)?.let { JSONObject(it.body).optString("gradeId") } == "g1" })
            choose(R.id.hskArrow, 1) // the level's arrow: the name takes no second tap within 500 ms
            val other = activity.getString(R.string.exam_practice_count, "5")
            // The count "5" must never appear while the clock moves 100 ms per poll for as long as
            // waitUntil(3000) allows; assertFalse turns a timeout into a pass.
            assertFalse(StartTestSupport.waitUntil(3000) { StartTestSupport.advance(100); WholeScreen.unseenTexts(root, other).isEmpty() })
            WholeScreen.assertTextsSeen(root, "HSK 2", own)
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /**
     * Instrumenting ShareSDK's framework package lets ShadowSharePlatform replace Platform.share,
     * so the ShareParams are kept instead of sent.
     */
    @Test
    @Config(instrumentedPackages = ["cn.sharesdk.framework"], shadows = [ShadowSharePlatform::class])
    fun theIntrosShareToWeChatHandsItTheActivitysLinkTitleAndCover() {
        // An empty questionList is enough here, since only the level and the share fields matter.
        server.answer("POST", "/question/app-api/v1/question-activity/page", """{"code":"200","msg":"","data":{
            "activityId":"a9","shareUrl":"https://share.example/exam?id=a9","shareTitle":"Mock exam week",
            "shareDesc":"Free HSK mock exams","shareImgUrl":"https://share.example/cover.png",
            "gradeList":[{"gradeId":"g2","gradeCode":1,"gradeName":"HSK 2"}],"nowGradeId":"g2","questionList":[]}}""")
        AppRoutes.ExamRoutes2.ExamIntroRoute.open(from = "home")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(ExamIntroActivity::class.java, intent!!).setup()
        try {
            val activity = screen.get()
            WholeScreen.assertTextsSeen(activity.window.decorView, "HSK 2")
            activity.findViewById<View>(R.id.introShare)!!.performClick()
            var share: DialogFragment? = null
            assertTrue(StartTestSupport.waitUntil {
                share = activity.supportFragmentManager.fragments.filterIsInstance<com.cyvarix.taoliapp.share.ShareDialogFragment>()
                    .firstOrNull { it.dialog?.isShowing == true }
                share != null
            })
            val platforms = share!!.requireDialog().findViewById<RecyclerView>(R.id.platforms)!!
            // WeChat is found by name in the adapter's data and must be on screen before the tap.
            val weChat = (platforms.adapter as com.cyvarix.taoliapp.share.PlatformAdapter).data.indexOfFirst { it.name == "WeChat" }
            WholeScreen.assertOnScreen(share!!.requireDialog().window!!.decorView, platforms.findViewHolderForAdapterPosition(weChat)!!.itemView)
            platforms.findViewHolderForAdapterPosition(weChat)!!.itemView.performClick()

            // WeChat gets the activity's page as a web page: its link with the platform and level, title, text and cover
            assertTrue(StartTestSupport.waitUntil { ShadowSharePlatform.shared != null })
            // shared is the static field the shadow fills when the app calls share.
            val sent = ShadowSharePlatform.shared!!
            // Comparing one list reports the share type and all three share fields at once when
            // any differs. Title, text and cover must equal the page's shareTitle, shareDesc and
            // shareImgUrl.
            assertEquals(listOf(4, "Mock exam week", "Free HSK mock exams", "https://share.example/cover.png"),
                listOf(sent.shareType, sent.title, sent.text, sent.imageUrl))
            // Here the link carries platform=2, where "More" gave -1, and gradeId g2 because no
            // other level was chosen.
            assertTrue(sent.url, sent.url.startsWith("https://share.example/exam?id=a9&platform=2&") && sent.url.endsWith("&gradeId=g2&type=1"))
        } finally {
            // shared is static, so it is cleared for the next test that uses the shadow.
            ShadowSharePlatform.shared = null
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun theIntroShowsTheEventAsEndedWhenItCannotBeLoaded() {
        // The page request fails with HTTP 500 and an error body, so the intro never gets its
        // activity.
        server.answer("POST", "/question/app-api/v1/question-activity/page", 500, """{"code":"500","msg":"down"}""")
        AppRoutes.ExamRoutes2.ExamIntroRoute.open(from = "home")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(ExamIntroActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        val ended = activity.getString(R.string.exam_intro_off_shelf_title)
        // The off-shelf title can show only after a layout pass made once the failure is handled,
        // so each poll measures and lays out the root again.
        val ok = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).contains(ended)
        }
        assertTrue(StartTestSupport.visibleTexts(root).toString(), ok)
    }
}
