package com.cyvarix.taoliapp.roadmap

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.WholeScreen
import app.roadmap.popup.RecallDialogCallback
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapRecallDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome-back dialog shows the coins given and leaves only through its buttons: exchange asks for the course. */
@RunWith(RobolectricTestRunner::class)
class RoadmapRecallDialogTest {

    @Test
    fun exchangeClosesAndAsksForTheCourse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val told = mutableListOf<String>()
        val dialog = RoadmapRecallDialog(RecallEntity(coins = 120), object : RecallDialogCallback {
            override fun recall() { told += "recall" }
            override fun dismiss() { told += "dismiss" }
        })
        dialog.show(activity.supportFragmentManager, "recall")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isCancelable)
        assertTrue(dialog.binding.tvDesc.text.contains("120"))
        // laid out whole: the box's picture over the card, the welcome, the coins, the exchange and the close under it
        val b = dialog.binding
        WholeScreen.assertOnScreen(dialog.dialog!!.window!!.decorView, b.ivTopPic, b.tvTile, b.tvDesc, b.tvExchange, b.ivClose)
        assertTrue(WholeScreen.placeOf(b.tvExchange)!!.bottom <= WholeScreen.placeOf(b.ivClose)!!.top)
        dialog.binding.tvExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("dismiss", "recall"), told)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("recall") == null)
    }
}
