package com.cyvarix.taoliapp.roadmap

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.RoadmapConfig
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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import thirdpart.ThirdPartFloatEntryRender

/**
 * The roadmap (/app/roadmap, the roadmap tab's page) as the program opens it: the grades and their stations come
 * from the backend, the grade's name heads the page and its stations are listed; the grade name opens the grade list;
 * a station learned in its study report unlocks the next one and asks for the chapter's feedback, whose tag choices
 * follow the stars and are sent with the rating.
 */
@RunWith(RobolectricTestRunner::class)
class RoadmapTabTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        backend.close()
        // the float entry's state is one object for the process
        ThirdPartFloatEntryRender.overlayState = null
    }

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

    @Test
    fun theRatingDialogsTagChoicesFollowTheStarsAndTheChosenOneIsSent() {
        // the chapter feedback is asked for once a day: none asked yet
        RoadmapConfig.lastChannelFeedbackTimestamp = 0L
        backend.answer("POST", "/roadmap/app-api/v1/feedback/report", """{"code":"200","msg":"","data":null}""")
        val activity = openRoadmap()
        EventBus.getDefault().post(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(
            mapOf("from" to "station-study-report", "station_id" to "s1", "prize_id" to "")))
        val roadmap = activity.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        var dialog: LessonAppraiseDialog? = null
        assertTrue(waitUntil {
            dialog = roadmap.childFragmentManager.fragments.filterIsInstance<LessonAppraiseDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        val view = dialog!!.requireView()
        val stars = view.findViewById<com.willy.ratingbar.ScaleRatingBar>(R.id.appraiseRatingBar)!!
        val tag1 = view.findViewById<TextView>(R.id.appraiseInputItem1)!!
        val tag2 = view.findViewById<TextView>(R.id.appraiseInputItem2)!!
        // the dialog's taps pass its click guard only 200 ms (real time) after the last one
        fun tap(v: View) { Thread.sleep(250); v.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }

        // no tags before a rating; two stars offer the 1-3 tags
        assertFalse(tag1.isShown)
        stars.rating = 2f
        assertTrue(tag1.isShown && tag2.isShown)
        assertEquals(listOf("The content was too hard", "The lesson was not clear"), listOf(tag1.text.toString(), tag2.text.toString()))
        tap(tag2)
        assertTrue(tag2.isSelected)

        // five stars: the 4-5 tags, and the choice of the other group is dropped
        stars.rating = 5f
        assertEquals(listOf("The content was useful", "The lesson was easy to follow"), listOf(tag1.text.toString(), tag2.text.toString()))
        assertFalse(tag1.isSelected || tag2.isSelected)
        tap(tag1)
        assertTrue(tag1.isSelected)
        view.findViewById<EditText>(R.id.appraiseInput)!!.setText("More videos")
        tap(view.findViewById(R.id.appraiseSubmit)!!)

        // sent for the station's chapter with the 4-5 group's first tag (3)
        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/feedback/report") != null })
        val sent = JSONObject(backend.last("/roadmap/app-api/v1/feedback/report").body)
        assertEquals(listOf("c1", 5.0, 3, "More videos"), listOf("chapterId", "rate", "feeling", "feedback").map { sent.get(it) })
        assertTrue(waitUntil { view.findViewById<View>(R.id.appraiseStateText)!!.isShown })
    }

    @Test
    fun theTeacherFloatEntryOpensToItsPanelAndFoldsBack() {
        val entries = "/oper/app-api/v2/ship/type/page-popup"
        backend.answer("POST", entries, """{"code":"200","msg":"","data":[{"title":"Teacher Lan","tips":"Ask me about your lessons",
            "iconUrl":"","sort":"1","lang":"en","socialId":"lan-1","socialName":"WhatsApp","linkUrl":"https://chat.example/lan"}]}""")
        val activity = openRoadmap()
        fun shown(id: Int) = activity.findViewById<View>(id)!!.isShown

        // asked for at the roadmap's position (352); collapsed: the teacher only, no panel
        assertTrue(waitUntil { backend.last(entries) != null })
        assertEquals(352, JSONObject(backend.last(entries)!!.body).getInt("location"))
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))

        // a tap on the teacher opens the panel over a mask, with the served teacher
        val teacher = activity.findViewById<View>(R.id.tpfeCollapsedThirdPart)!!
        val now = SystemClock.uptimeMillis()
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(waitUntil { shown(R.id.tpfeTitle) })
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView)
            .containsAll(listOf("Teacher Lan", "Ask me about your lessons", "Add us on WhatsApp")))
        assertTrue(shown(R.id.tpfeMask))
        assertFalse(shown(R.id.tpfeCollapsedTeacher))

        // its close slides the panel out and folds the entry back to the teacher, the page free again
        activity.findViewById<View>(R.id.tpfeExpandedClose)!!.performClick()
        StartTestSupport.advance(500)
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))
    }
}
