/*
 * Detects responses that signal an expired access token, refreshes the token and replays the
 * request with the new Authorization header. Every call is sent first. The response is then
 * checked against login state, the stored refresh token, the refresh-request exclusion and the
 * expiry test, in that order, and returned as-is if any check ends it. The refresh runs
 * synchronously under a shared lock, stores the new LoginEntity in UserCenter and notifies the
 * user-notify provider. An expired refresh token logs the user out and routes to the login page.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.fx.protocol.IxrotorHttpCode
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.R
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.ServerConfig
import app.net.IxrotorHttpHeader
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.feat.exporter.UserNotifyProvider
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.loge
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataCode
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Token过期自动拦截器
 */
class TokenInterceptor : Interceptor {

    companion object {
        /**
         * When true, this class's routine debug logs are shown; the success and error logs inside
         * the refresh ignore it.
         */
        var loggable = false

        private const val TAG_PREFIX = "TokenInterceptor#"

        const val TOKEN_URI_PATH = "ixrotor/oauth/token"
        /**
         * Fragment appended to the base URL for refreshes; for a refresh token abc the request
         * targets ixrotor/oauth/token?grant_type=refresh_token&refresh_token=abc.
         */
        const val REFRESH_TOKEN_URI_INFIX = "$TOKEN_URI_PATH?grant_type=refresh_token&refresh_token="
    }

    /**
     * Written inside the lock; each thread copies it before leaving the lock.
     */
    @Volatile
    private var refreshSuccess = false

