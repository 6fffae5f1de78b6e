/*
 * Acts as a short-lived entry screen that turns one incoming intent into one router navigation and
 * then finishes itself. onCreate does this work in a lifecycle coroutine. If this activity is the
 * task root, it first opens HomeActivity and waits two seconds. It then routes by the intent's
 * data uri, either through an allowed scene or as the raw uri. With no data, it handles a debug
 * action guarded by a token. Code actions run only on non-release build types, where they log ids,
 * post a crash, call a native plugin or feed a push payload. Any exception is printed and the
 * activity still finishes.
 */
package com.cyvarix.taoliapp.router

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import bridge.JsExecutor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.EncodeUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.main.entrance.HomeEventTracker
import com.umeng.commonsdk.UMConfigure
import app.common.BuildTypeManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.prefs.IxrotorConfig
import app.prefs.IxrotorUuid
import app.push.PushProcessor
import app.robot.NativePluginManager
import app.route.AppRoutes
import app.route.RouterExt

class RouterActivity : AppCompatActivity() {
    /**
     * Internal so that EggNavigationCallback can tag its log lines with this activity's name.
     */
    internal val tag = "RouterActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Set on every launch before routing; the companion field is volatile so other threads
            // see the write.
            enabled = true
            try {
                HomeEventTracker.isFirstStudy = true
                if (isTaskRoot) {
                    // Start the home screen first, then wait before routing on top of it.
                    ActivityUtils.startActivity(Intent(this@RouterActivity, HomeActivity::class.java))
                    // The pause lets the home screen start before the routed screen opens above
                    // it.
                    delay(2 * 1000L)
                }

                val uri = intent.data
                if (uri != null) {
                    val scene: String? = uri.getQueryParameter("scene")
                    // A blank scene, such as ?scene= with no value, counts as absent, and the
                    // whole uri is routed unchanged.
                    if (scene != null && !scene.isBlank()) {
                        routeUriScene(uri, scene)
                    } else {
                        LogHelper.logDebug("route uri=$uri", tag)
                        RouterExt.navigateToUri(uri)
                    }
                } else {
                    dispatchIntent()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached both after success and after a caught exception, so the activity closes in
            // both cases.
            finish()
        }
    }

    private fun routeUriScene(uri: Uri, scene: String?) {
        val id = uri.getQueryParameter("id")
        LogHelper.logDebug("route uri=$uri, scene=${scene}, id=${id}", tag)
        // Only known scenes are rebuilt into a route, and the incoming uri itself is never
        // forwarded. For example, scene=/share/video/detail&id=42 opens the video detail route
        // built from "42". Any other scene is only logged.
        val safeUri: Uri? = when(scene) {
            "/share/video/detail" -> {
                AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.buildUri(id)
            }
            else -> {
                null
            }
        }
        if (safeUri != null) {
            RouterExt.navigateToUri(safeUri)
        } else {
            LogHelper.logDebug("illegal scene=$scene", tag)
        }
    }

    // Debug "egg" entry: only handled for the matching action and token.
    private fun dispatchIntent() {
        val token = intent.getStringExtra("token")
        val path = intent.getStringExtra("path")

        // Both the action and the token must match; otherwise the intent is ignored and the
        // activity just finishes.
        if (intent.action == "ixrotor.egg" && token == "wwsswxwl") {
            if (path != null && path.isNotBlank()) {
                LogHelper.logDebug("$path -> ${EncodeUtils.urlDecode(path)}", tag)
                // Paths under /app/egg/code are handled here rather than navigated; other paths
                // become a postcard navigated with logging callbacks.
                if (path.startsWith("/app/egg/code")) {
                    handleEggCode()
                } else {
                    val postcard = RouterExt.buildPostcardFromPath(path)
                    postcard.navigation(this, EggNavigationCallback(path, this))
                }
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleEggCode() {
        // On other build types every code action is ignored and only logged.
        if (BuildTypeManager.isDebugPreviewOrUatGrayscale()) {
            val action = intent.getStringExtra("action") ?: ""
            val params = intent.getStringExtra("params") ?: ""
            when (action) {
                "crash" -> throwTestCrash()
                "jxn" -> runJsxnModel(params)
                "push" -> showPushEgg(params)
                "deviceId" -> {
                    val androidId = Settings.Secure.getString(contentResolver, "android_id")
                    val androidIdOfUtils = Settings.Secure.getString(contentResolver, "android_id")
                    // The oaid arrives in a callback, so all ids are logged together only once it
                    // is delivered, possibly after finish().
                    UMConfigure.getOaid(Utils.getApp()) { oaid ->
                        logDeviceIds(androidId, androidIdOfUtils, oaid)
                    }
                }
                "agreeProtocol" -> logAgreedProtocols()
                else -> {
                    LogHelper.logDebug("ixrotor.egg.code: $action unsupported", tag)
                }
            }
        } else {
            LogHelper.logDebug("ixrotor.egg.code: release environment and ignore", tag)
        }
    }

    private fun logAgreedProtocols() {
        val map = IxrotorConfig.loadPrivacyAgreements()
        map.forEach { (key, value) ->
            LogHelper.logDebug("AgreeProtocol: $key -> $value", tag)
        }
    }

    private fun throwTestCrash() {
        // Posting to the main looper throws outside the coroutine's try block, so onCreate's catch
        // does not swallow the crash.
        Handler(Looper.getMainLooper()).post { throw IllegalStateException("Test Egg Crash") }
    }

    private fun runJsxnModel(jsonString: String) {
        // params must be JSON with string fields model, action and args; bad JSON or a missing
        // field throws JSONException, which onCreate catches.
        val json = JSONObject(jsonString)
        val model = json.getString("model")
        val plugin = NativePluginManager.getPlugin(model)
        if (plugin != null) {
            val action = json.getString("action")
            val args = json.getString("args")
            // The executor only logs the script it is given, and the second argument is the
            // current time in milliseconds as a string.
            val jsCallback = JsCallback(object: JsExecutor {
                override fun executeJs(js: String) {
                    LogHelper.logDebug("mock execute js: $js", tag)
                }
            }, System.currentTimeMillis().toString())

            plugin.execute(action, args, jsCallback)
        }
    }

    private fun showPushEgg(path: String) {
        // Builds a router payload from the given path, so params "/app/pay" yields
        // {"content_type":"router","redirect_uri":"/app/pay"}.
        PushProcessor.process(
            this,
            "Egg Title",
            "Egg Content",
            JSONObject()
                .put("content_type", "router")
                .put("redirect_uri", path)
                .toString()
        )
    }

    private fun logDeviceIds(androidId: String?, androidIdOfUtils: String?, oaid: String?) {
        LogHelper.logDebug("androidId=${androidId}, androidIdOfUtils=${androidIdOfUtils}", "DeviceId")
        LogHelper.logDebug("oaid=${oaid}", "DeviceId")
        LogHelper.logDebug("deviceId=${IxrotorUuid.ensureAndGetDeviceId()}", "DeviceId")
    }

    companion object {
        @Volatile
        var enabled = false
    }
}
