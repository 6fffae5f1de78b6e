package com.cyvarix.taoliapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import bridge.JsBridge
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's web view keeps only the last script it was given; the app can hand the page two in one step (the
 * answer to the page's ready and the request that the ready state starts). Tests of the hanzi page use this one
 * (`@Config(shadows = [ScriptRecordingWebView::class])`) to read every script in order.
 */
@Implements(WebView::class)
class ScriptRecordingWebView : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    public override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        scripts += url
        super.loadUrl(url, additionalHttpHeaders)
    }
}

/**
 * What the stroke-writing page (asset hanzi.html) does with the app through its bridge `window.jxn`, for tests of the
 * screens that host it: it reports it is ready (`hanziWriter.ready`), reads the app's requests (`__ixrotor_jxn.requestJs`,
 * model "hanzi": switch / write / play / clear) and answers them when done (a stroke written through means the
 * character's writing is finished). Needs [ScriptRecordingWebView] in the test's config.
 */
class HanziPage(private val webView: WebView) {

    /** How many of the app's requests the page has got to (answered the last of). */
    private var answered = 0

    private val jxn get() = shadowOf(webView).getJavascriptInterface("jxn") as JsBridge

    /** The page's script has loaded and the writer is set up (the page the app loaded is one of the app's assets). */
    fun ready() {
        val page = scripts.lastOrNull { it.startsWith(ASSET) }
        checkNotNull(page) { "the app loaded no asset page: $scripts" }
        webView.context.assets.open(page.removePrefix(ASSET)).close()
        val request = JSONObject().put("model", "hanziWriter").put("action", "ready").put("args", "{}")
        jxn.requestNative(JSONObject().put("command", "request").put("callback_id", "page-ready")
            .put("request", request.toString()).toString())
    }

    private val scripts get() = Shadow.extract<ScriptRecordingWebView>(webView).scripts

    /** The app's requests to the page so far (model "hanzi"), each the protocol with its callback id, in order. */
    fun requests(): List<JSONObject> = scripts.filter { it.startsWith("javascript:__ixrotor_jxn.requestJs(") }
        .map { JSONObject(it.substringAfter("requestJs(").removeSuffix(";").removeSuffix(")")) }
        .filter { it.getJSONObject("request").getString("model") == "hanzi" }

    /**
     * Waits for the app to ask the page for [action] after the requests the page has answered; gives the latest such
     * request (model, action, args) and its callback id.
     */
    fun awaitRequest(action: String): Pair<JSONObject, String> {
        fun latest() = requests().drop(answered).lastOrNull { it.getJSONObject("request").getString("action") == action }
        StartTestSupport.waitUntil { latest() != null }
        val protocol = checkNotNull(latest()) { "no hanzi.$action request after the $answered answered: ${requests()}" }
        return protocol.getJSONObject("request") to protocol.getString("callback_id")
    }

    /** The page answers the request of [callbackId] (what its script does once the action is done). */
    fun answer(callbackId: String, response: JSONObject = JSONObject()) {
        answered = requests().indexOfFirst { it.getString("callback_id") == callbackId } + 1
        jxn.onJsResponse(JSONObject().put("command", "response").put("callback_id", callbackId)
            .put("response", response.toString()).toString())
    }

    companion object {
        private const val ASSET = "file:///android_asset/"

        /** The shown hanzi page's web view under [root]. */
        fun shownIn(root: View): HanziPage {
            var found: WebView? = null
            StartTestSupport.waitUntil { webViewIn(root).also { found = it } != null }
            return HanziPage(checkNotNull(found) { "no shown web view" })
        }

        private fun webViewIn(view: View): WebView? = when {
            !view.isShown -> null
            view is WebView -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
            else -> null
        }
    }
}
