/*
 * Clips a FrameLayout's children to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the shared clipPath from the new width, height and radius, and dispatchDraw applies
 * that path before the children draw, so the corners follow the path built at the last size
 * change.
 */
package com.cyvarix.taoliapp.fx.widget.balloon.radius

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Px
import delegate.viewProperty

/**
 * 圆角布局
 */
class RadiusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first so each resize replaces the old rectangle instead of adding a second one to
        // the path.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            radius,
            radius,
            Path.Direction.CW
        )
    }

    /**
     * 圆角大小(px)
     */
    @get:Px
    var radius: Float by viewProperty(0F)
}
