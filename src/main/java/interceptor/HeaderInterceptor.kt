/*
 * Adds a fixed set of common headers to each outgoing OkHttp request and sends the rewritten
 * request on. buildHeaders first asks isTokenRequest whether the call is a POST to the token path
 * shared with TokenInterceptor, and passes that to getAuthorization. Headers go in through
 * addHeader, which appends, so any value the request already carries stays alongside the new one.
 */
package interceptor

import app.net.IxrotorHttpHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.prefs.AppConfig
import app.prefs.IxrotorUuid

/**
 * HTTP Header 注入拦截器
 *
 * 向所有请求统一注入公共请求头
 */
class HeaderInterceptor : Interceptor {

    /**
     * The rewritten request is what proceeds, so every later interceptor and the server see the
     * added headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = buildHeaders(originalRequest)

        val newRequest = requestBuilder.build()

        return chain.proceed(newRequest)
    }

    /**
     * 构建请求头
     *
     * @param originalRequest 原始请求
     * @return 带有公共 Header 的请求构建器
     */
    fun buildHeaders(
        originalRequest: Request
    ): Request.Builder {
        // Worked out before the builder so the Authorization value can depend on it.
        val isTokenRequest = isTokenRequest(originalRequest)

        return originalRequest.newBuilder().apply {
            addHeader("a-language", IxrotorHttpHeader.language)
            // 来源标识
            addHeader("a-client", "ixrotor_app")
            // 版本号
            addHeader("a-version", IxrotorHttpHeader.appVersion)
            // 设备唯一标识
            addHeader("a-uuid", IxrotorUuid.ensureAndGetDeviceId())
            // 操作系统类型
            addHeader("osType", "android")
            // 渠道
            addHeader("channel", IxrotorHttpHeader.channel)
            // 授权信息
            addHeader("Authorization", IxrotorHttpHeader.getAuthorization(isTokenRequest))
            // 时区
            addHeader("t_time_zone", IxrotorHttpHeader.timeZoneId)
            addHeader("t_oem_no", IxrotorHttpHeader.deviceId)
            addHeader("t_oem_no3", IxrotorHttpHeader.deviceBrand)
            // 灰度ENV
            if (AppConfig.isGrayEnvIndOn) {
                // With the flag off, the header is left out entirely; it is never sent as "false".
                addHeader("tl-x-gray", "true")
            }
        }
    }

    /**
     * 判断是否为登录/授权请求
     *
     * @param request 原始请求
     * @return true 表示登录请求
     */
    fun isTokenRequest(request: Request): Boolean {
        // Substring match on the full URL, so the refresh URL, which begins with TOKEN_PATH, also
        // counts, while a GET to the same URL does not.
        return "POST" == request.method &&
            request.url.toString().contains(TokenInterceptor.TOKEN_PATH)
    }
}
