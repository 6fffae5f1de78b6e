/*
 * A frame layout that clips its children to a rectangle whose top corners are rounded and whose
 * bottom corners are square, and that can draw a soft shadow around that shape. The attributes are
 * read once in `init`, which also pads the content to make room for the shadow. `onSizeChanged`
 * and `setCornerRadius` rebuild the shared path, and `dispatchDraw` draws the shadow and then the
 * clipped children with it.
 */
package com.cyvarix.taoliapp.fx.widget.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.cyvarix.taoliapp.fx.widget.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

class RoundedTopFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerRadius = 0f
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowColor = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedTopFrameLayout)
        // If the attribute is missing, the corner radius defaults to 20 dp, converted to pixels
        // for the current display density.
        cornerRadius = typedArray.getDimension(R.styleable.RoundedTopFrameLayout_topCornerRadius, dpToPx(20f))
        shadowRadius = typedArray.getDimension(R.styleable.RoundedTopFrameLayout_shadowRadius, 0f)
        shadowDx = typedArray.getDimension(R.styleable.RoundedTopFrameLayout_shadowDx, 0f)
        shadowDy = typedArray.getDimension(R.styleable.RoundedTopFrameLayout_shadowDy, 0f)
        shadowColor = typedArray.getColor(
            R.styleable.RoundedTopFrameLayout_shadowColor,
            ResourcesCompat.getColor(
                this.resources,
                android.R.color.darker_gray,
                null
            )
        )
        typedArray.recycle()

        // With no shadow radius, the shadow paint and the extra padding are both skipped.
        if (shadowRadius > 0) {
            paint.color = Color.BLACK
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            // The padding covers the blur plus the larger offset, cut to an integer. For example,
            // radius 8, dx 2 and dy −4 give 8 + 4 = 12 px added on every side.
            val paddingOffset = (shadowRadius + max(abs(shadowDx), abs(shadowDy))).toInt()
            setPadding(
                paddingLeft + paddingOffset,
                paddingTop + paddingOffset,
                paddingRight + paddingOffset,
                paddingBottom + paddingOffset
            )
        }
    }

    // 将 dp 单位转换为 px
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    // 更新路径，调整阴影范围
    private fun updatePath() {
        // The path is empty until the first size change, so any drawing before then is clipped to
        // nothing.
        path.reset()
        val radii = floatArrayOf(
            cornerRadius, cornerRadius, // 左上角
            cornerRadius, cornerRadius, // 右上角
            0f, 0f,                     // 右下角
            0f, 0f                      // 左下角
        )
        // The shape is inset by the shadow radius on every side so the blur has space inside the
        // view bounds; the dx and dy offsets do not change this inset.
        val rect = RectF(
            shadowRadius,
            shadowRadius,
            width.toFloat() - shadowRadius,
            height.toFloat() - shadowRadius
        )
        path.addRoundRect(rect, radii, Path.Direction.CW)
        path.close() // 确保路径闭合，避免缝隙
    }

    // 在分发绘制时应用裁剪和阴影
    override fun dispatchDraw(canvas: Canvas) {
        if (shadowRadius > 0) {
            // Clipping with DIFFERENCE removes the inside of the shape, so only the shadow
            // spreading outside it is drawn, and the black fill never appears.
            val shadowSaveCount = canvas.save()
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawPath(path, paint)
            canvas.restoreToCount(shadowSaveCount)
        }
        val saveCount = canvas.save()
        // Children are clipped to the same path, so their content takes the rounded top corners.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    // 设置顶部圆角半径并刷新
    fun setCornerRadius(radius: Float) {
        // The path is rebuilt at once using the current width and height, and then a redraw is
        // requested.
        cornerRadius = radius
        updatePath()
        invalidate()
    }
}
