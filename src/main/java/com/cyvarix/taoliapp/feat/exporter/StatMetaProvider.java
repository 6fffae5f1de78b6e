package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

/**
 * 统计元数据接口
 */
public interface StatMetaProvider extends IProvider {

    /**
     * 获取统计元数据值
     *
     * @return 元数据字符串
     */
    @NotNull
    String getMetaValue();
}
