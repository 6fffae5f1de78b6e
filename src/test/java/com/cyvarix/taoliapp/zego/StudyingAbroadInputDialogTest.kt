/*
 * Both tests show the sheet from a bare FragmentActivity through newInstance and the fragment
 * manager, then idle the main looper so the show commits. They then act on it from outside: one
 * posts a close event on the default EventBus, and the other hands a page command to the web
 * view's chrome client before pressing back. The assertions read the created view and whether the
 * fragment is still added.
 */
package com.cyvarix.taoliapp.zego

import com.cyvarix.taoliapp.StartTestSupport
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.zego.dialog.StudyingAbroadInputDialogFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import plugin.event.StackPluginCloseEvent

/**
 * The studying-abroad input sheet, opened as the IM screen opens it (newInstance(url, height) shown on
 * a fragment manager): the form page loads at the given height, and the close that the stack plugin
 * posts when the page closes takes the sheet away.
 */
@RunWith(RobolectricTestRunner::class)
class StudyingAbroadInputDialogTest {

    @Test
    fun theFormPageOpensInTheSheetAndThePagesCloseTakesItAway() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = StudyingAbroadInputDialogFragment.newInstance("file:///android_asset/apply.html", "900")
        sheet.show(activity.supportFragmentManager, StudyingAbroadInputDialogFragment.TAG)
        // Showing a DialogFragment only queues a transaction; idling commits it, so requireView
        // below finds a view.
        ShadowLooper.idleMainLooper()

        val view = sheet.requireView()
        assertEquals("file:///android_asset/apply.html", shadowOf(view.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
        // The height goes in as the string "900" and comes out as the layout's 900.
        assertEquals(900, view.findViewById<View>(R.id.ixrotorWebLayout)!!.layoutParams.height)

        EventBus.getDefault().post(StackPluginCloseEvent())
        // Idling lets the posted close run before isAdded is read.
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aFormPageThatLocksClosingKeepsTheSheetOnBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = StudyingAbroadInputDialogFragment.newInstance("file:///android_asset/apply.html", "900")
        sheet.show(activity.supportFragmentManager, StudyingAbroadInputDialogFragment.TAG)
        ShadowLooper.idleMainLooper()

        // what the page's script does: prompt("__native_command=>" + protocol)
        val web = sheet.requireView().findViewById<WebView>(R.id.ixrotorWebView)!!
        val request = JSONObject().put("model", "stack").put("action", "closeable").put("enable", false)
        // The inner request is stored as a JSON string, not an object, so the protocol carries it
        // encoded inside its own JSON.
        val protocol = JSONObject().put("command", "request").put("callback_id", "cb-1").put("request", request.toString())
        // The message is the prefix joined to the protocol; the JsPromptResult argument is null.
        shadowOf(web).webChromeClient!!.onJsPrompt(web, "file:///android_asset/apply.html", "__native_command=>$protocol", "", null)
        // Idling lets the closeable=false request be handled before back is pressed.
        ShadowLooper.idleMainLooper()

        (sheet.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // With closing locked, back leaves the fragment added.
        assertTrue(sheet.isAdded)
    }
}
