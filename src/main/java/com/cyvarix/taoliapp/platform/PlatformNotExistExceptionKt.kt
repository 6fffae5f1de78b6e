/*
 * Turns share or login failures into user-facing text from string resources. getShareFailToast
 * asks isPlatformNotInstall whether the throwable means the app is missing. It then returns either
 * the platform-specific message from getPlatformNotInstallMessage or a generic failure string.
 */
@file:JvmName("PlatformNotExistExceptionKt")

package com.cyvarix.taoliapp.platform

import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr

/**
 * 获取未安装异常的提示内容.
 */
fun getPlatformNotInstallMessage(platformType: Int): String {
    val platformName = when (platformType) {
        Router.PLATFORM_FACEBOOK -> getResStr(R.string.share_platform_facebook)
        // WeChat and WeChat moments share one display name; any unlisted type gets the
        // unknown-platform name.
        Router.PLATFORM_WECHAT, Router.PLATFORM_WECHAT_MOMENTS -> getResStr(R.string.share_platform_wechat)
        Router.PLATFORM_TWITTER -> getResStr(R.string.share_platform_twitter)
        Router.PLATFORM_GOOGLE -> getResStr(R.string.share_platform_google)
        else -> getResStr(R.string.share_platform_unknown)
    }
    // The chosen platform name is passed as the format argument of share_fail_not_install.
    return resStr(R.string.share_fail_not_install, platformName)
}

/**
 * 异常是否表示平台未安装.
 */
fun Throwable?.isPlatformNotInstall(): Boolean {
    // Matches by exception type or by an "install" or "安装" substring in either message, so "App
    // not installed" counts. A null receiver fails every check and returns false.
    return this is PlatformNotExistException
            || this is WechatClientNotExistException
            || this?.message?.contains("install") == true
            || this?.localizedMessage?.contains("install") == true
            || this?.message?.contains("安装") == true
            || this?.localizedMessage?.contains("安装") == true
}

/**
 * 获取分享失败提示内容.
 *
 * @param platformType 平台类型
 * @param tr 异常内容
 */
fun getShareFailToast(platformType: Int, tr: Throwable?): String = if (tr.isPlatformNotInstall()) {
    // The not-installed text is used only when isPlatformNotInstall is true; every other error
    // gets share_fail.
    getPlatformNotInstallMessage(platformType)
} else {
    getResStr(R.string.share_fail)
}
