/*
 * Opens the level test's share card through its router path with string extras and checks that the
 * card renders them. The started intent is taken from Robolectric's queue, and the activity is
 * built from it.
 */
package com.cyvarix.taoliapp.evaluate

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.evaluate.share.EvaluateShareActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The level test's share card (/app/share/picture): the result's level, date and duration, and the app's QR code. */
@RunWith(RobolectricTestRunner::class)
class EvaluateShareTest {

    @Test
    fun theCardShowsTheResultAndTheQrCode() {
        StartTestSupport.rebindRouter()
        // Every extra is a string; level "3" becomes "HSK3" on the card.
        ARouter.getInstance().build("/app/share/picture").withString("from", "report").withString("time", "2026-12-14")
            .withString("duration", "12:30").withString("level", "3").navigation(app)
        // the router hands the start to the main thread after its interceptors ran
        StartTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue; the peek above only waited for it to
        // arrive.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EvaluateShareActivity2::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(EvaluateShareActivity2::class.java, intent).setup().get()
        // Lets 200 ms of scheduled work run before the views are read.
        advance(200)

        assertEquals("HSK3", activity.findViewById<TextView>(R.id.hskLevelDescTv)!!.text.toString())
        assertEquals("2026-12-14", activity.findViewById<TextView>(R.id.testReportTimeDescTv)!!.text.toString())
        assertEquals("12:30", activity.findViewById<TextView>(R.id.testReportUseTimeDescTv)!!.text.toString())
        // The QR code is checked only for having a drawable, not for what it encodes.
        assertNotNull(activity.findViewById<ImageView>(R.id.shareAppQrcode)!!.drawable)
    }
}
