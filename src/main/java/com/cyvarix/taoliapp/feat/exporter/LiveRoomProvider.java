package com.cyvarix.taoliapp.feat.exporter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 直播间服务接口
 * 供其他模块访问直播间相关能力
 */
public interface LiveRoomProvider extends IProvider {

    /**
     * 是否直播中
     */
    boolean isLive();

    /**
     * 校验是否可以进入直播间
     */
    void verifyRoomAccess(@Nullable Context context, @NotNull String roomId, @NotNull Function0<Boolean> onResult);

    /**
     * 打开直播间页面
     *
     * @param context Context 上下文
     */
    void openLiveRoom(@Nullable Context context);

    /**
     * 启用/禁用直播功能
     *
     * @param context Context 上下文
     * @param enabled 是否启用直播功能
     */
    void setLiveEnabled(@NotNull Context context, boolean enabled);

    /**
     * 退出登录
     */
    void logout();

    /**
     * 加入直播间
     *
     * @param roomId  直播间 ID
     * @param token   加入凭证
     * @param onError 错误回调
     */
    void joinRoom(@NotNull String roomId, @NotNull String token, @NotNull Function0<Unit> onError);
}
