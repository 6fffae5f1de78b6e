/*
 * Exposes login and current-user data to JavaScript under the name account. The login action
 * stores the JS callback and opens the login route for a result. notifyJs later answers that
 * stored callback when the matching request code comes back. The user action answers at once with
 * the same map that a successful login returns.
 */
package com.cyvarix.taoliapp.plugin4js

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import org.json.JSONObject

/**
 * @desc JS账号插件
 */
class AccountPlugin : NativePlugin() {
    companion object {
        const val NAME = "account"
        const val ACTION_LOGIN = "login"
        const val ACTION_USER = "user"
    }

    /**
     * Holds the pending login request between execute and notifyJs. Only one is kept at a time,
     * and it is cleared once the login result arrives.
     */
    private var loginCallback: JsCallback? = null

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {
        if (action == ACTION_LOGIN) {
            this@AccountPlugin.loginCallback = callback
            // 65537：登录页请求码，结果在 notifyJs 中处理
            "/app/user/login".mark()
                .navigation(ActivityUtils.getTopActivity(), 65537)
        } else if (action == ACTION_USER) {
            callback.callSuccess("get user success", getUserMap())
        }
    }

    /**
     * Builds the payload: is_login, plus the stored login and user entities parsed into
     * JSONObjects.
     */
    private fun getUserMap(): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            this["is_login"] = UserCenter.isLogin()
            // Null or blank stored JSON is replaced by "{}", because JSONObject rejects an empty
            // string. In that case the field becomes an empty object.
            this["login_data"] = JSONObject(
                UserCenter.getLoginEntityJson()?.takeIf { !it.isBlank() } ?: "{}",
            )
            this["user_data"] = JSONObject(
                UserCenter.getUserEntityJson()?.takeIf { !it.isBlank() } ?: "{}",
            )
        }
    }

    override fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // This code must match the request code used when navigating in execute. Any other code is
        // passed on to the base plugin.
        if (requestCode == 65537) {
            loginCallback?.let { callback ->
                if (resultCode == Activity.RESULT_OK) {
                    callback.callSuccess("login success", getUserMap())
                } else {
                    callback.callFail("login fail")
                }
            }
            // Cleared even when no callback was pending, so a later result with this code finds
            // nothing to answer.
            this@AccountPlugin.loginCallback = null
            return true
        } else {
            return super.notifyJs(requestCode, resultCode, data)
        }
    }
}
