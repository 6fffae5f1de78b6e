package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

fun View.fitChildren(fit: Boolean = true) {
    // Uses the top Activity, which may not be the one holding this view.
    StatusBarUtils.fitViewChildren(ActivityUtils.getTopActivity(), this, fit)
}
