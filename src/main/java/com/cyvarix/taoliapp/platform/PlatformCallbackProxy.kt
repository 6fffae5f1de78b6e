/*
 * Adapts ShareSDK's PlatformActionListener to a PlatformCallback and runs every outcome on the UI
 * thread. Each listener method logs, then invokes one of the success, failure or cancellation
 * handlers, followed by onFinally. onError also translates two SDK errors: a cancelled Google
 * sign-in becomes a cancellation, and a missing WeChat client becomes a PlatformNotExistException.
 * A null callback turns every invocation into a no-op.
 */
package com.cyvarix.taoliapp.platform

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.google.GooglePlus
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.feat.router.Router
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.cyvarix.taoliapp.fx.common.util.loge
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.logw

/**
 * 平台回调代理.
 */
class PlatformCallbackProxy(val callback: PlatformCallback?) : PlatformActionListener {

    override fun onComplete(platform: Platform?, actionType: Int, result: HashMap<String, Any>?) {
        ("""
            onComplete: platform=${platform?.name}, actionType=$actionType
                result=$result
                userId=${platform?.db?.userId}
                token=${platform?.db?.token}
                platform.db.exportData=${platform?.db?.exportData()}
        """.trimIndent()).logd(MOB_TECH_TAG)
        // Posted to the UI thread so handlers can update views; onFinally runs after onSuccess in
        // the same block.
        ThreadUtils.runOnUiThread {
            callback?._onSuccess?.invoke(platform, actionType, result)
            callback?._onFinally?.invoke()
        }
    }

    override fun onError(platform: Platform?, actionType: Int, tr: Throwable?) {
        ("onError: platform=${platform?.name}, actionType=$actionType, " +
                "${tr?.javaClass?.simpleName}-${tr?.message}").loge(MOB_TECH_TAG)
        tr?.printStackTrace()

        // The checks run in order: Google cancellation first, then missing WeChat, then any other
        // error.
        ThreadUtils.runOnUiThread {
            // Google 登录被用户取消 (状态码 12501)
            if (platform?.name == GooglePlus.NAME
                && tr is ApiException && tr.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            ) {
                // A user-cancelled Google sign-in is reported through onCancelled, not onFailed,
                // so callers can treat it like onCancel.
                callback?._onCancelled?.invoke(platform, actionType)
            } else if (platform?.name == Wechat.NAME && tr is WechatClientNotExistException) {
                // 微信未安装
                callback?._onFailed?.invoke(platform, actionType, PlatformNotExistException(Router.PLATFORM_WECHAT))
            } else {
                // Every other error, including a null throwable, is passed through unchanged.
                callback?._onFailed?.invoke(platform, actionType, tr)
            }
            // onFinally runs after whichever branch above was taken.
            callback?._onFinally?.invoke()
        }
    }

    override fun onCancel(platform: Platform?, actionType: Int) {
        "onCancel: platform=${platform?.name}, actionType=$actionType".logw(MOB_TECH_TAG)
        ThreadUtils.runOnUiThread {
            callback?._onCancelled?.invoke(platform, actionType)
            callback?._onFinally?.invoke()
        }
    }
}
