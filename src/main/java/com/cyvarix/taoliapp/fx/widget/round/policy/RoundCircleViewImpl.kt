/*
 * Gives a container a round outline with one clip path that onLayout rebuilds from the view's
 * bounds. onDraw uses the path to clip the round background drawable, and beforeDispatchDraw and
 * afterDispatchDraw use it to clip the children between a save and a restore. Every background
 * setter funnels into setBackground, which stores the drawable through the base class and redraws.
 * The container must call beforeDispatchDraw and afterDispatchDraw in pairs, since each save is
 * undone only by the matching restore.
 */
package com.cyvarix.taoliapp.fx.widget.round.policy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.widget.round.view.IRoundView

/**
 * The round views' helper: clips the container and its children to a circle, a rounded rect of
 * one radius, or four corner radii, and draws the round background inside that shape.
 */
class RoundCircleViewImpl(
    view: View, context: Context, attributeSet: AttributeSet?, attrs: IntArray, attrIndex: IntArray
) : AbsRoundPolicy(view, context, attributeSet, attrs, attrIndex), IRoundView {

    /**
     * Rebuilt on every layout, so the shape follows size changes.
     */
    private val clipPath = Path()

    init {
        // The background is drawn here, so the container must run onDraw.
        view.setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas): Boolean {
        mRoundBackgroundDrawable?.let {
            // The save and restore keep the clip from reaching anything the container draws after
            // its background.
            canvas.save()
            canvas.clipPath(clipPath)
            it.setBounds(0, 0, mContainer.width, mContainer.height)
            it.draw(canvas)
            canvas.restore()
        }
        return true
    }

    override fun beforeDispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
    }

    override fun afterDispatchDraw(canvas: Canvas) {
        canvas.restore()
    }

    override fun setBackgroundColor(color: Int) = setBackground(ColorDrawable(color))

    override fun setBackgroundDrawable(background: Drawable?) = setBackground(background)

    override fun setBackground(background: Drawable?) {
        // Null clears both the drawable and the bitmap kept for it, so nothing is drawn behind the
        // children.
        if (background == null) {
            mRoundBackgroundDrawable = null
            mRoundBackgroundBitmap = null
        } else {
            setNativeDrawable(background)
        }
        mContainer.invalidate()
    }

    override fun setBackgroundResource(resId: Int) = setBackground(ContextCompat.getDrawable(mContainer.context, resId))

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) = onLayout(left, top, right, bottom)

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        val bounds = calculateBounds()
        clipPath.reset()
        when {
            // The circle fits the shorter side: bounds of 200 by 120 give a radius of 60, centred
            // in them.
            mIsCircleType -> clipPath.addCircle(
                bounds.centerX(), bounds.centerY(), minOf(bounds.width(), bounds.height()) / 2, Path.Direction.CW
            )
            // Each corner's radius is repeated as its x and y pair, in the top-left, top-right,
            // bottom-right, bottom-left order that addRoundRect expects.
            isCustomRound() -> clipPath.addRoundRect(
                bounds,
                floatArrayOf(mTopLeft, mTopLeft, mTopRight, mTopRight, mBottomRight, mBottomRight, mBottomLeft, mBottomLeft),
                Path.Direction.CW
            )
            else -> clipPath.addRoundRect(bounds, mRoundRadius, mRoundRadius, Path.Direction.CW)
        }
    }
}
