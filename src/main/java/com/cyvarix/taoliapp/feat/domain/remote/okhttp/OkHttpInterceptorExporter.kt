/*
 * Exposes OkHttpInterceptorManager to other modules through the OkHttpInterceptorProvider
 * interface, so they can register application and network interceptors without depending on the
 * manager directly. init only writes a log line; both add calls forward their argument unchanged.
 */
package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import android.content.Context
import com.cyvarix.taoliapp.feat.exporter.OkHttpInterceptorProvider
import com.cyvarix.taoliapp.fx.common.util.logd
import okhttp3.Interceptor

class OkHttpInterceptorExporter : OkHttpInterceptorProvider {

    override fun init(context: Context?) {
        "OkHttpInterceptorExporter: init".logd("Router > Provider")
    }

    override fun addInterceptor(interceptor: Interceptor) {
        OkHttpInterceptorManager.addInterceptor(interceptor)
    }

    override fun addNetworkInterceptor(interceptor: Interceptor) {
        OkHttpInterceptorManager.addNetworkInterceptor(interceptor)
    }
}
