package com.cyvarix.taoliapp.course.stroke

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.guide.StrokeCourseGuideActivity
import com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import com.cyvarix.taoliapp.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stroke course's guide (/app/course/stroke/guide): its route carries the course, whose introduction and video it shows. */
@RunWith(RobolectricTestRunner::class)
class StrokeCourseGuideTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = backend.close()

    private fun openGuide(course: String): StrokeCourseGuideActivity {
        ARouter.getInstance().build("/app/course/stroke/guide").withString("stroke_course", course).navigation()
        return Robolectric.buildActivity(StrokeCourseGuideActivity::class.java, StartTestSupport.started(StrokeCourseGuideActivity::class.java)).setup().get()
    }

    @Test
    fun theGuideShowsTheCoursesIntroductionAndVideo() {
        val activity = openGuide("""{"guideDesc":"Write each stroke in order","guideVideoTitle":"How strokes are written","guideVideoDuration":"03:20","guideVideoId":"v9"}""")

        val shown = listOf("Write each stroke in order", "How strokes are written", "03:20")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(activity.window.decorView, *shown.toTypedArray())
        assertTrue(!activity.isFinishing)
        // laid out whole: the guide's picture, the video's cover with its play button, and the button that closes the guide
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.img, R.id.cover, R.id.playIcon, R.id.videoDurationIcon, R.id.action)
            .map { activity.findViewById<View>(it) }.toTypedArray())

        // play opens the guide's video in the player
        activity.findViewById<View>(R.id.playIcon)!!.performClick()
        val player = StartTestSupport.started(VideoPlayerActivity::class.java)
        assertEquals(listOf("v9", "stroke-course-guide"), listOf(player.getStringExtra("video_id"), player.getStringExtra("from")))
        // the button at the bottom closes the guide (a tap a moment later: taps close together count once)
        StartTestSupport.advance(1000)
        activity.findViewById<View>(R.id.action)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
