/*
 * Covers the pinyin course screens under Robolectric against a local server: the lesson list, a
 * lesson's report, the sound chart and the lesson route that forwards to the course's videos. Each
 * test answers the spell detail or report endpoint and opens a screen by route. It then takes the
 * started intent, builds the activity from it and checks the visible texts, the layout and the
 * next started intent. setUp rebinds the router and signs a user in before any route is opened.
 * tearDown closes the server and resets the user store.
 */
package com.cyvarix.taoliapp.course.pinyin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.route.navigate
import app.route.AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.pinyin.alphabet.AlphabetActivity
import com.cyvarix.taoliapp.course.pinyin.alphabet.AlphabetGuideDialog
import com.cyvarix.taoliapp.course.pinyin.lesson.list.PinyinLessonListActivity
import com.cyvarix.taoliapp.course.pinyin.lesson.report.PinyinLessonReportActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pinyin course: its chart (/app/course/pinyin/alphabet), its lesson list (/app/course/pinyin/lesson-list) and a lesson's report (/app/course/pinyin/report). */
@RunWith(RobolectricTestRunner::class)
class PinyinCourseTest {

    /**
     * JUnit 4 creates a new test instance for each test, so each test gets its own server, and
     * tearDown closes it.
     */
    private val server = StartTestSupport.backend()
    /**
     * Every screen here fetches the course from this endpoint, with the course id in the query.
     */
    private val detail = "/course/app-api/v2/spell/detail"

    @Before
    fun setUp() {
        // The router is rebound before the login is saved and before any test navigates.
        StartTestSupport.rebindRouter()
        // both routes ask for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        server.close()
        UserCenter.reset() // the user store's memory outlives a test
    }

    /**
     * This waits for the next started intent and checks that it targets type. The intent is
     * removed from the queue, so successive calls see successive starts.
     */
    private fun <T : Activity> started(type: Class<T>): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /**
     * This counts the detail requests openList has waited for. It belongs to the test instance, so
     * it starts at 0 in each test.
     */
    private var opened = 0

    /**
     * This opens the list for course c1 by route and builds the started activity. It waits for the
     * screen's detail request, then advances the support clock 100 ms before returning.
     */
    private fun openList(): PinyinLessonListActivity {
        PinyinCourseRoutes.PinyinLessonListRoutes.open("c1")
        val activity = Robolectric.buildActivity(PinyinLessonListActivity::class.java, started(PinyinLessonListActivity::class.java)).setup().get()
        StartTestSupport.waitUntil { server.requests().count { it.path == detail } == ++opened }
        StartTestSupport.advance(100)
        return activity
    }

