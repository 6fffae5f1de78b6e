package com.cyvarix.taoliapp.course.stroke

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.guide.StrokeCourseGuideActivity
import org.junit.After
import org.junit.Assert.assertTrue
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
    }
}
