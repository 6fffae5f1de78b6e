package com.teldara.subject

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.feat.router.provider.ISubjectProvide
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The subject (course) home that the /subject/Main provider hands out: the courses in progress come from the backend
 * stand-in; with none in progress the home moves to the "all courses" tab and shows its plates; when the server fails,
 * the courses kept from the last answer are shown.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectHomeJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<AppCompatActivity>>()

    @After
    fun tearDown() {
        server.close()
        // the home's fragments listen on the process-wide EventBus until they are destroyed
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun openHome(): () -> List<String> {
        val provider = ARouter.getInstance().build("/subject/Main").navigation() as ISubjectProvide
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.subjectHomeFragment).commitNow()
        val root = activity.window.decorView
        return {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root)
        }
    }

    @Test
    fun coursesInProgressAreListed() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[
            {"courseId":"c3","title":"HSK3 system course","type":8,"gradeSort":3,"unitSort":2,"timesSort":4,
             "timesName":"Shopping","learnedTotal":5,"lessonTotal":20}]}""")
        val shown = openHome()
        val ok = StartTestSupport.waitUntil { shown().contains("HSK3 system course") }
        assertTrue(shown().toString(), ok)
        assertTrue(shown().toString(), shown().containsAll(listOf("Unit2-Lesson4-Shopping", "5/20")))
    }

    @Test
    fun withNothingInProgressTheHomeShowsAllCourses() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"HSK","plateSort":[{"plateType":7,"displayMore":false,"courseModules":[
                {"courseId":"s1","title":"HSK1 system course","type":8}]}]}]}}""")
        val shown = openHome()
        val ok = StartTestSupport.waitUntil { shown().contains("HSK1 system course") }
        assertTrue(shown().toString() + " " + server.last("/roadmap/app-api/v2/home/course-tab485"), ok)
    }

    @Test
    fun coursesInProgressComeFromTheCacheWhenTheServerFails() {
        val path = "/roadmap/app-api/v2/home/studying-course"
        server.answer("GET", path, """{"code":"200","msg":"","data":[{"courseId":"c5","title":"Pinyin course","type":6,
            "timesName":"Tones","learnedTotal":1,"lessonTotal":8}]}""")
        val first = openHome()
        assertTrue(first().toString(), StartTestSupport.waitUntil { first().contains("Pinyin course") })
        server.answer("GET", path, 500, "{}")
        val again = openHome()
        assertTrue(again().toString(), StartTestSupport.waitUntil { again().containsAll(listOf("Pinyin course", "Tones")) })
    }
}
