/*
 * Notifies a listener when one particular Activity is destroyed: registerDestroyListener adds an
 * application-wide lifecycle callback that ignores every other event, and on the matching destroy
 * it unregisters itself and then calls onActivityDestroyed2 once.
 */
package app.activity2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object ConfigWatcher {

    interface ConfigCallback {
        fun onActivityDestroyed2()
    }

    @JvmStatic
    fun registerDestroyListener(context: Context, listener: ConfigCallback) {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // 仅在传入的 Activity 销毁时注销回调并通知监听器
                if (activity === context) {
                    val app = context.applicationContext as Application
                    app.unregisterActivityLifecycleCallbacks(this)
                    listener.onActivityDestroyed2()
                }
            }
        })
    }
}
