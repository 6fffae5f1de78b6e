/*
 * Drives the coin screen under Robolectric against a scripted local backend whose answers are set
 * per method and path. The setup stores a signed-in user and scripts the member and coin answers.
 * Each test then routes to /app/user/coin through ARouter and builds the activity from the intent
 * that routing started, so extras such as tab_index reach the screen. Checks are polled with
 * waitUntil, and the list checks advance the clock on each poll so posted work and data loads can
 * run. The second test answers the coin path again with one exchange entry before it navigates.
 */
package com.cyvarix.taoliapp.user.coin

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.user.coin.exchange.ExchangeFragment
import com.cyvarix.taoliapp.user.coin.obtain.CoinFragment
import com.cyvarix.taoliapp.user.redeem.RedeemActivity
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
 * My coins (/app/user/coin): the header shows the coins of the backend's user; the "obtain" tab (tab_index 1, as
 * the coin reminders open it) lists the backend's tasks with the coins each gives; the exchange tab (the first) lists
 * what coins buy, and a row's tap opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class UserCoinTest {

    /**
     * Each JUnit test gets a new instance and so a new backend, which tearDown closes.
     */
    private val backend = StartTestSupport.backend()

    @Before
    fun signIn() {
        // The login and the user are stored before any screen opens, with user id m-7; both
        // scripted answers report 120 coins, which the header check expects as the text "120".
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin"))
        backend.answer("GET", "/member/app-api/v1/members/me", """{"code":"200","msg":"","data":{"userId":"m-7","username":"lin","integral":120}}""")
        // This default coin answer has one task giving 5 coins and no exchange entries; the
        // exchange test answers the same path again with its own entries before it navigates.
        backend.answer("GET", "/member/app-api/v1/integral/my", """{"code":"200","msg":"","data":{"integral":120,
            "exchangeTasks":[],"tasks":[{"id":"t1","eventName":"Study a lesson","giveIntegral":5,"routerUrl":"/app/main","status":0}]}}""")
    }

    @After
    fun tearDown() {
        backend.close()
        UserCenter.reset() // the user store's memory outlives a test
    }

    @Test
    fun theObtainTabListsTheTasksAndTheHeaderTheCoins() {
        ARouter.getInstance().build("/app/user/coin").withInt("tab_index", 1).navigation()
        // ARouter only records the start: peekNextStartedActivity waits without taking the intent,
        // and nextStartedActivity then takes it for buildActivity.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val screen = Robolectric.buildActivity(UserCoinActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The header fills only after the member answer arrives; if it never reads 120, the
        // message shows the requests made, the text shown and the stored user's coins.
        val coinShown = waitUntil { screen.findViewById<TextView>(R.id.coin)?.text?.toString() == "120" }
        assertTrue("${backend.requests()} ${screen.findViewById<TextView>(R.id.coin)?.text} ${UserCenter.currentUser?.userCoin}", coinShown)
        // tab_index 1 means the pager's second page, index 1.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vp2)!!.currentItem)
        lateinit var tasks: RecyclerView
        // The CoinFragment may be missing or empty at first, so each poll advances 20 ms and
        // captures the list only once the adapter has data; tasks is assigned inside also, so
        // later lines can rely on it only after this assertion passes.
        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            screen.supportFragmentManager.fragments.filterIsInstance<CoinFragment>().firstOrNull()
                ?.takeIf { it.adapter.data.isNotEmpty() }?.also { tasks = it.requireView().findViewById<RecyclerView>(R.id.rv_list)!! } != null
        })
        // A view holder for position 0 exists only once the list has laid out its row, so the poll
        // advances time until the row shows the task name and its 5 coins.
        val rowShown = waitUntil {
            StartTestSupport.advance(20)
            tasks.findViewHolderForAdapterPosition(0)?.itemView?.let { visibleTexts(it).containsAll(listOf("Study a lesson", "5")) } == true
        }
        assertTrue(tasks.findViewHolderForAdapterPosition(0)?.itemView?.let { visibleTexts(it) }.toString(), rowShown)
        // the row as a phone lays it out: the coin, what it gives, the task's name and Go on screen
        val row = tasks.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(screen.window.decorView, *listOf(R.id.coin, R.id.points_num, R.id.title, R.id.goStroke)
            .map { row.findViewById<android.view.View>(it) }.toTypedArray())

        // the header's coins and the link to their details, with its word, on screen; the link opens the details page
        val header = screen.findViewById<android.view.View>(R.id.item_header)!!
        WholeScreen.assertOnScreen(screen.window.decorView, header.findViewById(R.id.coin), header.findViewById(R.id.coinDetail))
        WholeScreen.assertTextsSeen(screen.window.decorView, "Coin details")
        header.findViewById<android.view.View>(R.id.coinDetail)!!.performClick()
        var page: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in page inside the
        // poll; a second call would return the next intent or null.
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { page = it } != null })
        assertTrue(page!!.extras.toString(), page!!.getStringExtra("url")!!.contains("integral-detail"))
    }

    @Test
    fun theExchangeTabListsWhatCoinsBuyAndARowOpensIt() {
        // Replaces this test's coin answer: one exchange entry priced at 50 coins that routes to
        // /app/redeem, and no tasks.
        backend.answer("GET", "/member/app-api/v1/integral/my", """{"code":"200","msg":"","data":{"integral":120,
            "exchangeTasks":[{"eventName":"Oral course","giveIntegral":50,"routerUrl":"/app/redeem"}],"tasks":[]}}""")
        // Without tab_index the pager opens on index 0, the exchange tab.
        ARouter.getInstance().build("/app/user/coin").navigation()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val screen = Robolectric.buildActivity(UserCoinActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(0, screen.findViewById<ViewPager2>(R.id.vp2)!!.currentItem)

        // the row as a phone lays it out: its picture, name, price and Exchange on screen
        val root = screen.window.decorView
        WholeScreen.assertTextsSeen(root, "Oral course", "50")
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ExchangeFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.rv_list)!!
        // getChildAt(0) is the first attached row, here the single exchange entry.
        val row = list.getChildAt(0)
        WholeScreen.assertOnScreen(root, *listOf(R.id.iv_icon, R.id.tv_title, R.id.tv_coin, R.id.exchangeStroke).map { row.findViewById<android.view.View>(it) }.toTypedArray())
        // Tapping the row follows its /app/redeem route; the started intent's component must name
        // RedeemActivity.
        row.performClick()
        var next: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        assertEquals(RedeemActivity::class.java.name, next!!.component!!.className)
    }
}
