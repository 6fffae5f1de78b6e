/*
 * Holds process-wide lists of application and network interceptors for client setup code to read.
 * Each list stays null until its first add, keeps the order of addition, and goes back to null on
 * clear. The getters turn null into an empty list.
 */
package interceptor

import okhttp3.Interceptor

/**
 * 拦截器注册表
 *
 * 集中管理应用级拦截器
 *
 * 主要功能：
 * - 管理应用拦截器列表
 * - 管理网络拦截器列表
 * - 提供统一的拦截器注册入口
 */
object InterceptorRegistry {
    private var interceptors: MutableList<Interceptor>? = null

    private var networkInterceptors: MutableList<Interceptor>? = null

    /**
     * 添加应用级拦截器
     *
     * @param interceptor 要添加的拦截器
     */
    fun addInterceptor(interceptor: Interceptor) {
        (interceptors ?: ArrayList<Interceptor>().also { interceptors = it })
            .add(interceptor)
    }

    /**
     * 添加网络拦截器
     *
     * @param interceptor 要添加的拦截器
     */
    fun addNetworkInterceptor(interceptor: Interceptor) {
        (networkInterceptors ?: ArrayList<Interceptor>().also { networkInterceptors = it })
            .add(interceptor)
    }

    /**
     * 清除所有已注册的拦截器
     */
    fun clear() {
        // Emptying the list before dropping it also empties any list a getter handed out earlier.
        interceptors?.clear()
        interceptors = null
        networkInterceptors?.clear()
        networkInterceptors = null
    }

    /**
     * 获取应用级拦截器列表
     *
     * @return 拦截器列表，未注册时返回空列表
     */
    fun getInterceptors(): List<Interceptor> {
        // Returns the live list, not a copy, so later adds show up to whoever holds it.
        return interceptors ?: emptyList()
    }

    /**
     * 获取网络拦截器列表
     *
     * @return 拦截器列表，未注册时返回空列表
     */
    fun getNetworkInterceptors(): List<Interceptor> {
        return networkInterceptors ?: emptyList()
    }
}
