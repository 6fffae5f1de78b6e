package app.config;

import org.jetbrains.annotations.NotNull;

/**
 * 认证错误常量类
 * <p>
 * 定义与用户登录状态相关的错误常量。
 * </p>
 */
public final class SessionErrors {

    /**
     * 登录过期错误消息
     * <p>
     * 当用户登录状态无效或过期时的错误描述。
     * </p>
     */
    @NotNull
    public static final String MESSAGE_LOGIN_EXPIRED = "The login status is invalid or expired ！";

    /**
     * Shared instance; the class keeps no state beyond its constants.
     */
    @NotNull
    public static final SessionErrors INSTANCE = new SessionErrors();

}
