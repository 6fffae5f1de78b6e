/*
 * Hands a feedback draft to PracticeFeedbackActivity through PractiseBeanHelper, keyed by question
 * id and type, then opens the page through AppRoutes and checks what its submit does. Robolectric
 * only records started activities, so each test builds the page from the recorded intent. One test
 * sends a chosen error with a description and follows on to the result page. Another has the
 * picture upload fail, and the last works the draft's picture grid.
 */
package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.route.AppRoutes
import backend.BackendStandIn
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.practise.R
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.ui.activity.PracticeFeedbackActivity
import com.teldara.practise.ui.activity.PracticeFeedbackResultActivity
import com.cyvarix.taoliapp.fx.widget.labels.LabelsView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Feedback on a question (/newPractise/PracticeFeedback), as a real-question practice opens it: the question's
 * details are handed over through PractiseBeanHelper, the user picks what is wrong and describes it, and the
 * submit sends both with the question's details to the backend stand-in; the result page follows.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeFeedbackJobTest {

    /**
     * Fresh for each test; replies must be registered before the page submits.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        // Clears the values added with addValue, so one test's draft is not found by the next.
        PractiseBeanHelper.release()
        server.close()
    }

    @Test
    fun theChosenErrorAndTheDescriptionAreSentWithTheQuestion() {
        server.answer("POST", "/member/app-api/v1/news/send", """{"code":"200","msg":"","data":true}""")
        // The draft's content is itself a JSON string inside the FeedbackBean, and the page sends
        // it back nested the same way.
        val content = GsonUtils.toJson(FeedbackContentInfoBean(businessId = "check_question", businessType = 12, questionId = "q5"))
        // The key pair "q5" and "check_question-12" is the same id and type passed to
        // navigateToFeedback below; the type joins the content's businessId and businessType with
        // a dash.
        PractiseBeanHelper.addValue("q5", "check_question-12", GsonUtils.toJson(FeedbackBean(content = content, newsType = 2)))
        AppRoutes.PractiseRoutes.navigateToFeedback(id = "q5", type = "check_question-12")
        var intent: Intent? = null
        // Captures the intent the route started, and the page is then built from it.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PracticeFeedbackActivity::class.java, intent!!).setup().get()

        val submit = activity.findViewById<android.view.View>(R.id.btn_submit)!!
        // Picking the label at index 1 alone leaves submit off; the description typed next turns
        // it on.
        activity.findViewById<LabelsView>(R.id.lv_error_type)!!.getChildAt(1).performClick()
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.et_content)!!.setText("The second sentence is missing.")
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last("/member/app-api/v1/news/send") != null })
        // sent.content is a JSON string, so it is parsed a second time; errorType 1 matches the
        // label at index 1 picked above.
        val sent = JSONObject(server.last("/member/app-api/v1/news/send")!!.body)
        assertEquals(2, sent.getInt("newsType"))
        assertEquals("q5", sent.getString("relatedId"))
        val sentContent = JSONObject(sent.getString("content"))
        assertEquals(1, sentContent.getInt("errorType"))
        assertEquals("The second sentence is missing.", sentContent.getString("problemExplain"))
        var next: Intent? = null
        // The result page is started from the feedback activity itself, so the activity's shadow
        // holds the intent rather than the application's.
        assertTrue(StartTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(PracticeFeedbackResultActivity::class.java.name, next!!.component!!.className)
        // the result page: its back arrow and OK, which closes it
        val result = Robolectric.buildActivity(PracticeFeedbackResultActivity::class.java, next).setup()
        val resultRoot = result.get().window.decorView
        WholeScreen.assertOnScreen(resultRoot, resultRoot.findViewById<View>(R.id.iv_left), resultRoot.findViewById<View>(R.id.btn_submit))
        WholeScreen.assertTextsSeen(resultRoot, "OK")
        resultRoot.findViewById<View>(R.id.btn_submit)!!.performClick()
        // isFinishing after OK shows that the tap closes the page; destroy then ends the
        // controller.
        assertTrue(result.get().isFinishing)
        result.destroy()
    }

    @Test
    fun aFailedPictureUploadSendsNoFeedbackAndStaysOnThePage() {
        server.answer("POST", "/member/app-api/v1/news/send", """{"code":"200","msg":"","data":true}""")
        // Upload replies with code "500", so the picture's upload fails.
        server.answer("POST", "/member/files/upload", """{"code":"500","msg":"upload failed","data":null}""")
        // Writes a three-byte file in the cache dir, so the draft's picture path points at a file
        // that exists.
        val picture = java.io.File(StartTestSupport.app.cacheDir, "feedback2.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The draft already has an error type and an explanation, so submit comes on without any
        // input; the wait below is for that.
        val content = GsonUtils.toJson(FeedbackContentInfoBean(businessId = "check_question", businessType = 12, questionId = "q7",
            errorType = 1, problemExplain = "The picture shows it.", files = arrayListOf(picture.path)))
        PractiseBeanHelper.addValue("q7", "check_question-12", GsonUtils.toJson(FeedbackBean(content = content, newsType = 2)))
        AppRoutes.PractiseRoutes.navigateToFeedback(id = "q7", type = "check_question-12")
        val activity = Robolectric.buildActivity(PracticeFeedbackActivity::class.java,
            StartTestSupport.started(PracticeFeedbackActivity::class.java)).setup().get()

        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        // The failure shows as a toast; the missing news/send request and the page still being
        // open show that the feedback was not sent.
        assertTrue(StartTestSupport.waitUntil { ShadowToast.getLatestToast() != null })
        assertNull(server.last("/member/app-api/v1/news/send"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPictureOfTheDraftShowsInTheGridBesideTheAddCellAndItsMarkDeletesIt() {
        val content = GsonUtils.toJson(FeedbackContentInfoBean(businessId = "check_question", businessType = 12, questionId = "q6",
            files = arrayListOf("/sdcard/Pictures/feedback1.png")))
        PractiseBeanHelper.addValue("q6", "check_question-12", GsonUtils.toJson(FeedbackBean(content = content, newsType = 2)))
        AppRoutes.PractiseRoutes.navigateToFeedback(id = "q6", type = "check_question-12")
        val activity = Robolectric.buildActivity(PracticeFeedbackActivity::class.java,
            StartTestSupport.started(PracticeFeedbackActivity::class.java)).setup().get()

        val root = activity.window.decorView
        // Each lookup is passed as a lambda, so assertSeenSoon can look the views up again while
        // the grid fills in.
        WholeScreen.assertSeenSoon(root, { root.findViewById<View>(R.id.iv_photo) }, { root.findViewById<View>(R.id.iv_delete) },
            { root.findViewById<View>(R.id.iv_add_file) })
        val photo = WholeScreen.placeOf(root.findViewById<View>(R.id.iv_photo)!!)!!
        val add = WholeScreen.placeOf(root.findViewById<View>(R.id.iv_add_file)!!)!!
        // The add cell starts at or right of the photo's right edge and overlaps it vertically, so
        // both sit in one row.
        assertTrue("$photo $add", add.left >= photo.right && add.top < photo.bottom)
        // the add cell opens the picture picker
        StartTestSupport.readyForPictureSelectorTap()
        root.findViewById<View>(R.id.iv_add_file)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity?.component?.className
        // Only the started class name is checked, and it must contain "PictureSelector".
        assertTrue("$picker", picker.orEmpty().contains("PictureSelector"))
        // the picture's mark takes it out of the grid
        root.findViewById<View>(R.id.iv_delete)!!.performClick()
        // layOut runs inside the condition, so the grid lays out again after the delete before the
        // photo cell is looked for.
        assertTrue(StartTestSupport.waitUntil { WholeScreen.layOut(root); root.findViewById<View>(R.id.iv_photo) == null })
        WholeScreen.assertOnScreen(root, root.findViewById<View>(R.id.iv_add_file))
    }
}
