/*
 * Sizes an answer panel so that it fits its visible content. The public entry points post a
 * delayed task, then pick the content child, or else the VIP subscribe view, whichever is attached
 * and visible. The height is the content's vertical offset from the wrapper plus its measured
 * height, floored at twice margin54, plus an extra margin. That height is pushed up the parent
 * chain to the nearest SlidingUpAndDownResizableLinearLayout and capped at 60% of the screen
 * height. On the VIP path, a NestedScrollView wrapper is also scrolled.
 */
package com.teldara.practise.util

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.widget.SlidingUpAndDownResizableLinearLayout

object ViewChildHeightHelper {

    /**
     * The parent walk stops once findCount exceeds this value, so at most twelve ancestor levels
     * are examined.
     */
    private const val MAX_FIND_COUNT = 10

    /**
     * Panel height cap: 60% of ScreenUtils.getScreenHeight(), worked out once on first use. For
     * example, 2000 gives 1200.
     */
    private val draggablePanelDefaultMaxHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.6f).toInt()
    }

    /**
     * Returns the second view's on-screen Y minus the first view's on-screen Y. For example, a
     * wrapper at 300 and a child at 500 give 200, the child's offset below the wrapper's top.
     */
    private fun calculateDistanceToTop(target: View, ancestor: View): Int {
        val targetPos = IntArray(2)
        val ancestorPos = IntArray(2)

        target.getLocationOnScreen(targetPos)
        ancestor.getLocationOnScreen(ancestorPos)

        val rawY1 = targetPos[1]
        val rawY2 = ancestorPos[1]

        return rawY2 - rawY1
    }

    @JvmStatic
    private fun handleAnswerPanelChildHeight(
        childPanelWrapperLayout: View,
        childPanelNestedScrollView: View,
        extraPadding: View? = null
    ) {
        val heightMar = calculateDistanceToTop(childPanelWrapperLayout, childPanelNestedScrollView)
        val measuredHeight = childPanelNestedScrollView.measuredHeight
        // 子视图尚未测量出高度时，改用备用视图计算
        if (measuredHeight == 0 && extraPadding != null) {
            val heighNoPadding = calculateDistanceToTop(childPanelWrapperLayout, extraPadding)
            // The height uses the fallback view's offset and measured height. For example, with
            // margin54 = 54, an offset of 300 and a height of 500, the result is max(108, 800) +
            // 54 = 854.
            updateParentViewHeight(
                childPanelWrapperLayout,
                (UxResources.margin54.toInt() * 2).coerceAtLeast(heighNoPadding + extraPadding.measuredHeight)
                        + UxResources.margin54.toInt()
            )
        } else {
            // Small content still gets a floor. For example, an offset of 20 and a height of 30
            // give max(108, 50) + 54 = 162.
            updateParentViewHeight(
                childPanelWrapperLayout,
                (UxResources.margin54.toInt() * 2).coerceAtLeast(heightMar + measuredHeight)
                        + UxResources.margin54.toInt()
            )
        }
    }

    @JvmStatic
    fun handleAnswerPanelHeight(
        scrollView: NestedScrollView,
        childView: View,
        vipSubscribeView: View,
        noScrollListContainer: View? = null,
        extraPadding: View? = null,
        delayMillis: Long = 0L
    ) {
        // ✅ 使用 postDelayed 延迟执行
        scrollView.postDelayed({
            // The content child takes priority; the VIP view is sized only when the child is not
            // shown. If neither view is shown, nothing changes. The checks run after the delay, so
            // views detached in the meantime are skipped.
            if (childView.isAttachedToWindow &&
                childView.visibility == View.VISIBLE
            ) {
                handleAnswerPanelChildHeight(scrollView, childView, extraPadding)
            }else if (vipSubscribeView.isAttachedToWindow &&
                vipSubscribeView.visibility == View.VISIBLE
            ) {
                handleAnswerPanelVipSubscribeHeight(scrollView, vipSubscribeView, noScrollListContainer)
            }
        }, delayMillis)
    }

    @JvmStatic
    fun handleAnswerPanelNoScrollHeight(
        rootView: View,
        childView: View,
        vipSubscribeView: View,
        extraPadding: View? = null,
        delayMillis: Long = 0L
    ) {
        rootView.postDelayed({
            if (childView.isAttachedToWindow &&
                childView.visibility == View.VISIBLE
            ) {
                handleAnswerPanelChildHeight(rootView, childView, extraPadding)
            }else if (vipSubscribeView.isAttachedToWindow &&
                vipSubscribeView.visibility == View.VISIBLE
            ) {
                // No list container is passed here. The scroll step applies only if rootView is
                // itself a NestedScrollView.
                handleAnswerPanelVipSubscribeHeight(rootView, vipSubscribeView)
            }
        }, delayMillis)
    }

    @JvmStatic
    private fun handleAnswerPanelVipSubscribeHeight(
        childPanelWrapperLayout: View,
        containerPadding: View,
        noScrollListContainer: View? = null
    ) {
        val heightNormal = calculateDistanceToTop(childPanelWrapperLayout, containerPadding)

        // This path uses the same floor as the content path, but adds margin80 instead of
        // margin54.
        updateParentViewHeight(
            childPanelWrapperLayout,
            (UxResources.margin54.toInt() * 2).coerceAtLeast(containerPadding.measuredHeight + heightNormal)
                    + UxResources.margin80.toInt()
        )
        // Scrolls the list container to the top when it is shown; otherwise it scrolls to the
        // subscribe view's offset.
        if (childPanelWrapperLayout is NestedScrollView) {
            if (noScrollListContainer != null &&
                noScrollListContainer.isAttachedToWindow == true &&
                noScrollListContainer.visibility == View.VISIBLE
            ) {
                val heightMar = calculateDistanceToTop(childPanelWrapperLayout, noScrollListContainer)
                childPanelWrapperLayout.scrollTo(0, heightMar)
            } else {
                childPanelWrapperLayout.scrollTo(0, heightNormal)
            }
        }
    }

    private fun updateParentViewHeight(
        view: View,
        targetHeight: Int,
        findCount: Int = 0
    ) {
        val parent = view.parent
        when (parent) {
            // 高度大于最大高度时，展示最大高度
            is SlidingUpAndDownResizableLinearLayout -> {
                // The height is capped at 60% of the screen. For example, a 2000 px screen gives a
                // cap of 1200, so a target of 1500 becomes 1200.
                val updateHeight: Int = draggablePanelDefaultMaxHeight.coerceAtMost(
                    targetHeight
                )

                // Sets the panel's own current height and its layout params together, then
                // requests a layout so the new size takes effect.
                parent.setCurrentHeightHeight(updateHeight)
                parent.layoutParams.height = updateHeight
                parent.requestLayout()
            }

            is ViewGroup -> {
                if (findCount > MAX_FIND_COUNT) {
                    return
                }
                // 安全地转换为 View
                updateParentViewHeight(parent as View, targetHeight, findCount + 1)
            }

            else -> {
                // A parent that is not a ViewGroup, such as the view root or null, ends the search
                // with no change.
                return
            }
        }
    }
}
