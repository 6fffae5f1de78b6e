package com.cyvarix.taoliapp.feat.exporter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.LoginCallback;
import callbacks.ShareCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Zalo 相关接口
 * 提供 Zalo 初始化、授权和分享功能
 */
public interface ZaloProvider extends IProvider {

    /**
     * 初始化 Zalo SDK
     *
     * @param application Application 上下文
     * @param enabled     是否启用
     */
    void initZalo(@NotNull Application application, boolean enabled);

    /**
     * 设置 Zalo 授权监听器
     *
     * @param callback 授权回调
     */
    void setAuthListener(@NotNull LoginCallback callback);

    /**
     * 分享消息到 Zalo
     *
     * @param activity       Activity 上下文
     * @param title          消息标题
     * @param subtitle       消息副标题
     * @param linkThumb      链接缩略图
     * @param linkUrl        链接地址
     * @param zaloCallback   分享回调
     */
    void shareMessage(
        @Nullable Activity activity,
        @NotNull String title,
        @NotNull String subtitle,
        @NotNull String linkThumb,
        @NotNull String linkUrl,
        @NotNull ShareCallback zaloCallback
    );

    /**
     * 在 Activity 的 onActivityResult 中调用
     * 处理 Zalo SDK 的回调
     */
    void onActivityResult(@NotNull Activity activity, int requestCode, int resultCode, @Nullable Intent data);

    /**
     * shareMessage 的默认参数适配
     */
    final class ShareMessageDefaults {
        /**
         * Bits 2, 4, 8 and 16 of __$default replace title, subtitle, linkThumb and linkUrl with
         * "". Activity and callback are never defaulted. Example: __$default = 6 sends empty title
         * and subtitle with the given thumb and URL.
         */
        public static void dispatchShareMessage(
                ZaloProvider provider,
                Activity activity,
                java.lang.String title,
                java.lang.String subtitle,
                java.lang.String linkThumb,
                java.lang.String linkUrl,
                ShareCallback zaloCallback,
                int __$default,
                java.lang.Object obj
        ) {
            // Any non-null obj throws here, so shareMessage is not invoked and the callback never
            // fires.
            if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shareMessage");
            // 按位判断哪些参数没有传，没有传就赋默认值
            provider.shareMessage(
                    activity,
                    (__$default & 2) != 0 ? "" : title,
                    (__$default & 4) != 0 ? "" : subtitle,
                    (__$default & 8) != 0 ? "" : linkThumb,
                    (__$default & 16) != 0 ? "" : linkUrl,
                    zaloCallback
            );
        }
    }
}
