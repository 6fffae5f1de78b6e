/*
 * Draws two mirrored, sine-shaped wave paths around the view's centre. waveValue shapes each point
 * with an envelope that is 1 at the centre and fades toward the edges; buildWavePath samples it
 * pixel by pixel, and onDraw strokes one copy opaque and its vertical mirror at about a quarter
 * opacity. onMeasure sets the horizontal range and peak amplitude from the measured size, so
 * waveValue depends on it having run. setPerHeight and setLevelFromSample set a height factor and
 * start the animator built in initPaint, whose frames turn the phase through 2π while scaling the
 * amplitude down to zero.
 */
package com.cyvarix.taoliapp.fx.widget.record

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.ux.UxResources
import kotlin.jvm.JvmOverloads
import kotlin.math.pow
import kotlin.math.sin

class RhythmView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Set in onMeasure; the animator listener scales amplitude from it.
     */
    private var maxAmplitude = 0.0 // 最大振幅

    init {
        // 初始化画笔
        initPaint()
    }

    /**
     * Height factor from setPerHeight, multiplied into amplitude on each animator frame.
     */
    private var perHeight = 0.0
    private var startX = 0.0 // 曲线开始位置
    private var endX = 0.0 // 曲线结束位置
    private var phase = 0.0 // 相位
    /**
     * Rewritten by every waveValue call, though it depends only on the width.
     */
    private var angularFrequency = 0.0 // 角频率

    private var paint: Paint? = null // 画笔

    private var leftPath: Path? = null
    private var rightPath: Path? = null

    private var animator: ValueAnimator? = null

    /**
     * 波形函数
     * @param x x坐标
     * @return double
     */
    private fun waveValue(x: Double): Double {
        // startX and endX are minus and plus half the width, so w is the view width.
        val w = endX - startX
        // toRadians(x/π·800/w) reduces to 40x/(9w), so lambda is 1 at the centre and 4/(4 + 2.22⁴)
        // ≈ 0.14 at the edge x = w/2; raised to 2.5 the envelope drops below 1% there.
        val lambda = 4.0 / (4.0 + (toRadians(x / Math.PI * 800 / w)).pow(4.0))
        angularFrequency = Math.PI * 2 / (toRadians(w) / 2)
        // toRadians(x) × angularFrequency equals 4πx/w, so x from -w/2 to w/2 covers two full
        // periods, shifted by phase.
        return (amplitude) * (lambda).pow(2.5) * (sin((toRadians(x) * angularFrequency - phase)))
    }

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Takes maxAmplitude while it still holds 0.0, so the wave stays flat until an animator frame
     * sets amplitude.
     */
    private var amplitude = maxAmplitude

    /**
     * 更新波形
     */
    private fun buildWavePath() {
        // 移动到起始点
        leftPath?.moveTo(startX.toFloat(), waveValue(startX).toFloat())
        rightPath?.moveTo(startX.toFloat(), waveValue(startX).toFloat())
        // Samples one point per pixel; rightPath gets the negated value, mirroring leftPath across
        // the centre line, and both paths only append, so onDraw resets them first.
        var x = startX
        while (x <= endX) {
            val value = waveValue(x)
            leftPath?.lineTo(x.toFloat(), value.toFloat())
            rightPath?.lineTo(x.toFloat(), -value.toFloat())
            x++
        }
    }

    /**
     * 更新画笔渐变
     */
    private fun updateShader() {
        // Every stop uses the same colour, so the stroke is one colour whatever the positions; the
        // x range matches the translated coordinates the paths use.
        paint?.let {
            it.shader = LinearGradient(
                startX.toInt().toFloat(),
                0F,
                endX.toInt().toFloat(),
                0F,
                intArrayOf(
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                    UxResources.colorSecondary,
                ),
                floatArrayOf(
                    0.1f,
                    0.2857143f,
                    0.42857143f,
                    0.5714286f,
                    0.71428573f,
                    0.9f,
                    1f,
                ),
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLUE
            style = Paint.Style.STROKE
            strokeWidth = dpToPxFloat(2F)
        }

        leftPath = Path()
        rightPath = Path()

        // Sweeps phase from 0 to 2π over one second; with no repeat count set it plays once per
        // start.
        animator = ValueAnimator.ofFloat(0F, (Math.PI * 2).toFloat()).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { va ->
                phase = (va.animatedValue as Float).toDouble()
                // Amplitude falls linearly with phase: maxAmplitude 90 and perHeight 0.5 give 45
                // at the start, 22.5 halfway and 0 at the end.
                amplitude = maxAmplitude * perHeight * (1 - (va.animatedValue as Float)
                    .toDouble() / (Math.PI * 2))
                invalidate()
            }
        }
    }

    fun setLevelFromSample(sample: Double, scale: Double = 0.1) {
        // 32767 is the largest 16-bit signed sample, so a full-scale sample gives 1.0; anything
        // below scale is raised to it, e.g. sample 1000 gives 0.03, which becomes 0.1.
        setPerHeight((sample / 32767.0).coerceAtLeast(scale))
    }

    fun setPerHeight(value: Double) {
        perHeight = value
        // Calling start() on a running animator restarts it, so each new level begins a fresh
        // one-second decay.
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        // 清除绘制内容 避免重复绘制
        leftPath?.reset()
        rightPath?.reset()
        super.onDraw(canvas)
        canvas.save()
        // Moves the origin to the centre so the paths, built with x in startX..endX and y around
        // 0, span the view.
        canvas.translate((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
        buildWavePath()
        paint?.alpha = 255
        paint?.let { leftPath?.let { leftPath -> canvas.drawPath(leftPath, it) } }
        // 255 × 0.26 truncates to 66 for the mirrored path.
        paint?.alpha = (255 * 0.26).toInt()
        paint?.let { rightPath?.let { rightPath -> canvas.drawPath(rightPath, it) } }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Spec sizes are taken whatever the mode, so wrap_content gets the full size the parent
        // offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // viewHeight / 2 is integer division: a height of 201 gives 100 × 0.9 = 90.
        maxAmplitude = viewHeight / 2 * 0.9
        startX = (-viewWidth / 2).toDouble()
        endX = (viewWidth / 2).toDouble()
        updateShader()
        setMeasuredDimension(viewWidth, viewHeight)
    }

    companion object {
        /**
         * 角度转弧度
         * @receiver 角度值
         * @return 弧度值
         */
        private fun toRadians(degree: Double) = degree / 180 * Math.PI
    }
}
