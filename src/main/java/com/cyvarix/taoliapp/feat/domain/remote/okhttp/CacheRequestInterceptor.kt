/*
 * Forces requests to be served from the local HTTP cache while the device has no network
 * connection. Requests made while connected, and methods other than GET, pass through untouched.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import com.blankj.utilcode.util.NetworkUtils
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求拦截器
 */
class CacheRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 如果没有网络，则启用缓存策略(强制使用缓存)
        if (!NetworkUtils.isConnected() && request.method == "GET") {
            // The max-stale value is 28 * 24 * 60 * 60 = 2,419,200 seconds, so cached entries up
            // to 28 days stale are accepted. With onlyIfCached, OkHttp answers 504 when nothing
            // usable is cached.
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(28 * 24 * 60 * 60, TimeUnit.SECONDS).build())
                .build()
        }
        return chain.proceed(request)
    }
}
