package com.cyvarix.taoliapp.study

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.thailandspecial.activity.UnitCourseDetailActivity
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity1
import org.json.JSONObject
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
 * The unit course's video page (/app/study/video/video-player2) as the special course's lesson detail opens it: a
 * video part of the lesson plays the part's videos, and the lesson's study state is sent.
 */
@RunWith(RobolectricTestRunner::class)
class UnitCourseVideoTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() {
        backend.close()
    }

    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun laidOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aLessonsVideoPartPlaysItsVideoWithCaptionsAndSendsTheStudyState() {
        backend.answer("POST", "/roadmap/app-api/v1/hsk-course/lesson/info", ok("""{
            "courseId":"c1","unitId":"u1","unitSort":1,"sort":2,"name":"Numbers","modules":[
            {"name":"Watch","type":1,"status":2,"parts":[{"name":"Counting video","type":0,"status":2,"sum":"2",
            "videoIds":"v1,v2","articleId":"-1"}]}]}"""))
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Counting",
            "subtitleType":1,"streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"yī|èr","chContent":"一|二","enContent":"one two"}]}"""))
        backend.answer("POST", "/roadmap/app-api/v1/hsk-course/lesson/progress/update", ok("true"))

        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.UnitCourseDetailRoutes.navigateUnitCourseDetail(
            Unit(unitId = "u1", relationId = "l2", type = 2, sort = 2), LessonInfoParam("c1", "p1", "u1", "l2"), false, "test")
        val detail = Robolectric.buildActivity(UnitCourseDetailActivity::class.java, startedIntent()).setup().get()

        // the lesson's video part is tapped
        val recycler = detail.findViewById<RecyclerView>(R.id.course_detail_recyclerview)!!
        var row: View? = null
        waitUntil {
            laidOut(detail.window.decorView)
            row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .firstOrNull { StartTestSupport.visibleTexts(it).contains("Counting video") }
            row != null
        }
        row!!.findViewById<View>(R.id.constraintLayout)!!.performClick()
        val intent = startedIntent()
        assertEquals(VideoPlayerActivity1::class.java.name, intent.component!!.className)

        // the first of the part's videos is asked for and plays with its captions
        val screen = Robolectric.buildActivity(VideoPlayerActivity1::class.java, intent).setup().visible().get()
        val player = screen.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        val captions = screen.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil {
            laidOut(screen.window.decorView)
            StartTestSupport.visibleTexts(captions).joinToString("").contains("one two") && PlayerState.isStarted(player.state)
        })
        assertTrue(backend.last("/video/app-api/v2/video-info/dubbing-info")!!.body.contains("v1"))
        // the part's two videos as one bar under the video, the captions below it: a point at each video's start (after
        // the line between two slices), the second video's halfway along
        val bar = screen.findViewById<View>(R.id.videoListProgressBarFl)!!
        val marks = screen.findViewById<android.view.ViewGroup>(R.id.videoListProgressPointFl)!!
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.videoTopProgressBar),
            marks.getChildAt(1), marks.getChildAt(3))
        // (the marks are placed when the window first lays the screen out: the bar is then as wide as the window)
        assertEquals(screen.resources.displayMetrics.widthPixels / 2, marks.getChildAt(3).left)
        assertTrue(com.cyvarix.taoliapp.WholeScreen.placeOf(bar)!!.bottom <= com.cyvarix.taoliapp.WholeScreen.placeOf(captions)!!.top)

        // the lesson is marked as being studied (state 2) for this course and lesson
        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/hsk-course/lesson/progress/update") != null })
        val sent = JSONObject(backend.last("/roadmap/app-api/v1/hsk-course/lesson/progress/update")!!.body)
        assertEquals(sent.toString(), "2", sent.get("state").toString())

        // when the first video has played to its end, the part's next video is asked for
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v2","title":"Counting on",
            "subtitleType":1,"streamUrl":"${backend.url()}/v2.m3u8","videoSubtitleVOList":[]}"""))
        playedToItsEnd(player.player)
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info")!!.body.contains("v2") })
    }

    @Test
    fun finishingTheUnitsLastVideoReportsTheLessonStudiedAndLeaves() {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v9","title":"Counting",
            "subtitleType":1,"streamUrl":"${backend.url()}/v9.m3u8","videoSubtitleVOList":[]}"""))
        backend.answer("POST", "/roadmap/app-api/v1/hsk-course/lesson/progress/update", ok("true"))
        AppRoutes.VideoRoutes.StudyRoutes.PlayerRoutes.play(
            "from-unit-course-video-study", "v9", practiseBookParamJson = """{"courseId":"c1","lessonId":"l2"}""",
            courseId = "c1", lessonId = "l2", moduleType = 1,
        )
        val intent = startedIntent()
        val screen = Robolectric.buildActivity(VideoPlayerActivity1::class.java, intent).setup().visible().get()
        val player = screen.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(waitUntil { laidOut(screen.window.decorView); PlayerState.isStarted(player.state) })

        // the unit's only video plays to its end: the completion panel offers to finish
        playedToItsEnd(player.player)
        var finish: android.widget.TextView? = null
        assertTrue(waitUntil {
            laidOut(screen.window.decorView)
            finish = screen.findViewById<android.widget.TextView>(R.id.tvClose)?.takeIf { it.isShown && it.text == "Finish" }
            finish != null
        })
        // the panel over the video: replay and Finish side by side
        val again = screen.findViewById<View>(R.id.cvAgain)!!
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(screen.window.decorView, again, finish)
        val picture = com.cyvarix.taoliapp.WholeScreen.placeOf(screen.findViewById(R.id.video)!!)!!
        val (replay, done) = listOf(again, finish!!).map { com.cyvarix.taoliapp.WholeScreen.placeOf(it)!! }
        assertTrue(picture.contains(replay) && picture.contains(done) && replay.right <= done.left)
        finish!!.performClick()

        // the lesson is reported studied (state 3) with the time spent, and the page leaves
        assertTrue(waitUntil {
            backend.requests().any { it.path == "/roadmap/app-api/v1/hsk-course/lesson/progress/update" && JSONObject(it.body).get("state").toString() == "3" }
        })
        val sent = backend.requests().last { it.path == "/roadmap/app-api/v1/hsk-course/lesson/progress/update" }
        assertEquals("l2", JSONObject(sent.body).getString("relationId"))
        assertTrue(waitUntil { screen.isFinishing })
    }

    /** A word's video (from the word study) plays with the back button over it, as no completion panel shows yet. */
    @Test
    fun aWordsVideoPlaysWithItsBackButtonShown() {
        AppRoutes.VideoRoutes.StudyRoutes.PlayerRoutes.play("word-studys", "", "${backend.url()}/w1.m3u8")
        val screen = Robolectric.buildActivity(VideoPlayerActivity1::class.java, startedIntent()).setup().visible().get()
        val player = screen.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(waitUntil { laidOut(screen.window.decorView); PlayerState.isStarted(player.state) })
        // the screen's own back (the completion panel, inflated for this source, has one of the same id)
        val root = screen.findViewById<View>(R.id.video)!!.parent as android.view.ViewGroup
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(screen.window.decorView,
            (0 until root.childCount).map(root::getChildAt).first { it.id == R.id.videoBack })
    }

    /** The player stand-in plays no media, so nothing ends by itself: it is put in the state a player reports at the end. */
    private fun playedToItsEnd(aliPlayer: Any) {
        aliPlayer.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(aliPlayer, PlayerState.STATE_COMPLETED)
    }
}
