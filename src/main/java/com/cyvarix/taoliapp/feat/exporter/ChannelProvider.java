package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

/**
 * 渠道信息接口
 * 供全局获取当前渠道标识
 */
public interface ChannelProvider extends IProvider {
    /**
     * 获取当前渠道标识
     *
     * @return 渠道标识字符串
     */
    @NotNull
    String getChannel();
}
