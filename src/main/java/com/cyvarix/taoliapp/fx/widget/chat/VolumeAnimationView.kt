package com.cyvarix.taoliapp.fx.widget.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.dp

/**
 * A row of bars whose heights follow the microphone level given by [setVolume] (0..1), the
 * middle bars highest, so the user sees that the chat hears them.
 */
class VolumeAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val weights = floatArrayOf(0.4f, 0.7f, 1f, 0.7f, 0.4f)
    private val barWidth = 4.dp.toFloat()
    private val gap = 4.dp.toFloat()

    var volume: Float = 0f
        private set

    fun setVolume(level: Float) {
        volume = level.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (weights.size * barWidth + (weights.size - 1) * gap).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(24.dp, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        weights.forEachIndexed { i, weight ->
            // Each bar keeps a small height at silence and grows to the view's height at full level.
            val barHeight = (h * (0.2f + 0.8f * volume * weight)).coerceAtMost(h)
            val left = i * (barWidth + gap)
            val top = (h - barHeight) / 2
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint)
        }
    }
}
