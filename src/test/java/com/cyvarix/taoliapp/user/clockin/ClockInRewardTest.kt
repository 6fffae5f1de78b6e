package com.cyvarix.taoliapp.user.clockin

import android.content.Intent
import android.view.View
import app.prefs.UserCenter
import app.route.AppRoutes.ClockInRoute.ClockInRewardRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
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
 * The streak reward page (/app/clock-in/reward) a lesson report opens with the day's sign-in: it shows the streak
 * and the coins, and continue from a stroke lesson's report goes back to the stroke course's intro.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInRewardTest {

    private val server = StartTestSupport.backend()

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
        return intent!!
    }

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
