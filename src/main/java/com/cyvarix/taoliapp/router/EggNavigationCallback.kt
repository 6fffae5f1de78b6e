/*
 * Logs each of the four ARouter navigation outcomes for a debug path under RouterActivity's tag,
 * and does nothing else with the postcard.
 */
package com.cyvarix.taoliapp.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.cyvarix.taoliapp.fx.common.util.LogHelper

/**
 * The path only labels the log lines, since RouterActivity builds the postcard from it.
 */
class EggNavigationCallback(
    private val path: String,
    private val activity: RouterActivity
) : NavigationCallback {
    override fun onFound(postcard: Postcard?) {
        LogHelper.logDebug("ixrotor.egg#$path found", activity.tag)
    }

    override fun onLost(postcard: Postcard?) {
        LogHelper.logDebug("ixrotor.egg#$path lost", activity.tag)
    }

    override fun onArrival(postcard: Postcard?) {
        LogHelper.logDebug("ixrotor.egg#$path arrival", activity.tag)
    }

    override fun onInterrupt(postcard: Postcard?) {
        LogHelper.logDebug("ixrotor.egg#$path interrupt", activity.tag)
    }
}
