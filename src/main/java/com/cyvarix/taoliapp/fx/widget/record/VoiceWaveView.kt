package com.cyvarix.taoliapp.fx.widget.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.fx.ux.UxResources

/**
 * The recording's sound wave: a row of rounded bars, tallest in the middle, whose height follows the microphone's
 * level ([maxAmplitude], in dB as the recorder reports it: 0 is silence, 100 fills the height). 0 draws the resting
 * wave.
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var maxAmplitude: Float = 0f
        @JvmName("setMaxAmplitudeValue")
        set(value) {
            field = value
            invalidate()
        }

    fun setMaxAmplitude(value: Float) {
        maxAmplitude = value
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UxResources.colorSecondary
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val level = (maxAmplitude / MAX_DB).coerceIn(REST_LEVEL, 1f)
        val slot = width.toFloat() / SHAPE.size
        paint.strokeWidth = slot / 2
        val cy = height / 2f
        val usable = height - paint.strokeWidth
        SHAPE.forEachIndexed { i, shape ->
            val half = usable * shape * level / 2
            val x = slot * i + slot / 2
            canvas.drawLine(x, cy - half, x, cy + half, paint)
        }
    }

    private companion object {
        const val MAX_DB = 100f
        const val REST_LEVEL = 0.1f
        val SHAPE = floatArrayOf(0.3f, 0.5f, 0.7f, 0.9f, 1f, 0.9f, 0.7f, 0.5f, 0.3f)
    }
}
