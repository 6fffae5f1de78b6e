/*
 * Each test registers a canned JSON reply on the BackendStandIn and navigates by ARouter path. It
 * captures the Intent the router started and builds the activity from it. It then waits for the
 * tv_left_tip progress label to read the expected count before checking the query or body the
 * screen sent. The QR test goes on to answer the first judge question, submit it and step to the
 * second. The preview test opens the title bar's settings sheet and follows Report an error. setUp
 * binds the backend and the router before any navigation, and tearDown closes the server before
 * resetting the practice data.
 */
package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.practice.activity.PreviewPracticeActivity
import com.cyvarix.taoliapp.practice.activity.QRCodePracticeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import com.teldara.practise.R
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The practice behind a book's QR code (/app/practice/qrcode) and the preview of given questions (/app/exercise/detail):
 * the questions come from the backend stand-in, and the practice opens on the first of them.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodePracticeJobTest {

    /**
     * Obtained in setUp for each test and closed in tearDown, so no reply registered by one test
     * reaches another.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        // Called before either test navigates, since both reach their screens only through ARouter
        // paths.
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.setHskCourseQuestionList(emptyList())
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun theCodesQuestionsArePractised() {
        val path = "/roadmap/app-api/v1/hsk-course/wrong-question/qrCode"
        // Three judge questions in one part, and only q1 has an answer list; the progress label is
        // expected to read 1/3, one for each entry in questionList.
        server.answer("GET", path, """{"code":"200","msg":"","data":[{"duration":90,"part":0,"questionList":[
            {"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师","optionList":[{"id":"j1"},{"id":"j2"}],
             "answerList":[{"id":"a1","optionId":"j1"}]},
            {"id":"q2","questionCode":"judge","type":3,"stemType":2,"contentText":"今天很冷","optionList":[{"id":"j3"},{"id":"j4"}]},
            {"id":"q3","questionCode":"judge","optionList":[{"id":"j5"},{"id":"j6"}]}]}]}""")
        // The route's extra is named qrid, but the request is expected to carry it as the qrId
        // query parameter with the same value qr5.
        ARouter.getInstance().build("/app/practice/qrcode").withString("qrid", "qr5").navigation(StartTestSupport.app)
        var intent: Intent? = null
        // The router starts the activity, not the test; the shadow application's next started
        // Intent is captured so the activity is built with exactly the extras the route set.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // Kept as a controller so the activity can be paused, stopped and destroyed at the end of
        // the test.
        val screen = Robolectric.buildActivity(QRCodePracticeActivity::class.java, intent!!).setup()
        val activity = screen.get()

        val progress = activity.findViewById<TextView>(R.id.tv_left_tip)!!
        // The label's current text is the failure message, so a timeout shows how far the progress
        // got.
        assertTrue(progress.text.toString(), StartTestSupport.waitUntil { progress.text.toString() == "1/3" })
        assertTrue(server.last(path)!!.query.contains("qrId=qr5"))

        // laid out whole: the first question with its two answers and Submit; a submitted answer is marked, Next goes on
        val root = activity.window.decorView
        val correct = activity.getString(R.string.practice_question_jude_correct)
        WholeScreen.assertTextsSeen(root, "他是老师", correct, activity.getString(R.string.practice_question_jude_wrong))
        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, submit)
        var answer: View = WholeScreen.textViews(root).first { it.text.toString() == correct && it.isShown }
        // The label may not take clicks itself; climbing parents until one is clickable taps the
        // view a finger on that text would hit.
        while (!answer.isClickable) answer = answer.parent as View
        WholeScreen.assertOnScreen(root, answer)
        answer.performClick()
        // Submit becomes enabled only once an answer is chosen, so the test waits for that before
        // tapping it.
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip))
        // After submission the result panel holds its own view with the btn_submit id; searching
        // inside fl_question_result picks that Next button, not the original Submit.
        val next = activity.findViewById<View>(R.id.fl_question_result)!!.findViewById<TextView>(R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, next)
        assertEquals(activity.getString(R.string.practice_question_next), next.text.toString())
        next.performClick()
        // The clock is moved 3000 ms before q2's text and the label 2/3 are expected on screen.
        StartTestSupport.advance(3000)
        WholeScreen.assertTextsSeen(root, "今天很冷", "2/3")
        screen.pause().stop().destroy()
    }

    @Test
    fun thePreviewPractisesTheGivenQuestions() {
        val path = "/question/app-api/v1/question/question-list"
        server.answer("POST", path, """{"code":"200","msg":"","data":[
            {"id":"q7","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]},
            {"id":"q8","questionCode":"judge","optionList":[{"id":"j3"},{"id":"j4"}]}]}""")
        // Both ids go in one comma-joined extra; the request is expected to carry them as the JSON
        // array ["q7","q8"] under ids.
        ARouter.getInstance().build("/app/exercise/detail").withString("questionid", "q7,q8").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PreviewPracticeActivity::class.java, intent!!).setup().get()

        val progress = activity.findViewById<TextView>(R.id.tv_left_tip)!!
        assertTrue(progress.text.toString(), StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
        // The array's toString is compared, so the order q7, q8 must be kept.
        assertEquals("[\"q7\",\"q8\"]", JSONObject(server.last(path)!!.body).getJSONArray("ids").toString())

        // the title bar's settings open the settings sheet: its close and Report an error on the screen laid out whole
        activity.findViewById<View>(R.id.in_tlwl_top_toolbar)!!.findViewById<View>(R.id.iv_right)!!.performClick()
        // 100 ms are advanced before the fragment list is read for the sheet.
        StartTestSupport.advance(100)
        // single() fails unless exactly one DialogFragment is present.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val sheetRoot = sheet.dialog!!.window!!.decorView
        val report = sheetRoot.findViewById<View>(R.id.ll_report_errors)!!
        WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.iv_close), report)
        // Passes only when unseenTexts leaves nothing in its list, so the report label must be
        // visible in the sheet.
        assertTrue(WholeScreen.unseenTexts(sheetRoot, activity.getString(R.string.practice_settings_report_errors)).isEmpty())
        // (the preview offers no show-answers switch)
        assertTrue(!sheetRoot.findViewById<View>(R.id.ll_view_answers)!!.isShown)
        // Report an error closes the sheet and opens the question's feedback
        report.performClick()
        // Only that some activity was started is checked, not which one.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity != null })
    }
}
