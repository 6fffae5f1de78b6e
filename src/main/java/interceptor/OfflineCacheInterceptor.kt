/*
 * Serves cached responses to GET requests while the device is offline. URLs that UrlChecker
 * excludes pass through untouched. Otherwise, when there is no connection, a GET gets
 * only-if-cached with a max-stale of four weeks, and OkHttp answers it from its cache. Online or
 * non-GET requests proceed unchanged.
 */
package interceptor

import android.annotation.SuppressLint
import check.UrlChecker
import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * 离线缓存拦截器
 * 
 * 功能：
 * - 无网络环境强制使用缓存，缓存时间：4周
 * 
 * 启用条件：
 * - 网络不可用
 * - HTTP 方法为 GET
 * - 排除 UrlChecker 命中的请求
 */
class OfflineCacheInterceptor : Interceptor {

    @SuppressLint("MissingPermission")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 命中的请求直接放行，不做缓存处理
        val checkResourceResult = UrlChecker.isExcluded(request.url.toString())
        if (checkResourceResult) {
            return chain.proceed(request)
        }
        // 仅当无网络且为 GET 方法时，强制使用缓存（4周有效期）
        if (!NetworkUtils.isConnected() && "GET" == request.method) {
            // 24*60*60*4*7 = 2,419,200 seconds. With only-if-cached, a cache miss gets OkHttp's
            // 504 response instead of a network call.
            request = request.newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(24 * 60 * 60 * 4 * 7, TimeUnit.SECONDS) // 缓存时间：4周
                        .build()
                )
                .build()
        }
        return chain.proceed(request)
    }
}
