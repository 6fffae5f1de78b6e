/*
 * Installs a click listener that skips repeat clicks within skipDuration milliseconds.
 */
package com.cyvarix.taoliapp.fx.common.util.adapter

import android.view.View

inline fun View.setOnThrottleClickListener(skipDuration: Long = 300, noinline block: (View) -> Unit) {
    setOnClickListener(OnThrottleClickListener(skipDuration, block))
}
