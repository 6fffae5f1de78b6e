package com.cyvarix.taoliapp.course.region

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.pager.OralVietnamCourseActivity
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The oral Vietnam course page (/app/vnaicourse, opened by the all-courses tab and the clock-in reward): the region course's lessons. */
@RunWith(RobolectricTestRunner::class)
class RegionCoursePageTest {

    private val server = StartTestSupport.backend()
    private val courses = "/ai-course/app/ai-course/list"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun nextActivity(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theCoursesLessonsShowAndATappedLessonOpensItsIntro() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"c7","name":"Vietnamese oral",
            "courseUnits":[{"id":"u8","courseId":"c7","name":"Unit 1","timeList":[
              {"timesId":"t4","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":1,"timesName":"Greetings","isFree":1},
              {"timesId":"t5","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":2,"timesName":"At the market"}]}]}]}""")
        ARouter.getInstance().build("/app/vnaicourse").navigation()
        val intent = nextActivity()
        assertEquals(OralVietnamCourseActivity::class.java.name, intent.component!!.className)
        val activity: FragmentActivity = Robolectric.buildActivity(OralVietnamCourseActivity::class.java, intent).setup().get()

        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") }
        // the guide header, the unit's two lessons and the footer
        val units = activity.findViewById<RecyclerView>(R.id.units)!!
        assertEquals(4, units.adapter!!.itemCount)

        // the first lesson row (the guide header is row 0)
        units.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = nextActivity()
        assertEquals(RegionLessonIntroActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("c7", "u8", "t4"), listOf("course_id", "unit_id", "lesson_id").map { next.getStringExtra(it) })
        assertEquals(1, next.getIntExtra("lesson_index", 0))
    }
}
