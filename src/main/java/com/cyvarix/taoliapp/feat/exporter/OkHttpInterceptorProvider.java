package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

/**
 * OkHttp 拦截器添加能力
 * 为其他模块提供添加 OkHttp Interceptor 或 NetworkInterceptor 的能力
 */
public interface OkHttpInterceptorProvider extends IProvider {

    /**
     * 添加 Interceptor
     *
     * @param interceptor OkHttp Interceptor
     */
    void addInterceptor(@NotNull Interceptor interceptor);

    /**
     * 添加 NetworkInterceptor（可获取连接细节）
     *
     * @param interceptor OkHttp NetworkInterceptor
     */
    void addNetworkInterceptor(@NotNull Interceptor interceptor);
}
