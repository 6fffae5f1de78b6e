/*
 * Drives the dubbing-works list through its loading, list, empty, error and offline states by
 * steering what the local HTTP backend answers for the one work-list path and what the
 * connectivity manager reports. Each test opens the screen, reloads it with comeBack() or the
 * refresh button, and checks visible text through assertShows, which walks the view tree with
 * shownTexts.
 */
package com.cyvarix.taoliapp.fx

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.net.ConnectivityManager
import android.widget.TextView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.LoadingDialog
import backend.BackendStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import com.cyvarix.taoliapp.user.dubber.DubberListActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The LCE screen bases (ListLceMviActivity2 over the N1..N9 chain) through the smallest real screen
 * built on them, the dubbing works list (/app/user/dubber-list): the loading dialog while the answer is on its way,
 * its list from the backend stand-in, the empty state, the error state, and the no-network state whose Retry loads again.
 */
@RunWith(RobolectricTestRunner::class)
class LceScreenTest {

    /**
     * Backend() is applied as a JUnit rule, so the backend is set up and closed around each test
     * without a tearDown.
     */
    @get:Rule
    val backend = StartTestSupport.Backend()
    private val server get() = backend.server
    private val works = "/behavior/app-api/v1/read-video/get-work-list"

    private fun open() = Robolectric.buildActivity(
        DubberListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DubberListActivity::class.java).putExtra("type", "type_draft"),
    ).setup()

    /**
     * Collects the text of every TextView reached through views that are all VISIBLE from here
     * down; an INVISIBLE or GONE group hides its whole subtree, while alpha and position are not
     * checked.
     */
    private fun View.shownTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * Waits for the text, then reads the tree again so that a failure message lists what was shown
     * instead.
     */
    private fun ActivityController<DubberListActivity>.assertShows(text: String) {
        waitUntil { text in get().window.decorView.shownTexts() }
        val shown = get().window.decorView.shownTexts()
        assertTrue("\"$text\" not in $shown", text in shown)
    }

    // What the screen does when the user comes back to it: load again.
    private fun ActivityController<DubberListActivity>.comeBack() = pause().stop().restart().start().resume()

    /**
     * Saves the active network, reports none while block runs so the screen sees itself offline,
     * then puts the saved one back.
     */
    private fun offline(block: () -> Unit) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION") val connected = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        block()
        shadowOf(manager).setActiveNetworkInfo(connected)
    }

    /**
     * One unpublished work; the tests look for its enTitle, "Hello", on screen.
     */
    private val oneWork = """{"code":"200","msg":"","data":[{"id":"w1","videoId":"v1","chTitle":"你好","enTitle":"Hello","publish":false}]}"""

    @Test
    fun whileTheAnswerIsOnItsWayTheLoadingDialogShows() {
        server.answer("POST", works, oneWork)
        // the stand-in's answer for the list held back until the gate opens (its own handler answers then)
        val gate = CountDownLatch(1)
        // Reads BackendStandIn's private HttpServer and private handle method by reflection, then
        // registers a context for the work-list path that blocks on the latch, at most 10 seconds,
        // before passing the exchange to handle, which replies with the answer set above.
        val http = BackendStandIn::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as HttpServer
        val handle = BackendStandIn::class.java.getDeclaredMethod("handle", HttpExchange::class.java).apply { isAccessible = true }
        http.createContext(works) { gate.await(10, TimeUnit.SECONDS); handle.invoke(server, it) }
        val screen = open()
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? LoadingDialog)?.isShowing == true })
        val loading = ShadowDialog.getLatestDialog()

        // Releasing the latch lets the reply through; once "Hello" shows, the loading dialog must
        // be dismissed.
        gate.countDown()
        screen.assertShows("Hello")
        assertFalse(loading.isShowing)
    }

    @Test
    fun theWorksAreListedAndAnEmptyAnswerShowsTheEmptyState() {
        server.answer("POST", works, oneWork)
        val screen = open()
        screen.assertShows("Hello")

        // The empty data array replaces the earlier answer, and coming back reloads, so the list
        // must give way to the empty state.
        server.answer("POST", works, """{"code":"200","msg":"","data":[]}""")
        screen.comeBack()
        screen.assertShows(screen.get().getString(R.string.stateful_empty))
    }

    @Test
    fun aFailureShowsTheErrorStateOrOfflineTheRetryThatLoadsAgain() {
        server.answer("POST", works, 500, """{"code":"500","msg":"down"}""")
        val screen = open()
        screen.assertShows(screen.get().getString(R.string.error_server))

        // Reloading while no network is reported shows the retry text rather than the server-error
        // text.
        offline {
            screen.comeBack()
            screen.assertShows(screen.get().getString(R.string.stateful_retry))
        }

        // With the network restored and a good answer set, tapping refresh must load the list
        // again.
        server.answer("POST", works, oneWork)
        screen.get().findViewById<View>(R.id.tv_refresh_btn)!!.performClick()
        screen.assertShows("Hello")
    }
}
