package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App 升级服务接口
 */
public interface AppUpgradeProvider extends IProvider {

    /**
     * 手动触发版本检查
     */
    void checkUpgrade();
}
