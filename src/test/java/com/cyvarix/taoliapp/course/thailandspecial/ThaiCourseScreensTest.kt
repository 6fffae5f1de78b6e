package com.cyvarix.taoliapp.course.thailandspecial

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseWeeklyActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.MockExamGuideActivity
import com.cyvarix.taoliapp.feat.domain.entity.Unit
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

/** The special course's screens opened by the routes the program uses, under the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class ThaiCourseScreensTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun mockExamGuideNamesTheUnitsPaper() {
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.MockExamRoutes.navigateMockExam(
            Unit(examPaperName = "HSK 5 paper 1", webExamName = "HSK 5 mock"))
        val activity = Robolectric.buildActivity(MockExamGuideActivity::class.java, startedIntent()).setup().get()

        assertEquals("How to take the HSK 5 paper 1 mock exam",
            activity.findViewById<TextView>(R.id.config_mock_name_tv)!!.text.toString())
        assertEquals("Find HSK 5 mock under Mock exams in the exam app",
            activity.findViewById<TextView>(R.id.find_exam_tv)!!.text.toString())
    }

    @Test
    fun weeklyReportShowsTheChosenWeeksReportFromTheBackend() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/week/report", """{"code":"200","msg":"","data":{
            "id":"r2","weekName":"Week 2","username":"Somchai","studyDays":4,"studySumTimes":95.0,"studyAvgTimes":23.0,
            "studyUnitSum":3,"totalUnitSum":8,"studyWordSum":12,
            "vocabularyMastery":[{"tagValue":"你好","tagStatus":2},{"tagValue":"谢谢","tagStatus":0}]}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), CourseWeeklyActivity::class.java)
            .putExtra("currentReportId", "r2")
            .putStringArrayListExtra("reportIdList", arrayListOf("r1", "r2"))
            .putStringArrayListExtra("weekTitleList", arrayListOf("Week 1", "Week 2"))
        val activity = Robolectric.buildActivity(CourseWeeklyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            "3/8" in StartTestSupport.visibleTexts(root)
        }

        // the pager opens on the chosen week, whose report is asked for by its id
        assertTrue(server.last("/roadmap/app-api/v1/hsk-course/week/report")!!.query.split("&").contains("reportId=r2"))
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Weekly study report", "Somchai", "4", "Course progress", "3/8")))
    }
}
