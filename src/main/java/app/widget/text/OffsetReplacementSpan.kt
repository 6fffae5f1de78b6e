/*
 * Draws a text range with its own size, color and optional typeface, vertically centered in its
 * line. getSize and draw share createTextPaint, so the measured width matches the drawn glyphs.
 * baselineOffset then shifts the drawn baseline by that many pixels, with positive values moving
 * it down.
 */
package app.widget.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ReplacementSpan
import com.blankj.utilcode.util.DeviceUtils
import java.util.Locale

/**
 * 文本替换
 *
 */
class OffsetReplacementSpan /**
     * `@param` textSize     文本字号
     * `@param` textColor    文本颜色
     * `@param` typeface     字体
     * `@param` baselineOffset 基线偏移量 */
    (
    private val textSize: Float,
    private val textColor: Int,
    private val typeface: Typeface? = null,
    private val baselineOffset: Float = 0f
) : ReplacementSpan() {

    // Works on a copy so the span's settings never change the paint used for neighbouring text.
    private fun createTextPaint(paint: Paint): TextPaint {
        val textPaint = TextPaint(paint)
        textPaint.textSize = textSize
        textPaint.color = textColor

        typeface?.let {
            textPaint.typeface = it
        }

        return textPaint
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        paint.fontMetricsInt.bottom += baselineOffset.toInt()

        val content = text.subSequence(start, end).toString()
        val textPaint = createTextPaint(paint)
        val fontMetricsInt = textPaint.fontMetricsInt
        // Centers the glyphs' ascent-to-descent box between top and bottom. Example: top 0, bottom
        // 60, y 45, ascent -30 and descent 8 give (45 + 45 + 8 - 30) / 2 - 30 = 4, so the baseline
        // lands at 41 and the text spans 11 to 49, centered on 30.
        val transY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - (bottom + top) / 2

        var newBaselineOffset = 0f
        // The offset is skipped only when manufacturer, version name and SDK code all match the
        // checked values.
        if (baselineOffset != 0f) {
            // 在 OPPO Android 8.1.0 (API 27) 上不应用基线偏移
            if (DeviceUtils.getManufacturer()?.lowercase(Locale.ROOT) != "oppo" ||
                DeviceUtils.getSDKVersionName() != "8.1.0" ||
                DeviceUtils.getSDKVersionCode() != 27
            ) {
                newBaselineOffset = baselineOffset
            }
        }
        canvas.drawText(
            content,
            x,
            y.toFloat() - transY.toFloat() + newBaselineOffset,
            textPaint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        val content = text.subSequence(start, end)
        // fm is left unchanged, so the span sets only its width and keeps the line's metrics.
        return createTextPaint(paint).measureText(content.toString()).toInt()
    }
}
