package com.cyvarix.taoliapp.operate

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.operate.ad.AdActivity
import com.cyvarix.taoliapp.operate.festival.FestivalRedPacketDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The festival red-packet dialog with a coin reward and the ad page (/app/operate/ad).
 */
@RunWith(RobolectricTestRunner::class)
class OperateScreensTest {

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
    }

    /**
     * A plain AppCompatActivity as host, so no screen's own logic takes part in the dialog test.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs the main looper's pending tasks, so a dialog shown through the fragment manager exists
     * before it is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCoinRewardShowsItsCoinsInsteadOfTheVipMonths() {
        // the clock-in page's path with a VIP reward is FestivalRewardTest's; a coin reward shows the number of coins
        val activity = host()
        // type 1 selects the coin branch, and number 50 is the coin count shown.
        val coins = FestivalRedPacketDialog(FestivalRewardEntity(number = 50, type = 1))
        coins.show(activity)
        idle()
        val dialog = coins.requireDialog()
        val coinView = dialog.findViewById<TextView>(R.id.tv_coin_num)!!
        assertEquals("50", coinView.text)
        WholeScreen.assertOnScreen(dialog.window!!.decorView, dialog.findViewById(R.id.iv_coin), coinView,
            dialog.findViewById(R.id.tv_desc_coin), dialog.findViewById(R.id.tv_receive))
        assertFalse(WholeScreen.onScreen(dialog.findViewById<TextView>(R.id.tv_desc_vip)!!))
    }

    @Test
    fun adPageLoadsItsLinkAndClosesWithoutOne() {
        // A null url leaves the extra out entirely instead of putting an empty string.
        fun open(url: String?) = Robolectric.buildActivity(AdActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AdActivity::class.java).apply { url?.let { putExtra("url", it) } })
            .setup().get()

        val ad = open("https://ad.example/spring")
        assertFalse(ad.isFinishing)
        val page = ad.findViewById<android.webkit.WebView>(R.id.ixrotorWebView)!!
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://ad.example/spring", shadowOf(page).lastLoadedUrl)
        // the page's layout fills the screen as a phone lays it out (Robolectric's WebView itself measures 0)
        WholeScreen.assertOnScreen(ad.window.decorView, ad.findViewById(R.id.ixrotorWebLayout)!!)
        // Without a url extra, the activity finishes during setup.
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun aLessonAdTheBackendSendsOpensTheAdPageAfterItsDelay() {
        // Made inside this test only and closed in finally, so the other tests run without a
        // backend.
        val backend = StartTestSupport.backend()
        try {
            backend.answer("POST", "/oper/app-api/v2/page-event/acquire",
                """{"code":"200","msg":"","data":{"linkUrl":"https://ad.example/lesson","duration":3,"eventType":5}}""")
            // MainScope runs on the main thread, which Robolectric executes only as the looper is
            // idled or advanced.
            app.operate.ad.AdRender.fetchLessonAd(kotlinx.coroutines.MainScope(), 323) // the stroke lesson's anonymous feedback

            assertTrue(StartTestSupport.waitUntil { backend.last("/oper/app-api/v2/page-event/acquire") != null })
            val sent = org.json.JSONObject(backend.last("/oper/app-api/v2/page-event/acquire")!!.body)
            // The list mixes Ints and a String; equality checks each element in order.
            assertEquals(listOf(411, 323, "learn_report_page"), listOf(sent.getInt("businessType"), sent.getInt("courseType"), sent.getString("elementId")))
            // app time runs on until the ad page is started: not before the ad's 3 s from the answer
            val asked = android.os.SystemClock.uptimeMillis()
            // Each poll advances the clock 100 ms so the delayed start can come due; peek leaves
            // the intent queued for the next line.
            assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); shadowOf(StartTestSupport.app).peekNextStartedActivity() != null })
            // The answer's duration 3 means at least 3000 ms of app time before the start.
            assertTrue(android.os.SystemClock.uptimeMillis() - asked >= 3000)
            val intent = shadowOf(StartTestSupport.app).nextStartedActivity!!
            assertEquals(AdActivity::class.java.name, intent.component!!.className)
            // The answer's linkUrl reaches the ad page as its url extra.
            assertEquals("https://ad.example/lesson", intent.getStringExtra("url"))
        } finally {
            backend.close()
        }
    }
}
