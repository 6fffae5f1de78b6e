/*
 * Builds entrance animators for bottom cards but never starts them; callers start what is
 * returned. One animator slides the card up from below with an overshoot, one rotates and scales
 * it in a pulse, and one only scales it. Each factory returns a bare animator with no target when
 * the view is null. handleViewGlobalLayout delays a callback until the view has a measured height,
 * which the slide-up needs because its start offset is measuredHeight.
 */
package com.teldara.practise.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

/**
 * 底部卡片动画工具类
 * 统一管理底部卡片的入场动画
 */
object BottomCardAnimationUtils {

    const val TAG = "BottomCardAnimationUtils"

    const val DEFAULT_POP_DURATION = 200L           // 弹出动画时长
    const val DEFAULT_TENSION = 0.3f               // 张力系数

    const val DEFAULT_DURATION = 350L              // 动画总时长
    const val DEFAULT_ANGLE = 1.5f                 // 旋转角度（度）
    const val DEFAULT_ZOOM_RATIO = 0.05f           // 放大比例 (5%)
    const val DEFAULT_OPTION_ZOOM_RATIO = 0.05f   // 选项内容区域放大比例 (5%)

    /**
     * 创建底部弹出动画
     * @param view 要执行动画的视图
     * @param duration 动画时长
     * @param tension 张力系数，值越大回弹越明显
     * @return ObjectAnimator 弹出动画
     */
    fun createBottomPopAnimation(
        view: View?,
        duration: Long = DEFAULT_POP_DURATION,
        tension: Float = DEFAULT_TENSION
    ): ObjectAnimator {
        // A null view gets an ObjectAnimator with no target or values, so starting it moves
        // nothing.
        if (view == null) return ObjectAnimator()

        // 初始化位置：显示在底部
        view.translationY = view.measuredHeight.toFloat()

        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(),
            0f
        )
        animator.duration = duration
        // The overshoot carries translationY past 0 before it settles back; a higher tension gives
        // a larger bounce.
        animator.interpolator = OvershootInterpolator(tension)

        return animator
    }

    /**
     * 创建旋转+缩放动画
     * @param view 要执行动画的视图
     * @param duration 动画时长
     * @param angle 旋转角度
     * @param zoomRatio 放大比例
     * @return ValueAnimator 组合动画
     */
    fun createRotationScaleAnimation(
        view: View?,
        duration: Long = DEFAULT_DURATION,
        angle: Float = DEFAULT_ANGLE,
        zoomRatio: Float = DEFAULT_ZOOM_RATIO
    ): ValueAnimator {
        if (view == null) return ValueAnimator()

        // The value runs from 0 to 2, out for the first half and back for the second, so one run
        // ends at rest.
        val animator = ValueAnimator.ofFloat(0f, 2f)
        animator.duration = duration
        // The easing spans the whole 0–2 range, so motion is slowest at both ends and fastest near
        // the peak at value 1.
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            val rotation: Float
            val scale: Float

            // With angle 1.5 and zoomRatio 0.05, value 0.5 gives 0.75° and scale 1.025. Value 1
            // gives 1.5° and 1.05, and value 1.5 (reverse 0.5) gives 0.75° and 1.025. Value 2
            // gives 0° and 1.0.
            if (value <= 1.0f) {
                rotation = value * angle
                scale = 1.0f + (value * zoomRatio)
            } else {
                val reverseProgress = value - 1.0f
                rotation = angle - (reverseProgress * angle)
                scale = 1.0f + zoomRatio - (reverseProgress * zoomRatio)
            }

            view.rotation = rotation
            view.scaleX = scale
            view.scaleY = scale
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })

        return animator
    }

    /**
     * 创建简单的缩放动画
     * @param view 要执行动画的视图
     * @param duration 动画时长
     * @param zoomRatio 放大比例
     * @return ValueAnimator 缩放动画
     */
    fun createZoomScaleAnimation(
        view: View?,
        duration: Long = DEFAULT_DURATION,
        zoomRatio: Float = DEFAULT_ZOOM_RATIO
    ): ValueAnimator {
        if (view == null) return ValueAnimator()

        val animator = ValueAnimator.ofFloat(0f, 2f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val scale: Float

            if (value <= 1f) {
                scale = 1f + (value * zoomRatio)
            } else {
                val reverseProgress = value - 1f
                // Equal to 1 + zoomRatio − reverseProgress·zoomRatio, so the scale returns to
                // exactly 1 at value 2.
                scale = 1f + zoomRatio * (1f - reverseProgress)
            }

            view.scaleX = scale
            view.scaleY = scale
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
            }
        })

        return animator
    }

    /**
     * 监听视图布局完成，执行回调
     * @param view 目标视图
     * @param callback 布局完成后的回调
     */
    fun handleViewGlobalLayout(view: View?, callback: () -> Unit) {
        if (view == null) return

        // A height of zero or less is taken to mean the view has not been laid out yet.
        if (view.measuredHeight <= 0) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before the callback so the callback runs once, even though global
                    // layout events fire repeatedly.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback()
                }
            })
        } else {
            // An already measured view runs the callback at once, on the caller's thread.
            callback()
        }
    }
}
