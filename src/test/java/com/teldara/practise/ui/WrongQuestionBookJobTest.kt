package com.teldara.practise.ui

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.tencent.mmkv.MMKV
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
 * from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WrongQuestionBookJobTest {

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
        val path = "/roadmap/app-api/v1/hsk-course/wrong-question-book/page"
        server.answer("GET", path, """{"code":"200","msg":"","data":
            {"total":12,"solvedNum":5,"everyNum":10,"setMode":1,"subjectCode":""}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java)
            .putExtra("courseId", "c9")
        val activity = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.tv_total_num)!!
        val end = System.currentTimeMillis() + 5000
        while (total.text.toString() != "/12" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("/12", total.text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_solved_num)!!.text.toString())
        assertEquals("10 questions", activity.findViewById<TextView>(R.id.tv_every_num)!!.text.toString())
        assertTrue(server.last(path)!!.query.contains("courseId=c9"))
    }

    @Test
    fun startingThePracticeLoadsTheBooksQuestions() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":2,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", """{"code":"200","msg":"","data":[
            {"id":"w1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]},
            {"id":"w2","questionCode":"judge","optionList":[{"id":"j3"},{"id":"j4"}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().get()
        book.findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        try {
            val practice = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().get()
            val progress = practice.findViewById<TextView>(R.id.tv_left_tip)!!
            assertTrue(StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
            assertTrue(server.last("/roadmap/app-api/v1/hsk-course/wrong-question/start-practice")!!.query.contains("courseId=c9"))
        } finally {
            // the practice data is one object for the process
            PracticeDataCollectionUtil.instance.destroy()
        }
    }
}
