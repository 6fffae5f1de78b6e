package com.cyvarix.taoliapp.fx.common.util

import android.view.View

/**
 * Shows the view fully opaque, or hides it by making it transparent; either way it keeps its place
 * in the layout.
 */
fun View.setVisibleWithAlpha(visible: Boolean) {
    visibility = View.VISIBLE
    alpha = if (visible) 1f else 0f
}
