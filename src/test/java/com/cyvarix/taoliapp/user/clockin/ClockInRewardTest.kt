package com.cyvarix.taoliapp.user.clockin

import android.view.View
import app.route.AppRoutes.ClockInRoute.ClockInRewardRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.started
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
        val report = """{"signInfo":{"coins":5,"signDays":3,"today":"2026-12-15","rewardDate":"","rewardDays":2,"rewardCoins":20}}"""
        ClockInRewardRoute.openReward("stroke-lesson-report", report)
        val activity = Robolectric.buildActivity(ClockInRewardActivity::class.java, started(ClockInRewardActivity::class.java)).setup().get()

        val shown = listOf("3", "+5", "2 more days to open a chest of 20 coins")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))

        activity.findViewById<View>(R.id.tvContinue)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("stroke-lesson-report", started(StrokeCourseIntroActivity::class.java).getStringExtra("from"))
    }
}
