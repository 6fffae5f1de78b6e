package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 数据统计公共参数接口
 * 供业务层动态管理公共参数
 */
public interface StatCommonParamsProvider extends IProvider {

    /**
     * 合并指定页面的公共参数（保留已有参数，只添加/更新传入的参数）
     *
     * @param pageName 页面名称
     * @param params   要合并的公共参数 Map
     */
    void mergeCommonParams(@NotNull String pageName, @NotNull Map<String, ?> params);

    /**
     * 替换指定页面的公共参数（清空已有参数，使用传入的参数）
     *
     * @param pageName 页面名称
     * @param params   新的公共参数 Map
     */
    void replaceCommonParams(@NotNull String pageName, @NotNull Map<String, ?> params);

    /**
     * 获取当前的公共参数
     *
     * @return 公共参数 Map
     */

    @NotNull
    Map<String, Object> getCommonParams();
}
