/*
 * Staggered grid layout manager for the video list. It turns off gap handling and catches
 * exceptions from detaching and vertical scrolling, logging their messages instead of letting them
 * propagate.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper

class VideoListLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    init {
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps that open between
        // spans.
        setGapStrategy(GAP_HANDLING_NONE)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        try {
            super.onDetachedFromWindow(view, recycler)
        }catch (e: Exception) {
            LogHelper.logMessage(e.message)
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        }catch (e: Exception){
            LogHelper.logMessage(e.message)
            // Returning 0 tells RecyclerView that no distance was scrolled, so that scroll step is
            // dropped.
            0
        }
    }
}
