package com.cyvarix.taoliapp.feat.web

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.content.Intent
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import bridge.JsBridge
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The web screen (/web/index) opened with the route's extras, a local page
 * loaded in it, and the page's script calling the stack plugin through the bridge it was given ("jxn").
 */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
    }

    /**
     * The intent of the route /web/index (ARouter's group "web": the activity and its url/title extras). ARouter's own
     * start of an activity can't run here: its jar calls android.support's ActivityCompat, which no jetifier has rewritten.
     */
    private fun openPage(url: String, title: String): IxrotorWebActivity {
        val meta = HashMap<String, com.alibaba.android.arouter.facade.model.RouteMeta>()
        com.alibaba.android.arouter.routes.`ARouter$$Group$$web`().loadInto(meta)
        val intent = Intent(app, meta.getValue("/web/index").destination).putExtra("url", url).putExtra("title", title)
        val screen = Robolectric.buildActivity(IxrotorWebActivity::class.java, intent).create()
        loadedUrl = shadowOf(screen.get().webView()).lastLoadedUrl // before resume asks the page's lifecycle script
        return screen.start().resume().visible().get()
    }

    private var loadedUrl: String? = null

    private fun IxrotorWebActivity.webView(): WebView = findViewById<WebView>(R.id.ixrotorWebView)!!

    /** What the page's script does: window.jxn.requestNative(protocol). */
    private fun IxrotorWebActivity.pageRequests(model: String, action: String, args: String, callbackId: String) {
        val jxn = shadowOf(webView()).getJavascriptInterface("jxn") as JsBridge
        val request = JSONObject().put("model", model).put("action", action).put("args", args)
        jxn.requestNative(JSONObject().put("command", "request").put("callback_id", callbackId)
            .put("request", request.toString()).toString())
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPageOpensWithItsTitleAndClosesItselfThroughTheStackPlugin() {
        val page = File(app.filesDir, "notes.html").apply { writeText("<html><title>Notes</title></html>") }
        val activity = openPage("file://${page.path}", "Lesson notes")

        assertEquals("file://${page.path}", loadedUrl)
        assertEquals("Lesson notes", activity.titleBarText)

        activity.pageRequests("stack", "close", "{}", "cb-7")
        assertTrue(shadowOf(activity.webView()).lastLoadedUrl, activity.isFinishing)
    }

    @Test
    @Suppress("DEPRECATION") // the back key reaches the screen's onBackPressed
    fun backClosesThePageOnlyWhileThePageAllowsIt() {
        val activity = openPage("file:///android_asset/none.html", "")

        activity.pageRequests("stack", "closeable", """{"enable":false}""", "cb-1")
        assertFalse(shadowOf(activity.webView()).lastLoadedUrl, activity.isCloseEnable)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        activity.pageRequests("stack", "closeable", """{"enable":true}""", "cb-2")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageAskingForTheDeviceLocationIsRefused() {
        val activity = openPage("file:///android_asset/none.html", "")
        val webView = activity.webView()

        var allowed: Boolean? = null
        shadowOf(webView).webChromeClient!!.onGeolocationPermissionsShowPrompt(
            "https://maps.example", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        assertEquals(false, allowed)
    }
}
