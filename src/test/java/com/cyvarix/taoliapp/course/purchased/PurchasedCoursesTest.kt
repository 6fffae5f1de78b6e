/*
 * Checks the purchased courses screen and its view model against a local server's purchase record
 * endpoint. The first test signs in, opens the screen by route and waits for the adapter to hold
 * three orders. It then lays the list out at a fixed size and checks the texts and the title bar.
 * It also checks that load-more asks nothing while refresh asks once more, and that back finishes
 * the screen. The second test calls the view model alone and reads its result state for an empty
 * reply.
 */
package com.cyvarix.taoliapp.course.purchased

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import backend.BackendStandIn
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.purchased.fragment.viewmodel.NewPurchasedCourseListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.model.StateFactory

/**
 * Purchased courses (`/app/user/purchased-courses`): the screen lists the user's orders from the
 * purchase records endpoint (one page: a pull-up asks nothing, a pull-down asks again); no order shows the empty page.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasedCoursesTest {

    private lateinit var server: BackendStandIn
    /**
     * This endpoint is answered with a POST in both tests.
     */
    private val records = "/paying/app-api/v1/payer-max/course/purchase-record"

    @Before
    fun setUp() {
        // The router is rebound before the server is created, ahead of any navigation.
        StartTestSupport.rebindRouter()
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() {
        server.close()
        // This clears the user store after the sign-in in the first test.
        app.prefs.UserCenter.reset()
    }

    /**
     * This collects the text of every TextView under view, depth first. It does not check
     * visibility, so it also returns the text of hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theOrdersAreListedOnThePurchasedCoursesScreen() {
        server.answer("POST", records, """{"code":"200","msg":"","data":[
            {"name":"HSK 3 system course","orderNo":"o-17","currency":"USD","amount":49.9,"status":1},
            {"name":"HSK 4 system course","orderNo":"o-18","currency":"USD","amount":59.9,"status":1},
            {"name":"Pinyin course","orderNo":"o-19","currency":"USD","amount":9.9,"status":1}]}""")
        StartTestSupport.signIn()
        app.route.RouterExt.navigate("/app/user/purchased-courses")
        val activity = Robolectric.buildActivity(NewPurchasedCourseListActivity::class.java,
            StartTestSupport.started(NewPurchasedCourseListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.courseRecyclerView)!!
        // The adapter's data is filled only after the reply arrives. Waiting on its size avoids
        // reading an empty list.
        waitUntil { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 3 }
        // An explicit measure and layout at 1080 by 1920 makes the list bind its rows, so texts
        // can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val shown = texts(list)
        // currency USD with amount 49.9 is shown as "USD 49.9".
        assertTrue(shown.toString(), shown.containsAll(listOf("HSK 3 system course", "USD 49.9")))
        WholeScreen.assertTextsSeen(activity.window.decorView, "HSK 3 system course", "USD 49.9")
        // the title bar above the list: its back arrow and title are seen, and the back closes the screen
        val back = activity.findViewById<View>(R.id.iv_left)!!
        WholeScreen.assertOnScreen(activity.window.decorView, back, activity.findViewById(R.id.tv_title))
        assertEquals(activity.getString(R.string.mine_purchased_courses), activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // one page: a pull-up past the last order leaves the layout idle and asks nothing; a pull-down asks again
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.courseRefreshLayout)!!
        // This lets earlier requests settle so that the count taken next stays stable.
        StartTestSupport.advance(1000)
        val asked = server.requests().size
        layout.autoLoadMore()
        // All orders arrive in one page, so load-more never starts and the layout stays in None.
        assertEquals(RefreshState.None, layout.state)
        StartTestSupport.advance(2000)
        // Even after 2 seconds, no request has been added by the pull-up.
        assertEquals(asked, server.requests().size)
        layout.autoRefresh()
        // A refresh sends exactly one more request, and it goes to the records path.
        StartTestSupport.until { server.requests().size == asked + 1 }
        assertEquals(records, server.requests().last().path)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noOrderShowsTheEmptyPage() {
        server.answer("POST", records, """{"code":"200","msg":"","data":[]}""")

        // The view model is used without an activity. isRefresh true requests the first page.
        val list = NewPurchasedCourseListViewModel()
        list.getPurchaseRecord(isRefresh = true)
        waitUntil { list.resultState.value != null }

        // resultState pairs the refresh flag with a state, and an empty data array gives
        // StateFactory.empty().
        assertEquals(true to StateFactory.empty(), list.resultState.value)
    }
}
