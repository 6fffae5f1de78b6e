package com.teldara.subject

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.teldara.subject.ui.activity.SkillsCourseLearningDetailsActivity
import com.teldara.subject.ui.activity.SubjectHomeActivity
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
 * The subject home (the fragment the /subject/Main provider hands out, in its own SubjectHomeActivity): the
 * courses the user is studying and all courses by module, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectHomeJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"HSK","plateSort":[{"plateType":7,"displayMore":false,"courseModules":[
            {"courseId":"s1","title":"HSK 1 system course","type":8,"isBuy":0}]}]}]}}""")
    }

    @After
    fun tearDown() = server.close()

    private fun shows(activity: Activity, vararg texts: String): Boolean {
        val root = activity.window.decorView
        return StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(texts.toList())
        }
    }

    @Test
    fun aStudyingCourseShowsItsProgressAndOpensItsDetails() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[
            {"type":7,"title":"HSK 4 writing skills","learnedTotal":3,"lessonTotal":10,"productId":"k1","timesName":"Word order"}]}""")
        val activity = Robolectric.buildActivity(SubjectHomeActivity::class.java).setup().get()

        assertTrue(shows(activity, "Studying", "All courses", "HSK 4 writing skills", "3/10", "Word order"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_studying_course)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = StartTestSupport.waitUntil {
            shadowOf(StartTestSupport.app).peekNextStartedActivity()?.component?.className ==
                SkillsCourseLearningDetailsActivity::class.java.name
        }
        assertTrue(next)
        assertEquals("k1", shadowOf(StartTestSupport.app).nextStartedActivity.getStringExtra("productId"))
    }

    @Test
    fun withNothingStudiedTheHomeTurnsToAllCourses() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        val activity = Robolectric.buildActivity(SubjectHomeActivity::class.java).setup().get()

        assertTrue(shows(activity, "System courses", "HSK 1 system course"))
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.vp_course)!!.currentItem)
    }
}
