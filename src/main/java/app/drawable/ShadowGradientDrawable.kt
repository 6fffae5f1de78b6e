/*
 * Draws a rounded rectangle filled with a solid color or a two-color linear gradient, with an
 * optional outline, dashed outline and drop shadow. The setters only store settings, and draw
 * reads them on every call. It first insets the bounds by the shadow padding, shifted by the
 * shadow offset, and fills that shape. It then insets the rectangle again by half the stroke width
 * and draws the outline. getPadding reports the same insets, so content laid out by the host view
 * lines up with the drawn shape.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 *
 * @Description: 带阴影渐变色图形
 */
class ShadowGradientDrawable : Drawable() {

    // 填充画笔
    private var fillPaint: Paint? = null

    // 圆角大小
    private var radius: Float = 0f

    // 左右上下圆角大小
    private var cornerRadii: FloatArray? = null

    /**
     * Stays null until setStroke runs, and while it is null draw skips the outline.
     */
    private var strokePaint: Paint? = null

    /**
     * One path is reused for the fill and then the outline, and it is reset before each shape is
     * built.
     */
    private val path = Path()

    // 阴影集合，左上右下
    private var shadowPadding: FloatArray? = null

    /**
     * Used only when gradientType is 0 or 1; the default of -1 keeps a solid fill.
     */
    private var endColor = 0

    private var gradientType = -1

    /**
     * Both offsets stay 0 unless setShadow applies a shadow. The shape moves by minus the offset,
     * so the shadow drawn at plus the offset falls on the padded area. For example, with
     * bounds.left 0, left padding 10 and offsetX 4, the shape starts at 6 and the shadow at 10.
     */
    private var offsetX = 0f

    private var offsetY = 0f

    /**
     * Applied through a layer in draw, not through the paints; 255 means no layer is used.
     */
    private var alpha = 255

    /**
     * Kept so that setStroke can apply the dash pattern even when it is called after this setter.
     */
    private var dashIntervals: FloatArray? = null

    /**
     * gradientType is left as it is, so any earlier gradient setting still applies, with this
     * color as its start.
     */
    fun setFillColor(color: Int) {
        if (fillPaint == null) {
            fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            fillPaint!!.style = Paint.Style.FILL
        }
        fillPaint!!.color = color
    }

    /**
     * The start color is stored as the paint color, and draw reads it back as the gradient start.
     */
    fun setGradientColors(startColor: Int, endColor: Int, gradientType: Int) {
        if (fillPaint == null) {
            fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            fillPaint!!.style = Paint.Style.FILL
        }
        fillPaint!!.color = startColor
        this.endColor = endColor
        this.gradientType = gradientType
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * A non-null array takes precedence over radius, and Path.addRoundRect expects 8 values, an x
     * and y pair per corner.
     */
    fun setCornerRadii(cornerRadii: FloatArray?) {
        this.cornerRadii = cornerRadii
    }

    /**
     * Passing null leaves any dash effect already on the stroke paint in place.
     */
    fun setDashIntervals(dashIntervals: FloatArray?) {
        this.dashIntervals = dashIntervals
        if (dashIntervals != null) {
            // If setStroke has not been called yet, setStroke applies the stored intervals later.
            strokePaint?.pathEffect = DashPathEffect(dashIntervals, 0f)
        }
    }

    override fun draw(canvas: Canvas) {
        // Drawing fill and stroke into one layer applies alpha once, so their overlapping edges
        // are not blended twice.
        val saveCount = if (alpha < 255) canvas.saveLayerAlpha(RectF(bounds), alpha) else -1
        path.reset()
        val padding = shadowPadding ?: floatArrayOf(0f, 0f, 0f, 0f)
        val rect = RectF(
            bounds.left + padding[0] - offsetX,
            bounds.top + padding[1] - offsetY,
            bounds.right - padding[2] - offsetX,
            bounds.bottom - padding[3] - offsetY
        )
        if (cornerRadii != null) {
            path.addRoundRect(rect, cornerRadii!!, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        if (fillPaint != null) {
            val paint = fillPaint!!
            // 0：水平渐变，1：垂直渐变
            if (gradientType == 0) {
                // The shader is rebuilt from the current rectangle on each draw, so the gradient
                // follows bounds changes.
                paint.shader = LinearGradient(
                    rect.left, rect.top, rect.right, rect.top,
                    paint.color, endColor, Shader.TileMode.CLAMP
                )
            } else if (gradientType == 1) {
                paint.shader = LinearGradient(
                    rect.left, rect.top, rect.left, rect.bottom,
                    paint.color, endColor, Shader.TileMode.CLAMP
                )
            }
            canvas.drawPath(path, fillPaint!!)
        }
        if (strokePaint != null) {
            path.reset()
            // Moving each edge in by half the stroke width keeps the whole outline inside the
            // filled shape; a width of 4 moves each edge by 2.
            rect.set(
                rect.left + strokePaint!!.strokeWidth / 2, rect.top + strokePaint!!.strokeWidth / 2,
                rect.right - strokePaint!!.strokeWidth / 2, rect.bottom - strokePaint!!.strokeWidth / 2
            )
            if (cornerRadii != null) {
                path.addRoundRect(rect, cornerRadii!!, Path.Direction.CW)
            } else {
                path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            }

            canvas.drawPath(path, strokePaint!!)
        }
        if (saveCount != -1) {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    /**
     * Only the fill is filtered; the outline keeps its own color.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Left and top subtract the offset and right and bottom add it, matching draw. With padding 10
     * and offsetX 4, left becomes 6 and right 14, and the values are truncated to whole pixels.
     */
    override fun getPadding(padding: Rect): Boolean {
        val superPadding = super.getPadding(padding)
        val offsetX = offsetX.toInt()
        val offsetY = offsetY.toInt()
        val fs = shadowPadding ?: floatArrayOf(0f, 0f, 0f, 0f)
        padding.left += fs[0].toInt() - offsetX
        padding.top += fs[1].toInt() - offsetY
        padding.right += fs[2].toInt() + offsetX
        padding.bottom += fs[3].toInt() + offsetY
        return superPadding || shadowPadding != null
    }

    fun setStroke(strokeWidth: Float, strokeColor: Int) {
        if (strokePaint == null) {
            strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            strokePaint!!.style = Paint.Style.STROKE
        }
        strokePaint!!.color = strokeColor
        strokePaint!!.strokeWidth = strokeWidth
        dashIntervals?.let { strokePaint!!.pathEffect = DashPathEffect(it, 0f) }
    }

    /**
     * The shadow radius is the largest padding value, so [4, 8, 4, 12] gives 12. The offsets and
     * the shadow layer are set only when that radius is positive and the color is not fully
     * transparent.
     */
    fun setShadow(shadowPadding: FloatArray? = null, offsetX: Float, offsetY: Float, shadowColor: Int) {
        if (fillPaint == null) {
            fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            fillPaint!!.style = Paint.Style.FILL
        }
        this.shadowPadding = shadowPadding
        shadowPadding?.map { }
        val shadowRadius = if (shadowPadding != null){
            shadowPadding.max()
        }else{
            0f
        }
        if (shadowRadius > 0 && shadowColor != 0) {
            this.offsetX = offsetX
            this.offsetY = offsetY
            fillPaint!!.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)
        }
    }
}
