package com.cyvarix.taoliapp.user.clockin

import app.route.RouterExt
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.StartTestSupport.until
import com.cyvarix.taoliapp.WholeScreen
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.user.redeem.RedeemActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth

/** The clock-in page (/app/clock-in, the user tab's clock-in title): it asks for this month's sign-ins and shows the streak. */
@RunWith(RobolectricTestRunner::class)
class ClockInTest {

    @get:Rule
    val user = StartTestSupport.SignedIn()

    @Test
    fun thePageAsksForThisMonthAndShowsTheStreak() {
        val detail = "/member/app-api/v1/clock-in/detail"
        val month = YearMonth.now().toString()
        user.server.answer("POST", detail, ok("""{"today":"$month-15","days":3,"signDates":[["$month-13","$month-15"]]}"""))
        RouterExt.navigate("/app/clock-in")
        val activity = Robolectric.buildActivity(ClockInActivity::class.java, started(ClockInActivity::class.java)).setup().get()

        until { user.server.last(detail) != null }
        assertEquals(month, JSONObject(user.server.last(detail)!!.body).getString("month"))
        until { activity.findViewById<TextView>(R.id.tvContinueCountDays)?.text?.toString() == "3" }
        // the page as a phone lays it out: back, share, the streak, the month and its calendar on screen
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.ivBack, R.id.ivShare, R.id.tvContinueCountDays,
            R.id.tvContinueDays, R.id.tvChooseMonth, R.id.calendar).map { activity.findViewById<View>(it) }.toTypedArray())
        // the weekday legend over the calendar, Sunday first
        WholeScreen.assertTextsSeen(activity.window.decorView, "S", "M", "T", "W", "F")
        // the clocked-in days' numbers; today's with its round and its dot
        WholeScreen.assertTextsSeen(activity.window.decorView, "13", "14", "15")
        val today = WholeScreen.textViews(activity.findViewById(R.id.calendar)!!).first { it.id == R.id.tv_day && it.text.toString() == "15" }.parent as View
        WholeScreen.assertOnScreen(activity.window.decorView, today.findViewById(R.id.round_bg), today.findViewById(R.id.view_red_hot))
    }

    @Test
    fun aTaskShowsItsRewardAndItsTapOpensItsPage() {
        val detail = "/member/app-api/v1/clock-in/detail"
        val month = YearMonth.now().toString()
        user.server.answer("POST", detail, ok("""{"today":"$month-15","days":1,"signDates":[["$month-15"]],
            "taskList":[{"id":"t1","title":"Redeem a code","isFinish":false,"routerUrl":"/app/redeem","duration":10,"quantity":20}]}"""))
        RouterExt.navigate("/app/clock-in")
        val activity = Robolectric.buildActivity(ClockInActivity::class.java, started(ClockInActivity::class.java)).setup().get()
        val tasks = activity.findViewById<RecyclerView>(R.id.rvTasks)!!
        until { tasks.adapter?.itemCount == 1 }

        // the task's row as a phone lays it out once the page is scrolled to it: its name, reward and Go on screen
        val root = activity.window.decorView
        WholeScreen.layOut(root)
        activity.findViewById<NestedScrollView>(R.id.nsv)!!.scrollTo(0, tasks.top)
        val row = tasks.getChildAt(0)
        WholeScreen.assertOnScreen(root, row.findViewById(R.id.taskName), row.findViewById(R.id.coinCount), row.findViewById(R.id.goStroke))
        assertEquals(listOf("Redeem a code", "+20"), listOf(R.id.taskName, R.id.coinCount).map { row.findViewById<TextView>(it)!!.text.toString() })

        row.performClick()
        started(RedeemActivity::class.java)
    }
}
