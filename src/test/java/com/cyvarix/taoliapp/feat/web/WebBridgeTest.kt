package com.cyvarix.taoliapp.feat.web

import com.cyvarix.taoliapp.StartTestSupport
import android.Manifest
import android.app.Application
import app.net.ServerEnv
import app.robot.NativePluginManager
import app.robot.NativePluginProxy
import bridge.JsExecutor
import com.cyvarix.taoliapp.feat.web.plugin4j.EnvPlugin
import com.cyvarix.taoliapp.feat.web.plugin4j.RouterPlugin
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's request reaches the plugin the app registered under its model through the bridge's
 * dispatcher, and the plugin's answer is the script run back in the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private val scripts = mutableListOf<String>()
    private val page = object : JsExecutor {
        override fun executeJs(js: String) {
            scripts += js
        }
    }

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // as IxrotorApplication.registerPlugins does
        NativePluginManager.registerPlugin("env", EnvPlugin::class.java)
        NativePluginManager.registerPlugin("router", RouterPlugin::class.java)
    }

    /** The envelope that the last script hands to the page's __ixrotor_jxn.onNativeResponse. */
    private fun lastResponse(): JSONObject {
        val js = scripts.last()
        assertTrue(js, js.startsWith("javascript:__ixrotor_jxn.onNativeResponse("))
        return JSONObject(js.substringAfter("onNativeResponse(").removeSuffix(")"))
    }

    @Test
    fun envRequestIsAnsweredWithTheAppsEnvironment() {
        ServerEnv.baseUrl = "http://127.0.0.1:1/"
        NativePluginProxy(page).execute("env", "get", "{}", "cb-1")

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
        val proxy = NativePluginProxy(page)

        proxy.execute("camera", "open", null, "cb-2")
        assertEquals("cb-2", lastResponse().getString("callback_id"))
        assertEquals("camera model is not exist!", lastResponse().getJSONObject("response").getString("message"))

        proxy.execute("router", "/app/settings", "{not json", "cb-3")
        val failed = lastResponse().getJSONObject("response")
        assertEquals(0, failed.getInt("code"))
        assertTrue(failed.getString("message").startsWith("execute router./app/settings error"))
    }

    @Test
    fun thePermissionPluginAnswersWhetherTheMicrophoneIsGranted() {
        // what IxrotorApplication's idle handler does once the main queue first goes idle (not run under the test's looper)
        StartTestSupport.app.registerPlugins()
        val proxy = NativePluginProxy(page)
        fun granted(): Boolean {
            proxy.execute("permission", "check", """{"permission_type":"record"}""", "cb-4")
            val content = lastResponse().getJSONObject("response").getJSONObject("content")
            assertEquals("record", content.getString("permission_type"))
            return content.getBoolean("granted")
        }

        assertFalse(granted())
        shadowOf(StartTestSupport.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(granted())
    }
}
