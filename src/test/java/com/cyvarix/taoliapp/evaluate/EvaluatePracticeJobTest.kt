package com.cyvarix.taoliapp.evaluate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeActivity2
import com.cyvarix.taoliapp.evaluate.report.EvaluateReportActivity2
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The level test's practice (/app/evaluation/practice): after the start countdown it opens a report on the backend
 * stand-in and shows the question the server hands back, whose own 60 s clock starts running; answered to the end (the
 * server's answer to the last submission says so), it opens that report and closes.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluatePracticeJobTest {

    private lateinit var server: BackendStandIn
    /**
     * Nullable because tearDown must destroy the activity only in tests that built one; the safe
     * calls skip it otherwise.
     */
    private var screen: org.robolectric.android.controller.ActivityController<EvaluatePracticeActivity2>? = null

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        // the level test is for signed-in users (its route asks for login)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    /**
     * The PracticeDataCollectionUtil singleton outlives the test. Its question list is emptied and
     * the instance destroyed, so a question such as "e1" cannot satisfy the next test's wait
     * before its own question arrives.
     */
    @After
    fun tearDown() {
        server.close()
        UserCenter.reset()
        screen?.pause()?.stop()?.destroy()
        PracticeDataCollectionUtil.instance.setHskCourseQuestionList(emptyList())
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun theFirstQuestionIsFetchedAndShownAfterTheCountdown() {
        // The same path serves both the opening request for the first question and every later
        // answer submission.
        val path = "/question/app-api/v1/evaluation/submit-then-get-question"
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":false,
            "questionDetail":{"id":"e1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]}}}""")
        // Going through the route rather than building the activity directly also checks that the
        // route resolves to EvaluatePracticeActivity2.
        ARouter.getInstance().build("/app/evaluation/practice").withString("from", "test").navigation(StartTestSupport.app)
        var intent: Intent? = null
        // nextStartedActivity hands out each started intent once, so `also` keeps it while
        // waitUntil polls for it.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(EvaluatePracticeActivity2::class.java.name, intent!!.component!!.className)
        screen = Robolectric.buildActivity(EvaluatePracticeActivity2::class.java, intent!!).setup()
        val activity = screen!!.get()

        // laid out whole: the countdown over the screen, its title above the count and the line under it
        StartTestSupport.advance(100)
        WholeScreen.assertTextsSeen(activity.window.decorView, "Get ready", "3", "The level test starts when the count reaches zero")
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(com.teldara.practise.R.id.bgPractiseStartIv))

        // 5000 ms is enough to run the countdown from "3" to zero and let the first request go
        // out.
        StartTestSupport.advance(5000)
        // On failure the message lists every recorded request, showing what was sent instead.
        assertTrue(server.requests().toString(), StartTestSupport.waitUntil { server.last(path) != null })
        val sent = server.last(path)!!.body
        // The raw body is the failure message; the check only needs a multipart part named
        // requestId to exist.
        assertTrue(sent, sent.contains("name=\"requestId\""))
        assertTrue(StartTestSupport.waitUntil { PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.id == "e1" })
        // the question's own clock runs once it is shown (the answer may land during the advance above)
        StartTestSupport.advance(2000)
        val shown = StartTestSupport.visibleTexts(activity.window.decorView)
        // The question's clock starts at 60 s. "5[0-8]s" accepts 50s to 58s, so at least 2 s must
        // have ticked off, while allowing for the question having appeared partway through the
        // 5000 ms advance.
        assertTrue(shown.toString(), shown.any { it.matches(Regex("5[0-8]s")) })

        // leaving midway asks first: the exit dialog laid out whole (picture over the card, question, Exit beside Keep
        // practising); Exit leaves the test
        activity.onBackPressed()
        var exit: PortraitConfirmDialog? = null
        // The dialog is a fragment whose window may show a frame later, so the wait polls until it
        // is found and actually showing.
        assertTrue(StartTestSupport.waitUntil {
            exit = activity.supportFragmentManager.fragments.filterIsInstance<PortraitConfirmDialog>().firstOrNull()
            exit?.dialog?.isShowing == true
        })
        val dialog = exit!!.requireDialog().window!!.decorView
        fun view(id: Int): View = dialog.findViewById(id)!!
        WholeScreen.assertOnScreen(dialog, view(R.id.confirmImg), view(R.id.confirmTitle),
            view(R.id.confirmNegative), view(R.id.confirmPositive))
        WholeScreen.assertTextsSeen(dialog, "Leave the practice? Your progress will not be saved.", "Exit", "Keep practising")
        val card = WholeScreen.placeOf(view(R.id.contentBodyCl))!!
        val (title, exitButton, keep) = listOf(R.id.confirmTitle, R.id.confirmNegative, R.id.confirmPositive).map { WholeScreen.placeOf(view(it))!! }
        // Place checks: all three views lie inside the card, the title ends above the buttons, and
        // both buttons share a top edge with Exit wholly left of Keep.
        assertTrue("card $card title $title exit $exitButton keep $keep", listOf(title, exitButton, keep).all { card.contains(it) } &&
            title.bottom <= exitButton.top && exitButton.top == keep.top && exitButton.right <= keep.left)
        // confirmNegative is the Exit button; leaving the test must finish the activity.
        view(R.id.confirmNegative).performClick()
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
    }

    @Test
    fun anAnswerToTheLastQuestionOpensTheReportOfTheTest() {
        val path = "/question/app-api/v1/evaluation/submit-then-get-question"
        // answerList marks j1, the first option, as correct, so choosing "True" later is sent as
        // status "1".
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":false,
            "questionDetail":{"id":"e1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师",
              "optionList":[{"id":"j1"},{"id":"j2"}],"answerList":[{"id":"a1","optionId":"j1"}]}}}""")
        ARouter.getInstance().build("/app/evaluation/practice").withString("from", "test").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        screen = Robolectric.buildActivity(EvaluatePracticeActivity2::class.java, intent!!).setup()
        val activity = screen!!.get()
        StartTestSupport.advance(5000)
        assertTrue(StartTestSupport.waitUntil { PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.id == "e1" })
        // The requestId of the opening request identifies this test's report; the later submission
        // and the report's extra must both carry it.
        val reportId = field(server.last(path)!!.body, "requestId")!!

        // the judge question's two choices are shown on the phone's screen, the stem above them
        val options = activity.findViewById<RecyclerView>(com.teldara.practise.R.id.rvOption)!!
        // Time is advanced inside the wait because the options appear only after the list is laid
        // out and bound.
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            options.height > 0 && StartTestSupport.visibleTexts(options) == listOf("True", "False")
        })
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView).contains("他是老师"))

        // the last question: "True" chosen and submitted; the result offers the next step
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":true}}""")
        // Adapter position 0 is "True", matching the order asserted just above.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.teldara.practise.R.id.fl_option_text)!!.performClick()
        val submit = activity.findViewById<View>(com.teldara.practise.R.id.btn_submit)!!
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled && submit.isShown })
        submit.performClick()
        val result = activity.findViewById<View>(com.teldara.practise.R.id.fl_question_result)!!
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); result.isShown })
        // The result panel has its own btn_submit, the Next button, so it is looked up under the
        // result view and not the activity.
        val next = result.findViewById<TextView>(com.teldara.practise.R.id.btn_submit)!!
        assertTrue(next.isShown)
        next.performClick()

        // the answer is sent for the question of this test: the chosen option, right
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); field(server.last(path)!!.body, "questionId") == "e1" })
        val sent = server.last(path)!!.body
        // The raw body is the failure message; the same requestId, the label "True" and status "1"
        // for a right answer are expected.
        assertEquals(sent, listOf(reportId, "True", "1"), listOf("requestId", "answer", "status").map { field(sent, it) })

        // then the report of this test opens and the practice closes
        var report: Intent? = null
        // generateSequence drains every queued start until one targets the report activity,
        // skipping any other intents started on the way.
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            generateSequence { shadowOf(StartTestSupport.app).nextStartedActivity }
                .firstOrNull { it.component?.className == EvaluateReportActivity2::class.java.name }?.also { report = it } != null
        })
        assertEquals(reportId, report!!.getStringExtra("report_id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPassageQuestionIsAnsweredThroughItsChildQuestionWhoseIdIsSent() {
        val path = "/question/app-api/v1/evaluation/submit-then-get-question"
        // The passage "p1" has a single child question "c1" whose correct option is o1, the first
        // in its list.
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":false,
            "questionDetail":{"id":"p1","questionCode":"essay_reading","type":1,"stemType":2,"contentText":"小明每天早上跑步。",
              "childQuestions":[{"id":"c1","pid":"p1","questionCode":"single","type":2,"stemType":2,"singleType":2,
                "contentText":"小明早上做什么？","optionList":[{"id":"o1","contentText":"跑步"},{"id":"o2","contentText":"游泳"}],
                "answerList":[{"id":"a1","optionId":"o1"}]}]}}}""")
        ARouter.getInstance().build("/app/evaluation/practice").withString("from", "test").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        screen = Robolectric.buildActivity(EvaluatePracticeActivity2::class.java, intent!!).setup()
        val activity = screen!!.get()
        StartTestSupport.advance(5000)
        // For a passage the current bean is tracked by childQuestionId, so the wait is on "c1" and
        // not on the parent's id.
        assertTrue(StartTestSupport.waitUntil { PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.childQuestionId == "c1" })

        // the passage above, its child question with both choices in the panel, laid out whole on a phone's screen
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "小明每天早上跑步。", "小明早上做什么？", "跑步", "游泳")
        // rvOption and btn_submit are looked up under the panel include, so the views found belong
        // to the child question's panel.
        val panelQuestion = activity.findViewById<View>(com.teldara.practise.R.id.include_with_panel_question)!!
        val options = panelQuestion.findViewById<RecyclerView>(com.teldara.practise.R.id.rvOption)!!
        val choice = options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.teldara.practise.R.id.fl_option_text)!!
        val submit = panelQuestion.findViewById<View>(com.teldara.practise.R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, choice, submit)

        // the last question: the right choice submitted, then Next: the child's id and the chosen option are sent
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":true}}""")
        choice.performClick()
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled && submit.isShown })
        submit.performClick()
        val result = panelQuestion.findViewById<View>(com.teldara.practise.R.id.fl_question_result)!!
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); result.isShown })
        result.findViewById<View>(com.teldara.practise.R.id.btn_submit)!!.performClick()
        // The child's id "c1", not the passage's "p1", is expected as questionId.
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); field(server.last(path)!!.body, "questionId") == "c1" })
        val sent = server.last(path)!!.body
        // A single-choice answer is sent as the optionId o1 with status "1".
        assertEquals(sent, listOf("o1", "1"), listOf("optionId", "status").map { field(sent, it) })
    }

    @Test
    fun anAnswerWhoseSendingFailedIsSentAgainByRetry() {
        val path = "/question/app-api/v1/evaluation/submit-then-get-question"
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":false,
            "questionDetail":{"id":"e1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师",
              "optionList":[{"id":"j1"},{"id":"j2"}],"answerList":[{"id":"a1","optionId":"j1"}]}}}""")
        ARouter.getInstance().build("/app/evaluation/practice").withString("from", "test").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        screen = Robolectric.buildActivity(EvaluatePracticeActivity2::class.java, intent!!).setup()
        val activity = screen!!.get()
        StartTestSupport.advance(5000)
        assertTrue(StartTestSupport.waitUntil { PracticeDataCollectionUtil.instance.getCurrentPractiseBean()?.id == "e1" })
        val options = activity.findViewById<RecyclerView>(com.teldara.practise.R.id.rvOption)!!
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            options.height > 0 && StartTestSupport.visibleTexts(options) == listOf("True", "False")
        })

        // "True" chosen, submitted and Next tapped while the server fails: its error shows Retry
        server.answer("POST", path, 500, "{}")
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.teldara.practise.R.id.fl_option_text)!!.performClick()
        val submit = activity.findViewById<View>(com.teldara.practise.R.id.btn_submit)!!
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled && submit.isShown })
        submit.performClick()
        val result = activity.findViewById<View>(com.teldara.practise.R.id.fl_question_result)!!
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); result.isShown })
        result.findViewById<TextView>(com.teldara.practise.R.id.btn_submit)!!.performClick()
        var retry: TextView? = null
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            // The Retry button is found by its id among all text views and must also be shown
            // before the wait ends.
            retry = WholeScreen.textViews(activity.window.decorView).firstOrNull { it.id == R.id.tv_refresh_btn && it.isShown }
            retry != null
        })

        // Retry sends the same answer again
        val sentBefore = server.requests().count { it.path == path }
        // The failure stub is replaced before Retry is tapped, so the resent answer succeeds and
        // ends the test.
        server.answer("POST", path, """{"code":"200","msg":"","data":{"isEnd":true}}""")
        retry!!.performClick()
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.requests().count { it.path == path } > sentBefore })
        val sent = server.last(path)!!.body
        // The resent body must repeat the same question, answer and status as the failed one.
        assertEquals(sent, listOf("e1", "True", "1"), listOf("questionId", "answer", "status").map { field(sent, it) })
    }

    /** The value of the form field [name] in a multipart body. */
    private fun field(body: String, name: String): String? =
        Regex("name=\"" + name + "\"[\\s\\S]*?\\r?\\n\\r?\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1)
}
