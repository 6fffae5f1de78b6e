package com.cyvarix.taoliapp.roadmap

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapFeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The roadmap's feedback dialog: a rating enables sending and offers the choices of its group (1-3 or 4-5 stars);
 * moving to the other group drops the choice made; sending hands back rating, choice and text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoadmapFeedbackDialogTest {

    @Test
    fun ratingChoiceAndTextAreSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: Triple<Float, Int, String>? = null
        val dialog = RoadmapFeedbackDialog { rating, feeling, text -> sent = Triple(rating, feeling, text) }
        dialog.show(activity.supportFragmentManager, "feedback")
        shadowOf(Looper.getMainLooper()).idle()
        val b = dialog.binding

        assertFalse(b.feedbackSubmit.isEnabled)
        b.feedbackRatingBar.rating = 2f
        assertTrue(b.feedbackSubmit.isEnabled)
        assertEquals(activity.getString(R.string.roadmap_feedback_1_to_3_input_item_2), b.feedbackInputItem2.text)
        b.feedbackInputItem2.performClick()

        // to the 4-5 group: the choice of the other group is dropped
        b.feedbackRatingBar.rating = 5f
        assertEquals(activity.getString(R.string.roadmap_feedback_4_to_5_input_item_1), b.feedbackInputItem1.text)
        assertFalse(b.feedbackInputItem2.isSelected)
        b.feedbackSubmit.performClick()
        assertEquals(Triple(5f, 0, ""), sent)

        b.feedbackInputItem1.performClick()
        b.feedbackInput.setText("More videos")
        b.feedbackSubmit.performClick()
        assertEquals(Triple(5f, 3, "More videos"), sent)
    }
}
