/*
 * Watches responses for an expired access token, refreshes it with the stored refresh token and
 * retries the original request once. intercept sends the request first. It returns the response as
 * it is for logged-out users. It logs out a logged-in user who has no refresh token. For the
 * refresh call itself it only logs out if that response is invalid. isTokenInvalid counts both the
 * TOKEN_EXPIRED HTTP code and a relogin business code inside an OK body as expiry. The refresh
 * runs synchronously under refreshLock, and the companion callbacks either save the new login or
 * fail it, setting the instance flag refreshSucceeded that decides the retry. Logout is only ever
 * run through scheduleLogout on the UI thread.
 */
package interceptor

import android.util.ArrayMap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.fx.protocol.IxrotorHttpCode
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.R
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import app.common.BuildTypeManager
import app.config.ResponseCodes
import app.net.RetrofitBox
import app.net.ServerEnv
import app.net.IxrotorHttpHeader
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import app.prefs.UserCenter
import app.route.AppRoutes

/**
 * 令牌拦截器
 * 
 * 功能：
 * - 拦截 401 未授权响应，自动刷新 Token
 * - 使用线程安全机制防止并发刷新 Token
 * - Token 刷新成功后自动重试原请求
 * - Token 失效时自动登出
 * 
 * 注意：
 * - 仅当 Refresh Token 存在时才进行刷新
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // All later checks look at this first response, so the request always reaches the server
        // once before any refresh.
        var response = chain.proceed(request)
        // 用户未登陆
        if (UserCenter.isLoggedOut()) {
            logDebug("用户未登录", "TokenInterceptor#Ignore", isEnableLog = debugLogEnabled)
            return response
        }
        // 登陆者，本地缺失令牌
        val currentToken = UserCenter.refreshToken
        // The logout is only scheduled; the caller still gets this response.
        if (currentToken.isNullOrBlank()) {
            logDebug("local dirtied and logout", "TokenInterceptor#Ignore", isEnableLog = debugLogEnabled)
            // 如果用户没有 refreshToken 标识 本地状态 已脏，需要重新登录
            scheduleLogout()
            return response
        }
        // 白名单请求
        if (isWhiteListed(request)) {
            // No refresh is tried for the refresh call itself. An invalid response to it means the
            // stored refresh token was rejected, so the user is logged out.
            if (isTokenInvalid(response)) {
                scheduleLogout()
            } else {
                logDebug("request is in white list", "TokenInterceptor#Ignore", isEnableLog = debugLogEnabled)
            }
            return response

        }
        if (!isTokenInvalid(response)) {
            // 非 Token 失效响应，直接返回
            logDebug("response.code is not 401 -> ${response.code}", "TokenInterceptor#Ignore", isEnableLog = debugLogEnabled)
            return response
        }
        logDebug("${response.code} & \"0230\" -> ${request.url}", "TokenInterceptor#Before", isEnableLog = debugLogEnabled)
        // Only one thread refreshes at a time. A thread that waited here runs its own refresh with
        // whatever refresh token is stored when it gets in.
        val retry = synchronized(refreshLock) {
            logDebug("${request.url}", "TokenInterceptor#In", isEnableLog = debugLogEnabled)
            // Read again inside the lock because the earlier blank check ran outside it; another
            // thread's refresh or a logout reset may have changed the stored value since.
            val refreshToken = UserCenter.refreshToken?.takeUnless { it.isBlank() }
            if (refreshToken != null) {
                logDebug("${request.url}", "TokenInterceptor# work", isEnableLog = debugLogEnabled)
                // The callbacks set refreshSucceeded from inside this call. If the network call
                // throws, the exception leaves intercept and nothing is retried.
                refreshToken(
                    refreshToken = refreshToken,
                    onSuccess = { value -> onRefreshSuccess(this@TokenInterceptor, value) },
                    onError = { error -> onRefreshError(this@TokenInterceptor, error) }
                )
            } else {
                logDebug("refreshToken is empty -> ${request.url}", "TokenInterceptor# in", isEnableLog = debugLogEnabled)
                // With no token at this point the flag is forced false, so the first response is
                // returned.
                refreshSucceeded = false
            }
            logDebug(request.url, "TokenInterceptor#Out", isEnableLog = debugLogEnabled)
            refreshSucceeded
        }
        logDebug(request.url, "TokenInterceptor#After", isEnableLog = debugLogEnabled)
        // The flag is shared across threads and is read while the lock is still held, so it
        // reflects this thread's refresh outcome.
        if (retry) {
            // The first response is closed before the retry. The header is set with header(),
            // which replaces any Authorization value. Only one retry is made, and its response is
            // returned as it is.
            response.close()
            // 使用新的AT -> 更新Token后重试原请求
            val newRequest = request.newBuilder()
                .header("Authorization", IxrotorHttpHeader.getAuthorization())
                .build()
            response = chain.proceed(newRequest)
        }
        return response
    }

    /**
     * 判断是否为刷新 Token 的请求
     * 
     * @param request OkHttp Request
     * @return 是否为刷新 Token 的请求
     */
    fun isRefreshRequest(request: Request): Boolean {
        // REFRESH_TOKEN_PATH includes its query prefix, so only a URL built like the one in
        // refreshToken matches. A POST to TOKEN_PATH without that query does not match.
        return "POST" == request.method && request.url
            .toString()
            .contains(REFRESH_TOKEN_PATH)
    }
    
    /**
     * 判断是否在白名单中
     * 
     * 白名单包括：
     * - 刷新 Token 的请求
     * 
     * @param request OkHttp Request
     * @return 是否在白名单中
     */
    fun isWhiteListed(request: Request): Boolean {
        if (isRefreshRequest(request)) {
            logDebug("whileList -> refreshTokenRequest", "TokenInterceptor#Ignore", isEnableLog = debugLogEnabled)
            return true
        }
        return false
    }
    /**
     * 调度登出操作
     * 在主线程中执行登出，避免在网络请求回调中直接操作 UI
     */
    fun scheduleLogout() {
        // Logout shows a toast and navigates, so it is posted to the UI thread from the network
        // thread.
        ThreadUtils.runOnUiThread {
            showTokenExpiredAndLogout()
        }
    }

    /**
     * 展示 Token 过期提示并执行登出
     * 
     * 操作：
     * - 显示 Toast 提示
     * - 重置用户数据
     * - 跳转到登录页面
     */
    private fun showTokenExpiredAndLogout() {
        ToastUtils.showShort(R.string.http_token_expired)
        // Read before UserCenter.reset(), so setNickname gets the value from before the reset.
        val nickname = UserCenter.userIdOrEmpty
        UserCenter.reset()
        // 设置昵称
        (ARouter.getInstance().build("/app/exporter/user-notify")
            .navigation() as? UserCenterProvider)?.setNickname(nickname)
        AppRoutes.UserRoutes.LoginRoutes.navigate()
    }

    
    /**
     * debugLogEnabled is shared by every instance. The callbacks take the instance as a parameter
     * so they can set its refreshSucceeded flag.
     */
    companion object {
        /**
         * 是否启用调试日志
         */
        var debugLogEnabled: Boolean = false

        /**
         * Token 刷新路径
         */
        const val TOKEN_PATH = "ixrotor/oauth/token"
        
        /**
         * 日志标签前缀
         */
        const val LOG_TAG_PREFIX = "TokenInterceptor#"

        /**
         * 刷新 Token 请求路径
         */
        const val REFRESH_TOKEN_PATH = "$TOKEN_PATH?grant_type=refresh_token&refresh_token="
        
        /**
         * Token 刷新成功回调
         * 
         * @param value 新的登录信息
         */
        private fun onRefreshSuccess(tokenInterceptor: TokenInterceptor,value: LoginEntity) {
            logDebug("refresh token succeeded", "${LOG_TAG_PREFIX}Success")
            // The new login is saved before the flag is set to true, so the retry builds its
            // Authorization header after the save.
            UserCenter.saveLogin(value)
            (ARouter.getInstance().build("/app/exporter/user-notify")
                .navigation() as? UserCenterProvider)?.openUserCenter()
            // 标记 Token 刷新成功
            tokenInterceptor.refreshSucceeded = true
        }
        
        /**
         * Token 刷新失败回调
         * 
         * @param error 错误响应
         */
        private fun onRefreshError(tokenInterceptor: TokenInterceptor,error: IxrotorResp<*>?) {
            // An error that is not a relogin code only fails the refresh: no logout, and intercept
            // returns the original invalid response.
            logDebug(error.toString(), "${LOG_TAG_PREFIX}Error")
            
            // 错误码要求重新登录时，触发登出
            if (ResponseCodes.isReloginCode(error?.code)) {
                tokenInterceptor.scheduleLogout()
            }
            
            // 标记 Token 刷新失败
            tokenInterceptor.refreshSucceeded = false
        }

    }

    /**
     * Returns null for a non-OK code, a blank body, a missing serialization provider or a
     * deserialization error.
     */
    fun <T> parseResponse(response: Response): IxrotorResp<T>? {
        var result: IxrotorResp<T>? = null
        if (response.code == IxrotorHttpCode.OK) {
            // peekBody buffers a copy without consuming the body, so the caller can still read the
            // response after this check.
            val content = response.peekBody(Long.MAX_VALUE).string().takeIf { it.isNotBlank() }

            if (content != null) {
                try {
                    (ARouter.getInstance().build("/app/exporter/serialization")
                        .navigation() as? SerializationProvider)?.let {
                        result = it.deserialize(content, RawRespTypeToken<T>().type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("deserializeResp: occur error > ${e.message}", LOG_TAG_PREFIX)
                }
            }
        }
        return result
    }

    /**
     * 判断 Token 是否无效
     * 
     * 无效条件：
     * - HTTP 401 未授权
     * - 业务返回码为 0230（Token 过期）
     * 
     * @param response OkHttp Response
     * @return Token 是否无效
     */
    fun isTokenInvalid(response: Response): Boolean {
        // 检查 HTTP 状态码是否为 401
        if (response.code == IxrotorHttpCode.TOKEN_EXPIRED) {
            return true
        }
        // A body is parsed only when the HTTP code is OK, so an expiry signalled by a relogin code
        // inside a successful response is caught here.
        val deserializeResp: IxrotorResp<Any>? = parseResponse(response)
        // 检查业务返回码是否为 0230
        if (ResponseCodes.isReloginCode(deserializeResp?.code)) {
            // This log is enabled only in the build types that BuildTypeManager's check selects.
            logDebug(
                "Token过期应该返回401/0230而不是200/0230",
                "TokenInterceptor#Ignore",
                BuildTypeManager.isDebugPreviewOrUatGrayscale())
            return true
        }
        return false
    }

    
    /**
     * 是否刷新成功标志（volatile 保证可见性）
     */
    @Volatile
    private var refreshSucceeded = false
    
    /**
     * 刷新 Token 的线程锁
     */
    private val refreshLock = Any()
    
    /**
     * 返回类型 TypeToken
     */
    class RawRespTypeToken<T> : TypeToken<IxrotorResp<T>>()

    /**
     * 登录返回类型 TypeToken
     */
    class LoginRespTypeToken : TypeToken<IxrotorResp<LoginEntity>>()
    
    /**
     * 错误返回类型 TypeToken
     */
    class VoidRespTypeToken : TypeToken<IxrotorResp<Void?>>()
    
    /**
     * 刷新 Token
     * 
     * @param refreshToken 刷新令牌
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun refreshToken(
        refreshToken: String,
        onSuccess: (LoginEntity) -> Unit,
        onError: (IxrotorResp<*>?) -> Unit,
    ) {
        // The refresh goes out on its own client from RetrofitBox, not through the chain being
        // intercepted.
        val client = RetrofitBox.buildClient()

        // 构建刷新 Token 请求
        val request = Request.Builder()
            .url("${ServerEnv.baseUrl}$REFRESH_TOKEN_PATH$refreshToken")
            .post(JSONObject(ArrayMap<String, String>().apply {
                // The same grant type and token are also sent in the URL query built just above.
                // The ArrayMap is turned into a Map for JSONObject.
                put("grant_type", "refresh_token")
                put("refresh_token", refreshToken)
            }.toMap()).toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // 同步执行请求
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // If the provider is null, neither branch parses anything, and onError gets null.
        val deserialization = (ARouter.getInstance().build("/app/exporter/serialization")
            .navigation() as? SerializationProvider)
        // The body is read once as a string; a missing body gives null and leads to onError(null).
        val responseString: String? = response.body?.string()
        when (response.code) {
            IxrotorHttpCode.OK -> {
                var refreshApi: IxrotorResp<LoginEntity>? = null
                if (deserialization != null && responseString != null) {
                    MainThreadUtils.runBlock {
                        refreshApi = deserialization.deserialize(responseString, LoginRespTypeToken().type)
                    }
                }
                // Success needs both a parsed response and isOk(). Otherwise onError gets the
                // parsed response, or null.
                if (refreshApi?.isOk() == true) {
                    // refreshApi is a local var assigned inside a lambda, so Kotlin cannot
                    // smart-cast it after the check; hence the !!.
                    onSuccess.invoke(refreshApi!!.getData())
                } else onError.invoke(refreshApi)

            }
            // 错误响应
            else -> {
                // Any other HTTP code is parsed only for its error code, which onRefreshError
                // checks to decide on logout.
                var refreshApi: IxrotorResp<Void?>? = null
                if (deserialization != null && responseString != null) {
                    MainThreadUtils.runBlock {
                        refreshApi = deserialization.deserialize(responseString, VoidRespTypeToken().type)
                    }
                }
                onError.invoke(refreshApi)
            }
        }
    }
}
