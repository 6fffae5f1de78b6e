/*
 * Robolectric tests that drive the oral Vietnam course page from start to finish against a
 * scripted backend. Each test saves a login through UserCenter, scripts the POST answers the page
 * will request on the shared `server`, and navigates the /app/vnaicourse route through ARouter. It
 * then catches the started Intent from the shadow application and builds OralVietnamCourseActivity
 * from it. The first test checks the lesson list and the tap into a lesson intro. The second posts
 * a sticky appraisal event to raise the feedback dialog and reads the body it submits, and the
 * third checks the teacher float entry's request, panel and chat intent. setUp rebinds the router
 * before each test and tearDown closes the backend after it.
 */
package com.cyvarix.taoliapp.course.region

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.pager.OralVietnamCourseActivity
import com.cyvarix.taoliapp.course.region.lesson.feedback.RegionLessonFeedbackDialog
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, and
     * tearDown closes it afterwards.
     */
    private val server = StartTestSupport.backend()
    /**
     * The course list request path; every test scripts an answer for it before the page opens.
     */
    private val courses = "/ai-course/app/ai-course/list"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * Polls the shadow application until an activity start has been recorded and returns that
     * Intent. Each read takes the start off Robolectric's queue, so successive calls return
     * successive starts in order. If waitUntil gives up with nothing started, the `!!` throws.
     */
    private fun nextActivity(): Intent {
        var intent: Intent? = null
        // The Intent is captured through `also` inside the condition because waitUntil only hands
        // back a Boolean.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theCoursesLessonsShowAndATappedLessonOpensItsIntro() {
        // The login is saved before navigation, ahead of any request the page makes.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // One bought course (purchaseState 1) with one unit of two lessons. Only t4 carries isFree
        // 1, which the free-tag checks below rely on, and expireTime is the value the footer text
        // is built from.
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"c7","name":"Vietnamese oral","purchaseState":1,"expireTime":"2027-03-01",
            "courseUnits":[{"id":"u8","courseId":"c7","name":"Unit 1","timeList":[
              {"timesId":"t4","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":1,"timesName":"Greetings","isFree":1},
              {"timesId":"t5","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":2,"timesName":"At the market"}]}]}]}""")
        // Navigation only records the start; the activity is built separately by Robolectric from
        // the captured Intent.
        ARouter.getInstance().build("/app/vnaicourse").navigation()
        val intent = nextActivity()
        // The page must open as OralVietnamCourseActivity; the component class name is compared as
        // a string.
        assertEquals(OralVietnamCourseActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its first list request
        // is sent here.
        val activity: FragmentActivity = Robolectric.buildActivity(OralVietnamCourseActivity::class.java, intent).setup().get()

        // Waits until the first lesson's name is on screen, which means the scripted course list
        // has been bound.
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") }
        // the guide header, the unit's two lessons and the footer
        val units = activity.findViewById<RecyclerView>(R.id.units)!!
        // 4 = one guide header + the unit's two lessons + one footer.
        assertEquals(4, units.adapter!!.itemCount)

        // the page as a phone lays it out: the banner, the guide and both lesson rows are seen
        val root = activity.window.decorView
        // RecyclerView only creates holders for rows it has laid out, so layout is retried until
        // rows 0 to 2 have holders; assertTrue fails if they never appear.
        assertTrue(StartTestSupport.waitUntil {
            WholeScreen.layOut(root)
            (0..2).all { units.findViewHolderForAdapterPosition(it) != null }
        })
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.cover), activity.findViewById(R.id.tv_title),
            units.findViewHolderForAdapterPosition(0)!!.itemView, units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.index),
            units.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.name),
            units.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.name))

        // Row 0 is the guide header, whose index view carries the guide title string rather than a
        // lesson number.
        assertEquals(activity.getString(R.string.course_region_guide_title),
            units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.index)!!.text.toString())
        // a lesson row whole: its cover with the free tag, its number, stars and progress; the second lesson is not free
        val free = units.findViewHolderForAdapterPosition(1)!!.itemView
        // The ids are resolved inside the free lesson's row and spread into the vararg, so each
        // part of that row must be on screen.
        WholeScreen.assertOnScreen(root, *listOf(R.id.cover, R.id.freeTag, R.id.index, R.id.rateBar, R.id.progress)
            .map { free.findViewById<View>(it) }.toTypedArray())
        assertEquals(activity.getString(R.string.tag_free), free.findViewById<TextView>(R.id.freeTag)!!.text.toString())
        // The second lesson has no isFree field, so its tag must not be VISIBLE; either INVISIBLE
        // or GONE passes.
        assertTrue(units.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.freeTag)!!.visibility != View.VISIBLE)
        // the bought course's end date in the footer under the lessons
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.oral_unit_vip_valid_date, "2027-03-01"))
        // the first lesson row (the guide header is row 0)
        units.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click records the next start, which nextActivity takes off the queue.
        val next = nextActivity()
        assertEquals(RegionLessonIntroActivity::class.java.name, next.component!!.className)
        // The intro receives the course, unit and lesson ids from the clicked lesson's JSON.
        assertEquals(listOf("c7", "u8", "t4"), listOf("course_id", "unit_id", "lesson_id").map { next.getStringExtra(it) })
        // With a default of 0, a missing lesson_index extra would read 0 and fail here.
        assertEquals(1, next.getIntExtra("lesson_index", 0))
    }

    /**
     * Gathers every fragment depth-first, each parent before its children, so a dialog shown by a
     * child fragment's manager is still found.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /**
     * Back on the course page from a lesson left midway (the home screen posts the lesson's extras with
     * from=region-lesson-detail): the feedback dialog asks why, and the chosen reasons go out as a sign-out.
     */
    @Test
    fun aLessonLeftMidwayAsksWhyAndSendsTheChosenReasons() {
        // The path the feedback dialog submits to.
        val feedback = "/ai-course/app/ai-course/times/feedback/add"
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // This course has a single lesson, t5, whose name is waited on below.
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"c7","name":"Vietnamese oral",
            "courseUnits":[{"id":"u8","courseId":"c7","name":"Unit 1","timeList":[
              {"timesId":"t5","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":2,"timesName":"At the market"}]}]}]}""")
        // A success answer with empty data lets the submit complete.
        server.answer("POST", feedback, """{"code":"200","msg":"","data":[]}""")
        ARouter.getInstance().build("/app/vnaicourse").navigation()
        val activity: FragmentActivity = Robolectric.buildActivity(OralVietnamCourseActivity::class.java, nextActivity()).setup().get()
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("At the market") }

        // postSticky keeps the event in EventBus, so a subscriber that registers after the post
        // still receives it. The map carries the ids and the unit_index 2 that the submitted body
        // is checked against.
        EventBus.getDefault().postSticky(EventCenter.REGION_LESSON_APPRAISE(mapOf("from" to "region-lesson-detail",
            "course_id" to "c7", "unit_id" to "u8", "unit_index" to 2, "lesson_id" to "t5", "lesson_index" to 2,
            "is_last_lesson" to false)))
        var dialog: RegionLessonFeedbackDialog? = null
        // The dialog is shown asynchronously, so it is searched for on each poll. isShown is true
        // only when the option and all its ancestors are visible.
        assertTrue(StartTestSupport.waitUntil {
            dialog = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<RegionLessonFeedbackDialog>().firstOrNull()
            dialog?.view?.findViewById<View>(R.id.optHard)?.isShown == true
        })
        // One reason is chosen before submitting.
        dialog!!.requireView().findViewById<View>(R.id.optHard)!!.performClick()
        dialog!!.requireView().findViewById<View>(R.id.feedbackSubmit)!!.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last(feedback) != null })
        val sent = JSONObject(server.last(feedback)!!.body)
        // The ids come from the posted event's extras.
        assertEquals(listOf("c7", "u8", "t5"), listOf("courseId", "unitId", "timesId").map { sent.getString(it) })
        // unitSort is the event's unit_index, 2.
        assertEquals(2, sent.getInt("unitSort"))
        assertEquals(2, sent.getInt("type"))
        assertEquals("1", sent.getString("signOut"))
    }

    /**
     * The teacher float entry on the course page: asked for at the region page's position (354), it shows the served
     * teacher, opens to its panel on a tap, and its start opens the teacher's chat link.
     */
    @Test
    fun theTeacherFloatEntryShowsTheServedTeacherAndItsStartOpensTheChatLink() {
        val entries = "/oper/app-api/v2/ship/type/page-popup"
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"c7","name":"Vietnamese oral",
            "courseUnits":[{"id":"u8","courseId":"c7","name":"Unit 1","timeList":[
              {"timesId":"t4","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":1,"timesName":"Greetings","isFree":1}]}]}]}""")
        // One teacher entry. Its title and tips are the texts the opened panel must show, and its
        // linkUrl is the data the chat intent must carry.
        server.answer("POST", entries, """{"code":"200","msg":"","data":[{"title":"Teacher Lan","tips":"Ask me about your lessons",
            "iconUrl":"","sort":"1","lang":"vi","socialId":"lan-1","socialName":"Zalo","linkUrl":"https://chat.example/lan"}]}""")
        ARouter.getInstance().build("/app/vnaicourse").navigation()
        val activity: FragmentActivity = Robolectric.buildActivity(OralVietnamCourseActivity::class.java, nextActivity()).setup().get()

        assertTrue(StartTestSupport.waitUntil { server.last(entries) != null })
        // The request body names the page's position under the key location.
        assertEquals(354, JSONObject(server.last(entries)!!.body).getInt("location"))
        // it shows collapsed (the teacher); a tap on it opens its panel
        assertTrue(StartTestSupport.waitUntil { activity.findViewById<View>(R.id.tpfeCollapsedTeacher)!!.isShown })
        // The collapsed entry is tapped with a raw down and up at the same point 50 ms apart, not
        // with performClick.
        val teacher = activity.findViewById<View>(R.id.tpfeCollapsedThirdPart)!!
        val now = android.os.SystemClock.uptimeMillis()
        teacher.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        teacher.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Both texts must show together once the panel has opened.
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.visibleTexts(activity.window.decorView).containsAll(listOf("Teacher Lan", "Ask me about your lessons"))
        })

        // its start: the teacher's chat link opens
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The started-activity queue was cleared just before this click, so the next start read is
        // the one this click makes.
        activity.findViewById<View>(R.id.tpfeStart)!!.performClick()
        val chat = nextActivity()
        // The chat opens as a VIEW intent whose data is the entry's link.
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://chat.example/lan", chat.dataString)
    }
}
