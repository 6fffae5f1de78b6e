/*
 * Decides subtitle visibility from user scrolling in the landscape pager. Scroll callbacks record
 * the latest vertical delta, and when a user-driven scroll settles to idle, the listener sends
 * SetSubtitleVisible to the activity's view model.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.rv.RecyclerViewUserScrollerListener
import com.cyvarix.taoliapp.study.video.detail.VideoDetailEffect.SetSubtitleVisible

class PagerScrollListener(
    view: RecyclerView,
    val activity: VideoDetailLandscapeActivity,
) : RecyclerViewUserScrollerListener(view) {

    var lastScrollState: Int = 0
    var lastScrollDelta: Int = 0

    override fun onScrollStateUpdated(userScrolling: Boolean, recyclerView: RecyclerView, scrollState: Int) {
        if (!userScrolling) return

        // Acts only on the step into idle, so repeated idle callbacks do not send the effect
        // again.
        if (lastScrollState != RecyclerView.SCROLL_STATE_IDLE &&
                     scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                     recyclerView.layoutManager != null) {
            val dy = lastScrollDelta
            // Without a recorded delta, fall back to whether the list has reached its end
            val showingSubtitle = if (dy == 0) {
                !recyclerView.canScrollVertically(1)
            } else {
                // For example, a last delta of 12 sends true and a last delta of -12 sends false.
                dy > 0
            }
            with (activity) {
                viewModel.process(SetSubtitleVisible(showingSubtitle))
            }
        }
        lastScrollState = scrollState
    }

    override fun onUserScrolled(userScrolling: Boolean, recyclerView: RecyclerView, dx: Int, dy: Int) {
        lastScrollDelta = dy
    }
}
