package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import android.view.View

/** Whether the context's configuration lays out right to left. */
fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
