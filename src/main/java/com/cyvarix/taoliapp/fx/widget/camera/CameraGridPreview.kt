/*
 * Draws a three-by-three guide grid over a camera preview, with two horizontal and two vertical
 * lines at thirds of the view. onMeasure takes the size the parent offers, and onDraw divides that
 * size by three. The paint is built lazily on first draw, so lineColor and lineStrokeWidth must be
 * set before then to take effect.
 */
package com.cyvarix.taoliapp.fx.widget.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.fx.ux.UxResources

/**
 * 用于相机预览页显示网格
 */
class CameraGridPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * 线条颜色
     */
    var lineColor: Int = 0x88FFFFFF.toInt()

    /**
     * 线条尺寸
     */
    var lineStrokeWidth: Float = UxResources.marginSs1

    /**
     * 线段画笔
     */
    private val gridPaint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.strokeWidth = lineStrokeWidth
        paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These locals shadow the view's width and height and hold one third of each; this.width
        // and this.height below are the full size. For example, a 1080x1440 view gets vertical
        // lines at x=360 and 720 and horizontal lines at y=480 and 960.
        val width = (width * 1f / 3)
        val height = (height * 1f / 3)

        for (row in 1..2) {
            canvas.drawLine(
                0f,
                row * height,
                this.width.toFloat(),
                row * height,
                gridPaint
            )
        }

        for (col in 1..2) {
            canvas.drawLine(
                col * width,
                0f,
                col * width,
                this.height.toFloat(),
                gridPaint
            )
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 模式
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // All three modes take the spec size as is, since the view has no content size of its own;
        // under UNSPECIFIED that size may be 0.
        val width = when (widthSpecMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> widthSpecSize
            else -> 0
        }
        val height = when (heightSpecMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> heightSpecSize
            else -> 0
        }

        setMeasuredDimension(width, height)
    }

}
