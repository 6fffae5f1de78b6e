/*
 * Forwards item-child clicks to block only when more than skipDuration ms have passed since the
 * last forwarded click on the same view.
 */
package com.cyvarix.taoliapp.util

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cyvarix.taoliapp.fx.common.util.logd

class OnItemChildThrottleClickListener(
    private val skipDuration: Long = 300,
    private val block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
) : OnItemChildClickListener {

    /**
     * Keyed by view hashCode; entries are never removed.
     */
    private val lastClickTimeMap = mutableMapOf<Int, Long>()

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewHC = view.hashCode()
        val lastClickTime = lastClickTimeMap.getOrDefault(viewHC, 0)
        // Strictly greater: with 300, clicks at 0 and 300 are too close, and 301 passes. A view's
        // first click compares against 0, so it passes.
        if ((System.currentTimeMillis() - lastClickTime) > skipDuration) {
            block.invoke(adapter, view, position)
            // The time is taken after block returns, so the window starts once block finishes.
            lastClickTimeMap[viewHC] = System.currentTimeMillis()
        } else {
            logd("OnItemChildThrottleClickListener: throttle click of $view")
        }
    }
}
