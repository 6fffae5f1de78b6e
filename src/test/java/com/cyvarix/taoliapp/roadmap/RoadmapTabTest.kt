package com.cyvarix.taoliapp.roadmap

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment
import com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeActivity
import com.cyvarix.taoliapp.roadmap.main.RoadmapStationAdapter
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The roadmap (/app/roadmap, the roadmap tab's page) as the program opens it: the grades and their stations come
 * from the backend, the grade's name heads the page and its stations are listed; the grade name opens the grade list;
 * a station learned in its study report unlocks the next one and asks for the chapter's feedback.
 */
@RunWith(RobolectricTestRunner::class)
class RoadmapTabTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private fun openRoadmap(): HskBasisCourseActivity {
        backend.answer("GET", "/roadmap/app-api/v2/level/all/list", """{"code":"200","msg":"","data":[
            {"grade":{"id":"g1","code":1,"name":"L1"},"gradeId":"g1","gradeName":"L1","sort":1,"levelList":[]}]}""")
        backend.answer("GET", "/roadmap/app-api/v2/station/g1", """{"code":"200","msg":"","data":[
            {"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1"},
              {"id":"s2","chapterId":"c2","title":"Thanks","free":"0","whetherToUnlock":0,"sort":2,"grade":"g1"}]}]}""")
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap").navigation(app)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HskBasisCourseActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HskBasisCourseActivity::class.java, intent).setup().get()
        val stations = activity.findViewById<RecyclerView>(R.id.stations)!!
        // two stations and the list's footer
        assertTrue(waitUntil { stations.adapter?.itemCount == 3 })
        return activity
    }

    @Test
    fun theGradesStationsFromTheBackendAreListedUnderItsName() {
        val activity = openRoadmap()
        val gradeName = activity.findViewById<TextView>(R.id.gradeName)!!
        assertEquals("L1", gradeName.text.toString())
        assertEquals("Greetings", activity.findViewById<TextView>(R.id.unitIndStick)!!.text.toString())

        gradeName.performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(RoadmapGradeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStationLearnedInItsReportUnlocksTheNextAndAsksForFeedback() {
        val activity = openRoadmap()
        val stations = activity.findViewById<RecyclerView>(R.id.stations)!!.adapter as RoadmapStationAdapter
        assertTrue(stations.data[1].locked)

        EventBus.getDefault().post(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(
            mapOf("from" to "station-study-report", "station_id" to "s1", "prize_id" to "")))
        val roadmap = activity.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        assertTrue(waitUntil { roadmap.childFragmentManager.fragments.any { it is LessonAppraiseDialog } })
        assertTrue(stations.data[0].learned)
        assertTrue(stations.data[1].unlocked)
    }
}
