/*
 * Rewrites each response's caching headers to "public, max-age=10" so the response may be reused
 * for ten seconds. Requests that themselves asked for no-cache or no-store are left out.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import com.cyvarix.taoliapp.fx.common.util.logd
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 响应拦截
 */
class CacheResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestCacheControl = chain.request().cacheControl
        val responseBuilder = chain.proceed(chain.request()).newBuilder()
        // Requests that opt out keep the server's own caching headers; only a debug log line is
        // written.
        if (requestCacheControl.noCache || requestCacheControl.noStore) {
            "intercept: noCache or noStore > Cache-Control=$requestCacheControl".logd("Domain > Remote > OkHttp > Cache")
        } else {
            val maxAge = 10 // 在线缓存在10秒内可读取
            responseBuilder.removeHeader("Pragma").removeHeader("Cache-Control") // 先移除相关的header
                .addHeader("Cache-Control", "public, max-age=$maxAge") // add header
        }
        return responseBuilder.build()
    }
}
