/*
 * Turns each finished user swipe on the pager into SetSubtitleVisible. It keeps the last dy from
 * onScrolled, and when scrolling settles into idle after motion it sends true for a forward move
 * and false otherwise.
 */
package com.cyvarix.taoliapp.study.video.detail

import androidx.recyclerview.widget.RecyclerView

class VideoDetailActivitySetupPagerScrollListener internal constructor(
    view: RecyclerView,
    private val activity: VideoDetailActivity,
) : RecyclerViewScrollerListener(view) {
    /**
     * Last vertical delta; 40 reports true and -40 reports false.
     */
    private var dyScrolled = 0
    private var preStat = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrolled(scrollFromUser: Boolean, recyclerView: RecyclerView, dx: Int, dy: Int) {
        dyScrolled = dy
    }

    override fun onScrollStateChanged(scrollFromUser: Boolean, recyclerView: RecyclerView, newState: Int) {
        // Scrolls not started by the user neither report nor update preStat.
        if (!scrollFromUser) {
            return
        }

        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            // Only the step into idle from another state reports, which happens once per swipe.
            if (RecyclerView.SCROLL_STATE_IDLE != preStat && null != recyclerView.layoutManager) {
                // No vertical movement: treat reaching the bottom as a forward switch
                val positive = if (dyScrolled == 0) {
                    !recyclerView.canScrollVertically(1)
                } else dyScrolled > 0
                activity.viewModel.process(VideoDetailEffect.SetSubtitleVisible(positive))
            }
        }
        preStat = newState
    }
}
