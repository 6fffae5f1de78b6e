package com.cyvarix.taoliapp.course.stroke

import android.content.Intent
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import org.json.JSONObject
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

/** The stroke writing course's intro (/app/course/stroke/intro, as the roadmap opens it): categories and their sections. */
@RunWith(RobolectricTestRunner::class)
class StrokeCourseIntroTest {

    private val server = StartTestSupport.backend()
    private val page = "/course/app/v1/writing-class/page"
    private val list = "/course/app/v1/writing-class/list"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun openIntro(): StrokeCourseIntroActivity {
        StrokeIntroRoute.open("stroke-course-intro")
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(StrokeCourseIntroActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(StrokeCourseIntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun theIntroShowsTheCategoriesAndTheFirstCategorysSections() {
        server.answer("POST", page, """{"code":"200","msg":"","data":{"advertisingList":[],
            "courseKindList":[{"type":4,"typeName":"Basic strokes"},{"type":5,"typeName":"Radicals"}]}}""")
        server.answer("POST", list, """{"code":"200","msg":"","data":[
            {"unitId":"u1","unitName":"Horizontal and vertical","courseShowInfo":[{"courseId":"k1","coverImg":"","coins":0}]},
            {"unitId":"u2","unitName":"Dots and hooks","courseShowInfo":[]}]}""")

        val activity = openIntro()

        // the lessons of the first category are asked for once the category bar is filled (after a short debounce)
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            server.last(list) != null
        })
        assertEquals(4, JSONObject(server.last(list)!!.body).getInt("type"))
        val shown = listOf("Basic strokes", "Radicals", "Horizontal and vertical", "Dots and hooks")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(activity.window.decorView, *shown.toTypedArray())
    }
}
