/*
 * A LinearLayoutManager whose scrolling is switched by isScrollEnabled, which is fixed at
 * construction. When that flag is false, both can-scroll checks report false, so the RecyclerView
 * does not scroll on either axis.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollableLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    val isScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
