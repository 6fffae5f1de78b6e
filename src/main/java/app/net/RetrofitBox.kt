/*
 * Creates Retrofit API instances on top of one shared OkHttpClient. createApi reads
 * ServerEnv.baseUrl on every call and caches one Retrofit per base URL. Switching environment
 * therefore gives a new Retrofit that still reuses the same client, interceptors and cache.
 * buildClient assembles the client once, in a fixed interceptor order, and empties
 * InterceptorRegistry into it. Business interceptors must therefore be registered before the first
 * API is created.
 */
package app.net

import android.util.ArrayMap
import app.common.AppStorage
import app.common.BuildTypeManager
import app.prefs.AppConfig
import com.google.gson.GsonBuilder
import com.cyvarix.taoliapp.fx.common.serialization.GsonDefaultAdapterFactory
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import interceptor.HeaderInterceptor
import interceptor.InterceptorRegistry
import interceptor.NetworkCacheInterceptor
import interceptor.OfflineCacheInterceptor
import interceptor.TokenInterceptor
import network.CookieJarImpl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * @description: Retrofit构造器
 * 在这里构造不同的请求地址
 * 构造时传入一个接口类，在这个接口类上配置接口名称和用法
 * 调用请求跟正常写一个接口没有区别
 */
object RetrofitBox {

    /**
     * Used for the connect, read and write timeouts alike: 30 seconds each.
     */
    private const val TIMEOUT_MILLIS = 30000L

    /**
     * Keyed by base URL; entries are only added, never removed.
     */
    private val clients = ArrayMap<String, Retrofit>()

    private var client: OkHttpClient? = null

    @JvmStatic
    private fun logMessage(message: String) {
        // In runtime-debug builds, messages go to OkHttp's default logger. In other builds they go
        // to LogHelper, gated by AppConfig.httpLoggable.
        if (BuildTypeManager.isRuntimeDebug) {
            HttpLoggingInterceptor.Logger.DEFAULT.log(message)
            return
        }
        LogHelper.logInfo(message, isEnableLog = AppConfig.httpLoggable)
    }

    fun <T> createApi(apiClazz: Class<T>): T {
        val baseUrl = ServerEnv.baseUrl
        var retrofit = clients[baseUrl]
        if (retrofit == null) {
            // Gson is set to serialize nulls, so null fields are sent as JSON null instead of
            // being omitted. GsonDefaultAdapterFactory is registered on that Gson.
            retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(
                            GsonConverterFactory.create(GsonBuilder()
                                    .serializeNulls()
                                    .registerTypeAdapterFactory(
                                            GsonDefaultAdapterFactory()
                                    )
                                    .create())
                    )
                    .build()
            clients[baseUrl] = retrofit
        }
        // Only the Retrofit instance is cached; retrofit.create builds a new service proxy on each
        // call.
        return retrofit.create(apiClazz)
    }


    fun createLoggingInterceptor(): Interceptor {
        // Release builds log only the request and response lines (BASIC). Every other build also
        // logs headers and bodies (BODY).
        val loggingInterceptor = HttpLoggingInterceptor { message -> logMessage(message) }.setLevel(
                if (BuildTypeManager.isRelease()) {
                    HttpLoggingInterceptor.Level.BASIC
                } else {
                    HttpLoggingInterceptor.Level.BODY
                }
        )
        return loggingInterceptor
    }

    fun buildClient(): OkHttpClient {

        val httpLoggingInterceptor = createLoggingInterceptor()

        if (client == null) {
            // Application interceptors run in the order added: HeaderInterceptor,
            // TokenInterceptor, OfflineCacheInterceptor, then the registry's. Network interceptors
            // run as logging, NetworkCacheInterceptor, then the registry's, and they see the
            // request as it goes on the wire.
            val builder = OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .addNetworkInterceptor(httpLoggingInterceptor)
                    .cookieJar(CookieJarImpl())


            builder.addInterceptor(HeaderInterceptor())
                    .addInterceptor(TokenInterceptor())


            // A 50 * 1024 * 1024 = 52,428,800 byte HTTP cache in AppStorage.httpCacheDir. The
            // offline interceptor relies on it to serve cached responses.
            builder.cache(Cache(AppStorage.INSTANCE.httpCacheDir, 50 * 1024 * 1024L)).addInterceptor(OfflineCacheInterceptor())
                    .addNetworkInterceptor(NetworkCacheInterceptor())


            // 业务用拦截器
            val interceptors = InterceptorRegistry.getInterceptors()
            // 业务用网络拦截器
            val networkInterceptors = InterceptorRegistry.getNetworkInterceptors()

            // Registry interceptors are added after the built-in ones, so they run later in each
            // chain.
            interceptors.forEach { builder.addInterceptor(it) }

            networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

            // 清空拦截器
            InterceptorRegistry.clear()


            // The registry was emptied after its interceptors were copied. Since the client is
            // built only once, interceptors registered afterwards never reach it.
            client = builder.build()
        }

        // Non-null here, because it was either just assigned or set on an earlier call.
        return client!!
    }

}
