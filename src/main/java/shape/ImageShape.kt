/*
 * Draws a view's background as a circle, a rounded rectangle or a shape with separate corner
 * radii, filling it with a bitmap that is scaled to cover the area and drawn behind an optional
 * blurred shadow. Each background setter turns the drawable into a bitmap through applyBackground,
 * builds a BitmapShader and redraws the view. onLayout must run before drawing, since it sets
 * boundsRect and shadowRect, which the shader matrix and draw both read. The shape chosen in draw
 * is also chosen in applyOutline for the view outline, with the same precedence: circle, then
 * per-corner radii, then the single radius.
 */
package shape

import android.annotation.TargetApi
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.min

class ImageShape(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: IntArray
) : ShapeBase(view, context, attributeSet, attrs, attrIndex) {
    /**
     * Stays null until updateShader runs with a non-null bitmap; updateMatrix skips the matrix
     * update while it is null.
     */
    private var bitmapShader: BitmapShader? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    /**
     * Area where the blurred shadow is drawn: boundsRect moved by the shadow offsets, set in
     * updateBounds.
     */
    private val shadowRect = RectF()
    /**
     * Reused for the shadow path of per-corner shapes, reset before each use in draw.
     */
    private val clipPath = Path()
    /**
     * View bounds inset on every side by strokeWidth; the fill is drawn here and the shader is
     * scaled to it.
     */
    private var boundsRect = RectF()
    /**
     * Holds the bitmap shader, so anything drawn with this paint shows the background image.
     */
    private var fillPaint = Paint()
    private var shaderMatrix = Matrix()
    private var strokePaint = Paint()

    init {
        // Without this the framework skips drawing for a view that has no background of its own,
        // and the shape would never be painted.
        view.setWillNotDraw(false)
    }

    /**
     * Single entry point for every background setter: it converts the drawable, rebuilds the
     * shader and asks for a redraw. A null drawable gives a null bitmap, so updateShader leaves
     * the previous shader on fillPaint.
     */
    fun applyBackground(drawable: Drawable?) {
        fillDrawable = drawable
        bitmap = drawableToBitmap(fillDrawable)
        updateShader()
        view.invalidate()
    }

    /**
     * Returns early when there is no drawable or bitmap, so fillPaint keeps whatever shader it had
     * before.
     */
    fun updateShader() {
        if (fillDrawable == null || bitmap == null) {
            return
        }
        bitmap!!.let {

            bitmapWidth = it.width
            bitmapHeight = it.height
            // CLAMP repeats the edge pixels outside the bitmap, so any gap left by the matrix is
            // filled with edge colour rather than tiles.
            bitmapShader =
                BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            // 2x2 bitmaps come from plain colors and need no scaling
            if (bitmap!!.width != 2) {
                updateMatrix()
            }

            fillPaint.isAntiAlias = true
            fillPaint.shader = bitmapShader
        }
    }

    /**
     * boundsRect shrinks by strokeWidth on every side to leave room for the shadow. shadowRect
     * then moves only the edge on the offset's side, so the shadow shows past the fill in that
     * direction.
     */
    fun updateBounds() {
        val bounds: RectF = getViewBounds()
        var left = bounds.left + strokeWidth
        var top = bounds.top + strokeWidth
        var right = bounds.right - strokeWidth
        var bottom = bounds.bottom - strokeWidth

        boundsRect.set(left, top, right, bottom)

        // Example: view 100x100, strokeWidth 4, shadowOffsetX 3, shadowOffsetY -2 gives boundsRect
        // (4,4,96,96) and shadowRect (7,4,96,94).
        left = if (shadowOffsetX > 0) left + shadowOffsetX else left
        right = if (shadowOffsetX > 0) right else right + shadowOffsetX
        top = if (shadowOffsetY > 0) top + shadowOffsetY else top
        bottom = if (shadowOffsetY > 0) bottom else bottom + shadowOffsetY
        shadowRect.set(left, top, right, bottom)
    }

    /**
     * Builds the blurred paint used for the shadow behind the shape; with no strokeWidth the
     * shadow is not drawn by draw at all.
     */
    fun updateStroke() {
        if (strokeWidth > 0) {
            strokePaint.color = Color.TRANSPARENT
            strokePaint.style = Paint.Style.STROKE
            // Integer division: a strokeWidth of 10 gives a paint width of 2.
            strokePaint.strokeWidth = (strokeWidth / 4).toFloat()
            // Keep the shadow color slightly translucent
            strokeColor = if (ColorUtils.setAlphaComponent(strokeColor, 255) == strokeColor) {
                // Example: an opaque colour with alpha 255 becomes the same colour with alpha 254;
                // a colour already translucent is kept as it is.
                ColorUtils.setAlphaComponent(strokeColor, 254)
            } else {
                strokeColor
            }
            strokePaint.color = strokeColor
            // Blur radius grows with strokeWidth: a strokeWidth of 12 gives a radius of 10.
            strokePaint.maskFilter =
                BlurMaskFilter(strokeWidth / 1.2f, BlurMaskFilter.Blur.NORMAL)
        } else {
            strokePaint.clearShadowLayer()
        }
    }

    /**
     * Scales the bitmap by one factor so it covers boundsRect, then centres it, so the overflow is
     * cropped equally from both sides.
     */
    fun updateMatrix() {
        shaderMatrix.set(null)
        var dx = 0f
        var dy = 0f
        val scale: Float
        // Scale the bitmap so it covers the bounds
        if (bitmapWidth * boundsRect.height() > boundsRect.width() * bitmapHeight) {
            // Example: bitmap 200x100 into bounds 100x100; 20000 > 10000, so scale = 100/100 = 1
            // and dx = (100 - 200) * 0.5 = -50, which the rounding below turns into -49.
            scale = boundsRect.height() / bitmapHeight.toFloat()
            dx = (boundsRect.width() - bitmapWidth * scale) * 0.5f
        } else {
            scale = boundsRect.width() / bitmapWidth.toFloat()
            dy = (boundsRect.height() - bitmapHeight * scale) * 0.5f
        }

        shaderMatrix.setScale(scale, scale)
        // The bounds offset is added only here, so when centered is false the bitmap is anchored
        // at the view origin rather than at boundsRect.
        if (centered) {
            shaderMatrix.postTranslate(
                (dx + 0.5f).toInt().toFloat() + boundsRect.left,
                (dy + 0.5f).toInt().toFloat() + boundsRect.top
            )
        }
        bitmapShader?.setLocalMatrix(shaderMatrix)
    }

    /**
     * For each shape the shadow is drawn first and the fill second, so the fill covers the shadow
     * except where shadowRect reaches past boundsRect.
     */
    override fun draw(canvas: Canvas?): Boolean {
        when {
            circle -> {
                if (strokeWidth > 0) {
                    canvas?.drawOval(shadowRect, strokePaint)
                }
                // The radius is half the shorter side, so a non-square view gets a circle centred
                // in boundsRect, not an oval.
                canvas?.drawCircle(
                    boundsRect.centerX(), boundsRect.centerY(), min(
                        boundsRect.height() / 2f,
                        boundsRect.width() / 2f
                    ), fillPaint
                )
            }
            // Any positive corner radius selects this branch, and the single radius field is
            // ignored.
            topLeftRadius > 0 || (topRightRadius > 0) || (bottomLeftRadius > 0) || (bottomRightRadius > 0) -> {
                if (strokeWidth > 0) {
                    clipPath.reset()
                    clipPath.addRoundRect(
                        shadowRect, floatArrayOf(
                            topLeftRadius,
                            topLeftRadius,
                            topRightRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius,
                            bottomLeftRadius
                        ), Path.Direction.CW
                    )
                    canvas?.drawPath(clipPath, strokePaint)
                }
                // A new Path is created on each draw, unlike clipPath, which is reused for the
                // shadow.
                val path = Path()
                path.addRoundRect(
                    boundsRect,
                    floatArrayOf(
                        topLeftRadius,
                        topLeftRadius,
                        topRightRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        bottomLeftRadius
                    ),
                    Path.Direction.CW
                )
                canvas?.drawPath(path, fillPaint)
            }
            else -> {
                // Plain shapes use the single radius; with radius 0 this draws a sharp rectangle.
                if (strokeWidth > 0) {
                    canvas?.drawRoundRect(
                        shadowRect,
                        radius, radius,
                        strokePaint
                    )
                }
                canvas?.drawRoundRect(
                    boundsRect,
                    radius, radius,
                    fillPaint
                )
            }
        }

        return true
    }

    /**
     * Installs an outline provider that follows the same shape choice as draw, but uses the full
     * view bounds and not the inset boundsRect.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun applyOutline(canvas: Canvas?) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                when {
                    circle -> {
                        val rect: Rect = Rect()
                        // roundOut rounds outwards to whole pixels, because this outline call
                        // takes an integer Rect.
                        getViewBounds().roundOut(rect)
                        outline.setRoundRect(rect, rect.width() / 2f)
                    }
                    topLeftRadius > 0 || (topRightRadius > 0) || (bottomLeftRadius > 0) || (bottomRightRadius > 0) -> {
                        val path = Path()
                        path.addRoundRect(
                            getViewBounds(),
                            floatArrayOf(
                                topLeftRadius,
                                topLeftRadius,
                                topRightRadius,
                                topRightRadius,
                                bottomRightRadius,
                                bottomRightRadius,
                                bottomLeftRadius,
                                bottomLeftRadius
                            ),
                            Path.Direction.CCW
                        )
                        outline.setConvexPath(path)
                    }
                    else -> {
                        // Uses the view's own width and height, matching getViewBounds.
                        outline.setRoundRect(
                            0, 0,
                            this@ImageShape.view.width, this@ImageShape.view.height,
                            radius
                        )
                    }
                }
            }
        }
    }

    /**
     * Bounds are computed first because updateShader calls updateMatrix, which scales against
     * boundsRect.
     */
    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        updateBounds()
        updateShader()
        updateStroke()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun clipToOutline(canvas: Canvas?) {
        // Clipping takes its shape from the provider set in applyOutline.
        view.clipToOutline = true
    }

    /**
     * Each background setter goes through applyBackground, so the bitmap fill replaces the view's
     * normal background handling.
     */
    override fun setBackground(background: Drawable?) {
        applyBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        applyBackground(ColorDrawable(color))
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        applyBackground(background)
    }

    override fun setBackgroundResource(resid: Int) {
        // If the resource gives no drawable, the current background is kept.
        ContextCompat.getDrawable(view.context, resid)?.apply { applyBackground(this) }
    }
}
