/*
 * Turns overscroll from a nested-scrolling child into a damped pull offset and reports it to a
 * ScrollBehavior, while passing nested scrolls and flings on to its own parent.
 * onNestedScrollAccepted zeroes the offset, onNestedScroll grows it from distance left unused,
 * onNestedPreScroll shrinks it when the finger reverses, and onStopNestedScroll may fire the
 * refresh listener and hands the offset to onRelease before clearing it. setScrollCallback must
 * run before a gesture reaches these steps, because the callback is dereferenced with !!.
 */
package com.github.pelsania.ui.widget.scroll.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import kotlin.math.abs
import app.async.Logger2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.scroll.animation.ScrollBehavior
import app.thread.AppUtils

class ScrollLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr), NestedScrollingParent {

    /**
     * 触发刷新之前，需要下拉的像素距离
     *
     * 为 80 dp
     */
    private val refreshThreshold: Int = AppUtils.dpToPx(80)
    private var onRefreshListener: OnRefreshListener? = null
    private var scrollCallback: ScrollBehavior? = null

    /**
     * 刷新标识
     */
    private var refreshing: Boolean = false

    /**
     * The scroll ratio of the refresh header
     * mTotalUnconsumed = mDragRate * move.
     */
    private val dragRate = .4f
    /**
     * Damped pull offset in pixels: positive after pulling down past the top, negative after
     * pulling up past the bottom, and kept within ±100 dp by onNestedScroll.
     */
    private var totalUnconsumed: Float = 0.toFloat()
    /** 是否正在松开刷新  */
    private var releaseProgress: Boolean = false

    /**
     * 嵌套滚动参数
     */
    private val nestedScrollingParentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
    /**
     * The child helper forwards this layout's own nested scroll to its parent; the two arrays
     * below are reused for every event.
     */
    private val nestedScrollingChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
    // 父控件在预滚动中消耗的距离
    private val parentScrollConsumed = IntArray(2)
    // 父控件嵌套滚动后的窗口偏移
    private val parentOffset = IntArray(2)

    init {
        nestedScrollingChildHelper.isNestedScrollingEnabled = true
    }

    override fun canScrollVertically(direction: Int) = true

    override fun canScrollHorizontally(direction: Int) = false

    /**
     * These dispatch methods hand the call to the child helper, which passes it to this layout's
     * parent.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        Logger2.info("")
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        Logger2.info("")
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        Logger2.info("")
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?): Boolean {
        Logger2.info("")
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes
    }

    override fun hasNestedScrollingParent(): Boolean {
        Logger2.info("hasNestedScrollingParent")
        return true
    }

    override fun isNestedScrollingEnabled(): Boolean {
        Logger2.info("")
        return true
    }

    /**
     * Flings are not consumed here; the parent's answer is returned unchanged.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        Logger2.info("")
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        Logger2.info("")
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * 这里判断处理滑动距离，如果是下拉还需要加上对应的阻尼值
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        Logger2.info("onNestedPreScroll dy = %d, mTotalUnconsumed = %f", dy, totalUnconsumed)
        // Runs only when dy and the offset share a sign, meaning the finger moves back toward
        // rest. With the 0.4 rate, offset 20 and dy 10 gives 4 ≤ 20, so all 10 px are consumed and
        // the offset drops to 16; dy 60 gives 24 > 20, so consumed becomes the remaining 20 and
        // the offset resets to 0.
        if (dy * totalUnconsumed > 0) {
            if (abs(dragRate * dy) > abs(totalUnconsumed)) {
                consumed[1] = totalUnconsumed.toInt()
                totalUnconsumed = 0f
            } else {
                consumed[1] = dy
                totalUnconsumed -= dy * dragRate
            }
            scrollCallback!!.onScroll(totalUnconsumed.toInt())
        }

        val parentConsumed = parentScrollConsumed
        // Only what is still unconsumed goes to the parent, and its share is added so the child
        // sees the combined total.
        if (ViewCompat.dispatchNestedPreScroll(this, dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0]
            consumed[1] += parentConsumed[1]
            Logger2.info("ViewCompat.dispatchNestedPreScroll ...")
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // 处理不能滑动距离，即onNestedScroll中的物理阻尼

        ViewCompat.dispatchNestedScroll(this, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, parentOffset)
        // Adds the window offset reported by the parent's nested scroll to the child's leftover
        // distance.
        val dyNeedPull = dyUnconsumed + parentOffset[1]
        // Negative leftover is overscroll at the top, positive at the bottom; the pull is skipped
        // when canPullDown or canPullUp respectively returns true, and zero leftover changes
        // nothing.
        if (dyNeedPull < 0) {
            if (scrollCallback!!.canPullDown()) {
                return
            }
        } else if (dyNeedPull > 0) {
            if (scrollCallback!!.canPullUp()) {
                return
            }
        } else {
            return
        }
        val bound = dpToPxFloat(100)
        // Example: leftover -50 px adds 0.4 × 50 = 20 to the offset, which is then clamped to ±100
        // dp in pixels.
        totalUnconsumed -= dyNeedPull * dragRate
        if (totalUnconsumed < -bound) totalUnconsumed = -bound
        if (totalUnconsumed > bound) totalUnconsumed = bound
        scrollCallback!!.onScroll(totalUnconsumed.toInt())
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes)
        // Dispatch up to the nested parent
        ViewCompat.startNestedScroll(this, axes and ViewCompat.SCROLL_AXIS_VERTICAL)
        totalUnconsumed = 0f
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // New gestures are refused while either flag is set, so the offset stays idle until the
        // setters below clear them.
        return isEnabled && !refreshing && !releaseProgress
                && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onStopNestedScroll(target: View) {
        nestedScrollingParentHelper.onStopNestedScroll(target)

        // The damped offset is compared, so at 0.4 about 200 dp of overscroll is needed to pass 80
        // dp; the 100 dp clamp still allows it.
        if (totalUnconsumed > refreshThreshold) {
            onRefreshListener?.onRefresh()
        }
        // onRelease receives the offset before it is cleared; a zero offset makes no call.
        if (totalUnconsumed != 0f) {
            // 回弹
            scrollCallback!!.onRelease(totalUnconsumed.toInt())
            totalUnconsumed = 0f
        }
        // Dispatch up our nested parent
        ViewCompat.stopNestedScroll(this)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingChildHelper.isNestedScrollingEnabled = enabled
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        onRefreshListener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setReleaseProgress(releaseProgress: Boolean) {
        this.releaseProgress = releaseProgress
    }

    fun setScrollCallback(callback: ScrollBehavior) {
        scrollCallback = callback
        scrollCallback!!.attach(this)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll()
    }
}
