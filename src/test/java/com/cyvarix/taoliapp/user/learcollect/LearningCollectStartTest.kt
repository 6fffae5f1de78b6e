package com.cyvarix.taoliapp.user.learcollect

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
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
 * The learning-info collection's start screen (/app/learing_collect_start) in its two modes: opened by the
 * questionnaire's Chinese level step it introduces the level test (Start opens the test, Later the learning
 * analysis); opened from the user info screen it starts the questionnaire. The user is signed in, as the
 * collection's callers (login, user info) have it.
 */
@RunWith(RobolectricTestRunner::class)
class LearningCollectStartTest {

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "u-7"))
    }

    @After
    fun signOut() = UserCenter.reset()

    private fun started(): Intent {
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    private fun open(): LearingCollectStartActivity =
        Robolectric.buildActivity(LearingCollectStartActivity::class.java, started()).setup().get()

    private fun LearingCollectStartActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun fromTheChineseLevelStepItIntroducesTheLevelTest() {
        // what the Chinese level step does when the chosen level has no description
        AppRoutes.UserRoutes.LearningCollectRoutes.navigate(RounterConstant.chineseLevelFragment)
        val screen = open()
        assertEquals(app.getString(R.string.cost_some_time_understand_owner_level), screen.text(R.id.welcome_tv))
        assertEquals(app.getString(R.string.enter_test), screen.text(R.id.learing_start_tv))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.back_iv)!!.visibility)

        screen.findViewById<View>(R.id.learing_start_tv)!!.performClick()
        assertEquals("com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeActivity2", started().component!!.className)

        screen.findViewById<View>(R.id.back_tv)!!.performClick()
        assertEquals(LearingCollectAnalyzeActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun fromTheUserInfoScreenItStartsTheQuestionnaire() {
        // the user info screen's learning collection row when the user has no landing page yet
        AppRoutes.UserRoutes.LearningCollectionRoutes.navigate("UserInfoActivity")
        val screen = open()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.back_iv)!!.visibility)
        // what the screen shows in this mode (the code sets texts only for the level test's intro)
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertEquals(listOf(R.string.learing_collect_welcome, R.string.cost_times, R.string.learing_collect_start, R.string.learing_free_explore)
            .map(app::getString), StartTestSupport.visibleTexts(root))

        screen.findViewById<View>(R.id.learing_start_tv)!!.performClick()
        val list = started()
        assertEquals(LearingCollectListActivity::class.java.name, list.component!!.className)
        assertEquals("LearingCollectStartActivity", list.getStringExtra("from"))
    }
}
