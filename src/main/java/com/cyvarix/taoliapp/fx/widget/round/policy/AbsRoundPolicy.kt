/*
 * Shared base for round-corner background policies. At construction it reads the circle, radius,
 * per-corner radii, background, crop and shadow attributes from the caller's styleable array. It
 * keeps the background both as a Drawable and as a Bitmap rendered from that Drawable. Subclasses
 * supply the clipping and drawing hooks of IRoundPolicy, and the default onDraw returns true so
 * the view's own onDraw still runs.
 */
package com.cyvarix.taoliapp.fx.widget.round.policy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * 圆角策略父类
 */
abstract class AbsRoundPolicy(
    view: View, context: Context, attributeSet: AttributeSet?, attrs: IntArray, attrIndex: IntArray
) : IRoundPolicy {

    // 圆角半径
    var mRoundRadius = 0f

    // 自定义圆角，四角半径
    var mTopLeft = 0f
    var mTopRight = 0f
    var mBottomLeft = 0f
    var mBottomRight = 0f

    /**
     * 是否是正圆
     */
    var mIsCircleType = false

    /**
     * 显示的 drawable 效果，将要被绘制的资源，可以是 bitmap ，或者是drawable资源
     */
    var mRoundBackgroundDrawable: Drawable? = null
    var mRoundBackgroundBitmap: Bitmap? = null
    var mIsBgCenterCrop = true

    val mContainer: View = view

    /**
     * 阴影大小
     */
    var mShadowSize = 0

    /**
     * 阴影颜色
     */
    var mShadowColor = 0

    /**
     * 阴影偏移量
     */
    var mShadowOffsetX = 0
    var mShadowOffsetY = 0

    init {
        initialize(context, attributeSet, attrs, attrIndex)
    }

    /**
     * index must hold at least 13 positions into arr, read in this fixed order: circle, radius,
     * the four corners, color, drawable, center crop, shadow size, shadow color, offset X, offset
     * Y.
     */
    private fun initialize(context: Context, attrs: AttributeSet?, arr: IntArray, index: IntArray) {
        val ta = context.obtainStyledAttributes(
            attrs, arr
        )
        mIsCircleType = ta.getBoolean(index[0], false)
        mRoundRadius = ta.getDimensionPixelOffset(index[1], 0).toFloat()
        mTopLeft = ta.getDimensionPixelOffset(index[2], 0).toFloat()
        mTopRight = ta.getDimensionPixelOffset(index[3], 0).toFloat()
        mBottomLeft = ta.getDimensionPixelOffset(index[4], 0).toFloat()
        mBottomRight = ta.getDimensionPixelOffset(index[5], 0).toFloat()

        val defaultColor = ta.getColor(index[6], 0x00000000)
        mRoundBackgroundDrawable = ColorDrawable(defaultColor)
        mRoundBackgroundBitmap = getBitmapFromDrawable(mRoundBackgroundDrawable)

        // A drawable attribute replaces the color background, so the color is only used when no
        // drawable is set; the default color is fully transparent.
        if (ta.hasValue(index[7])) {
            mRoundBackgroundDrawable = ta.getDrawable(index[7])
            mRoundBackgroundBitmap = getBitmapFromDrawable(mRoundBackgroundDrawable)
        }

        // 背景是否需要裁剪
        mIsBgCenterCrop = ta.getBoolean(index[8], true)
        // 阴影模式
        mShadowSize = ta.getDimensionPixelSize(index[9], 0)
        mShadowColor = ta.getColor(index[10], 0x10000000)
        mShadowOffsetX = ta.getDimensionPixelSize(index[11], 0)
        mShadowOffsetY = ta.getDimensionPixelSize(index[12], 0)
        // Recycled only after every read, since the array can't be used afterwards.
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas): Boolean {
        return true
    }

    override fun isCustomRound(): Boolean {
        // Only the four corners count; the single radius and the circle flag do not. Example:
        // mTopLeft 8 with the other corners 0 gives true.
        return mTopLeft > 0 || mTopRight > 0 || mBottomLeft > 0 || mBottomRight > 0
    }

    override fun setNativeDrawable(drawable: Drawable) {
        mRoundBackgroundDrawable = drawable
        // Both fields are replaced together so the bitmap matches the new drawable.
        mRoundBackgroundBitmap = getBitmapFromDrawable(drawable)
    }

    protected fun calculateBounds(): RectF {
        // Uses the container's current size, so the rectangle is 0 by 0 before layout.
        return RectF(
            0f, 0f, mContainer.width.toFloat(),
            mContainer.height.toFloat()
        )
    }

    /**
     * 从 drawable 获取相应的 bitmap ，如果是 colorDrawable 的形式，我们默认构造 2*2 的 bitmap
     * @param drawable
     * @return
     */
    protected fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        //首先判空...
        if (drawable == null) {
            return null
        }

        //图片支持：1.bitmapDrawable 2.nine-patch drawable 3.vector drawable
        // 4.Layer drawable，以上4种是本项目已使用到的drawable  5.可以后续在补充到这...
        var bitmap: Bitmap? = null

        // Bitmap.createBitmap throws for a width or height of 0 or less, which an unsized
        // drawable's intrinsic size of -1 produces; the exception is printed and null is returned.
        try {
            //如果只是本地资源，直接可以通过bitmap转化的方式获得对应bitmap
            if (drawable is BitmapDrawable) {
                // A BitmapDrawable already holds a bitmap, so nothing is drawn here.
                bitmap = drawable.bitmap
            } else {
                //对于颜色值
                bitmap = if (drawable is ColorDrawable) {
                    //颜色值drawable默认构造2*2图片
                    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
                } else {
                    //其他:包括本地vector, ninePath, layerDrawable 以及后期可能使用的shapeDrawable由于其没有
                    //直接提供对应的bitmap路径，因此，我们通过获取固有大小，由于bitmap
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }

                //之后，声明我们的canvas，进行绘制构造新的bitmap ...
                val canvas = Canvas(bitmap)
                //为了配合bitmap，我们设置相应的draw bounds ...
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                //进一步绘制，使得我们得到最终的bitmap ...
                drawable.draw(canvas)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    protected fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
