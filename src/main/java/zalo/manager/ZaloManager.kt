/*
 * Forwards Zalo setup, auth-callback registration, activity results and sharing to an optional
 * provider found through an ARouter route. When the route yields no provider, init and share log a
 * line and the other calls do nothing. Each read of provider performs a new route lookup. share
 * turns the caller's block into PlatformCallbacks and wraps them so the provider's boolean result
 * reaches them.
 */
package zalo.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import callbacks.LoginCallback
import callbacks.ShareCallback
import cn.sharesdk.framework.Platform
import com.cyvarix.taoliapp.feat.exporter.ZaloProvider
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logInfo
import mobtech.PlatformCallbacks
import com.alibaba.android.arouter.launcher.ARouter

object ZaloManager {
    private const val TAG = "ZaloManager"

    /**
     * Null when the route does not resolve or the result is not a ZaloProvider.
     */
    val provider: ZaloProvider?
        get() = ARouter.getInstance().build("/bizzalo/exporter/zalo").navigation() as? ZaloProvider

    fun isAvailable(): Boolean = provider != null

    fun init(application: Application, isDebug: Boolean) {
        // The result is copied to a local so that the null check and the call use the same lookup.
        val provider = provider
        if (provider != null) {
            provider.initZalo(application, isDebug)
        } else {
            logDebug("init: provider is null", TAG)
        }
    }

    fun registerCallback(zaloCallback: LoginCallback) {
        provider?.setAuthListener(zaloCallback)
    }

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Posted to the main thread, so the provider sees the result only after this method
        // returns.
        MainThreadUtils.post {
            provider?.onActivityResult(activity, requestCode, resultCode, intent)
        }
    }

    fun share(
        activity: Activity?,
        url: String = "",
        urlTitle: String = "",
        description: String = "",
        coverUrl: String = "",
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        // When block is null, no handlers are set and the adapter's calls invoke nothing.
        val callback = PlatformCallbacks().apply {
            block?.invoke(this)
        }

        val provider = provider
        if (provider != null) {
            provider.shareMessage(
                activity,
                url,
                urlTitle,
                description,
                coverUrl,
                ZaloCallbackAdapter(callback)
            )
        } else {
            logInfo("init: zalo provider is null", TAG)
        }
    }

    /**
     * Maps the provider's boolean result onto the platform callbacks, always passing Platform.ACTION_SHARE as
     * the action with null arguments.
     */
    private class ZaloCallbackAdapter(private val callbacks: PlatformCallbacks) : ShareCallback {
        override fun onComplete(isSuccess: Boolean) {
            if (isSuccess) {
                callbacks.onComplete?.invoke(null, Platform.ACTION_SHARE, null)
            } else {
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, null)
            }
        }
    }
}
