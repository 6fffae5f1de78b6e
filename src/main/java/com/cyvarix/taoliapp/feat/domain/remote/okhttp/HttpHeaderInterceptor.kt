/*
 * Adds the app's identifying headers to every outgoing request before passing it on: language,
 * client name, version, device id, OS type, channel and authorization. The values are read from
 * IxrotorHttpHeader and IxrotorConfig at call time, so a changed value applies from the next
 * request on.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import app.net.IxrotorHttpHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // All headers go into one builder, so if any read or add throws, none of them are added
        // and the unmodified request proceeds.
        try {
            request = request.newBuilder()
                .headers(request.headers.newBuilder().apply {
                    val language = IxrotorHttpHeader.language
                    add("a-language", language)
                    add("a-client", "ixrotor_app")

                    val appVersion = IxrotorHttpHeader.appVersion
                    add("a-version", appVersion)

                    val deviceId = IxrotorConfig.deviceId
                    add("a-uuid", deviceId)

                    add("osType", "android")
                    add("channel", IxrotorHttpHeader.channel)
                    // The authorization value depends on whether this is a POST to the token
                    // endpoint, as decided by isTokenRequest.
                    add("Authorization", IxrotorHttpHeader.getAuthorization(isTokenRequest(request)))
                }.build())
                .build()
        } catch (_: Exception) {}
        return chain.proceed(request)
    }

    /**
     * Matches any POST whose full URL, query string included, contains the token path.
     */
    private fun isTokenRequest(request: Request): Boolean {
        return ("POST" == request.method) && request.url.toString().contains("ixrotor/oauth/token")
    }
}
