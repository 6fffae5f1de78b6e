package com.cyvarix.taoliapp.operate

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.ok
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import backend.BackendStandIn
import com.cyvarix.taoliapp.notification.NotificationListActivity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.party.PartyListEffect
import com.cyvarix.taoliapp.operate.party.PartyListActivity
import com.cyvarix.taoliapp.user.rank.RankActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification screen and the party screen load their items from the backend stand-in, and a tapped
 * item opens its route (the notification's screen is seen to start; the party's item becomes the effect that opens it).
 */
@RunWith(RobolectricTestRunner::class)
class OperateListsTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun notificationScreenListsTheMessagesAndATappedOneOpensItsRoute() {
        server.answer("POST", "/message/app-api/v1/msg/list",
            ok("""[{"title":"New lesson","msgContent":"HSK 2 is out","routeUrl":"/app/rank"}]"""))
        // the Me tab's message entry opens the list for a signed-in user
        StartTestSupport.signIn()
        app.route.RouterExt.navigate("/app/message/notification/list")
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java,
            StartTestSupport.started(NotificationListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        val end = System.currentTimeMillis() + 5000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val row = list.getChildAt(0)
        assertEquals("New lesson", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("HSK 2 is out", row.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // laid out as a phone shows it: the message's title and text in its row
        WholeScreen.assertOnScreen(activity.window.decorView, row.findViewById(R.id.tv_title)!!, row.findViewById(R.id.tv_content)!!)
        val sent = JSONObject(server.last("/message/app-api/v1/msg/list")!!.body)
        assertEquals(1, sent.getInt("page"))
        assertEquals(20, sent.getInt("size"))
        row.performClick()
        StartTestSupport.started(RankActivity::class.java)
        app.prefs.UserCenter.reset() // the user store's memory outlives a test
    }

    @Test
    fun aFullNotificationPageLoadsTheNextOnPullUpAndAShortOneIsTheLast() {
        fun page(from: Int, count: Int) = ok((from until from + count).joinToString(",", "[", "]") {
            """{"title":"Message $it","msgContent":"text $it","routeUrl":"/app/rank"}""" })
        server.answer("POST", "/message/app-api/v1/msg/list", page(1, 20))
        StartTestSupport.signIn()
        app.route.RouterExt.navigate("/app/message/notification/list")
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java,
            StartTestSupport.started(NotificationListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        val layout = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!
        StartTestSupport.until { list.adapter?.itemCount == 20 }

        // the user pulls up past the 20th message: page 2 (3 messages) comes under the first
        server.answer("POST", "/message/app-api/v1/msg/list", page(21, 3))
        StartTestSupport.advance(1000)
        layout.autoLoadMore()
        StartTestSupport.until { list.adapter?.itemCount == 23 }
        assertEquals(2, JSONObject(server.last("/message/app-api/v1/msg/list")!!.body).getInt("page"))
        list.scrollToPosition(22)
        WholeScreen.assertTextsSeen(activity.window.decorView, "Message 21", "Message 23")

        // a short page was the last: pulling up again asks for nothing
        StartTestSupport.advance(2000)
        val asked = server.requests().size
        layout.autoLoadMore()
        StartTestSupport.advance(2000)
        assertEquals(asked, server.requests().size)
        app.prefs.UserCenter.reset()
    }

    @Test
    fun partyScreenOpensAnItemsLinkOrHomeWhenItHasNone() {
        server.answer("POST", "/oper/app-api/v2/advert-area/list",
            ok("""[{"id":"p1","jumpUrl":"/app/operate/ad?url=x"},{"id":"p2","jumpUrl":"  "}]"""))
        // the route a server link names (/app/operate/activity/list)
        app.route.RouterExt.navigate("/app/operate/activity/list")
        val controller = Robolectric.buildActivity(PartyListActivity::class.java,
            StartTestSupport.started(PartyListActivity::class.java)).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.partyList)!!
        // laid out as a phone shows it: the title above the two activities' covers
        WholeScreen.assertTextsSeen(activity.window.decorView, "Activities")
        WholeScreen.assertSeenSoon(activity.window.decorView,
            { list.getChildAt(0)?.findViewById(R.id.partyCover) }, { list.getChildAt(1)?.findViewById(R.id.partyCover) })

        list.getChildAt(0).performClick()
        assertEquals("/app/operate/ad?url=x", (activity.viewModel.effect as PartyListEffect.NavigateEffect).uriStr)
        list.getChildAt(1).performClick()
        assertEquals("/app/home?content=/app/main", (activity.viewModel.effect as PartyListEffect.NavigateEffect).uriStr)
        assertTrue(server.requests().size == 1)
        controller.pause().stop().destroy()
    }

    /** The party screen turned while the user's pull to refresh loads: the new screen lists each activity once. */
    @Test
    fun partyScreenTurnedWhileRefreshingListsEachActivityOnce() {
        server.answer("POST", "/oper/app-api/v2/advert-area/list",
            ok("""[{"id":"p1","jumpUrl":"/app/rank"},{"id":"p2","jumpUrl":"/app/rank"}]"""))
        app.route.RouterExt.navigate("/app/operate/activity/list")
        val controller = Robolectric.buildActivity(PartyListActivity::class.java,
            StartTestSupport.started(PartyListActivity::class.java)).setup()
        StartTestSupport.until { controller.get().findViewById<RecyclerView>(R.id.partyList)!!.adapter?.itemCount == 2 }
        StartTestSupport.advance(1000)

        controller.get().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.partyRefresh)!!.autoRefresh()
        StartTestSupport.until { controller.get().viewModel.lceState.fetchState is LceFetchState.Loading }
        controller.recreate()
        StartTestSupport.advance(2000)
        assertEquals(2, controller.get().findViewById<RecyclerView>(R.id.partyList)!!.adapter?.itemCount)
        controller.pause().stop().destroy()
    }
}