    @Test
    fun theLessonListShowsTheCourseAndItsLessons() {
        // The test expects l1 (studyStatus 1) to show as completed and l2 (studyStatus 2) to show
        // as the lesson being studied.
        server.answer("GET", detail, """{"code":"200","msg":"","data":{"id":"c1","title":"Pinyin from zero","completes":120,
            "related":[{"id":"l1","sort":1,"title":"Initials","duration":"05:10","studyStatus":1,"relatedId":"v1"},
                       {"id":"l2","sort":2,"title":"Finals","duration":"06:20","studyStatus":2,"relatedId":"v2"}]}}""")

        val activity = openList()

        // The course id is sent as the id query parameter.
        assertEquals("id=c1", server.last(detail)!!.query)
        // completes 120 is shown as "120 completed", and the two related items are shown as "2
        // lessons".
        val shown = listOf("Pinyin from zero", "120 completed", "2 lessons", "Initials", "05:10", "Finals")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(activity.window.decorView, *shown.toTypedArray())

        // laid out whole: the header's cover and the learners' avatars; each row's clock and duration, the completed
        // lesson's mark and the lesson being studied's tag
        val lessons = activity.findViewById<RecyclerView>(R.id.lessons)!!
        // Adapter position 0 is the header, so the lessons start at position 1.
        val header = lessons.findViewHolderForAdapterPosition(0)!!.itemView
        val completed = lessons.findViewHolderForAdapterPosition(1)!!.itemView
        val studying = lessons.findViewHolderForAdapterPosition(2)!!.itemView
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.cover, R.id.avatar1, R.id.avatar2, R.id.avatar3)
            .map { header.findViewById<View>(it) }.toTypedArray(), completed.findViewById(R.id.durationIcon),
            completed.findViewById(R.id.completed), studying.findViewById(R.id.studying), studying.findViewById(R.id.duration))
        // The row being studied shows the "last studied" string resource as its tag.
        assertEquals(activity.getString(R.string.course_pinyin_lesson_last_study), studying.findViewById<TextView>(R.id.studying)!!.text.toString())
        // Each row shows only its own mark, so the completed row hides the studying tag and the
        // studying row hides the completed mark.
        assertFalse(completed.findViewById<View>(R.id.studying)!!.isShown)
        assertFalse(studying.findViewById<View>(R.id.completed)!!.isShown)

        // a tapped lesson opens the course's videos at that lesson
        studying.performClick()
        val video = started(VideoDetailPortraitActivity::class.java)
        // index 1 is l2's place among the lessons counted from 0 without the header, while its
        // adapter position is 2.
        assertEquals(listOf(1, "l2", "c1"), listOf(video.getIntExtra("index", -1), video.getStringExtra("lesson_id"), video.getStringExtra("course_id")))
    }

    @Test
    fun anOffShelfCourseShowsItsNoticeAndACourseWithoutLessonsTheEmptyPage() {
        // The code 080007 reply with null data is the case the test expects to end on the
        // off-shelf notice.
        server.answer("GET", detail, """{"code":"080007","msg":"off shelf","data":null}""")
        val offShelf = openList()
        // waitUntil returns whether its check held, so the assert fails if the notice never
        // appears.
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(offShelf.window.decorView).contains("This course is no longer available") })

        // The second list opens against a course whose related array is empty.
        server.answer("GET", detail, """{"code":"200","msg":"","data":{"id":"c1","title":"Pinyin from zero","related":[]}}""")
        val noLessons = openList()
        val statefulView = noLessons.findViewById<StatefulView>(R.id.statefulView)!!
        // The empty state's root must be shown, and the lessons list must not be visible.
        assertTrue(StartTestSupport.waitUntil { statefulView.emptyStateful.rootView.isShown })
        assertTrue(statefulView.findViewById<View>(R.id.lessons)!!.visibility != View.VISIBLE)
    }

    @Test
    fun theReportShowsTheLessonsResultAndContinueGoesBackToTheLessonList() {
        val report = "/course/app-api/v1/spell/report"
        // accuracy "85" and points 12 are what the percent and exp fields must show.
        server.answer("POST", report, """{"code":"200","msg":"","data":{"id":"r1","accuracy":"85","points":12,"coins":3,"rating":4}}""")
        // The report request is expected to carry c1 as coursesId and v1 as relatedId from these
        // arguments.
        PinyinCourseRoutes.PinyinReportRoutes.open("c1", "l1", "v1", "r1", "")
        val activity = Robolectric.buildActivity(PinyinLessonReportActivity::class.java, started(PinyinLessonReportActivity::class.java)).setup().get()
        // The fields fill in only after the report reply arrives, so the test waits on the percent
        // text.
        StartTestSupport.waitUntil { activity.findViewById<TextView>(R.id.percent)!!.text.toString() == "85" }

        val sent = JSONObject(server.last(report)!!.body)
        assertEquals(listOf("c1", "v1"), listOf(sent.get("coursesId"), sent.get("relatedId")))
        assertEquals("12", activity.findViewById<TextView>(R.id.exp)!!.text.toString())
        // Each view is passed as a lambda, so it is looked up again on every check.
        WholeScreen.assertSeenSoon(activity.window.decorView, { activity.findViewById(R.id.percent) }, { activity.findViewById(R.id.exp) },
            { activity.findViewById(R.id.continueStudy) })

        // no lesson list behind the report: continue closes it and opens the course's list
        activity.findViewById<View>(R.id.continueStudy)!!.performClick()
        // The report was opened without a list behind it, so continue finishes the report and
        // starts the course's list.
        assertTrue(activity.isFinishing)
        assertEquals("c1", started(PinyinLessonListActivity::class.java).getStringExtra("course_id"))
    }

    @Test
    fun theChartShowsTheSoundsByCategoryAndItsLessonsOpenTheLessonList() {
        // The chart takes its course id from this config value, not from the route, so the detail
        // query must carry p1.
        IxrotorConfig.pinyinCourseId = "p1"
        server.answer("GET", detail, """{"code":"200","msg":"","data":{"id":"p1","title":"Pinyin from zero","completes":5,
            "related":[{"id":"l1","title":"Initials","duration":"05:10","studyStatus":2,"relatedId":"v1"}]}}""")
        "/app/course/pinyin/alphabet".navigate()
        val activity = Robolectric.buildActivity(AlphabetActivity::class.java, started(AlphabetActivity::class.java)).setup().get()
        // One related item is shown as "1 Lessons".
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("1 Lessons") }

        assertEquals("id=p1", server.last(detail)!!.query)
        // the first visit explains how to read the chart
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<AlphabetGuideDialog>().single()
        // laid out whole: a character with its pinyin, the pinyin's parts, its sound button and Got it
        val guideWindow = guide.dialog!!.window!!.decorView
        // The guide's texts are checked from string resources, so the check follows the app's
        // strings.
        WholeScreen.assertTextsSeen(guideWindow, *listOf(R.string.course_pinyin_guide_title, R.string.course_pinyin_guide_pinyin,
            R.string.course_pinyin_guide_character, R.string.course_pinyin_guide_initial, R.string.course_pinyin_guide_final,
            R.string.course_pinyin_guide_tone, R.string.course_pinyin_guide_done).map { activity.getString(it) }.toTypedArray())
        WholeScreen.assertOnScreen(guideWindow, guide.requireView().findViewById(R.id.zhText), guide.requireView().findViewById(R.id.playPinyin))
        // Got it closes the guide
        guide.requireView().findViewById<View>(R.id.done)!!.performClick()
        // The guide is removed from the fragment manager once Got it is tapped.
        assertTrue(StartTestSupport.waitUntil { activity.supportFragmentManager.fragments.none { it is AlphabetGuideDialog } })
        val initials = StartTestSupport.visibleTexts(activity.window.decorView)
        // The initials category is shown first, with the sample sounds b and zh.
        assertTrue(initials.toString(), initials.containsAll(listOf("1 Lessons", "Initials", "b", "zh")))
        WholeScreen.assertTextsSeen(activity.window.decorView, "1 Lessons", "Initials", "b", "zh")
        // the lesson's card whole: cover, name and its "last studied" tag; tapped, it opens the course's videos at it
        val card = activity.findViewById<RecyclerView>(R.id.lessons)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(activity.window.decorView, card.findViewById(R.id.cover), card.findViewById(R.id.name),
            card.findViewById(R.id.studying))
        assertEquals(activity.getString(R.string.course_pinyin_lesson_last_study), card.findViewById<TextView>(R.id.studying)!!.text.toString())
        card.performClick()
        // The card opens the videos with the lesson id and the configured course id p1.
        assertEquals(listOf("l1", "p1"), started(VideoDetailPortraitActivity::class.java).let { listOf(it.getStringExtra("lesson_id"), it.getStringExtra("course_id")) })

        // The category is switched to finals, and the clock is advanced so the new list can be
        // drawn.
        activity.findViewById<View>(R.id.finalCat)!!.performClick()
        StartTestSupport.advance(100)
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView).contains("Simple finals"))

        // The lesson section's title opens the full lesson list for the chart's course.
        activity.findViewById<View>(R.id.lessonTitle)!!.performClick()
        assertEquals("p1", started(PinyinLessonListActivity::class.java).getStringExtra("course_id"))
    }

    @Test
    fun aLessonOpenedByItsVideoOpensTheCoursesVideosAtThatLesson() {
        server.answer("GET", detail, """{"code":"200","msg":"","data":{"id":"c1","title":"Pinyin from zero",
            "related":[{"id":"l1","title":"Initials","relatedId":"v1"},{"id":"l2","title":"Finals","relatedId":"v2"}]}}""")
        // as the all-courses tab opens a pinyin lesson: the course and the lesson's video
        PinyinCourseRoutes.PinyinLessonDetailRoutes.open("c1", "", "v2")
        val video = started(VideoDetailPortraitActivity::class.java)
        // index 1 is v2's place among the course's videos, and from names the pinyin course as the
        // source.
        assertEquals(listOf(1, "c1", "pinyin-course"), listOf(video.getIntExtra("index", -1), video.getStringExtra("course_id"),
            video.getStringExtra("from")))
        // The course's whole video list is passed along as JSON, with both v1 and v2 in it.
        assertTrue(video.getStringExtra("list_json")!!.let { it.contains("v1") && it.contains("v2") })
    }

    @Test
    fun aLessonWhoseCourseCannotBeFetchedSendsTheUserToTheCoursesLessonList() {
        // The detail fails with HTTP 500, so the lesson cannot be matched to its videos.
        server.answer("GET", detail, 500, """{"code":"500","msg":"down","data":null}""")
        PinyinCourseRoutes.PinyinLessonDetailRoutes.open("c9", "l1")
        // The fallback opens the lesson list for the same course, c9.
        assertEquals("c9", started(PinyinLessonListActivity::class.java).getStringExtra("course_id"))
        // The failed fetch still asked for c9 by its id query.
        assertEquals("id=c9", server.requests().first { it.path == detail }.query)
    }
}
