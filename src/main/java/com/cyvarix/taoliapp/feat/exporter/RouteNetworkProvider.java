package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 路由网络请求接口
 */
public interface RouteNetworkProvider extends IProvider {
    /**
     * 获取指定地址的状态码
     *
     * @param url 请求地址
     * @return 状态码
     */
    int fetchStatusCode(@NotNull String url) throws IOException;
}
