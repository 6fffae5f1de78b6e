/*
 * Answers web-page requests for account data. execute switches on the action name and replies
 * through the JsCallback with one of four things: the current login state, a remote user refresh,
 * the launch of the login screen, or the study reminder settings. Login is asynchronous. execute
 * stores the callback in loginCallback and opens the login screen with request code 65537. When
 * that request code comes back, notifyJs answers the stored callback with fresh user data or with
 * a failure.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import androidx.collection.arrayMapOf
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import app.prefs.UserCenter
import app.robot.NativePlugin
import app.route.AppRoutes
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import container.AppContainer
import app.remind.LearnRemindConfig
import org.json.JSONObject

class AccountPlugin : NativePlugin() {

    /**
     * Holds the callback of the latest login action until notifyJs answers it; a second login
     * before the result arrives overwrites the first, which then never gets a reply.
     */
    private var loginCallback: JsCallback? = null

    /**
     * 获取学习提醒相关数据。
     */
    private fun getTimer(): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            put("learn_remind_time", LearnRemindConfig.remindTime)
            put("learn_remind_weeks", LearnRemindConfig.weeklyDays)
        }
    }

    /**
     * 获取登录后的用户信息
     */
    private fun getUserMap(): Map<String, Any> {
        val user = ArrayMap<String,Any>()
        user["is_login"] = UserCenter.isLoggedIn()
        //设置 login_data 字段
        val loginData = UserCenter.pushToken?.takeIf { it.isNotBlank() }?:"{}"
        user["login_data"] = JSONObject(loginData)
        //设置 user_data 字段
        val userData = UserCenter.sessionKey?.takeIf { it.isNotBlank() }?:"{}"
        user["user_data"] = JSONObject(userData)
        return user
    }

    override fun execute(
        action: String,
        params: JSONObject?,
        callback: JsCallback
    ) {
        // An action that matches no branch gets no reply at all.
        when (action) {
            ACTION_USER -> {
                callback.callSuccess(
                    "get user success",
                    getUserMap()
                )
            }

            // Runs getUserEntity in the app-wide coroutine scope, so the callback is answered
            // later and not within execute.
            ACTION_FETCH -> {
                CoroutineLauncher.fetchApi(AppCoroutineScope.scope(),
                    {AppContainer.memberRepository().getUserEntity() },
                    {
                        // Both the fallback and the error path reply with callSuccess; the page
                        // tells them apart only by the result field, "200" or the error code.
                        onSingleFallback {
                            callback.callSuccess(
                                "fetch user invoke success",
                                arrayMapOf("result" to "200")
                            )
                        }
                        onError { ex ->
                            callback.callSuccess(
                                "fetch user invoke success",
                                arrayMapOf("result" to ex.errorCode)
                            )
                        }
                    }
                )
            }

            ACTION_LOGIN -> {
                loginCallback = callback
                // 65537 为登录请求码，结果在 notifyJs 中处理
                AppRoutes.UserRoutes.LoginRoutes.navigate(getTopActivity(), 65537)
            }

            ACTION_GET_REMIND -> {
                callback.callSuccess(
                    "set timer success",
                    getTimer()
                )
            }
        }
    }

    override fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only the login request code is handled here and others go to the base class. The stored
        // callback is cleared and true is returned even when no callback was stored.
        if (requestCode == 65537) {
            loginCallback?.let { cb ->
                if (resultCode == Activity.RESULT_OK) {
                    cb.callSuccess(
                        "login success",
                        getUserMap()
                    )
                } else {
                    cb.callFail("login fail")
                }
            }
            loginCallback = null
            return true
        }
        return super.notifyJs(requestCode, resultCode, data)
    }

    companion object {
        const val NAME = "account"

        const val ACTION_USER = "user"
        const val ACTION_FETCH = "fetch"
        const val ACTION_LOGIN = "login"
        const val ACTION_GET_REMIND = "get_remind"

    }
}
