/*
 * Drives the contrast screen in Robolectric from a bean saved into ImageTranslateCache before the
 * activity is built: no intent extras are passed, so the segments reach the screen only through
 * that cache. The first test goes from the list, taps a row, opens the details, presses back on
 * the details and then on the list. The second test recreates the list. Both end by destroying the
 * controller and checking that cachedBean is null, so the screen's teardown empties the cache and
 * the next test starts from its own saved bean.
 */
package com.cyvarix.taoliapp.translation

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateValue
import com.cyvarix.taoliapp.translation.activity.TranslationContrastActivity
import com.cyvarix.taoliapp.translation.activity.TranslationContrastDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translate.util.ImageTranslateCache

/**
 * Translation contrast: the segments of a translated photo (kept by the photo screen in ImageTranslateCache)
 * listed one by one; a tap opens the segment's details.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationContrastTest {

    /**
     * Picks the toolbar's navigation button by type from its direct children. first throws
     * NoSuchElementException when no child is an ImageButton, for example when the toolbar shows
     * no navigation icon.
     */
    private fun backOf(screen: android.app.Activity): View {
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.materialToolbar)!!
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }
    }

    @Test
    fun theSegmentsAreListedAndATapOpensItsDetails() {
        // The second segment is kept apart so that the tap on adapter position 1 can be checked
        // against exactly its two texts in the details.
        val second = ImageTranslateValue(sourceText = "你好", targetText = "Hello")
        ImageTranslateCache.save(ImageTranslateBean(value = listOf(ImageTranslateValue(sourceText = "谢谢", targetText = "Thanks"), second)))
        val controller = Robolectric.buildActivity(TranslationContrastActivity::class.java).setup()
        val activity = controller.get()
        // Idling the main looper runs the work posted during setup, such as the list's first
        // layout, before any views are inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // the list laid out whole: the toolbar's back over both segments, each row's two texts on screen
        WholeScreen.assertTextsSeen(activity.window.decorView, "Thanks", "谢谢", "Hello", "你好")
        WholeScreen.assertOnScreen(activity.window.decorView, backOf(activity))
        // The list is bound only to the cached bean's two values, so the count is 2.
        assertEquals(2, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails here if the second row was never bound.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // nextStartedActivity takes the intent the shadow recorded. The details are built from it,
        // so whatever the list put in its extras is what the details show.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TranslationContrastDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TranslationContrastDetailsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = listOf(R.id.sourceTextTv, R.id.targetTextTv).map { details.findViewById<TextView>(it)!!.text.toString() }
        // Compared as sets, so the check does not depend on the order in which the two TextViews
        // are read.
        assertEquals(setOf("你好", "Hello"), texts.toSet())
        // the details laid out whole: the toolbar with its back button over both texts; back closes the details
        val back = backOf(details)
        WholeScreen.assertOnScreen(details.window.decorView, back, details.findViewById(R.id.sourceTextTv), details.findViewById(R.id.targetTextTv))
        back.performClick()
        // finish() only marks the activity as finishing and Robolectric does not move the
        // controller on, so isFinishing is the state that can be checked.
        assertTrue(details.isFinishing)

        backOf(activity).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
        assertNull(ImageTranslateCache.cachedBean)
    }

    @Test
    fun theSegmentsStayListedWhenTheScreenIsRecreated() {
        ImageTranslateCache.save(ImageTranslateBean(value = listOf(ImageTranslateValue(sourceText = "谢谢", targetText = "Thanks"))))
        val controller = Robolectric.buildActivity(TranslationContrastActivity::class.java).setup()
        // a rotation recreates the screen: the segments are still listed
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // controller.get() is read after recreate because recreate replaces the activity instance
        // the controller holds.
        WholeScreen.assertTextsSeen(controller.get().window.decorView, "Thanks", "谢谢")
        controller.destroy()
        assertNull(ImageTranslateCache.cachedBean)
    }
}
