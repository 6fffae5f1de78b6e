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
}
