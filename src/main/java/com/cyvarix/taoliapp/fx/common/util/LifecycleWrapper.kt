/*
 * Adds a lifecycle observer to a LifecycleOwner from any thread. A caller on the main thread gets
 * the observer added at once. From any other thread the work is posted to the UI thread and goes
 * through addObserverSafely, which drops it with a debug log when the owner is a finishing or
 * destroyed Activity or a detached Fragment.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils

object LifecycleWrapper {
    const val TAG = "LifecycleWrapper"

    private fun addObserverSafely(lifecycleOwner: LifecycleOwner, observer: LifecycleObserver) {
        if (lifecycleOwner is Activity) {
            lifecycleOwner.apply {
                if (isFinishing || isDestroyed) {
                    LogHelper.logDebug(
                        "addObserver: lifecycleOwner is Activity, and finishing or destroyed, ignore observe",
                        TAG
                    )
                    return
                }
            }
        } else if (lifecycleOwner is Fragment) {
            lifecycleOwner.apply {
                if (isDetached) {
                    LogHelper.logDebug(
                        "addObserver: lifecycleOwner is Fragment, and detached, ignore observe",
                        TAG
                    )
                    return
                }
            }
        }
        // Owners that are neither an Activity nor a Fragment skip both checks and always reach
        // this line.
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun addObserver2(
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleObserver
    ) {
        // myLooper() is null on a thread without a looper, so such callers also take the posting
        // branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            lifecycleOwner.lifecycle.addObserver(observer)
        } else {
            // Lifecycle.addObserver must run on the main thread, so off-thread calls are handed to
            // ThreadUtils.runOnUiThread and checked again when they run.
            ThreadUtils.runOnUiThread {
                addObserverSafely(lifecycleOwner, observer)
            }
        }
    }
}
