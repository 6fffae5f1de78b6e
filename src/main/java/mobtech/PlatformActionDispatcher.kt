/*
 * Adapts the ShareSDK platform listener to the optional lambdas in PlatformCallbacks. Each SDK
 * callback is logged on the calling thread, then the matching handler and onFinish are posted to
 * the UI thread, with onFinish always after the outcome handler. Errors are reclassified before
 * dispatch: a cancelled Google sign-in goes to onCancel, a missing WeChat client becomes a
 * PlatformNotExistException, and anything else passes through unchanged. A null callbacks object
 * or an unset lambda is skipped without error.
 */
package mobtech

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.google.GooglePlus
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.feat.router.Router
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.util.HashMap

class PlatformActionDispatcher(val callbacks: PlatformCallbacks?) : PlatformActionListener {

  override fun onCancel(platform: Platform?, action: Int) {
    LogHelper.logWarning("onCancel: platform=${platform?.name}, actionType=$action", "MobTech")

    // Handlers run inside ThreadUtils.runOnUiThread rather than directly on the SDK callback.
    ThreadUtils.runOnUiThread {
      callbacks?.apply {
        onCancel?.invoke(platform, action)
      }
      callbacks?.apply {
        onFinish?.invoke()
      }
    }
  }

  override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {

    LogHelper.logDebug(
      """
            onComplete: platform=${platform?.name}, actionType=$action
                result=$result
                userId=${platform?.db?.userId}
        """.trimIndent(), "MobTech"
    )

    ThreadUtils.runOnUiThread {
      callbacks?.apply {
        onComplete?.invoke(platform, action, result)
      }
      callbacks?.apply {
        onFinish?.invoke()
      }
    }
  }

  override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
    LogHelper.logMessage("onError: platform=${platform?.name}, actionType=$action, ${throwable?.javaClass?.simpleName}-${throwable?.message}", "MobTech")

    throwable?.printStackTrace()

    ThreadUtils.runOnUiThread {
      // Google 登录被用户取消时按取消处理
      if (throwable is ApiException && platform?.name == GooglePlus.NAME && throwable.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
        callbacks?.apply {
          onCancel?.invoke(platform, action)
        }

      } else if (throwable is WechatClientNotExistException && platform?.name == Wechat.NAME) {
        // The original throwable is dropped and replaced by an exception tagged with the router's
        // WeChat platform constant.
        callbacks?.apply {
          onError?.invoke(platform, action, PlatformNotExistException(Router.PLATFORM_WECHAT))

        }
      } else {
        callbacks?.apply {
          onError?.invoke(platform, action, throwable)
        }
      }

      // Runs after whichever branch fired, so onFinish follows onCancel or onError in every case.
      callbacks?.apply { onFinish?.invoke() }
    }
  }
}
