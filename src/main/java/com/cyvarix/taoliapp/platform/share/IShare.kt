package com.cyvarix.taoliapp.platform.share

import com.cyvarix.taoliapp.platform.PlatformCallback

/**
 * Common share contract. Each callbacks argument is an optional builder block applied to a new
 * PlatformCallback. The string defaults are empty, so implementations must accept "".
 * Platform-backed implementations report a missing platform through onFailed instead of throwing.
 */
interface IShare {

    /**
     * 分享文字
     *
     * @param shareText String
     * @param callbacks Function1<[@kotlin.ExtensionFunctionType] PlatformCallback, Unit>?
     */
    fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)? = null)

    /**
     * 分享链接（可带封面）
     *
     * @param url String
     * @param coverUrl String 网络图片
     * @param urlTitle String
     * @param description String
     * @param callbacks Function1<[@kotlin.ExtensionFunctionType] PlatformCallback, Unit>?
     */
    fun shareUrl(
        url: String, urlTitle: String = "", description: String = "", coverUrl: String = "",
        callbacks: (PlatformCallback.() -> Unit)? = null
    )

    /**
     * 分享图片
     *
     * @param imageUrl String
     * @param description String
     * @param callbacks Function1<[@kotlin.ExtensionFunctionType] PlatformCallback, Unit>?
     */
    fun shareImage(
        imageUrl: String, description: String = "",
        callbacks: (PlatformCallback.() -> Unit)? = null
    )

    /**
     * 分享视频
     *
     * @param videoUrl String
     * @param title String
     * @param description String
     * @param videoCover String
     * @param callbacks Function1<[@kotlin.ExtensionFunctionType] PlatformCallback, Unit>?
     */
    fun shareVideo(
        videoUrl: String,
        title: String = "",
        description: String = "",
        videoCover: String = "",
        callbacks: (PlatformCallback.() -> Unit)? = null
    )
}
