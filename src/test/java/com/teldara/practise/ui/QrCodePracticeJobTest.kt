package com.teldara.practise.ui

import android.content.Intent
import android.widget.TextView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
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

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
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
        server.answer("GET", path, """{"code":"200","msg":"","data":[{"duration":90,"part":0,"questionList":[
            {"id":"q1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]},
            {"id":"q2","questionCode":"judge","optionList":[{"id":"j3"},{"id":"j4"}]},
            {"id":"q3","questionCode":"judge","optionList":[{"id":"j5"},{"id":"j6"}]}]}]}""")
        ARouter.getInstance().build("/app/practice/qrcode").withString("qrid", "qr5").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(QRCodePracticeActivity::class.java, intent!!).setup().get()

        val progress = activity.findViewById<TextView>(R.id.tv_left_tip)!!
        assertTrue(progress.text.toString(), StartTestSupport.waitUntil { progress.text.toString() == "1/3" })
        assertTrue(server.last(path)!!.query.contains("qrId=qr5"))
    }

    @Test
    fun thePreviewPractisesTheGivenQuestions() {
        val path = "/question/app-api/v1/question/question-list"
        server.answer("POST", path, """{"code":"200","msg":"","data":[
            {"id":"q7","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]},
            {"id":"q8","questionCode":"judge","optionList":[{"id":"j3"},{"id":"j4"}]}]}""")
        ARouter.getInstance().build("/app/exercise/detail").withString("questionid", "q7,q8").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PreviewPracticeActivity::class.java, intent!!).setup().get()

        val progress = activity.findViewById<TextView>(R.id.tv_left_tip)!!
        assertTrue(progress.text.toString(), StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
        assertEquals("[\"q7\",\"q8\"]", JSONObject(server.last(path)!!.body).getJSONArray("ids").toString())
    }
}
