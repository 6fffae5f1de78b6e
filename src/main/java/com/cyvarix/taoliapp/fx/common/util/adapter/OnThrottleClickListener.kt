package com.cyvarix.taoliapp.fx.common.util.adapter

import android.view.View

import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * Click listener that ignores clicks arriving within [skipDuration] ms of the last handled click.
 */
class OnThrottleClickListener(
    private val skipDuration: Long = 300,
    private val block: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click is always handled.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // The timestamp is taken after block runs, so a slow handler extends the blocked window.
        if (System.currentTimeMillis() - lastClickTime > skipDuration) {
            block(v)
            lastClickTime = System.currentTimeMillis()
        } else {
            "OnThrottleClickListener: throttle click of $v".logd()
        }
    }
}
