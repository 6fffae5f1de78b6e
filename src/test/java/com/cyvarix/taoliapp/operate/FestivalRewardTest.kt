package com.cyvarix.taoliapp.operate

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.route.RouterExt
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.StartTestSupport.until
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.operate.festival.FestivalClockInDialog
import com.cyvarix.taoliapp.operate.festival.FestivalRedPacketDialog
import com.cyvarix.taoliapp.user.clockin.ClockInActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth

/**
 * The festival rewards as the clock-in page (/app/clock-in) hands them out: an untaken festival reward in the month's
 * detail shows the festival clock-in dialog; opening its red packet asks the backend for the reward and shows it in the
 * red-packet dialog; taking it (the last one) has the page ask for the month again, without a further dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FestivalRewardTest {

    /**
     * A JUnit rule that signs a user in and provides the server; its setup runs before each test
     * body.
     */
    @get:Rule
    val user = StartTestSupport.SignedIn()

    /**
     * Returns the first fragment of type T whose dialog is currently showing, so a dialog fragment
     * that is attached but dismissed counts as absent; reified lets filterIsInstance test T at run
     * time.
     */
    private inline fun <reified T : DialogFragment> ClockInActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun theClockInPagesFestivalRewardOpensItsRedPacketAndTakingItReloadsTheMonth() {
        val detail = "/member/app-api/v1/clock-in/detail"
        val reward = "/member/app-api/v1/clock-in/festival-reward"
        // YearMonth.toString gives yyyy-MM, so "$month-15" is a full ISO date in the month the
        // page shows now.
        val month = YearMonth.now().toString()
        // The reward entry carries recordId r9, which the reward request must send back; signDates
        // is a list of lists of dates.
        user.server.answer("POST", detail, ok("""{"today":"$month-15","days":5,"signDates":[["$month-11","$month-15"]],
            "rewardList":[{"day":5,"recordId":"r9","title":"Spring festival"}]}"""))
        user.server.answer("POST", reward, ok("""{"number":3,"type":2}"""))
        RouterExt.navigate("/app/clock-in")
        // started() hands over the intent the navigation began, so the activity gets the route's
        // extras.
        val controller = Robolectric.buildActivity(ClockInActivity::class.java, started(ClockInActivity::class.java)).setup()
        val activity = controller.get()
        try {
            until { activity.shown<FestivalClockInDialog>() != null }
            val clockIn = activity.shown<FestivalClockInDialog>()!!.requireDialog()
            val desc = clockIn.findViewById<TextView>(R.id.tv_dialog_desc)!!
            // The 5 in the text comes from the detail answer's days field.
            assertEquals("Congratulations! You have clocked in for 5 days", desc.text.toString())
            // laid out as a phone shows the dialog: the title, the days and the button that opens the packet
            val open = clockIn.findViewById<TextView>(R.id.tv_open_packet)!!
            WholeScreen.assertOnScreen(clockIn.window!!.decorView, clockIn.findViewById(R.id.tv_dialog_title), desc,
                clockIn.findViewById(R.id.iv_red_packet), open)

            open.performClick()
            until { activity.shown<FestivalRedPacketDialog>() != null }
            // The reward request's body is JSON, and its recordId must be the r9 from the detail
            // answer.
            assertEquals("r9", JSONObject(user.server.last(reward)!!.body).getString("recordId"))
            // Opening the packet closes the festival dialog, so the two never show together.
            assertTrue(activity.shown<FestivalClockInDialog>() == null)
            val packet = activity.shown<FestivalRedPacketDialog>()!!.requireDialog()
            val vip = packet.findViewById<TextView>(R.id.tv_desc_vip)!!
            // The answer's type 2 with number 3 is shown as 3 months of VIP.
            assertEquals("VIP × 3 months", vip.text.toString())
            val receive = packet.findViewById<TextView>(R.id.tv_receive)!!
            WholeScreen.assertOnScreen(packet.window!!.decorView, packet.findViewById(R.id.iv_vip), vip, receive)
            // a VIP reward shows no coins
            assertFalse(WholeScreen.onScreen(packet.findViewById<View>(R.id.tv_coin_num)!!))

            // Counting before the click lets the next wait tell a reload apart from the first
            // load.
            val asked = user.server.requests().count { it.path == detail }
            receive.performClick()
            until { user.server.requests().count { it.path == detail } > asked }
            // Both the packet and the festival dialog must be gone once the month reloads.
            until { activity.shown<FestivalRedPacketDialog>() == null }
            assertTrue(activity.shown<FestivalClockInDialog>() == null)
        } finally {
            // In finally, so the activity is torn down even when a wait or assertion fails.
            controller.pause().stop().destroy()
        }
    }

    /** The page recreated (turned) while the festival dialog shows: the dialog shows once, and its packet still opens. */
    @Test
    fun aRecreatedClockInPageShowsTheFestivalDialogOnceAndItsPacketStillOpens() {
        val reward = "/member/app-api/v1/clock-in/festival-reward"
        val month = YearMonth.now().toString()
        user.server.answer("POST", "/member/app-api/v1/clock-in/detail", ok("""{"today":"$month-15","days":5,
            "signDates":[["$month-15"]],"rewardList":[{"day":5,"recordId":"r9","title":"Spring festival"}]}"""))
        user.server.answer("POST", reward, ok("""{"number":3,"type":2}"""))
        RouterExt.navigate("/app/clock-in")
        val controller = Robolectric.buildActivity(ClockInActivity::class.java, started(ClockInActivity::class.java)).setup()
        try {
            until { controller.get().shown<FestivalClockInDialog>() != null }

            // recreate destroys and rebuilds the activity as a rotation does; the fragment manager
            // restores the showing dialog fragment.
            controller.recreate()
            val activity = controller.get()
            until { activity.shown<FestivalClockInDialog>() != null }
            // Only fragments not being removed are counted, so a restored dialog plus a second one
            // shown by the reloaded detail would make this 2.
            assertEquals(1, activity.supportFragmentManager.fragments.count { it is FestivalClockInDialog && !it.isRemoving })
            // The restored dialog must still hold its reward, since its button has to send r9.
            activity.shown<FestivalClockInDialog>()!!.requireDialog().findViewById<View>(R.id.tv_open_packet)!!.performClick()
            until { activity.shown<FestivalRedPacketDialog>() != null }
            assertEquals("r9", JSONObject(user.server.last(reward)!!.body).getString("recordId"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The page recreated (turned) while the red packet shows: it comes back with its month, no empty packet left over. */
    @Test
    fun aClockInPageRecreatedWhileTheRedPacketShowsComesBackWithoutIt() {
        val detail = "/member/app-api/v1/clock-in/detail"
        val month = YearMonth.now().toString()
        user.server.answer("POST", detail, ok("""{"today":"$month-15","days":5,
            "signDates":[["$month-15"]],"rewardList":[{"day":5,"recordId":"r9","title":"Spring festival"}]}"""))
        user.server.answer("POST", "/member/app-api/v1/clock-in/festival-reward", ok("""{"number":3,"type":2}"""))
        RouterExt.navigate("/app/clock-in")
        val controller = Robolectric.buildActivity(ClockInActivity::class.java, started(ClockInActivity::class.java)).setup()
        try {
            until { controller.get().shown<FestivalClockInDialog>() != null }
            controller.get().shown<FestivalClockInDialog>()!!.requireDialog().findViewById<View>(R.id.tv_open_packet)!!.performClick()
            until { controller.get().shown<FestivalRedPacketDialog>() != null }

            val asked = user.server.requests().count { it.path == detail }
            controller.recreate()
            val activity = controller.get()
            // The rebuilt page asks for its month again, which the rising count shows.
            until { user.server.requests().count { it.path == detail } > asked }
            // Leaves time for any dialog the rebuilt page might show before the check.
            StartTestSupport.advance(1000)
            // A restored red-packet dialog would count here; isRemoving excludes one already on
            // its way out.
            assertTrue(activity.supportFragmentManager.fragments.none { it is FestivalRedPacketDialog && !it.isRemoving })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
