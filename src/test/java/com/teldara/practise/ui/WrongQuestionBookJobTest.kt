package com.teldara.practise.ui

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.practice.ShadowFontMetricsPaint
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
import com.teldara.practise.ui.activity.WrongQuestionRecordActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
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
 * The wrong-question book (/newPractise/WrongQuestionBook) of a course: its counts and settings come
 * from the backend stand-in, shown on the screen laid out whole; its record (the title bar's right) lists
 * a day's wrong questions.
 */
@RunWith(RobolectricTestRunner::class)
class WrongQuestionBookJobTest {

    /**
     * Assigned in setUp before every test. Tests script replies on it with answer and read back
     * what a screen sent with last(path).
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theBookShowsSolvedOfTotalAndTheChosenSettings() {
        // Kept in one value because the same path both scripts the reply and looks up the recorded
        // request, and the two must match exactly.
        val path = "/roadmap/app-api/v1/hsk-course/wrong-question-book/page"
        // The shown values derive from these fields: total 12 appears as "/12", solvedNum 5 as
        // "5", and everyNum 10 as "10 questions".
        server.answer("GET", path, """{"code":"200","msg":"","data":
            {"total":12,"solvedNum":5,"everyNum":10,"setMode":1,"subjectCode":""}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java)
            .putExtra("courseId", "c9")
        // setup() takes the activity through create, start and resume, so the page request is
        // issued here. The reply lands later, which is why the views are polled below.
        val activity = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.tv_total_num)!!
        // A five-second deadline bounds the wait. Each round idles the main looper so posted UI
        // updates run, then sleeps 10 ms to let the reply thread work. The loop ends on a match or
        // on the deadline, and the assertion after it reports a mismatch.
        val end = System.currentTimeMillis() + 5000
        while (total.text.toString() != "/12" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The total and the solved count sit in separate views: the total carries the leading
        // slash and the solved count is bare.
        assertEquals("/12", total.text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_solved_num)!!.text.toString())
        assertEquals("10 questions", activity.findViewById<TextView>(R.id.tv_every_num)!!.text.toString())
        // The courseId extra of the Intent travels to the backend as a query parameter of the GET.
        assertTrue(server.last(path)!!.query.contains("courseId=c9"))
        // laid out whole: the counts in the ring above the settings' rows, Start under them, back and the record at the top
        val ids = listOf(R.id.iv_left, R.id.tv_right, R.id.cp_progress, R.id.tv_solved_num, R.id.tv_total_num, R.id.ll_question_number,
            R.id.ll_question_mode, R.id.ll_subject, R.id.btn_submit)
        // Every id must resolve to a view. A missing one would be passed as null and fail the
        // check.
        WholeScreen.assertOnScreen(activity.window.decorView, *ids.map { activity.findViewById<android.view.View>(it) }.toTypedArray())
        // Maps each id to its placement on the screen. The !! fails the test at once if any view
        // has none.
        val at = ids.associateWith { WholeScreen.placeOf(activity.findViewById(it)!!)!! }
        // The message prints every placement on failure. The ring must contain the solved count,
        // and the rows must stack in order below it: question number, mode, subject, then Start.
        // Edges may touch because the checks use <=.
        assertTrue("$at", at.getValue(R.id.cp_progress).contains(at.getValue(R.id.tv_solved_num)) &&
            at.getValue(R.id.cp_progress).bottom <= at.getValue(R.id.ll_question_number).top &&
            at.getValue(R.id.ll_question_number).bottom <= at.getValue(R.id.ll_question_mode).top &&
            at.getValue(R.id.ll_question_mode).bottom <= at.getValue(R.id.ll_subject).top &&
            at.getValue(R.id.ll_subject).bottom <= at.getValue(R.id.btn_submit).top)
    }

    @Test
    fun startingThePracticeLoadsTheBooksQuestions() {
        // A total of 2 gives the practice screen its denominator: the first of two questions shows
        // as "1/2".
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":2,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        // Two judge questions with two options each form the list that start-practice returns.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", """{"code":"200","msg":"","data":[
            {"id":"w1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]},
            {"id":"w2","questionCode":"judge","optionList":[{"id":"j3"},{"id":"j4"}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().get()
        // Start is btn_submit. The click makes the book request its practice questions and start
        // the practice screen.
        book.findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        // Robolectric only records started activities. nextStartedActivity hands out the recorded
        // Intent once, and also() keeps it in next when it appears.
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        try {
            // The practice screen is built by hand from the captured Intent, because nothing
            // launches it on its own under Robolectric.
            val practice = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().get()
            val progress = practice.findViewById<TextView>(R.id.tv_left_tip)!!
            // "1/2" appears only once both questions have loaded and the first is shown.
            assertTrue(StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
            // start-practice also receives the course id as a query parameter, carried over from
            // the book's Intent.
            assertTrue(server.last("/roadmap/app-api/v1/hsk-course/wrong-question/start-practice")!!.query.contains("courseId=c9"))
        } finally {
            // the practice data is one object for the process
            PracticeDataCollectionUtil.instance.destroy()
        }
    }

    @Test
    fun theRecordListsTodaysWrongQuestionsUnderTheDaysAndARowOpensItsAnswers() {
        // The book opens first and asks for its page, so the page needs a reply even though only
        // the record is checked.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":1,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        val list = "/roadmap/app-api/v1/hsk-course/wrong-question/list"
        // One resolved question. Its unitSort 2, lessonSort 3 and wrongNum 2 are expected as "Unit
        // 2", "Lesson 3" and "2 wrong", and status 1 as the resolved label asserted below.
        server.answer("POST", list, StartTestSupport.ok("""[{"questionId":"q1","questionName":"Single","questionCode":"single",
            "courseId":"c9","unitId":"u2","unitSort":2,"lessonSort":3,"wrongNum":2,"status":1,"createTime":"2026-12-16 09:30"}]"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        // The controller is kept rather than only the activity, so the finally block can run the
        // book through pause, stop and destroy.
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        // The title bar's right-hand text starts the record screen.
        book.get().findViewById<android.view.View>(R.id.tv_right)!!.performClick()
        // The Intent that started the record is fetched by class and built into a live record
        // activity.
        val record = Robolectric.buildActivity(WrongQuestionRecordActivity::class.java,
            StartTestSupport.started(WrongQuestionRecordActivity::class.java)).setup()
        try {
            val activity = record.get()
            val root = activity.window.decorView
            val today = java.time.LocalDate.now()
            // The list is a POST whose JSON body carries courseId and dateTime. dateTime must
            // equal today's LocalDate.toString(), for example "2024-03-05" in ISO form.
            assertEquals(listOf("c9", today.toString()), JSONObject(server.last(list)!!.body).let { listOf(it.getString("courseId"), it.getString("dateTime")) })

            // the title bar, today's card in the days' row, and under them the question's row
            WholeScreen.assertTextsSeen(root, today.dayOfMonth.toString(), "Unit 2", "Lesson 3", activity.getString(R.string.practise_question_code_single),
                "2 wrong", "2026-12-16 09:30", activity.getString(R.string.practice_wrong_record_resolved))
            val rows = activity.findViewById<RecyclerView>(R.id.rv_record)!!
            // The holder exists only once the list has bound and laid out its first row. Otherwise
            // the !! fails the test.
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_left), activity.findViewById(R.id.tv_right), row)
            // The day card is a text in rv_calendar equal to today's day of month. The onScreen
            // filter keeps only a visible one when the number occurs more than once.
            val day = WholeScreen.textViews(activity.findViewById(R.id.rv_calendar)!!).first { it.text.toString() == today.dayOfMonth.toString() && WholeScreen.onScreen(it) }
            // Today's card must lie wholly above the first question row.
            assertTrue(WholeScreen.placeOf(day)!!.bottom <= WholeScreen.placeOf(row)!!.top)

            // the row opens the question's answers
            row.performClick()
            // Clicking the row starts PractiseAnswerDisplayActivity with the question passed as
            // JSON in the entityToJson extra. Its questionId ties it to the tapped row.
            val answers = StartTestSupport.started(PractiseAnswerDisplayActivity::class.java)
            assertEquals("q1", JSONObject(answers.getStringExtra("entityToJson")!!).getString("questionId"))
        } finally {
            // The screens are torn down in the reverse order of opening, record first, even when
            // an assertion failed.
            record.pause().stop().destroy()
            book.pause().stop().destroy()
        }
    }

    @Test
    fun theRecordsDaysRowNamesTodayByItsWeekday() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":1,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        // An empty list is enough here. The days row is built whatever the list holds.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/wrong-question/list", StartTestSupport.ok("[]"))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        book.get().findViewById<android.view.View>(R.id.tv_right)!!.performClick()
        val record = Robolectric.buildActivity(WrongQuestionRecordActivity::class.java,
            StartTestSupport.started(WrongQuestionRecordActivity::class.java)).setup()
        try {
            // today's card (the one with the dot) carries today's weekday, e.g. "Mo" on a Monday
            val days = record.get().findViewById<RecyclerView>(R.id.rv_calendar)!!
            // Only children already attached to rv_calendar are scanned. The first one whose
            // v_drop is VISIBLE is taken to be today, and first() throws if none is visible.
            val today = (0 until days.childCount).map { days.getChildAt(it) }
                .first { it.findViewById<android.view.View>(R.id.v_drop)!!.visibility == android.view.View.VISIBLE }
            // Locale.ENGLISH keeps the expected name independent of the device locale, and take(2)
            // cuts the short name to two letters.
            val weekday = java.time.LocalDate.now().dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH).take(2)
            assertEquals(weekday, today.findViewById<TextView>(R.id.tv_week)!!.text.toString())
        } finally {
            record.pause().stop().destroy()
            book.pause().stop().destroy()
        }
    }

    @Test
    @Config(shadows = [ShadowFontMetricsPaint::class]) // the wheel's rows are as high as its font (see the shadow)
    fun theQuestionsEachTimeAreTurnedOnTheWheelAndSaved() {
        // The same page reply as the first test, so the wheel starts at 10 questions.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":12,"solvedNum":5,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        val setting = "/roadmap/app-api/v1/hsk-course/wrong-question/setting"
        // The setting endpoint answers true, which the screen needs before it accepts the new
        // value.
        server.answer("POST", setting, StartTestSupport.ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        try {
            val activity = book.get()
            val every = activity.findViewById<TextView>(R.id.tv_every_num)!!
            // Waiting for "10 questions" makes sure the page has loaded before the sheet opens, so
            // the wheel starts from 10.
            assertTrue(StartTestSupport.waitUntil { every.text.toString() == "10 questions" })
            // The question-number row opens the bottom sheet holding the wheel.
            activity.findViewById<android.view.View>(R.id.ll_question_number)!!.performClick()
            var sheet: androidx.fragment.app.DialogFragment? = null
            assertTrue(StartTestSupport.waitUntil {
                // The sheet is taken as the first DialogFragment of the activity. The wait lasts
                // until its dialog is actually showing.
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()
                sheet?.dialog?.isShowing == true
            })
            // The sheet's views live in the dialog's own window, so all lookups go through that
            // window's decor view, not the activity's.
            val root = sheet!!.dialog!!.window!!.decorView

            // the sheet laid out whole: its title, the wheel, Confirm and close
            val wheel = root.findViewById<android.view.View>(R.id.wv_option)!!
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practise_question_number))
            WholeScreen.assertOnScreen(root, wheel, root.findViewById(R.id.btn_submit), root.findViewById(R.id.iv_right))

            // turned up by one row (48 px: the font's 24 px at the sheet's line spacing): 15, confirmed and saved
            fun touch(action: Int, y: Float) = android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0).also { wheel.dispatchTouchEvent(it) }
            // Only y changes, with x fixed at 100 and times at 0, so the drag is vertical. It
            // moves from 100 to 52, which is 48 px upward.
            touch(android.view.MotionEvent.ACTION_DOWN, 100f)
            touch(android.view.MotionEvent.ACTION_MOVE, 52f)
            touch(android.view.MotionEvent.ACTION_UP, 52f)
            // The sheet's Confirm saves the value the wheel settled on.
            root.findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
            assertTrue(StartTestSupport.waitUntil { server.last(setting) != null })
            val sent = JSONObject(server.last(setting)!!.body)
            // JSONObject.getString also returns a JSON number as text, so this checks the value 15
            // whatever its JSON type.
            assertEquals(listOf("c9", "15"), listOf(sent.getString("courseId"), sent.getString("everyNum")))
            // The label changes to the saved value right after saving.
            assertEquals("15 questions", every.text.toString())
        } finally {
            book.pause().stop().destroy()
        }
    }

    @Test
    @Config(shadows = [ShadowFontMetricsPaint::class]) // the wheel's rows are as high as its font (see the shadow)
    fun anotherSubjectWithNoneSolvedShowsNoughtSolvedOfItsTotal() {
        // The page path is kept because it is scripted twice: first for the whole book, then for
        // one subject.
        val page = "/roadmap/app-api/v1/hsk-course/wrong-question-book/page"
        server.answer("GET", page, """{"code":"200","msg":"","data":
            {"total":12,"solvedNum":5,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        val setting = "/roadmap/app-api/v1/hsk-course/wrong-question/setting"
        server.answer("POST", setting, StartTestSupport.ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        try {
            val activity = book.get()
            val solved = activity.findViewById<TextView>(R.id.tv_solved_num)!!
            val total = activity.findViewById<TextView>(R.id.tv_total_num)!!
            // Both counts must show before the subject sheet is opened, so the later change to
            // "/3" and "0" is a real change.
            assertTrue(StartTestSupport.waitUntil { total.text.toString() == "/12" && solved.text.toString() == "5" })

            // the subject's wheel turned down by one row (48 px) from All to Speaking, whose 3 wrong questions none is solved yet
            server.answer("GET", page, """{"code":"200","msg":"","data":
                {"total":3,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":"oral"}}""")
            activity.findViewById<android.view.View>(R.id.ll_subject)!!.performClick()
            var sheet: androidx.fragment.app.DialogFragment? = null
            assertTrue(StartTestSupport.waitUntil {
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()
                sheet?.dialog?.isShowing == true
            })
            val root = sheet!!.dialog!!.window!!.decorView
            val wheel = root.findViewById<android.view.View>(R.id.wv_option)!!
            fun touch(action: Int, y: Float) = android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0).also { wheel.dispatchTouchEvent(it) }
            touch(android.view.MotionEvent.ACTION_DOWN, 100f)
            // The finger moves from 100 to 148, which is 48 px downward: one row the other way
            // from the question-number drag.
            touch(android.view.MotionEvent.ACTION_MOVE, 148f)
            touch(android.view.MotionEvent.ACTION_UP, 148f)
            root.findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
            assertTrue(StartTestSupport.waitUntil { server.last(setting) != null })
            // The chosen subject goes to the setting endpoint as subjectCode.
            assertEquals("oral", JSONObject(server.last(setting)!!.body).getString("subjectCode"))

            // the book shows the subject's own counts: none of its 3 solved
            assertTrue(StartTestSupport.waitUntil { total.text.toString() == "/3" })
            assertEquals("0", solved.text.toString())
        } finally {
            book.pause().stop().destroy()
        }
    }
}
