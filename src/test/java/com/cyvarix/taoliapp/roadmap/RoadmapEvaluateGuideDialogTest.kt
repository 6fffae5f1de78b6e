package com.cyvarix.taoliapp.roadmap

import androidx.fragment.app.FragmentActivity
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapEvaluateGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The level test's invitation (the entrance tab opens it): the test's logo, title, words and the coins it gives are on
 * the screen with Skip and Start; Start answers yes and leaves the card to its caller, Skip answers no and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoadmapEvaluateGuideDialogTest {

    @Test
    fun theInvitationShowsTheTestsCoinsAndStartAndSkipAnswerIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val dialog = RoadmapEvaluateGuideDialog { answers += it }
        dialog.show(activity.supportFragmentManager, "guide")
        ShadowLooper.idleMainLooper()

        val b = dialog.binding
        WholeScreen.assertOnScreen(dialog.dialog!!.window!!.decorView, b.evaluateGuideLogo, b.evaluateGuideTitle,
            b.evaluateGuideDesc, b.evaluateGuidCoin, b.evaluateGuidCoinDes, b.evaluateGuidSkip, b.evaluateGuidStart)
        assertEquals("+${IxrotorConfig.evaluationGainCoin}", b.evaluateGuidCoin.text.toString())

        b.evaluateGuidStart.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isAdded)
        b.evaluateGuidSkip.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false), answers)
        assertTrue(!dialog.isAdded)
    }
}
