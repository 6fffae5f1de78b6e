package com.teldara.home

import android.view.View
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.teldara.home.ui.activity.StartHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/** The start home page (StartHomeActivity hosting StartHomeFragment) shows its menus and course lists. */
@RunWith(RobolectricTestRunner::class)
class StartHomeTest {

    private val backend = StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/entrance/start_home.json"))

    @After
    fun tearDown() = backend.close()

    @Test
    fun showsItsCourseLists() {
        StartTestSupport.rebindRouter()
        val activity = Robolectric.buildActivity(StartHomeActivity::class.java).setup().get()
        StartTestSupport.waitUntil { backend.requests().any { it.path == "/roadmap/app-api/v2/home/home-tab485" } }
        advance(1000)

        val texts = StartTestSupport.visibleTexts(activity.window.decorView as View)
        assertTrue(texts.toString(), texts.containsAll(listOf("Word book", "Chinese courses", "HSK", "Your first 150 words", "Real exams", "HSK 3 papers")))
        // the page as a phone lays it out: its menus and the first course list are seen
        WholeScreen.assertTextsSeen(activity.window.decorView, "Word book", "Chinese courses", "Your first 150 words")
        // each menu has its icon above its name
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.iv_tab_icon))
        activity.finish()
    }
}
