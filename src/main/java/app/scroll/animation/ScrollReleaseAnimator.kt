/*
 * Drives a target view's vertical translation for a ScrollLayout, which attach must store before
 * onRelease runs. onRelease flags the layout as releasing, then animates translationY from the
 * given offset back to 0 over 200 ms through onScroll. The flag is cleared when the animation
 * ends. canPullDown and canPullUp report whether the target can still scroll up or down.
 */
package app.scroll.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.github.pelsania.ui.widget.scroll.widget.ScrollLayout

open class ScrollReleaseAnimator(private val mTargetView: View) :
    ScrollBehavior {

    /**
     * Must be assigned through attach before onRelease runs, or access throws.
     */
    private lateinit var mScrollLayout: ScrollLayout

    override fun attach(layout: ScrollLayout) {
        mScrollLayout = layout
    }

    // Animates the target's offset back to 0 while the layout is flagged as releasing
    override fun onRelease(startY: Int) {
        // The flag is set before the animator starts and is cleared only in onAnimationEnd.
        mScrollLayout.setReleaseProgress(true)

        ValueAnimator.ofInt(startY, 0).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                onScroll(value)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mScrollLayout.setReleaseProgress(false)
                }
            })

            duration = 200
            start()
        }
    }

    override fun canPullDown(): Boolean {
        // Direction -1 asks whether content remains above, so the view can still scroll toward its
        // top.
        return ViewCompat.canScrollVertically(mTargetView, -1)
    }

    override fun canPullUp(): Boolean {
        return ViewCompat.canScrollVertically(mTargetView, 1)
    }

    override fun onScroll(value: Int) {
        mTargetView.translationY = value.toFloat()
    }
}
