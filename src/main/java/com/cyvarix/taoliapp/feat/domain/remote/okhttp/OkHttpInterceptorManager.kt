/*
 * Keeps a process-wide registry of the application and network interceptors that other modules
 * contribute, in registration order. Each list is created lazily on its first add, and readers get
 * an empty list until then.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import okhttp3.Interceptor

object OkHttpInterceptorManager {

    private var _interceptors: MutableList<Interceptor>? = null
    /**
     * Returns the backing list itself rather than a copy, so later additions show through to the
     * reader.
     */
    internal val interceptors: List<Interceptor> get() = _interceptors ?: emptyList()
    fun addInterceptor(interceptor: Interceptor) {
        if (_interceptors == null) {
            _interceptors = mutableListOf()
        }
        _interceptors!!.add(interceptor)
    }

    private var _networkInterceptors: MutableList<Interceptor>? = null
    internal val networkInterceptors: List<Interceptor> get() = _networkInterceptors ?: emptyList()
    fun addNetworkInterceptor(interceptor: Interceptor) {
        if (_networkInterceptors == null) {
            _networkInterceptors = mutableListOf()
        }
        _networkInterceptors!!.add(interceptor)
    }

    /**
     * Returns both registries to their initial empty state; later adds start new lists.
     */
    internal fun clear() {
        _interceptors?.clear()
        _interceptors = null
        _networkInterceptors?.clear()
        _networkInterceptors = null
    }
}
