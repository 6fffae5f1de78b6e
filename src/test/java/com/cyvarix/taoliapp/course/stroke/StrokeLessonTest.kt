package com.cyvarix.taoliapp.course.stroke

import android.content.Intent
import android.widget.TextView
import app.prefs.UserCenter
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonReportRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailActivity
import com.cyvarix.taoliapp.course.stroke.lesson.detail.practice.StrokeLessonStepPracticeFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.video.StrokeLessonStepVideoFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.write.StrokeLessonStepWriteFragment
import com.cyvarix.taoliapp.widget.IxrotorCoinUnlockDialog
import com.cyvarix.taoliapp.course.stroke.lesson.report.StrokeLessonReportActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.user.clockin.ClockInRewardActivity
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

/**
 * The stroke writing course's lesson (/app/course/stroke/lesson-detail, as the intro's lesson rows open it): its
 * route guard fetches the lesson, the page opens on the preview step; and the lesson's report page.
 */
@RunWith(RobolectricTestRunner::class)
class StrokeLessonTest {

    private val server = StartTestSupport.backend()
    private val detail = "/course/app/v1/writing-class/detail"

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        server.close()
        UserCenter.reset()
    }

    private fun <T> started(type: Class<T>): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }?.also { intent = it } != null
        }
        assertTrue("${type.simpleName} not started", intent != null)
        return intent!!
    }

    private fun openPreview(): Pair<StrokeLessonDetailActivity, StrokeLessonStepPreviewFragment> {
        StrokeLessonDetailRoute.open("c1", "k1")
        assertTrue(StartTestSupport.waitUntil { server.last(detail) != null })
        val activity = Robolectric.buildActivity(StrokeLessonDetailActivity::class.java, started(StrokeLessonDetailActivity::class.java))
            .setup().get()
        var preview: StrokeLessonStepPreviewFragment? = null
        StartTestSupport.waitUntil {
            preview = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepPreviewFragment>().firstOrNull()
            preview?.view?.findViewById<TextView>(R.id.previewTitle)?.text?.isNotEmpty() == true
        }
        return activity to preview!!
    }

    @Test
    fun aLessonOpensOnItsPreviewWithTheLessonsTitleAndIntroduction() {
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke from left to right","images":[],"coins":20,"isBuy":0,"videoId":"v1"}}""")

        val (_, preview) = openPreview()

        assertEquals("k1", JSONObject(server.last(detail)!!.body).getString("courseId"))
        val view = preview.requireView()
        assertEquals("Horizontal stroke", view.findViewById<TextView>(R.id.previewTitle)!!.text.toString())
        assertEquals("Write the horizontal stroke from left to right", view.findViewById<TextView>(R.id.previewDesc)!!.text.toString())
    }

    @Test
    fun theReportShowsTheLessonsGradeAndCounts() {
        val report = """{"id":"r1","accuracy":"92","exp":15,"coins":3,"rating":4,"duration":6,"wordNum":8}"""

        StrokeLessonReportRoute.open("c1", "k1", "r1", report)

        val activity = Robolectric.buildActivity(StrokeLessonReportActivity::class.java, started(StrokeLessonReportActivity::class.java))
            .setup().get()
        val shown = listOf("EXP+15", "92", "6", "8")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        assertEquals(activity.getString(R.string.course_stroke_lesson_report_grade_4),
            activity.findViewById<TextView>(R.id.gradeText)!!.text.toString())
    }

    @Test
    fun continuingFromAReportWithADailyClockInOpensTheClockInReward() {
        val report = """{"id":"r1","accuracy":"92","exp":15,"coins":3,"rating":4,"duration":6,"wordNum":8,
            "signInfo":{"id":"s1","popupPage":true,"signDays":3,"coins":5}}"""
        StrokeLessonReportRoute.open("c1", "k1", "r1", report)
        val activity = Robolectric.buildActivity(StrokeLessonReportActivity::class.java, started(StrokeLessonReportActivity::class.java))
            .setup().get()

        activity.findViewById<TextView>(R.id.continueStudy)!!.performClick()

        val reward = started(ClockInRewardActivity::class.java)
        assertEquals("stroke-lesson-report", reward.getStringExtra("from"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPaidLessonIsUnlockedWithCoinsAndGoesOnToItsVideo() {
        UserCenter.updateUser(UserEntity(userId = "m-7", userCoin = 50))
        val buy = "/course/app/v1/writing-class/buy"
        val video = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":20,"isBuy":0,"videoId":"v1"}}""")
        server.answer("POST", buy, """{"code":"200","msg":"","data":{"status":0,"surplus":30}}""")
        server.answer("POST", video, """{"code":"200","msg":"","data":{"id":"v1","title":"Horizontal stroke","videoSubtitleVOList":[]}}""")
        val (activity, preview) = openPreview()

        // a member-only lesson not bought yet: "start" asks to unlock it with the lesson's coins
        preview.requireView().findViewById<TextView>(R.id.previewNextAction)!!.performClick()
        var dialog: IxrotorCoinUnlockDialog? = null
        assertTrue(StartTestSupport.waitUntil {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<IxrotorCoinUnlockDialog>().firstOrNull()
            dialog?.view != null
        })
        dialog!!.requireView().findViewById<TextView>(R.id.coinUnlock)!!.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last(buy) != null })
        assertEquals("k1", JSONObject(server.last(buy)!!.body).getString("courseId"))
        // once bought, the dialog closes and the lesson moves on to its video step (after a short pause)
        assertTrue(StartTestSupport.waitUntil {
            StartTestSupport.advance(100)
            activity.supportFragmentManager.fragments.any { it is StrokeLessonStepVideoFragment } && server.last(video) != null
        })
        assertEquals("v1", JSONObject(server.last(video)!!.body).getString("id"))
        assertEquals(30, UserCenter.currentUser()!!.userCoin)
    }

    @Test
    fun aBoughtLessonGoesFromItsVideoOnToWritingItsCharacters() {
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":20,"isBuy":1,"videoId":"v1",
            "wordList":[{"word":"一","pinyin":"yī","strokeUri":""}]}}""")
        server.answer("POST", "/video/app-api/v2/video-info/dubbing-info",
            """{"code":"200","msg":"","data":{"id":"v1","title":"Horizontal stroke","videoSubtitleVOList":[]}}""")
        val (activity, preview) = openPreview()

        // bought with coins before: "start" needs no unlock
        preview.requireView().findViewById<TextView>(R.id.previewNextAction)!!.performClick()
        var video: StrokeLessonStepVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepVideoFragment>().firstOrNull()
            video?.view != null
        })
        video!!.requireView().findViewById<TextView>(R.id.videoSkip)!!.performClick()

        var write: StrokeLessonStepWriteFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            write = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepWriteFragment>().firstOrNull()
            write?.view != null
        })
        // the lesson's character is shown to be written
        StartTestSupport.waitUntil { "一" in StartTestSupport.visibleTexts(write!!.requireView()) }
        val texts = StartTestSupport.visibleTexts(write!!.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("yī", "一")))
    }

    @Test
    fun aLessonWithoutCharactersGoesFromWritingOnToPractice() {
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":20,"isBuy":1,"videoId":"v1","wordList":[]}}""")
        server.answer("POST", "/video/app-api/v2/video-info/dubbing-info",
            """{"code":"200","msg":"","data":{"id":"v1","title":"Horizontal stroke","videoSubtitleVOList":[]}}""")
        val (activity, preview) = openPreview()
        preview.requireView().findViewById<TextView>(R.id.previewNextAction)!!.performClick()
        var video: StrokeLessonStepVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepVideoFragment>().firstOrNull()
            video?.view != null
        })

        video!!.requireView().findViewById<TextView>(R.id.videoSkip)!!.performClick()

        // nothing to write: the write step hands straight on to the practice step
        assertTrue(StartTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.any { it is StrokeLessonStepPracticeFragment && it.view != null }
        })
    }
}
