/*
 * Turns the end of a user scroll into a subtitle-visibility effect for the activity's view model.
 * onUserScrolled stores the latest vertical delta. When onScrollStateUpdated then sees a
 * user-driven change from a non-idle state to idle, that stored delta decides the direction.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.rv.RecyclerViewUserScrollerListener
import com.cyvarix.taoliapp.study.video.detail.VideoDetailEffect

private class PagerUserScrollerListener(
    view: RecyclerView,
    private val activity: VideoDetailPortraitActivity
) :
    RecyclerViewUserScrollerListener(view) {
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
    private var lastScrollDy = 0

    override fun onScrollStateUpdated(userScrolling: Boolean, view: RecyclerView, newState: Int) {
        // Returning here also leaves lastScrollState unchanged, so state changes that the user did
        // not drive are not recorded.
        if (!userScrolling) {
            return
        }

        // Acts only on the settling edge, for example DRAGGING followed by IDLE; a change from
        // IDLE to IDLE is ignored.
        if (lastScrollState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (view.layoutManager != null) {
                // Without a last drag distance, fall back to whether the list reached its bottom
                val isUp =
                    if (lastScrollDy == 0) (!view.canScrollVertically(
                        1
                    )) else (lastScrollDy > 0)
                activity.viewModel.process(VideoDetailEffect.SetSubtitleVisible(isUp))
            }
        }
        // Recorded after the check, so the next call compares against this state.
        lastScrollState = newState
    }

    override fun onUserScrolled(userScrolling: Boolean, view: RecyclerView, dx: Int, dy: Int) {
        lastScrollDy = dy
    }
}
