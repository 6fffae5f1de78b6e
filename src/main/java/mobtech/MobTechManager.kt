/*
 * Sets up MobSDK and MobLink scene restore, and submits the policy grant once the caller allows
 * it. init may be called repeatedly: two independent flags make SDK setup and the grant each
 * happen at most once, so a first call with grantPolicy false can be followed by a later one with
 * true. The restore listener logs every scene, supplies no activity, and routes only unmatched
 * scenes through the app router.
 */
package mobtech

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.mob.MobSDK
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.appendQuery
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import app.route.RouterExt

/**
 * 描述:
 * 内部初始化、处理mob-tech拉起等
 */
object MobTechManager {

  /**
   * Set before MobSDK.init so later init calls skip both setup and listener registration.
   */
  private var sdkInitialized = false

  /** 是否已授权 */
  private var policyGranted = false

  /**
   * Formats a scene for logs: each param prints as key, dash, value and then a bar, so a=1 and b=2
   * give a-1|b-2|.
   */
  private fun describeScene(scene: Scene?): String {

    return if (scene == null) {
      "Scene=NULL"

    } else {
      val params = scene.params
      val paramsDescription = StringBuilder().apply {
        params?.forEach { (key, value) ->
          append(key)
          append("-")
          append(value)
          append("|")
        }
      }

      "Scene=(path=${scene.path}, isNewUser=${scene.isNewUser}, params=$paramsDescription)"
    }
  }

  private fun registerRestoreListener() {

    MobLink.setRestoreSceneListener(SceneRestoreListener())
  }

  fun init(context: Context, grantPolicy: Boolean) {

    if (!sdkInitialized) {
      sdkInitialized = true

      MobSDK.init(context)

      // 自定义路由处理
      registerRestoreListener()
    }

    if (!policyGranted && grantPolicy) {
      policyGranted = true

      // 授权
      submitPolicyGrant()
    }
  }

  private fun submitPolicyGrant() {

    MobSDK.submitPolicyGrantResult(true)
  }

  private class SceneRestoreListener : RestoreSceneListener {

    private class RouterCallback : NavigationCallback {

      override fun onArrival(postcard: Postcard?) {
        LogHelper.logDebug("dispatchLink#router#onLost: onArrival=$postcard", "MobTech")
      }

      override fun onFound(postcard: Postcard?) {
        LogHelper.logDebug("dispatchLink#router#onFound: postcard=$postcard", "MobTech")
      }

      override fun onInterrupt(postcard: Postcard?) {
        LogHelper.logDebug("dispatchLink#router#onLost: onInterrupt=$postcard", "MobTech")
      }

      override fun onLost(postcard: Postcard?) {
        LogHelper.logDebug("dispatchLink#router#onLost: postcard=$postcard", "MobTech")
      }
    }

    override fun completeRestore(scene: Scene?) {

      LogHelper.logDebug("dispatchLink#completeRestore: scene=${describeScene(scene)}", "MobTech")
    }

    override fun notFoundScene(scene: Scene?) {

      LogHelper.logDebug("dispatchLink#notFoundScene: scene=${describeScene(scene)}", "MobTech")

      // Needs a non-null scene and path. The params become a query on the path, and a postcard
      // built from that path navigates with the app context, with its outcome only logged.
      scene?.path?.appendQuery(scene.params)?.let { rulePath ->
        RouterExt.buildPostcardFromPath(rulePath)?.navigation(getAppContext(), RouterCallback())
      }
    }

    override fun willRestoreScene(scene: Scene?): Class<out Activity>? {

      LogHelper.logDebug("dispatchLink#willRestoreScene: scene=${describeScene(scene)}", "MobTech")

      return null
    }
  }
}
