/*
 * Starts the MobSDK once per process and turns MobLink wake-up scenes into in-app router
 * navigation. init guards SDK setup and listener registration with initialized, and guards the
 * privacy-grant submission with submitted. It can therefore be called again, say first without
 * consent and later with agreePolicy true. The restore listener only logs in most callbacks;
 * notFoundScene rebuilds a URL from the scene and navigates through the router.
 */
package com.cyvarix.taoliapp.platform

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ActivityUtils
import com.mob.MobSDK
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.fx.common.util.appContext
import com.cyvarix.taoliapp.fx.common.util.appendQuery
import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * Mob 相关初始化管理.
 */
object MobTechManager {

    /**
     * 是否已调用初始化方法.
     */
    private var initialized = false

    /**
     * 是否已提交隐私权请求.
     */
    private var submitted = false

    /**
     * 初始化 Mob 服务.
     */
    fun init(context: Context, agreePolicy: Boolean) {
        if (!initialized) {
            // The flag is set before the SDK calls, so later calls skip setup even if these calls
            // throw.
            initialized = true
            MobSDK.init(context)
            dispatchLink()
        }

        // 提交隐私权限
        if (!submitted && agreePolicy) {
            // A call with agreePolicy false leaves submitted false, so a later call with true
            // still submits exactly once.
            submitted = true
            submitPolicy()
        }
    }

    /**
     * 分发唤端事件.
     */
    private fun dispatchLink() {
        MobLink.setRestoreSceneListener(object : RestoreSceneListener {

            // Returns no target Activity; in this listener, navigation happens only in
            // notFoundScene.
            override fun willRestoreScene(scene: Scene?): Class<out Activity>? {
                "dispatchLink#willRestoreScene: scene=${scene.content()}".logd(MOB_TECH_TAG)
                return null
            }

            override fun completeRestore(scene: Scene?) {
                "dispatchLink#completeRestore: scene=${scene.content()}".logd(MOB_TECH_TAG)
            }

            override fun notFoundScene(scene: Scene?) {
                "dispatchLink#notFoundScene: scene=${scene.content()}".logd(MOB_TECH_TAG)
                // A null scene or path stops here quietly, since every following step is null-safe
                // and skips navigation.
                val url = scene?.path?.appendQuery(scene.params)
                val postcard = url?.mark()
                // Uses the top Activity as the navigation context when one exists, otherwise the
                // application context.
                postcard?.navigation(ActivityUtils.getTopActivity() ?: appContext, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                        "dispatchLink#router#onFound: postcard=$postcard".logd(MOB_TECH_TAG)
                    }

                    override fun onLost(postcard: Postcard?) {
                        "dispatchLink#router#onLost: postcard=$postcard".logd(MOB_TECH_TAG)
                    }

                    override fun onArrival(postcard: Postcard?) {
                        "dispatchLink#router#onLost: onArrival=$postcard".logd(MOB_TECH_TAG)
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                        "dispatchLink#router#onLost: onInterrupt=$postcard".logd(MOB_TECH_TAG)
                    }
                })
            }
        })
    }

    /**
     * Formats a scene for logs only. A null scene gives "Scene=NULL"; params {a=1, b=2} give
     * "a-1|b-2|".
     */
    private fun Scene?.content(): String {
        if (this == null) return "Scene=NULL"
        val buff = StringBuilder()
        params?.forEach {
            buff.append(it.key).append("-").append(it.value).append("|")
        }
        return "Scene=(path=$path, isNewUser=$isNewUser, params=$buff)"
    }

    /**
     * 提交隐私协议.
     */
    private fun submitPolicy() {
        // Always reports a granted policy; it is reached only through init with agreePolicy true.
        MobSDK.submitPolicyGrantResult(true)
    }
}
