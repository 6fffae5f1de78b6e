/*
 * Follows one order from the purchased courses list to its details screen. A SignedIn rule
 * supplies the signed-in user and the server the test answers. The test answers the purchase
 * record endpoint with a single order and opens the list by route. It then taps the order's
 * details button and builds the details activity from the started intent. Last, it checks the
 * texts, the hidden coupon rows and that back finishes the screen.
 */
package com.cyvarix.taoliapp.course.purchased

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order details (PurchasedDetailsActivity), opened from an order of the purchased courses (/app/user/purchased-courses). */
@RunWith(RobolectricTestRunner::class)
class PurchasedOrderDetailsTest {

    @get:Rule
    val user = StartTestSupport.SignedIn()

    @Test
    fun anOrdersDetailsShowItsCourseStatusPricesAndNumber() {
        // unitPrice 59.9 less discountPrice 10.0 gives the amount of 49.9. couponAmount is 0.
        user.server.answer("POST", "/paying/app-api/v1/payer-max/course/purchase-record", StartTestSupport.ok("""[
            {"name":"HSK 3 system course","orderNo":"o-17","currency":"USD","unitPrice":59.9,"discountPrice":10.0,
             "couponAmount":0,"amount":49.9,"status":2,"userName":"lin","createTime":"2026-12-01 10:20:30"}]"""))
        // The list is opened by its route, and the started intent is taken from the queue on the
        // next line.
        ARouter.getInstance().build("/app/user/purchased-courses").navigation()
        val list: FragmentActivity = Robolectric.buildActivity(NewPurchasedCourseListActivity::class.java,
            StartTestSupport.started(NewPurchasedCourseListActivity::class.java)).setup().get()
        val root = list.window.decorView
        val details = list.getString(R.string.buy_course_order_detail)

        // the order's row offers its details on the screen
        WholeScreen.assertTextsSeen(root, "HSK 3 system course", "USD 49.9", details)
        // The details button is looked up inside the list, which holds only this order's row.
        val button = list.findViewById<RecyclerView>(R.id.courseRecyclerView)!!.findViewById<View>(R.id.coursePayDetailsFl)!!
        WholeScreen.assertOnScreen(root, button)
        // The tap queues the details activity, which is built on the next line from the started
        // intent.
        button.performClick()

        // the details: title bar, status, the course with its price, the price rows and the order rows
        val activity: FragmentActivity = Robolectric.buildActivity(PurchasedDetailsActivity::class.java,
            StartTestSupport.started(PurchasedDetailsActivity::class.java)).setup().get()
        val screen = activity.window.decorView
        // The unit price is expected twice, once with a space after the currency and once without.
        // The discount is shown with a leading minus sign.
        WholeScreen.assertTextsSeen(screen, details, list.getString(R.string.buy_course_order_purchased), "HSK 3 system course",
            "USD59.9", "USD 59.9", "-USD 10.0", "USD 49.9", "Username:", "lin", "Order number:", "o-17", "Created at:",
            "2026-12-01 10:20:30")
        // no coupon on this order: its row stays hidden
        val coupon = activity.findViewById<TextView>(R.id.couponAmountTv)!!
        // Because couponAmount is 0, both the coupon label and its price are GONE, not just
        // invisible.
        assertEquals(listOf(View.GONE, View.GONE), listOf(coupon.visibility, activity.findViewById<View>(R.id.couponAmountTvPriceTv)!!.visibility))

        // the title bar's back closes the details
        val back = activity.findViewById<View>(R.id.iv_left)!!
        WholeScreen.assertOnScreen(screen, back)
        back.performClick()
        assertTrue(activity.isFinishing)
    }
}
