package com.cyvarix.taoliapp.feat.exporter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Stripe 相关接口
 * 提供 Stripe 初始化与管理
 */
public interface StripeProvider extends IProvider {

    /**
     * 初始化 Stripe SDK
     *
     * @param context Context 上下文
     * @param isDebug 是否为调试模式
     */
    void setupStripe(@NotNull Context context, boolean isDebug);
}
