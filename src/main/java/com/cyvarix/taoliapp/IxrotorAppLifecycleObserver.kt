/*
 * Watches the app-wide lifecycle and counts each create in IxrotorConfig.appStartCount. It reports
 * foreground state through the callback: true on resume and false on pause. When the app resumes
 * after a stop, it decides whether to open the resume splash route. onStop records the stop time,
 * and onResume reads it through tryToNavToSplash before clearing it, so that order has to stay as
 * it is.
 */
package com.cyvarix.taoliapp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.router.RouterActivity
import app.common.BuildTypeManager
import app.prefs.IxrotorConfig
import app.push.PushManager
import app.route.navigate

class IxrotorAppLifecycleObserver(var backFromBackground: (Boolean) -> Unit) : DefaultLifecycleObserver {
    private val tag = "IxrotorAppLifecycleObserver"

    /**
     * Set only in onStop and cleared only in onResume, so together these describe the most recent
     * trip to the background.
     */
    private var hasStopped = false
    private var stopTimeMillis = 0L

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        IxrotorConfig.appStartCount++
        log("onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        log("onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        log("onResume")
        // Must run before the reset below; otherwise hasStopped is already false and the splash
        // check never passes.
        tryToNavToSplash()
        hasStopped = false
        stopTimeMillis = 0L
        backFromBackground(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        log("onPause")
        backFromBackground(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        log("onStop")
        hasStopped = true
        stopTimeMillis = TimeUtils.getNowMills()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        log("onDestroy")
    }

    private fun log(message: String) {
        LogHelper.logDebug(message, tag)
    }

    fun tryToNavToSplash() {
        if (IxrotorConfig.isProtocolFullyAgreed && hasStopped) {
            // A routing or push refresh in progress skips the splash once; both flags are cleared,
            // so the next resume is checked normally.
            if (RouterActivity.enabled || PushManager.refreshing) {
                LogHelper.logInfo("tryToNavToSplash: routing and reset, ignore", tag)
                RouterActivity.enabled = false
                PushManager.refreshing = false
                return
            }
            // Example: stopped at 1,000,000 ms and resumed at 1,012,000 ms gives 12,000 ms; that
            // reaches the 10,000 ms non-release threshold, so the splash route opens.
            val interval = TimeUtils.getNowMills() - stopTimeMillis
            if (interval >= splashIntervalMs) {
                "/app/splash-resume".navigate()
            } else {
                LogHelper.logDebug("测试环境提示: 开屏广告#退到后台" + interval + "ms小于" + splashIntervalMs + "ms间隔", tag)
                BuildTypeManager.showEnvHint()
            }
        } else {
            LogHelper.logInfo("tryToNavToSplash: isProtocolAgreed or hasStopped is $hasStopped, ignore", tag)
        }
    }

    /**
     * 3,600,000 ms applies only when the runtime is release and not runtime debug; every other
     * case uses 10,000 ms.
     */
    val splashIntervalMs: Long
        get() = if (!BuildTypeManager.isRuntimeDebug && BuildTypeManager.isRuntimeRelease()) 3600000L else 10000L
}
