package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.OkHttpInterceptorProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import interceptor.InterceptorRegistry
import okhttp3.Interceptor

/**
 * Found through the router by this exact path. The path must match the one callers use, or this
 * provider is never found.
 */
@Route(path = "/featdomain/exporter/okhttp-interceptor")
class OkHttpInterceptorInjector : OkHttpInterceptorProvider {
    override fun init(context: Context?) {
        LogHelper.log("OkHttpInterceptorExporter: init", "Router > Provider")
    }

    override fun addInterceptor(interceptor: Interceptor) {
        InterceptorRegistry.addInterceptor(interceptor)
    }

    override fun addNetworkInterceptor(interceptor: Interceptor) {
        InterceptorRegistry.addNetworkInterceptor(interceptor)
    }
}
