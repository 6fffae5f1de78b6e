/*
 * Opens the streak reward screen through its route, passing a from value and a sign-in report as
 * JSON text, and builds the activity from the intent the route started. It waits until the streak,
 * the coins and the chest message show, then lays the window out until both chest rows are bound.
 * It checks that each part of the page is on screen and that today's dot sits below today's
 * number. Tapping continue finishes the page and starts the stroke course intro with the same from
 * value.
 */
package com.cyvarix.taoliapp.user.clockin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes.ClockInRoute.ClockInRewardRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The streak reward page (/app/clock-in/reward) a lesson report opens with the day's sign-in: it shows the streak
 * and the coins, and continue from a stroke lesson's report goes back to the stroke course's intro.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInRewardTest {

    @get:Rule
    val user = StartTestSupport.SignedIn()

    @Test
    fun theRewardShowsTheStreakAndContinueGoesBackToTheStrokeCourse() {
        // The texts checked below correspond to signDays 3, coins 5, and the two task quantities
        // 20 and 50, which become the chests' +20 and +50.
        val report = """{"signInfo":{"coins":5,"signDays":3,"today":"2026-12-15","rewardDate":"","rewardDays":2,"rewardCoins":20,"remindStatus":-1,
            "rewardTaskList":[{"code":"d5","day":5,"prizeStatus":1,"quantity":20},{"code":"d10","day":10,"prizeStatus":1,"quantity":50}]}}"""
        ClockInRewardRoute.openReward("stroke-lesson-report", report)
        val activity = Robolectric.buildActivity(ClockInRewardActivity::class.java, started(ClockInRewardActivity::class.java)).setup().get()

        val shown = listOf("3", "+5", "2 more days to open a chest of 20 coins")
        // This wait's result is not asserted; the check after it reads the texts again so a
        // failure prints what was shown.
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))

        // the page as a phone lays it out: the streak, the week, the chests and continue all on screen
        val root = activity.window.decorView
        val boxes = activity.findViewById<RecyclerView>(R.id.rvBox)!!
        // Lays the whole window out on each try until the chest list has bound both task rows.
        StartTestSupport.waitUntil {
            WholeScreen.layOut(root)
            boxes.childCount == 2
        }
        for (id in listOf(R.id.ivClose, R.id.tvShare, R.id.tvDays, R.id.tvCoin, R.id.tvDesc, R.id.weekCalendar, R.id.tvTodayRewardTitle,
                R.id.rvBox, R.id.remindSetup, R.id.tvContinue)) {
            // The resource entry name is the failure message, naming the view that is off screen.
            assertTrue(app.resources.getResourceEntryName(id), WholeScreen.onScreen(activity.findViewById(id)!!))
        }
        assertEquals(listOf("+20", "+50"), (0 until boxes.childCount).map { boxes.getChildAt(it).findViewById<TextView>(R.id.obtainCoin)!!.text.toString() })
        assertTrue((0 until boxes.childCount).all { WholeScreen.onScreen(boxes.getChildAt(it).findViewById(R.id.ivBox)!!) })
        // the week's days: today's number with its dot under it
        val today = WholeScreen.textViews(activity.findViewById(R.id.weekCalendar)!!).first { it.id == R.id.tv_day && it.text.toString() == "15" }
        // The dot is looked up two levels up from the day number, in the cell that holds both.
        val dot = (today.parent.parent as View).findViewById<View>(R.id.view_red_hot)!!
        WholeScreen.assertOnScreen(root, today, dot)
        // Compares placements: the dot's top must be at or below the number's bottom.
        assertTrue(WholeScreen.placeOf(dot)!!.top >= WholeScreen.placeOf(today)!!.bottom)

        activity.findViewById<View>(R.id.tvContinue)!!.performClick()
        assertTrue(activity.isFinishing)
        // The stroke intro's from extra must be the value passed to openReward.
        assertEquals("stroke-lesson-report", started(StrokeCourseIntroActivity::class.java).getStringExtra("from"))
    }
}
