/*
 * Starts HomeActivity with a "content" extra holding the unit list's path. The course list it
 * receives is stubbed with one course, one unit and one free lesson. The test waits for the
 * recycler to hold three items, checks that the unit list fragment fills the extra container, and
 * lays the window out until the lesson row is seen. Tapping the lesson must start the intro with
 * the served ids. Tapping the rank cup must then start the rank screen. tearDown clears the login
 * that signIn saved and closes the stub.
 */
package com.cyvarix.taoliapp.course.region

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity
import com.cyvarix.taoliapp.course.region.unit.RegionUnitListFragment
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.user.rank.RankActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The region course's unit list of the other version (/app/course/region/units), reached by a link that carries its
 * path as HomeActivity's "content": the served course's lessons show under the guide row, a lesson opens its intro,
 * and the rank cup opens the rank.
 */
@RunWith(RobolectricTestRunner::class)
class RegionUnitListTest {

    /**
     * One stub backend per test instance, closed in tearDown.
     */
    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        // Clears the login saved by signIn, so the next test starts signed out.
        UserCenter.reset()
        backend.close()
    }

    /**
     * Polls until an activity has been started, fails the test if none appears, and returns that
     * intent. Earlier intents still in the queue would be returned first, so callers clear the
     * queue beforehand.
     */
    private fun next(): Intent {
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    @Test
    fun theLinkedUnitListShowsTheLessonsAndOpensALessonAndTheRank() {
        // Rebinds the router inside the test, before HomeActivity routes to the unit list.
        StartTestSupport.rebindRouter()
        StartTestSupport.signIn()
        // One course holding one unit with one lesson, t4, so that lesson is the only row between
        // the guide row and the footer.
        backend.answer("POST", "/ai-course/app/ai-course/list", StartTestSupport.ok("""[{"id":"c7","name":"Vietnamese oral","purchaseState":1,
            "expireTime":"2027-03-01","courseUnits":[{"id":"u8","courseId":"c7","name":"Unit 1","timeList":[
              {"timesId":"t4","courseId":"c7","unitId":"u8","unitSort":2,"timeSort":1,"timesName":"Greetings","isFree":1}]}]}]"""))
        val intent = Intent(app, HomeActivity::class.java).putExtra("content", "/app/course/region/units")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        // the guide row, the lesson and the footer
        assertTrue(waitUntil { StartTestSupport.advance(50); home.findViewById<RecyclerView>(R.id.units)?.adapter?.itemCount == 3 })
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.extraIxroTorContainer) is RegionUnitListFragment)
        val units = home.findViewById<RecyclerView>(R.id.units)!!
        // as a phone lays it out, the lesson is seen under the banner
        val root = home.window.decorView
        // A view holder exists only for a laid-out row, so the window is laid out on each poll
        // until position 1, the lesson, has one.
        assertTrue(waitUntil { WholeScreen.layOut(root); units.findViewHolderForAdapterPosition(1) != null })
        WholeScreen.assertTextsSeen(root, "Greetings")

        // Clears intents queued during HomeActivity's start, so next() returns the one this click
        // starts.
        shadowOf(app).clearNextStartedActivities()
        units.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val lesson = next()
        assertEquals(RegionLessonIntroActivity::class.java.name, lesson.component!!.className)
        // The ids come from the served lesson: course c7, unit u8 and lesson t4.
        assertEquals(listOf("c7", "u8", "t4"), listOf("course_id", "unit_id", "lesson_id").map { lesson.getStringExtra(it) })

        // Moves the clock 1100 ms before the rank cup is tapped; next() then takes the rank
        // screen's intent, since the lesson's was already taken.
        StartTestSupport.advance(1100)
        home.findViewById<android.view.View>(R.id.rankIcon)!!.performClick()
        assertEquals(RankActivity::class.java.name, next().component!!.className)
    }
}
