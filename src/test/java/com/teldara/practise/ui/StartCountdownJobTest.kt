package com.teldara.practise.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.PractiseStartCountdownActivity
import com.teldara.practise.ui.activity.RealQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.json.JSONObject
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
 * The start countdown (/newPractise/PractiseStartCountdown) of a real-question practice: it loads the practice's
 * questions from the backend stand-in, shows the suggested time (laid out whole: loading above it), and then opens the
 * real-question practice.
 */
@RunWith(RobolectricTestRunner::class)
class StartCountdownJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        server.close()
        // the practice data is one object for the process: the next practice starts without these parts
        PracticeDataCollectionUtil.instance.setHskCourseQuestionList(emptyList())
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun questionsAreLoadedThenTheRealQuestionPracticeOpens() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":0,"questionList":[{"id":"q1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]}]}]}""")
        val entity = """{"courseId":"c7","practiceBookId":"b3","courseType":1}"""

        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", entity).withInt("businessType", 5).navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(PractiseStartCountdownActivity::class.java.name, intent!!.component!!.className)
        val countdown: Activity = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java, intent!!).setup().get()

        assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/question/list")!!.body)
        assertEquals("c7", sent.getString("courseId"))
        assertEquals("b3", sent.getString("practiceBookId"))
        val tips = countdown.findViewById<TextView>(R.id.tv_suggestion_tips)!!
        assertTrue(StartTestSupport.waitUntil { tips.text.startsWith("Suggested: ") })
        // laid out whole: loading above the suggested time, on the start picture
        WholeScreen.assertOnScreen(countdown.window.decorView, countdown.findViewById(R.id.bgPractiseStartIv),
            countdown.findViewById(R.id.pbStemAudioLoad), tips)
        val picture = WholeScreen.placeOf(countdown.findViewById(R.id.bgPractiseStartIv)!!)!!
        val loading = WholeScreen.placeOf(countdown.findViewById(R.id.pbStemAudioLoad)!!)!!
        assertTrue("$picture $loading", loading.bottom <= WholeScreen.placeOf(tips)!!.top &&
            picture.contains(loading) && picture.contains(WholeScreen.placeOf(tips)!!))

        StartTestSupport.advance(1500)
        val next = shadowOf(countdown).nextStartedActivity
        assertEquals(RealQuestionPracticeActivity::class.java.name, next.component!!.className)
        assertTrue(countdown.isFinishing)
        assertEquals("q1", PracticeDataCollectionUtil.instance.getPractiseList().single().id)
    }
}
