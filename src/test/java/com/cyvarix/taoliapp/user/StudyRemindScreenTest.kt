/*
 * Drives the study reminder screen under Robolectric against the fake server that the signed-in
 * rule supplies. The first test answers the reminder GET with saved days 1 and 3 and opens the
 * settings screen. It clicks the reminder row and builds the reminder activity from the intent
 * that click started. It then polls the laid-out texts until the week and the summary show, taps
 * Friday, saves, and reads the POST body. The second test shows the interval dialog, recreates the
 * activity and checks that the dialog is not restored.
 */
package com.cyvarix.taoliapp.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.settings.SettingsActivity
import com.cyvarix.taoliapp.user.remind.RemindActivity
import com.cyvarix.taoliapp.user.remind.RemindIntervalDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The study reminder screen as the settings' reminder row opens it (/app/settings/remind): the week's days with the
 * user's saved ones chosen, a tapped day joins them, and saving sends the chosen days.
 */
@RunWith(RobolectricTestRunner::class)
class StudyRemindScreenTest {

    @get:Rule
    val signedIn = StartTestSupport.SignedIn()
    /**
     * A getter rather than a stored value, so each use reads the rule's server after the rule has
     * run, not while the test instance is being built.
     */
    private val server get() = signedIn.server

    /**
     * Measures and lays out the tree at an exact 1080 by 1920 before collecting texts, because a
     * RecyclerView creates and binds no rows until it is laid out.
     */
    private fun View.laidOutTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return visibleTexts(this)
    }

    @Test
    fun theWeekIsListedWithTheSavedDaysAndTheChosenDaysAreSaved() {
        // Saved weeks 1 and 3 are expected below to show as Monday and Wednesday, and tapping
        // Friday later makes the sent list 1, 3, 5.
        server.answer("GET", "/member/app-api/v1/setting/get/learn-remind", ok("""{"onOff":true,"remindTime":"20:30:00","weeks":[1,3]}"""))
        server.answer("POST", "/member/app-api/v1/setting/learn-remind", ok("true"))
        // The click only starts an intent; StartTestSupport.started picks that intent up, so the
        // activity is built with what the route put in it.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.item_remind)!!.performClick()
        val remind = Robolectric.buildActivity(RemindActivity::class.java, StartTestSupport.started(RemindActivity::class.java)).setup().get()
        val screen = remind.window.decorView
        val summary = remind.findViewById<TextView>(R.id.daysCombine)!!

        val week = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        var texts = emptyList<String>()
        // The GET answer arrives asynchronously, so the block lays the screen out again on each
        // try; texts keeps the last try for the failure message.
        val listed = waitUntil {
            texts = screen.laidOutTexts()
            texts.containsAll(week + app.getString(R.string.settings_remind_save)) &&
                summary.text.contains("Monday") && summary.text.contains("Wednesday") && !summary.text.contains("Tuesday")
        }
        assertTrue("$texts / ${summary.text}", listed)
        val days = remind.findViewById<RecyclerView>(R.id.remindDays)!!
        // Finds the row by its day label across all seven adapter positions; single() fails if no
        // row or more than one row has the label, and !! fails if a position has no bound holder.
        fun row(abbr: String) = (0 until 7).map { days.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.day)!!.text.toString() == abbr }
        fun day(abbr: String) = row(abbr).findViewById<TextView>(R.id.day)!!
        // Mon and Wed come from the saved weeks; Fri is the unsaved control that the next step
        // selects.
        assertEquals(listOf(true, true, false), listOf("Mon", "Wed", "Fri").map { day(it).isSelected })

        // The whole row is clicked, not its label; the wait needs both the summary naming Friday
        // and the label marked selected.
        row("Fri").performClick()
        assertTrue(summary.text.toString(), waitUntil { screen.laidOutTexts(); summary.text.contains("Friday") && day("Fri").isSelected })

        remind.findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertTrue(waitUntil { server.last("/member/app-api/v1/setting/learn-remind") != null })
        val sent = JSONObject(server.last("/member/app-api/v1/setting/learn-remind")!!.body)
        // Weeks and onOff are compared as one pair so a failure shows both; onOff true from the
        // GET is sent as 1.
        assertEquals("[1,3,5]" to 1, sent.getJSONArray("weeks").toString() to sent.getInt("onOff"))
        // the page closes a second after the answer, which comes after the request: run time on until it does
        assertTrue(waitUntil { advance(100); remind.isFinishing })
    }

    @Test
    fun theIntervalPickerOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        // Only the GET is answered, since nothing is saved in this test.
        server.answer("GET", "/member/app-api/v1/setting/get/learn-remind", ok("""{"onOff":true,"remindTime":"20:30:00","weeks":[1,3]}"""))
        val controller = Robolectric.buildActivity(RemindActivity::class.java).setup()
        // The looper is idled after show so the fragment transaction has run before the activity
        // is recreated.
        RemindIntervalDialog(10).show(controller.get())
        shadowOf(Looper.getMainLooper()).idle()

        // After recreate, controller.get() returns the new activity, so the lookup below searches
        // the restored fragment manager.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag(RemindIntervalDialog.TAG))
    }
}
