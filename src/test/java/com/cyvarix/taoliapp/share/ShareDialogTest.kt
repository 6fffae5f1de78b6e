/*
 * Exercises sharing under Robolectric. The share dialog activity is opened with url and title
 * extras, and the platform list of its single ShareDialogFragment is read from the adapter data.
 * The tests tap a platform and read the toast, tap the last platform and unwrap the intent the app
 * starts, and open with an empty url. They also drive the share plugin through NativePluginProxy
 * with a recording JsExecutor, and resolve links with ShareProxy after setting the share domain.
 * The router is rebound before each test, and the main looper is idled after taps so that posted
 * work runs before the assertions.
 */
package com.cyvarix.taoliapp.share

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.IxrotorConfig
import app.robot.NativePluginProxy
import bridge.JsExecutor
import com.cyvarix.taoliapp.roadmap.station.report.StationStudyReportActivity
import org.json.JSONObject
import com.cyvarix.taoliapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The share page (/app/share/page) offers the platforms; the chosen one gets the link through the ShareSDK
 * stand-in, whose failure the user reads. A web page (the station study report) shares through the share
 * plugin and reads the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
    }

    /**
     * setup() takes the activity through create, start, resume and visible before returning, so an
     * empty url has already finished it by the time the caller asserts.
     */
    private fun open(url: String) = Robolectric.buildActivity(ShareDialogActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity::class.java)
            .putExtra("url", url).putExtra("title", "My HSK report")).setup().get()

    private fun platforms(activity: ShareDialogActivity): RecyclerView {
        // Idling first lets pending main-looper work, such as a fragment transaction, run before
        // the fragment manager is searched. single() fails unless exactly one ShareDialogFragment
        // is attached.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        return fragment.requireDialog().findViewById<RecyclerView>(R.id.platforms)!!
    }

    /** The platforms offered, in order (the adapter's items: not all rows are laid out at once). */
    private fun RecyclerView.labels() = (adapter as PlatformAdapter).data.map { it.name }

    @Test
    fun chosenPlatformGetsTheShareAndItsFailureIsShown() {
        val activity = open("https://share.example/report?id=1")
        val list = platforms(activity)
        // One label is filtered out, so the assertion holds whether or not that platform is
        // offered. The remaining labels must match in exact order.
        assertEquals(listOf("WeChat", "Facebook", "WhatsApp", "More"), list.labels().filter { it != "Zalo" })

        // The label's adapter index is used as the view-holder position. The !! relies on that row
        // already being laid out, since otherwise the lookup returns null.
        list.findViewHolderForAdapterPosition(list.labels().indexOf("WeChat"))!!.itemView.performClick()
        // idleFor advances the looper clock by 300 ms so that delayed tasks, like the toast and
        // the finish, also run. A plain idle() runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // the app's toasts (blankj ToastUtils) put their text in the toast's own view
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("WeChat is not installed, so it can't be shared to.", toast.text.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreHandsTheLinkWithItsPlatformToTheSystemShareSheet() {
        val activity = open("https://share.example/report?id=1")
        val list = platforms(activity)
        // laid out as a phone shows the dialog: its title, close and the "More" platform
        val more = list.labels().indexOf("More")
        // Scrolling first gives the last row a view holder. Without it,
        // findViewHolderForAdapterPosition could return null below.
        list.scrollToPosition(more)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single().requireDialog()
        com.cyvarix.taoliapp.WholeScreen.layOut(dialog.window!!.decorView)
        val row = list.findViewHolderForAdapterPosition(more)!!.itemView
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(dialog.window!!.decorView, dialog.findViewById(R.id.title), dialog.findViewById(R.id.close),
            row.findViewById(R.id.platformText))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the system's share sheet gets the link, marked with the chosen platform (-1), and the page closes
        val sheet = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity!!
        // Both shapes are accepted: a chooser wrapping the send intent, unwrapped through
        // EXTRA_INTENT, or the send intent started directly.
        val send = if (sheet.action == Intent.ACTION_CHOOSER) sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else sheet
        assertEquals(Intent.ACTION_SEND, send.action)
        // The expected text is the original link with a platform parameter appended after its
        // existing query using &.
        assertEquals("https://share.example/report?id=1&platform=-1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageWithoutLinkClosesAtOnce() {
        val activity = open("")
        assertTrue(activity.isFinishing)
        // The empty url must also prevent the dialog fragment from being added at all; finishing
        // alone would not pass.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShareDialogFragment })
    }

    @Test
    fun reportPageSharesItsLinkThroughTheSharePluginAndReadsTheOutcome() {
        val report = Robolectric.buildActivity(StationStudyReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StationStudyReportActivity::class.java).putExtra("report_id", "r7"))
            .setup().get()
        // The page's url is the configured prefix with the report id concatenated directly, so
        // report_id r7 yields the prefix followed by r7.
        assertEquals(IxrotorConfig.stationStudyReportUrl + "r7", report.currentUrl)

        val scripts = mutableListOf<String>()
        // Records, in order, every script the plugin sends back to the page, so that shareUrl can
        // read the latest one.
        val page = object : JsExecutor {
            override fun executeJs(js: String) {
                scripts += js
            }
        }
        fun shareUrl(platform: Int, callbackId: String): JSONObject {
            NativePluginProxy(page).execute("share", "share_url",
                JSONObject().put("platform", platform).put("url", "https://share.example/r7").put("title", "Report").toString(), callbackId)
            shadowOf(Looper.getMainLooper()).idle()
            // The last script must be an onNativeResponse(...) call. The text between the opening
            // call and the final parenthesis is parsed as a JSON envelope holding callback_id and
            // response.
            val envelope = JSONObject(scripts.last().substringAfter("onNativeResponse(").removeSuffix(")"))
            assertEquals(callbackId, envelope.getString("callback_id"))
            return envelope.getJSONObject("response")
        }

        val facebook = shareUrl(3, "cb-1")
        // A failed share still reports code 0; the failure is carried only in the message.
        assertEquals(0, facebook.getInt("code"))
        assertEquals("Sharing failed.", facebook.getString("message"))
        val unknown = shareUrl(8, "cb-2")
        // A platform number with no named app gets generic "this app" wording in place of a
        // platform name.
        assertEquals("this app is not installed, so it can't be shared to.", unknown.getString("message"))
    }

    @Test
    fun sharedLinksOfTheKnownShareHostsPointAtTheConfiguredShareDomain() {
        // This sets global config that the resolved links are built from, and it stays set for the
        // rest of the process.
        IxrotorConfig.domainShareH5 = "https://s.learnapp.example/"
        val proxy = app.share.ShareProxy(2)
        // A link on a known share host keeps its path and query and takes the configured domain. A
        // link on any other host passes through unchanged.
        assertEquals("https://s.learnapp.example/report?id=1", proxy.resolveUrl("https://share.studyapp-test.example/report?id=1"))
        assertEquals("https://other.example/report", proxy.resolveUrl("https://other.example/report"))
    }
}
