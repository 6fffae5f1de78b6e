/*
 * Holds the shape settings shared by shape implementations and reads them from the styled
 * attributes while the object is constructed. The settings are plain mutable fields that
 * subclasses read when laying out and drawing. drawableToBitmap turns any drawable into a bitmap,
 * which subclasses use as their fill, and getViewBounds gives the view's area in its own
 * coordinates.
 */
package shape

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

abstract class ShapeBase(
    val view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: IntArray
) : ShapeDelegate {
    /**
     * Filled by readAttributes during construction and read directly by subclasses while drawing.
     */
    var circle: Boolean = false
    var radius: Float = 0f
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f
    var bottomRightRadius: Float = 0f
    var fillDrawable: Drawable? = null
    /**
     * Kept alongside fillDrawable; every place in this class that sets one also sets the other
     * through drawableToBitmap.
     */
    var bitmap: Bitmap? = null
    var centered = true
    /**
     * In pixels, read with getDimensionPixelSize.
     */
    var strokeWidth: Int = 0
    var strokeColor: Int = 0
    var shadowOffsetX: Int = 0
    var shadowOffsetY: Int = 0

    /**
     * Runs before subclass initializers, so the fields are already set when a subclass init block
     * runs.
     */
    init {
        readAttributes(context, attributeSet, attrs, attrIndex)
    }

    override fun draw(canvas: Canvas?): Boolean {
        return true
    }

    /**
     * Only stores the drawable and its bitmap; it does not rebuild a shader or redraw the view.
     */
    override fun setDrawable(drawable: Drawable) {
        fillDrawable = drawable
        bitmap = drawableToBitmap(drawable)
    }

    /**
     * Looks only at the four corner radii; circle and the single radius do not count.
     */
    override fun hasCornerRadius(): Boolean = (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0
            || bottomRightRadius > 0)

    /**
     * A new RectF on each call, starting at 0,0 in the view's own coordinates, so callers can
     * change it freely.
     */
    fun getViewBounds(): RectF {
        return RectF(0f, 0f, view.width * 1f, view.height * 1f)
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 2.625 gives 7.875 + 0.5 = 8.375, truncated to 8.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Returns null for a null drawable and the drawable's own bitmap for a BitmapDrawable; any
     * other drawable is drawn into a new bitmap.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable) return drawable.bitmap
        return try {
            val bitmap = when (drawable) {
                is ColorDrawable -> {
                    // A solid colour needs no detail, so 2x2 is enough; ImageShape checks for this
                    // width to skip scaling.
                    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
                }
                else -> Bitmap.createBitmap(
                    drawable.intrinsicWidth.takeIf { it > 0 } ?: view.width.coerceAtLeast(1),
                    drawable.intrinsicHeight.takeIf { it > 0 } ?: view.height.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
                )
            }
            // Drawables without an intrinsic size, or before layout when the view is 0 wide, fall
            // back to at least 1 pixel per side.
            val canvas = Canvas(bitmap)
            // Bounds are set to the full bitmap so the drawable fills it completely.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            bitmap
        } catch (e: Exception) {
            // Failures while creating or drawing the bitmap end up here and return null, so
            // callers see no bitmap rather than an exception.
            e.printStackTrace()
            null
        }
    }

    /**
     * attrIndex maps positions 0 to 12, in the order read below, to indices in attrs; the array
     * must hold at least 13 entries.
     */
    fun readAttributes(
        context: Context,
        attributeSet: AttributeSet?,
        attrs: IntArray,
        attrIndex: IntArray
    ) {
        val typeArray = context.obtainStyledAttributes(attributeSet, attrs)
        circle = typeArray.getBoolean(attrIndex[0], false)
        radius = typeArray.getDimensionPixelOffset(attrIndex[1], 0).toFloat()
        topLeftRadius = typeArray.getDimensionPixelOffset(attrIndex[2], 0).toFloat()
        topRightRadius = typeArray.getDimensionPixelOffset(attrIndex[3], 0).toFloat()
        bottomLeftRadius = typeArray.getDimensionPixelOffset(attrIndex[4], 0).toFloat()
        bottomRightRadius = typeArray.getDimensionPixelOffset(attrIndex[5], 0).toFloat()
        // The background colour is always applied first, default 0, so a bitmap exists even when
        // no drawable attribute is given.
        val color = typeArray.getColor(attrIndex[6], 0)
        fillDrawable = ColorDrawable(color)
        bitmap = drawableToBitmap(fillDrawable)
        // A drawable attribute, when present, replaces the colour fill.
        if (typeArray.hasValue(attrIndex[7])) {
            fillDrawable = typeArray.getDrawable(attrIndex[7])
            bitmap = drawableToBitmap(fillDrawable)
        }
        centered = typeArray.getBoolean(attrIndex[8], true)
        strokeWidth = typeArray.getDimensionPixelSize(attrIndex[9], 0)
        strokeColor = typeArray.getColor(attrIndex[10], 0x10000000)
        shadowOffsetX = typeArray.getDimensionPixelSize(attrIndex[11], 0)
        shadowOffsetY = typeArray.getDimensionPixelSize(attrIndex[12], 0)
        // TypedArray must be recycled after reading; no attribute may be read after this call.
        typeArray.recycle()
    }
}
