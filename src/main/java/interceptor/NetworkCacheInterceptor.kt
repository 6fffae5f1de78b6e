package interceptor

import android.annotation.SuppressLint
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络缓存拦截器
 */
class NetworkCacheInterceptor : Interceptor {

    @SuppressLint("MissingPermission")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cacheControl = request.cacheControl
        // When online the request passes through and no cache header is rewritten.
        if (NetworkUtils.isConnected()) {

            return chain.proceed(request)

        } else {

            // This branch runs only when NetworkUtils.isConnected() is false. The request is re-read from
            // the chain rather than reusing the local value.
            val response = chain.proceed(chain.request()).newBuilder()
            var maxAge = 10//默认缓存10s 单位为s

            // A request that asked for no-cache or no-store keeps the server's headers, so the
            // response is not made cacheable.
            if (cacheControl.noCache || cacheControl.noStore) {
                logDebug("intercept: noCache or noStore > Cache-Control=$cacheControl", "Domain > Remote > OkHttp > Cache")
            } else {
                response.removeHeader("Pragma")
                response.removeHeader("Cache-Control")
                //服务器可以在Cache-Control消息头中控制http缓存参数有如下：
                //max-age = [秒]：缓存内容将在指定的秒数后失效
                //public：表示所有内容都是可缓存的
                response.addHeader("Cache-Control", "public, max-age=$maxAge")
            }
            return response.build()

        }
    }

}
