package com.cyvarix.taoliapp.fx.common.util

import android.view.View

/** Posts [action] to the view's queue; it runs only if the view is still attached then (a closed page skips it). */
fun View.postSafely(action: () -> Unit) {
    post {
        if (isAttachedToWindow) action()
    }
}
