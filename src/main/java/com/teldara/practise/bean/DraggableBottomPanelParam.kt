/*
 * Holds four pairs of a sliding panel and its content frame (white, grey, full-screen white,
 * full-screen grey) and offers two teardown paths. destroy hides each panel, empties its frame and
 * then drops the frame reference. restore does the same hiding and emptying but keeps every
 * reference, so the pairs can be filled again. After destroy, a later restore can only hide the
 * panels, because the frame fields are already null.
 */
package com.teldara.practise.bean

import android.view.View
import android.widget.FrameLayout
import com.teldara.practise.widget.SlidingUpAndDownResizableLinearLayout

/**
 * Every field is nullable and defaults to null, so each step below uses a safe call and simply
 * skips a pair that was never set.
 */
data class DraggableBottomPanelParam(
    var mWhiteSlidingLinearLayout: SlidingUpAndDownResizableLinearLayout? = null,
    var mWhiteContentFrameLayout: FrameLayout? = null,
    var mGreySlidingLinearLayout: SlidingUpAndDownResizableLinearLayout? = null,
    var mGreyContentFrameLayout: FrameLayout? = null,
    var mFullScreenWhiteSlidingLinearLayout: SlidingUpAndDownResizableLinearLayout? = null,
    var mFullScreenWhiteContentFrameLayout: FrameLayout? = null,
    var mFullScreenGreySlidingLinearLayout: SlidingUpAndDownResizableLinearLayout? = null,
    var mFullScreenGreyContentFrameLayout: FrameLayout? = null
) {

    /**
     * Only the frame fields are nulled; the sliding layout references survive, so calling destroy
     * twice still hides the panels without error.
     */
    fun destroy() {
        mWhiteSlidingLinearLayout?.visibility = View.GONE
        mWhiteContentFrameLayout?.removeAllViews()
        mWhiteContentFrameLayout = null
        mGreySlidingLinearLayout?.visibility = View.GONE
        mGreyContentFrameLayout?.removeAllViews()
        mGreyContentFrameLayout = null
        mFullScreenWhiteSlidingLinearLayout?.visibility = View.GONE
        mFullScreenWhiteContentFrameLayout?.removeAllViews()
        mFullScreenWhiteContentFrameLayout = null
        mFullScreenGreySlidingLinearLayout?.visibility = View.GONE
        mFullScreenGreyContentFrameLayout?.removeAllViews()
        mFullScreenGreyContentFrameLayout = null
    }

    // Hides all panels and clears their content, keeping the references
    fun restore() {
        mWhiteSlidingLinearLayout?.visibility = View.GONE
        mWhiteContentFrameLayout?.removeAllViews()
        mGreySlidingLinearLayout?.visibility = View.GONE
        mGreyContentFrameLayout?.removeAllViews()
        mFullScreenWhiteSlidingLinearLayout?.visibility = View.GONE
        mFullScreenWhiteContentFrameLayout?.removeAllViews()
        mFullScreenGreySlidingLinearLayout?.visibility = View.GONE
        mFullScreenGreyContentFrameLayout?.removeAllViews()
    }
}