    /**
     * Serializes refreshes across all calls that pass through this interceptor instance.
     */
    private val lock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request() // 获取请求对象
        // The original call always runs first; every later branch inspects or returns this
        // response.
        val resp = chain.proceed(request)
        if (UserCenter.isLogout()) {
            "用户未登录".logd(TAG_PREFIX + "Ignore", show = loggable)
            return resp
        }
        // The user is logged in but has no usable refresh token, so the local session is treated
        // as broken. The user is logged out, yet the original response is still returned.
        if (UserCenter.getRefreshToken().isNullOrBlank()) {
            "local dirtied and logout".logd(TAG_PREFIX + "Ignore", show = loggable)
            logoutAndNavToLogin()
            return resp
        }
        // Refresh requests are excluded, so a refresh call that passes through here is not
        // refreshed again.
        if (isWhiteList(request)) {
            "request is in white list".logd(TAG_PREFIX + "Ignore", show = loggable)
            return resp
        }
        if (!isExpireResp(resp)) {
            "response.code is not 401 -> ${resp.code}".logd(TAG_PREFIX + "Ignore", show = loggable)
            return resp
        }
        "${resp.code} & \"0230\" -> ${request.url}".logd(TAG_PREFIX + "Before", show = loggable)
        // Threads that reach here queue on the lock and each runs its own refresh in turn. The
        // refresh token is read inside the lock, so a later thread uses the token stored by an
        // earlier successful refresh.
        val refreshed = synchronized(lock) {
            "${request.url}".logd(TAG_PREFIX + "In", show = loggable)
            val refreshToken = UserCenter.getRefreshToken()?.takeIf { it.isNotBlank() }
            refreshToken?.let {
                "${request.url}".logd(TAG_PREFIX + " work", show = loggable)
                // refreshToken executes the HTTP call synchronously, so once it returns one of the
                // two callbacks has set refreshSuccess, before it is read below.
                refreshToken(it, { success ->
                    "refresh token success".logd(TAG_PREFIX + "Success")
                    UserCenter.setLoginEntity(success)

                    ARouter.getInstance().build("/app/exporter/user-notify").navigation()
                        .let { it as? UserNotifyProvider }?.notifyLogin()

                    refreshSuccess = true
                }, { error ->
                    "$error".logd(TAG_PREFIX + "Error")

                    // 续命刷新TokenRequest时，refreshToken也失效了，因此跳转到登录页，并登出本地用户
                    if (IxrotorDataCode.isTokenExpired(error?.code)) {
                        // Only an expired-token error code ends the session; other refresh
                        // failures keep the user logged in and return the original response.
                        logoutAndNavToLogin()
                    }

                    refreshSuccess = false
                })
            } ?: run {
                "refreshToken is empty -> ${request.url}".logd(TAG_PREFIX + " in", show = loggable)
                refreshSuccess = false
            }
            request.url.logd(TAG_PREFIX + "Out", show = loggable)
            refreshSuccess
        }
        request.url.logd(TAG_PREFIX + "After", show = loggable)
        // The result was copied inside the lock, so it is this thread's own refresh outcome.
        if (refreshed) {
            // The first response is closed before the retry to release its body and connection.
            // The retry reads the Authorization value again, so it carries the refreshed token.
            resp.close()
            // 刷新已更新Token，重新读取 AccessToken
            return chain.proceed(request.newBuilder()
                    .header("Authorization", IxrotorHttpHeader.getAuthorization()).build())
        }
        // When the refresh fails, the original expired-token response reaches the caller
        // unchanged.
        return resp
    }

    private fun isWhiteList(request: Request): Boolean {
        return when {
            isRefreshTokenRequest(request) -> {
                "whileList -> refreshTokenRequest".logd(TAG_PREFIX + "Ignore", show = loggable)
                true
            }
            else -> false
        }
    }

    /**
     * Runs on the UI thread because it shows a toast and navigates. The user id is read before
     * logout so the notification can still name the user who left.
     */
    private fun logoutAndNavToLogin() {
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort(R.string.http_token_expired)
            val userId = UserCenter.getUserId()
            UserCenter.logout()

            ARouter.getInstance().build("/app/exporter/user-notify").navigation()
                .let { it as? UserNotifyProvider }?.notifyLogout(userId)

            "/app/user/login".nav()
        }
    }

    /**
     * Sends the refresh token both in the query string and in a JSON body, blocking until the
     * server answers. Success requires HTTP OK plus an IxrotorResp whose isOk is true. Anything
     * else calls error, passing null when no serialization provider or body is available.
     */
    private fun refreshToken(refreshToken: String, success: (LoginEntity) -> Unit, error: (IxrotorResp<*>?) -> Unit) {
        val response = RetrofitBox.buildClient().newCall(
            Request.Builder()
                .url("${ServerConfig.getBaseUrl()}$REFRESH_TOKEN_URI_INFIX${refreshToken}")
                .post(
                    ArrayMap<String, String>().apply {
                        put("grant_type", "refresh_token")
                        put("refresh_token", refreshToken)
                    }
                    .toMap()
                    .let {
                        JSONObject(it).toString()
                    }.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                .build()
        ).execute()

        val serialization = ARouter.getInstance().build("/app/exporter/serialization").navigation()
                .let { it as? SerializationProvider }
        val result = response.body?.string()
        if (response.code == IxrotorHttpCode.OK) {
            val resp = if (serialization != null && result != null) {
                serialization.deserialize<IxrotorResp<LoginEntity>?>(result, object : TypeToken<IxrotorResp<LoginEntity>>() {}.type)
            } else null
            if (resp != null && resp.isOk()) {
                success.invoke(resp.getData())
            } else {
                error.invoke(resp)
            }
        } else {
            // Non-OK statuses are parsed only for their error code, so the data type is Void.
            val resp = if (serialization != null && result != null) {
                serialization.deserialize<IxrotorResp<Void>?>(result, object : TypeToken<IxrotorResp<Void>>() {}.type)
            } else null
            error.invoke(resp)
        }
    }

    private fun isRefreshTokenRequest(request: Request): Boolean {
        return ("POST" == request.method) && request.url.toString().contains(REFRESH_TOKEN_URI_INFIX)
    }

    /**
     * Treats an HTTP TOKEN_EXPIRED status, or a token-expired data code inside an otherwise OK
     * body, as expiry; the message for the second case is shown only in beta builds.
     */
    private fun isExpireResp(resp: Response): Boolean {
        return when {
            resp.code == IxrotorHttpCode.TOKEN_EXPIRED -> true
            IxrotorDataCode.isTokenExpired(deserializeResp<Any?>(resp)?.code) -> {
                "Token过期应该返回401/0230而不是200/0230".logd(TAG_PREFIX + "Ignore", show = EnvConfig.isBeta())
                true
            }
            else -> false
        }
    }

    /**
     * Parses only OK responses, and peekBody copies the body without consuming it, so the caller
     * can still read the response. A blank body, a missing provider or a parse exception all give
     * null.
     */
    private fun <T> deserializeResp(resp: Response): IxrotorResp<T>? {
        return when {
            resp.code == IxrotorHttpCode.OK -> {
                // Long.MAX_VALUE lifts the peek limit, so the whole body is buffered in memory.
                val result = resp.peekBody(Long.MAX_VALUE).string().takeIf { it.isNotBlank() }
                result?.let {
                    try {
                        val serialization = ARouter.getInstance().build("/app/exporter/serialization").navigation()
                                .let { it as? SerializationProvider }
                        serialization?.deserialize<IxrotorResp<T>?>(result, object : TypeToken<IxrotorResp<T>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "deserializeResp: occur error > ${e.message}".loge(TAG_PREFIX)
                        null
                    }
                }
            }
            else -> null
        }
    }
}
