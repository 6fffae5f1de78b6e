/*
 * Robolectric tests for the region course guide screen, reached through the string route's
 * navigate(). Both tests catch the started Intent from the shadow application and build
 * RegionGuideActivity from it. The first checks that the guide's texts, back control and pictures
 * are laid out on screen and that the Start learning action finishes the activity. The second
 * wraps the shared ImageLoader engine to record which drawable each picture slot asks for, and
 * puts the original engine back afterwards.
 */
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
import image.ImageEngine
import image.ImageLoader
import image.ImageRequest

/** The region course's guide (/app/course/region/guide), opened by the route the region pages use. */
@RunWith(RobolectricTestRunner::class)
class RegionGuideTest {

    /**
     * Rebinds the router before each test, ahead of the navigate() calls.
     */
    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @Test
    fun theGuideShowsItsStepsAndStartLearningClosesIt() {
        "/app/course/region/guide".navigate()
        var intent: Intent? = null
        // Polls until the navigation's start is recorded; nextStartedActivity takes it off
        // Robolectric's queue.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RegionGuideActivity::class.java.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(RegionGuideActivity::class.java, intent).setup().get()

        // The list of visible texts is read once here and reused as the failure message below.
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        // texts.toString() is the failure message, so a failing run prints what was actually
        // visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("How this course works", "Start learning")))
        WholeScreen.assertTextsSeen(activity.window.decorView, "How this course works", "Start learning")
        // laid out whole: back, and the three steps with their titles and pictures
        WholeScreen.assertTextsSeen(activity.window.decorView, *listOf(R.string.course_region_guide_step1_title,
            R.string.course_region_guide_step2_title, R.string.course_region_guide_step3_title).map { activity.getString(it) }.toTypedArray())
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.regionGuideBack, R.id.img1, R.id.img2, R.id.img2_2, R.id.img3)
            .map { activity.findViewById<View>(it) }.toTypedArray())

        // isFinishing is checked right after the click, so the click must call finish itself
        // rather than later.
        activity.findViewById<View>(R.id.splashGo)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachStepsPictureSlotShowsItsOwnArtwork() {
        // the pictures each slot asks the image loader for
        val engine = ImageLoader.getInstance().engine
        // Keyed by the target view's id; a second load into the same view overwrites the first.
        val asked = mutableMapOf<Int, Any?>()
        // Kotlin class delegation forwards every other ImageEngine method to the original engine;
        // only load is intercepted.
        ImageLoader.getInstance().engine = object : ImageEngine by engine {
            override fun load(request: ImageRequest) {
                request.target?.let { asked[it.id] = request.source }
                // The request is still passed on, so images load as usual while being recorded.
                engine.load(request)
            }
        }
        // ImageLoader is a singleton shared across tests, so the original engine is put back in
        // finally, even when an assertion fails.
        try {
            "/app/course/region/guide".navigate()
            var intent: Intent? = null
            StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
            Robolectric.buildActivity(RegionGuideActivity::class.java, intent).setup()

            // map gives null for a slot that never asked for a picture, so the failure shows which
            // slot is missing or swapped.
            assertEquals(listOf(R.drawable.course_region_guide_img_1, R.drawable.course_region_guide_img_2,
                R.drawable.course_region_guide_img_2_2, R.drawable.course_region_guide_img_3),
                listOf(R.id.img1, R.id.img2, R.id.img2_2, R.id.img3).map { asked[it] })
        } finally {
            ImageLoader.getInstance().engine = engine
        }
    }
}
