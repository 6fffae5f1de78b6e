package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户中心服务接口
 * 供其他模块访问用户、设置等功能
 */
public interface UserCenterProvider extends IProvider {

    /**
     * 打开设置页面
     */
    void openSettings();

    /**
     * 打开用户中心页面
     */
    void openUserCenter();

    /**
     * 重新拉取用户信息
     */
    void refreshUser();

    /**
     * 设置用户昵称
     *
     * @param name 昵称
     */
    void setNickname(@Nullable String name);

    /**
     * 保存登录状态
     *
     * @param token    登录凭证
     * @param force    强制更新标志
     */
    void saveLoginState(@NotNull String token, boolean force);

    /**
     * 退出登录
     */
    void logout();
}
