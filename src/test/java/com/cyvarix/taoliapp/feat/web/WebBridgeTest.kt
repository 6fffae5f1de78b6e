package com.cyvarix.taoliapp.feat.web

import com.cyvarix.taoliapp.StartTestSupport
import android.Manifest
import android.content.Intent
import android.webkit.WebView
import app.net.ServerEnv
import app.route.buildPostcardFromPath
import app.route.toFragment
import bridge.JsBridge
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        screen = open("file:///android_asset/none.html")
    }

    /** The web screen by its route (/web/index) on the page at [url]. */
    private fun open(url: String): IxrotorWebActivity {
        val meta = HashMap<String, com.alibaba.android.arouter.facade.model.RouteMeta>()
        com.alibaba.android.arouter.routes.`ARouter$$Group$$web`().loadInto(meta)
        val intent = Intent(StartTestSupport.app, meta.getValue("/web/index").destination)
            .putExtra("url", url).putExtra("title", "")
        return Robolectric.buildActivity(IxrotorWebActivity::class.java, intent).setup().get()
    }

    private fun webView(): WebView = screen.findViewById<WebView>(R.id.ixrotorWebView)!!

    /** What the page's script does: window.jxn.requestNative(protocol). */
    private fun request(model: String, action: String, args: String?, callbackId: String, web: WebView = webView()) {
        val jxn = shadowOf(web).getJavascriptInterface("jxn") as JsBridge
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
    fun aPageAnswerThatIsNoJsonObjectReachesTheAppsRequestAsNoContent() {
        var answer: JSONObject? = JSONObject()
        screen.requestJxnJs(JsRequest.JsShareGetInfo("url", object : NativeCallback {
            override fun onResponse(resp: JSONObject?) { answer = resp }
        }))
        ShadowLooper.idleMainLooper()
        val js = shadowOf(webView()).lastLoadedUrl
        val callbackId = JSONObject(js.substringAfter("requestJs(").removeSuffix(";").removeSuffix(")")).getString("callback_id")

        // the page answers with a plain value, on the web view's bridge thread as a page's script does
        val jxn = shadowOf(webView()).getJavascriptInterface("jxn") as JsBridge
        val protocol = JSONObject().put("command", "response").put("callback_id", callbackId).put("response", "done")
        Thread { jxn.onJsResponse(protocol.toString()) }.apply { start(); join() }
        ShadowLooper.idleMainLooper()
        assertNull(answer)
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

    /** How many times the Umeng stand-in was handed [event] (it keeps a count per event name). */
    private fun umengCount(event: String): Int {
        val counts = com.umeng.analytics.MobclickAgent::class.java.getDeclaredField("eventCounts").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (counts.get(null) as Map<String, Int>)[event] ?: 0
    }

    /** The events the SensorsData stand-in was given and still holds. */
    private fun sensorsEvents(): List<JSONObject> {
        val events = com.sensorsdata.analytics.android.sdk.SensorsDataAPI::class.java.getDeclaredField("events").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (events.get(com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance()) as List<JSONObject>).toList()
    }

    /**
     * The user agrees to the privacy policy as the agreement screen records it (the analytics start only then); the
     * manifest's providers (the Facebook SDK's init) run first, as at the process start.
     */
    private fun agreeToPrivacyPolicy() {
        StartTestSupport.installProviders()
        com.cyvarix.taoliapp.home.protocol.ProtocolViewModel().process(com.cyvarix.taoliapp.home.protocol.ProtocolEvent.AgreeChanged(true))
    }

    @Test
    fun thePagesStatEventReachesUmengOnceThePrivacyPolicyIsAgreed() {
        agreeToPrivacyPolicy()
        val before = umengCount("web_banner_click")
        request("stat", "web_banner_click", """{"position":"2"}""", "cb-11")

        val response = lastResponse()
        assertEquals("cb-11", response.getString("callback_id"))
        assertEquals("stat web_banner_click success", response.getJSONObject("response").getString("message"))
        assertEquals(before + 1, umengCount("web_banner_click"))
    }

    @Test
    fun thePagesTrackingEventReachesSensorsDataWithItsProperties() {
        agreeToPrivacyPolicy()
        request("tracking", "web_course_view", """{"course_id":"c-7"}""", "cb-12")

        assertEquals(1, lastResponse().getJSONObject("response").getInt("code"))
        val event = sensorsEvents().last { it.getString("event") == "web_course_view" }
        assertEquals("c-7", event.getJSONObject("properties").getString("course_id"))
    }

    @Test
    fun thePagesPaymentOpensGooglePayAndGetsTheUnpaidResultBack() {
        val backend = StartTestSupport.backend()
        try {
            backend.answer("POST", "/paying/app/payment", """{"code":"200","msg":"","data":{"clientSecret":"","orderNo":"N-1"}}""")
            request("payment", "pay", """{"pay_order_type":2,"purchase_course_arg_id":"c-7","purchase_course_arg_tag":"gp.c.7"}""", "cb-13")

            // the pay screen is opened for its result with the page's product
            var pay: Intent? = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(screen).nextStartedActivityForResult?.also { pay = it.intent } != null })
            assertEquals(com.cyvarix.taoliapp.pay.billing.BillingPayActivity::class.java.name, pay!!.component!!.className)
            assertEquals("c-7", pay!!.getStringExtra("ixrotor_product_id"))
            assertEquals(2, pay!!.getIntExtra("order_type", 0))
            val billing = Robolectric.buildActivity(com.cyvarix.taoliapp.pay.billing.BillingPayActivity::class.java, pay).setup().get()
            assertTrue(StartTestSupport.waitUntil(10_000) { billing.isFinishing })
            assertEquals("c-7", JSONObject(backend.last("/paying/app/payment")!!.body).getString("courseId"))

            // nothing was paid (the billing stand-in answers unpaid): the page gets that result
            shadowOf(screen).receiveResult(pay, shadowOf(billing).resultCode, shadowOf(billing).resultIntent)
            val envelope = lastResponse()
            assertEquals("cb-13", envelope.getString("callback_id"))
            val response = envelope.getJSONObject("response")
            assertEquals("pay result", response.getString("message"))
            assertEquals(-2, response.getJSONObject("content").getInt("code"))
            assertEquals("c-7", response.getJSONObject("content").getString("id"))
        } finally {
            backend.close()
        }
    }

    @Test
    fun thePagesRecordingRunsForItsDurationAndHandsBackTheFile() {
        shadowOf(StartTestSupport.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        request("recorder", "record", """{"duration":1500}""", "cb-14")
        assertEquals("record invoke success", lastResponse().getJSONObject("response").getString("message"))

        // while recording the page hears the microphone's level
        StartTestSupport.advance(300)
        val recording = lastResponse()
        assertEquals("cb-14", recording.getString("callback_id"))
        assertEquals("recording", recording.getJSONObject("response").getJSONObject("content").getString("state"))

        // at its duration the recording stops by itself and the page gets the file
        StartTestSupport.advance(1400)
        val complete = lastResponse().getJSONObject("response")
        assertEquals("record complete", complete.getString("message"))
        val content = complete.getJSONObject("content")
        assertEquals("complete", content.getString("state"))
        assertTrue(content.getString("file_path"), content.getString("file_path").endsWith(".aac") && java.io.File(content.getString("file_path")).exists())
        assertTrue(content.getLong("duration") >= 1500)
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

    /** The share dialog shown over [activity] and its platform list laid out as a phone shows it. */
    private fun shareDialog(activity: androidx.fragment.app.FragmentActivity): com.cyvarix.taoliapp.share.ShareDialogFragment {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<com.cyvarix.taoliapp.share.ShareDialogFragment>().single()
    }

    /** Taps "More" in [dialog] (laid out whole, with its title and close) and returns what the system share sheet got. */
    private fun shareWithMore(dialog: com.cyvarix.taoliapp.share.ShareDialogFragment): Intent {
        val window = dialog.requireDialog().window!!.decorView
        val list = dialog.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.platforms)!!
        val more = (list.adapter as com.cyvarix.taoliapp.share.PlatformAdapter).data.indexOfFirst { it.name == "More" }
        list.scrollToPosition(more)
        com.cyvarix.taoliapp.WholeScreen.layOut(window)
        val row = list.findViewHolderForAdapterPosition(more)!!.itemView
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(window, dialog.requireDialog().findViewById(R.id.title),
            dialog.requireDialog().findViewById(R.id.close), row.findViewById(R.id.platformText))
        row.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = shadowOf(StartTestSupport.app).nextStartedActivity!!
        return if (sheet.action == Intent.ACTION_CHOOSER) sheet.getParcelableExtra(Intent.EXTRA_INTENT)!! else sheet
    }

    @Test
    fun thePagesShareDialogHandsItsLinkToTheChosenPlatformAndTellsThePage() {
        request("share", "show_dialog", """{"type":"share_url","url":"https://share.example/lesson/7","title":"Lesson 7"}""", "cb-15")
        val dialog = shareDialog(screen)

        // "More" hands the page's link to the system share sheet; the page hears that it was shared and the dialog closes
        val send = shareWithMore(dialog)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://share.example/lesson/7", send.getStringExtra(Intent.EXTRA_TEXT))
        val envelope = lastResponse()
        assertEquals("cb-15", envelope.getString("callback_id"))
        assertEquals("share url success", envelope.getJSONObject("response").getString("message"))
        assertEquals(1, envelope.getJSONObject("response").getJSONObject("content").getInt("code"))
        assertTrue(screen.supportFragmentManager.fragments.none { it is com.cyvarix.taoliapp.share.ShareDialogFragment && it.isAdded })
    }

    @Test
    fun aShareablePageGetsTheTitlesShareButtonWhichSharesThePagesAddress() {
        screen = open("https://page.example/lesson?platform=1")
        request("share", "enable", """{"enable":true}""", "cb-16")
        assertEquals("shareable update success", lastResponse().getJSONObject("response").getString("message"))

        // laid out as a phone shows it: the share button at the title's end
        val share = screen.titleBar!!.rightView!!
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(screen.window.decorView, share)
        share.performClick()
        // the page's address goes out marked with the chosen platform (-1, the system's share sheet)
        val send = shareWithMore(shareDialog(screen))
        assertEquals("https://page.example/lesson?platform=-1", send.getStringExtra(Intent.EXTRA_TEXT))

        request("share", "enable", """{"enable":false}""", "cb-17")
        assertFalse(com.cyvarix.taoliapp.WholeScreen.onScreen(share))
    }

    @Suppress("DEPRECATION") // the back key reaches the screen's onBackPressed (no back callback registered)
    @Test
    fun thePageKeepsItsScreenOpenOnBackUntilItAllowsClosingAgain() {
        request("stack", "closeable", """{"enable":false}""", "cb-18")
        assertEquals("setup stack close enable to false success", lastResponse().getJSONObject("response").getString("message"))
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)

        request("stack", "closeable", """{"enable":true}""", "cb-19")
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }

    @Suppress("DEPRECATION") // the back key reaches the host's back dispatcher, where the page's callback sits
    @Test
    fun anEmbeddedPageStepsBackThroughItsHistoryOnlyWhileItAllowsIt() {
        // the embeddable page (/web/view) in a screen of its own, as a route gives it; the user has followed two links in it
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val host = controller.get()
        val page = "/web/view".buildPostcardFromPath().withString("url", "https://www.learnapp.example/notes").toFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "/web/view").commitNow()
        val web = page.requireView().findViewById<WebView>(R.id.ixrotorWebView)!!
        listOf("notes", "notes/2", "notes/3").forEach { shadowOf(web).pushEntryToHistory("https://www.learnapp.example/$it") }

        request("stack", "backable", """{"enable":true}""", "cb-21", web)
        host.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(web).goBackInvocations) // back went to the page's previous address
        assertFalse(host.isFinishing)

        request("stack", "backable", """{"enable":false}""", "cb-22", web)
        assertTrue(web.canGoBack())
        host.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(web).goBackInvocations) // history left alone: back closes the screen
        assertTrue(host.isFinishing)
        controller.pause().stop().destroy()
    }

    @Suppress("DEPRECATION") // the back key reaches the host's back dispatcher, where the page's callback sits
    @Test
    fun anEmbeddedPageThatForbidsClosingStaysOpenOnEveryBack() {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val host = controller.get()
        val page = "/web/view".buildPostcardFromPath().withString("url", "https://www.learnapp.example/notes").toFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "/web/view").commitNow()
        val web = page.requireView().findViewById<WebView>(R.id.ixrotorWebView)!!

        request("stack", "closeable", """{"enable":false}""", "cb-23", web)
        repeat(2) {
            host.onBackPressed()
            ShadowLooper.idleMainLooper()
        }
        assertFalse(host.isFinishing)
        controller.pause().stop().destroy()
    }

    /** What a screen that opened a web page listens for when the page closes itself. */
    class Opener {
        val statuses = mutableListOf<Int>()

        @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
        fun onClosed(event: plugin.event.StackPluginCloseEvent) {
            statuses += event.status
        }
    }

    @Test
    fun thePageClosesItsScreenAndTellsTheScreensWaitingForIt() {
        val opener = Opener()
        org.greenrobot.eventbus.EventBus.getDefault().register(opener)
        try {
            request("stack", "close", """{"status":1}""", "cb-20")

            assertEquals(listOf(1), opener.statuses)
            assertTrue(screen.isFinishing)
            assertEquals("stack close success", lastResponse().getJSONObject("response").getString("message"))
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(opener)
        }
    }
}
