package com.cyvarix.taoliapp.course.region

import android.content.Intent
import android.view.View
import app.route.navigate
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.region.unit.RegionGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The region course's guide (/app/course/region/guide), opened by the route the region pages use. */
@RunWith(RobolectricTestRunner::class)
class RegionGuideTest {

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @Test
    fun theGuideShowsItsStepsAndStartLearningClosesIt() {
        "/app/course/region/guide".navigate()
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RegionGuideActivity::class.java.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(RegionGuideActivity::class.java, intent).setup().get()

        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("How this course works", "Start learning")))
        WholeScreen.assertTextsSeen(activity.window.decorView, "How this course works", "Start learning")
        // laid out whole: back, and the three steps with their titles and pictures
        WholeScreen.assertTextsSeen(activity.window.decorView, *listOf(R.string.course_region_guide_step1_title,
            R.string.course_region_guide_step2_title, R.string.course_region_guide_step3_title).map { activity.getString(it) }.toTypedArray())
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.regionGuideBack, R.id.img1, R.id.img2, R.id.img2_2, R.id.img3)
            .map { activity.findViewById<View>(it) }.toTypedArray())

        activity.findViewById<View>(R.id.splashGo)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
