package com.cyvarix.taoliapp.feat.web

import com.cyvarix.taoliapp.StartTestSupport
import android.Manifest
import android.content.Intent
import android.webkit.WebView
import app.net.ServerEnv
import bridge.JsBridge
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A page's request reaches the plugin the app registered under its model through the bridge's
 * dispatcher, and the plugin's answer is the script run back in the page. The page is the web screen
 * opened by its route; the plugins are those IxrotorApplication registers once the main queue first goes idle.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private lateinit var screen: IxrotorWebActivity

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        val meta = HashMap<String, com.alibaba.android.arouter.facade.model.RouteMeta>()
        com.alibaba.android.arouter.routes.`ARouter$$Group$$web`().loadInto(meta)
        val intent = Intent(StartTestSupport.app, meta.getValue("/web/index").destination)
            .putExtra("url", "file:///android_asset/none.html").putExtra("title", "")
        screen = Robolectric.buildActivity(IxrotorWebActivity::class.java, intent).setup().get()
    }

    private fun webView(): WebView = screen.findViewById<WebView>(R.id.ixrotorWebView)!!

    /** What the page's script does: window.jxn.requestNative(protocol). */
    private fun request(model: String, action: String, args: String?, callbackId: String) {
        val jxn = shadowOf(webView()).getJavascriptInterface("jxn") as JsBridge
        val request = JSONObject().put("model", model).put("action", action).put("args", args)
        jxn.requestNative(JSONObject().put("command", "request").put("callback_id", callbackId)
            .put("request", request.toString()).toString())
        ShadowLooper.idleMainLooper()
    }

    /** The envelope that the last script hands to the page's __ixrotor_jxn.onNativeResponse. */
    private fun lastResponse(): JSONObject {
        val js = shadowOf(webView()).lastLoadedUrl
        assertTrue(js, js.startsWith("javascript:__ixrotor_jxn.onNativeResponse("))
        return JSONObject(js.substringAfter("onNativeResponse(").removeSuffix(")"))
    }

    @Test
    fun envRequestIsAnsweredWithTheAppsEnvironment() {
        ServerEnv.baseUrl = "http://127.0.0.1:1/"
        request("env", "get", "{}", "cb-1")

        val envelope = lastResponse()
        assertEquals("cb-1", envelope.getString("callback_id"))
        val response = envelope.getJSONObject("response")
        assertEquals(1, response.getInt("code"))
        val content = response.getJSONObject("content")
        assertEquals(ServerEnv.getEnv(), content.getString("app_server_env"))
        assertTrue(content.getString("app_uuid").isNotBlank())
    }

    @Test
    fun unknownModelAndBrokenArgumentsFailBackToThePage() {
        request("camera", "open", null, "cb-2")
        assertEquals("cb-2", lastResponse().getString("callback_id"))
        assertEquals("camera model is not exist!", lastResponse().getJSONObject("response").getString("message"))

        request("router", "/app/settings", "{not json", "cb-3")
        val failed = lastResponse().getJSONObject("response")
        assertEquals(0, failed.getInt("code"))
        assertTrue(failed.getString("message").startsWith("execute router./app/settings error"))
    }

    @Test
    fun thePermissionPluginAnswersWhetherTheMicrophoneIsGranted() {
        fun granted(): Boolean {
            request("permission", "check", """{"permission_type":"record"}""", "cb-4")
            val content = lastResponse().getJSONObject("response").getJSONObject("content")
            assertEquals("record", content.getString("permission_type"))
            return content.getBoolean("granted")
        }

        assertFalse(granted())
        shadowOf(StartTestSupport.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(granted())
    }

    @Test
    fun theAccountPluginGivesThePageTheSignedInUser() {
        com.cyvarix.taoliapp.feat.domain.local.UserCenter.loginEntityJson =
            """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        try {
            request("account", "user", "{}", "cb-5")

            val content = lastResponse().getJSONObject("response").getJSONObject("content")
            assertTrue(content.getBoolean("is_login"))
            assertEquals("t1", content.getJSONObject("login_data").getString("access_token"))
        } finally {
            com.cyvarix.taoliapp.feat.domain.local.UserCenter.logout()
        }
    }

    @Test
    fun thePageOpensAnAppScreenThroughTheRouterPlugin() {
        request("router", "/app/course/column", """{"type":"1"}""", "cb-8")

        // the route's screen is started with the page's arguments, and the page is told so
        val column = StartTestSupport.started(com.cyvarix.taoliapp.course.list.ColumnListActivity::class.java)
        assertEquals(1, column.getIntExtra("type", 0))
        val envelope = lastResponse()
        assertEquals("cb-8", envelope.getString("callback_id"))
        assertEquals(1, envelope.getJSONObject("response").getInt("code"))
    }

    @Test
    fun thePageTitlesTheScreenThroughTheInteractionPlugin() {
        request("interaction", "switchTitleVisible", """{"visible":true,"title":"Grammar notes"}""", "cb-6")

        assertEquals(1, lastResponse().getJSONObject("response").getInt("code"))
        assertEquals("Grammar notes", screen.titleBarText)
    }

    /** What a hanzi writing screen listens for while its writer page loads. */
    class WritingScreen {
        val states = mutableListOf<Boolean>()

        @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
        fun onHanziStateUpdated(event: com.cyvarix.taoliapp.feat.router.EventCenter.HANZI_STATE_UPDATED) {
            states += event.isReady
        }
    }

    @Test
    fun theHanziWriterPageReportsItIsReadyToTheWritingScreen() {
        val writing = WritingScreen()
        org.greenrobot.eventbus.EventBus.getDefault().register(writing)
        try {
            request("hanziWriter", "ready", "{}", "cb-8")

            assertEquals(listOf(true), writing.states)
            assertEquals(1, lastResponse().getJSONObject("response").getInt("code"))
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(writing)
        }
    }

    private fun webViewIn(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theSmsCodeCaptchaPageHandsItsTicketToTheVerificationDialogsCaller() {
        val results = mutableListOf<Triple<Boolean, String?, String?>>()
        val dialog = com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog { ok, scene, ticket -> results += Triple(ok, scene, ticket) }
        dialog.show(screen)
        StartTestSupport.advance(200)
        val page = webViewIn(dialog.requireDialog().window!!.decorView)!!
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("file:///android_asset/smsCodeVerifyIndex.html?sceneId="))

        // what the captcha page's script does with its result: window.jxn.requestNative(...)
        val jxn = shadowOf(page).getJavascriptInterface("jxn") as JsBridge
        val result = """{"sceneId":"s-1","captchaResult":{"verifyResult":true,"ticketId":"t-9"}}"""
        val request = JSONObject().put("model", "smsCodeVerify").put("action", "result").put("args", result)
        jxn.requestNative(JSONObject().put("command", "request").put("callback_id", "cb-9").put("request", request.toString()).toString())
        // the dialog reports a verified ticket a second later (app time)
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); results.isNotEmpty() })
        assertEquals(listOf(Triple(true, "s-1", "t-9")), results)
    }
}
