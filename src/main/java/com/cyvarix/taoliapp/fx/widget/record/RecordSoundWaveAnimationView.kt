/*
 * Draws a row of 19 vertical, round-capped bars centred on the view's horizontal midline, each
 * bar's length being a fraction of the view height held in levels. setLevel turns one volume value
 * into a symmetric profile that is tallest in the middle, then redraws. While the animator started
 * by startAnimation runs, each of its frames calls the registered item-level callback.
 * stopAnimation cancels that animator and flattens every bar, and onSizeChanged installs a
 * horizontal green gradient on the bar paint.
 */
package com.cyvarix.taoliapp.fx.widget.record

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import kotlin.jvm.JvmOverloads

class RecordSoundWaveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Invoked on every update frame of levelAnimator; that listener changes no levels itself, so
     * bars move only when something calls setLevel.
     */
    private var itemLevelCallback: (() -> Unit)? = null

    private val barRatio = 0.015F
    private val barCount = 19

    private val barWidth = dpToPx(5).toFloat()
    private val barSpacing = dpToPx(6).toFloat()
    /**
     * One height fraction per bar (0 is flat, 1 is the full realHeight); setLevel always refills
     * exactly barCount entries, and onDraw draws one bar per entry.
     */
    private val levels = MutableList(barCount) { 0f }

    private val barPaint = Paint().apply {
        isAntiAlias = true
        // With round caps each bar reaches barWidth/2 past both ends of its line, which setLevel
        // allows for in barHeightMax.
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    private fun clearLevels() {
        levels.fill(0F)
        invalidate()
    }

    private val viewMinHeight by lazy { defaultMinHeight() }
    private val viewMinWidth by lazy { screenWidth() }

    /**
     * Never below 64dp, so bar lengths stay usable before measurement or when the view is laid out
     * smaller.
     */
    private val realHeight
        get() = measuredHeight.coerceAtLeast(viewMinHeight)

    /**
     * At least the screen width; used only as the gradient's span.
     */
    private val realWidth
        get() = measuredWidth.coerceAtLeast(viewMinWidth)

    @JvmField
    var level = 0F

    private var levelAnimator: ValueAnimator? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun startAnimation() {
        // The null check makes repeated calls a no-op instead of stacking a second animator whose
        // listener would also fire the callback.
        if (levelAnimator == null) {
            levelAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
                // The animated 0..1 value is never read; the endless 100 ms cycle only acts as a
                // per-frame tick.
                duration = 100L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    itemLevelCallback?.invoke()
                }
                start()
            }
        }
    }

    fun stopAnimation() {
        levelAnimator?.cancel()
        // Nulling it lets a later startAnimation build a fresh animator.
        levelAnimator = null
        clearLevels()
    }

    fun setItemLevelCallback(callback: () -> Unit) {
        itemLevelCallback = callback
    }

    private lateinit var gradient: LinearGradient

    private val gradientColors = intArrayOf(
        Color.rgb(37, 166, 149),
        Color.rgb(55, 222, 107),
        Color.rgb(37, 166, 149),
    )

    private val gradientPositions = floatArrayOf(0.0f, 0.5f, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val realHeight = realHeight
        levels.forEachIndexed { index, progress ->
            val xStart = index * (barWidth + barSpacing) + barSpacing
            val centerY = realHeight / 2f
            // The bar is centred vertically: progress 0.5 on a 128px view spans y 32 to 96.
            val startY = centerY - (progress * realHeight) / 2
            val endY = centerY + (progress * realHeight) / 2
            canvas.drawLine(xStart, startY, xStart, endY, barPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change, running from x = 0 to realWidth with the lighter green at
        // its middle.
        gradient = LinearGradient(
            0f, 0f, realWidth.toFloat(), 0f,
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )
        barPaint.shader = gradient
    }

    // 按音量生成左右对称、中间最高的柱高比例
    fun setLevel(value: Float) {
        // Offsets the input by 37.5 and scales it by 3.2 px per unit over the height: value -20 on
        // a 128px view gives (17.5 × 3.2) / 128 = 0.4375, and any value at or below -37.5 ends at
        // 0 after the clamp.
        val realLevel = value + 37.5F
        val barHeight = (realLevel * 3.2F / realHeight)
        // Keeps the caps inside the height: a 10px bar on a 128px view gives 1 - 10/128 ≈ 0.92.
        val barHeightMax = 1 - barWidth / realHeight
        val peak = barHeight.coerceIn(0F, barHeightMax)
        // A tenth of the peak, so side multipliers of 7..9 give 70–90% of the centre bar; every
        // side range stays below 10, which keeps the centre tallest.
        val lv = peak / 10F
        levels.clear()
        // The entries are mirrored around the centre bar, which gets the full peak; the side
        // multipliers are in tenths of it.
        levels.addAll(
            listOf(
                (0F..0.4F).randomBetween() * lv,
                (0.1F..0.8F).randomBetween() * lv,
                (0.2F..0.9F).randomBetween() * lv,
                (0.7F..1.3F).randomBetween() * lv,
                (1.5F..2.3F).randomBetween() * lv,
                (3.1F..3.9F).randomBetween() * lv,
                (4.0F..5.6F).randomBetween() * lv,
                (5.7F..7.3F).randomBetween() * lv,
                (7F..9F).randomBetween() * lv,
                peak,
                (7F..9F).randomBetween() * lv,
                (5.7F..7.3F).randomBetween() * lv,
                (4.0F..5.6F).randomBetween() * lv,
                (3.1F..3.9F).randomBetween() * lv,
                (1.5F..2.3F).randomBetween() * lv,
                (0.7F..1.3F).randomBetween() * lv,
                (0.2F..0.9F).randomBetween() * lv,
                (0.1F..0.8F).randomBetween() * lv,
                (0F..0.4F).randomBetween() * lv,
            )
        )
        invalidate()
    }

    companion object {

        /**
         * Math.random() lies in [0, 1), so the result lies in [start, endInclusive) despite the
         * inclusive range type.
         */
        private fun ClosedFloatingPointRange<Float>.randomBetween(): Float =
            start + (Math.random() * (endInclusive - start)).toFloat()

        private fun defaultMinHeight() = dpToPx(64)

        private fun screenWidth() = ScreenUtils.getScreenWidth()
    }
}
