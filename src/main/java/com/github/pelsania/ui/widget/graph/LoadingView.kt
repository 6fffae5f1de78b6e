/*
 * Draws an indeterminate spinner. A ValueAnimator loops progress from 0 to 1 every second, and
 * each frame stores the value and invalidates. onDraw turns progress into an arc that first grows
 * clockwise from the top, then shrinks until it disappears back at the top. Spinning follows
 * visibility: both visibility hooks post a check that starts the animator when visible and cancels
 * it when INVISIBLE or GONE, and detaching from the window cancels it too. A non-null animator
 * means the spinner is running.
 */
package com.github.pelsania.ui.widget.graph

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.github.pelsania.alib.R
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

class LoadingView : View {
    private var progress = 0.0f
    private var animator: ValueAnimator? = null
    private var color = Color.BLACK

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The color falls back to black when lv_color is not set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        color = typedArray.getColor(R.styleable.LoadingView_lv_color, Color.BLACK)
        typedArray.recycle()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The check is posted so it runs after the change has settled. While the view itself is
        // VISIBLE, the visibility passed in (possibly from an ancestor) decides; otherwise the
        // view's own visibility decides.
        this.post(Runnable {
            restartOnVisibility(if (getVisibility() == View.VISIBLE) visibility else getVisibility(), this)
        })
    }

    override fun setVisibility(visibility: Int) {
        // Only a real change reaches super and schedules a start or stop.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility)
            post { restartOnVisibilityChange(visibility, this@LoadingView) }
        }
    }

    private fun startSpinning() {
        // The null check keeps repeated calls from stacking a second animator on top of a running
        // one.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount= Animation.INFINITE
                duration= 1000L
                addUpdateListener { updateProgress(this@LoadingView, it) }
                start()
            }
        }
    }

    /**
     * Nulling the field lets the next startSpinning build a fresh animator.
     */
    private fun stopSpinning() {
        animator?.also {
            it.cancel()
            animator=null
        }
    }

    override fun onDetachedFromWindow() {
        stopSpinning()
        super.onDetachedFromWindow()
    }

    companion object {
        private fun restartOnVisibility(visibility: Int, LoadingView: LoadingView) {
            if (visibility == View.INVISIBLE || visibility == View.GONE) {
                LoadingView.stopSpinning()
            } else {
                LoadingView.startSpinning()
            }
        }

        private fun restartOnVisibilityChange(visibility: Int, LoadingView: LoadingView) {
            if (visibility == View.INVISIBLE || visibility == View.GONE) {
                LoadingView.stopSpinning()
            } else {
                LoadingView.startSpinning()
            }
        }

        private fun updateProgress(LoadingView: LoadingView, animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            LoadingView.progress = value
            LoadingView.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = DensityUtil.dp2pxF(1).toFloat()
        paint.style = Paint.Style.STROKE
        paint.color = color

        //原型
        var rectF = RectF(
                    DensityUtil.dp2pxF(2).toFloat(),
                    DensityUtil.dp2pxF(2).toFloat(),
                    (width - DensityUtil.dp2pxF(2)).toFloat(),
                    (height - DensityUtil.dp2pxF(2)).toFloat()
                )
        paint.isAntiAlias = true

       //扇形
        rectF = DensityUtil.dp(30).let {
            // The arc's bounds are a square with side DensityUtil.dp(30), centered in the view
            // using integer halves of width and height.
            val halfRadius = it / 2
            RectF(
                (width/2 - halfRadius).toFloat(),
                (height/2 - halfRadius).toFloat(),
                (width/2 + halfRadius).toFloat(),
                (height/2 + halfRadius).toFloat()
            )
        }

        // First half of the cycle: the sweep grows from the top at -90°. For example, progress
        // 0.25 gives a 180° sweep, and at 0.5 the arc is a full circle.
        if (progress < 0.5f) {
            canvas.drawArc(rectF, -90f, progress * 360f * 2, false, paint)
        } else {
            // Second half: the start angle advances while the end stays at 270°, the top. For
            // example, progress 0.75 gives da = 180, a start of 90° and a 180° sweep. At 1.0 the
            // sweep is 0, which matches the empty arc the next cycle starts from.
            val da: Float = (progress - 0.5f) * 2 * 360f
            canvas.drawArc(rectF, da - 90f, 360f - da, false, paint);
        }
    }
}
