package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

fun View.fitChildren(fit: Boolean = true) {
    // Uses the top Activity, which may not be the one holding this view.
    StatusBarUtils.fitViewChildren(ActivityUtils.getTopActivity(), this, fit)
}

// Moves the view below the status bar (a top margin of its height), as the full-screen pages need.
fun View.addMarginTopEqualStatusBarHeight() {
    com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(this)
}

fun addMarginTopEqualStatusBarHeight(activity: android.app.Activity, vararg views: View) {
    views.forEach { it.addMarginTopEqualStatusBarHeight() }
}

// add = false takes the margin away again (a page going full screen).
fun addMarginTopEqualStatusBarHeight(activity: android.app.Activity, views: Array<View>, add: Boolean) {
    views.forEach {
        if (add) it.addMarginTopEqualStatusBarHeight()
        else com.blankj.utilcode.util.BarUtils.subtractMarginTopEqualStatusBarHeight(it)
    }
}
