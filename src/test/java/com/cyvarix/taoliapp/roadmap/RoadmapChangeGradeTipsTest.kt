package com.cyvarix.taoliapp.roadmap

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapChangeGradeTipsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The change-grade question: moving to another grade offers "change" and "keep"; a grade past 4 is asked as 4,
 * so a user already on 4 is only offered to continue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoadmapChangeGradeTipsTest {

    private var host: ActivityController<FragmentActivity>? = null

    /** The host and its question are closed at the end, so no window of this test is left for the next one. */
    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(dialog: RoadmapChangeGradeTipsDialog): RoadmapChangeGradeTipsDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        dialog.show(activity.supportFragmentManager, "tips")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun anotherGradeOffersChangeOrKeep() {
        val answers = mutableListOf<Boolean>()
        val dialog = show(RoadmapChangeGradeTipsDialog("HSK 2", 2, "HSK 3", 3) { answers += it })

        assertEquals(View.VISIBLE, dialog.binding.tipsCurrGrade.visibility)
        // laid out whole: the question over both answers, change above keep
        val b = dialog.binding
        WholeScreen.assertOnScreen(dialog.dialog!!.window!!.decorView, b.tipsTitle, b.tipsNewGrade, b.tipsCurrGrade)
        assertTrue(WholeScreen.placeOf(b.tipsNewGrade)!!.bottom <= WholeScreen.placeOf(b.tipsCurrGrade)!!.top)
        dialog.binding.tipsCurrGrade.performClick()
        assertEquals(listOf(false), answers)
        // the answer closes the question
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aGradePastFourOnFourOnlyContinues() {
        val answers = mutableListOf<Boolean>()
        val dialog = show(RoadmapChangeGradeTipsDialog("HSK 4", 4, "HSK 6", 6) { answers += it })

        assertEquals(View.GONE, dialog.binding.tipsCurrGrade.visibility)
        dialog.binding.tipsNewGrade.performClick()
        assertEquals(listOf(true), answers)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
