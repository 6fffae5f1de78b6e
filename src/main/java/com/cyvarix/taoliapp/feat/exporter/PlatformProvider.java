/*
 * Declares an ARouter provider that shares a link to a channel and reports the outcome through
 * success and failure callbacks; ShareUrlDefaults fills omitted text and image arguments with
 * empty strings, then delegates to shareUrl.
 */
package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 平台相关接口
 * 提供分享能力
 */
public interface PlatformProvider extends IProvider {

    /**
     * 分享链接
     *
     * @param channelId 渠道id
     * @param url 分享链接
     * @param shareTitle 分享标题
     * @param shareTip 分享内容
     * @param imageUrl 分享图片链接
     * @param onSuccess 分享成功回调
     * @param onFailure 分享失败回调
     */
    void shareUrl(int channelId, @NotNull String url, @NotNull String shareTitle, @NotNull String shareTip, @NotNull String imageUrl, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onFailure);

    /**
     * shareUrl 的默认参数适配
     */
    final class ShareUrlDefaults {
        /**
         * The mask holds one bit per parameter in declaration order, starting at 1 for channelId,
         * so 4, 8 and 16 mark shareTitle, shareTip and imageUrl; e.g. a mask of 12 sends an empty
         * title and tip but keeps imageUrl.
         */
        public static void dispatchShareUrl(
                PlatformProvider provider,
                int channelId,
                java.lang.String url,
                java.lang.String shareTitle,
                java.lang.String shareTip,
                java.lang.String imageUrl,
                Function0 onSuccess,
                Function0 onFailure,
                int __$default,
                java.lang.Object obj
        ) {
            // Any non-null obj makes the call fail at once, before the provider is reached.
            if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shareUrl");
            // 按位判断哪些参数没有传，没有传就赋默认值
            provider.shareUrl(
                    channelId,
                    url,
                    (__$default & 4) != 0 ? "" : shareTitle,
                    (__$default & 8) != 0 ? "" : shareTip,
                    (__$default & 16) != 0 ? "" : imageUrl,
                    onSuccess,
                    onFailure
            );
        }
    }
}
