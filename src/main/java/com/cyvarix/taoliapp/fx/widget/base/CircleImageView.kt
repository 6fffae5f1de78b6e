/*
 * Shows its image cropped to a centred circle, with an optional ring border and a blurred shadow
 * behind it. Every setter, layout pass or size change updates the shared radius, centre and paths,
 * and `onDraw` reads them. It draws in this order: the shadow without a clip, then the clip to the
 * border circle, then the image, then the border stroke inside that clip. `onMeasure` forces the
 * view to be square.
 */
package com.cyvarix.taoliapp.fx.widget.base

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.widget.R
import kotlin.jvm.JvmOverloads

/**
 * 圆形 ImageView
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * 描边宽度
     */
    var borderWidth: Float = 0f
        get() = field
        set(value) {
            // While `init` runs, the view has no size yet, so the radius computed here is negative
            // until layout sets real dimensions.
            field = value
            // The paint, radius and both paths are updated here, since the radius depends on the
            // border width.
            borderPaint.strokeWidth = value
            updateDimensions()
            updatePaths()
            invalidate()
        }

    /**
     * 阴影半径
     */
    var shadowRadius: Float = 0f
        get() = field
        set(value) {
            field = value
            // Reading `shadowPaint` here creates the lazy paint if it does not exist yet.
            shadowPaint.setShadowLayer(value, 0f, 0f, shadowColor)
            updateDimensions()
            updatePaths()
            invalidate()
        }

    /**
     * 描边颜色
     */
    var borderColor: Int = -1
        get() = field
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    /**
     * 阴影颜色
     */
    var shadowColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
        get() = field
        set(value) {
            field = value
            shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, value)
            invalidate()
        }

    /**
     * 容器宽度
     */
    private var viewWidth = 0

    /**
     * 容器高度
     */
    private var viewHeight = 0

    /**
     * 主填充画笔
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        style = Paint.Style.FILL
    }

    /**
     * 描边画笔
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * 阴影画笔
     */
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
    }

    /**
     * 使用填充模式的路径
     */
    private val fillPath = Path()

    /**
     * 裁剪路径
     */
    private val clipPath = Path()

    /**
     * 圆形半径
     */
    private var radius = 0f

    /**
     * 圆形中心的 X 轴坐标
     */
    private var centerX = 0f

    /**
     * 圆形中心的 Y 轴坐标
     */
    private var centerY = 0f

    /**
     * All property initialisers come before this block, so the setters called here can already use
     * the paints.
     */
    init {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CircleImageView, defStyleAttr, 0
            )
            // 描边宽度
            borderWidth = typedArray.getDimension(R.styleable.CircleImageView_circleBorderWidth, 0f)
            // 描边颜色
            borderColor = typedArray.getColor(R.styleable.CircleImageView_circleBorderColor, -0x1)
            // 阴影半径
            shadowRadius = typedArray.getDimension(R.styleable.CircleImageView_circleShadowRadius, 0f)
            // 阴影颜色
            shadowColor = typedArray.getColor(
                R.styleable.CircleImageView_circleShadowColor,
                ContextCompat.getColor(context, android.R.color.darker_gray)
            )
            typedArray.recycle()
        }

        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)

        // This keeps the image's aspect ratio while filling the view, and the clip then trims it
        // to the circle.
        scaleType = ScaleType.CENTER_CROP

        // 在视图树布局完成后刷新路径
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除全局布局监听器，避免内存泄漏
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateDimensions()
                updatePaths()
            }
        })
    }

    /**
     * 更新尺寸
     */
    private fun updateDimensions() {
        viewWidth = width
        viewHeight = height
        // The image radius leaves room for the border and the shadow on each side. For example,
        // with a 200×200 view, border 4 and shadow 6: (200−8−12)/2 = 90. The clip circle is then
        // 94, and the shadow blur reaches about 100, the view edge.
        radius = (minOf(viewWidth, viewHeight) - 2 * borderWidth - 2 * shadowRadius) / 2  // 调整半径以适应阴影
        centerX = viewWidth / 2f
        centerY = viewHeight / 2f
    }

    /**
     * 更新路径
     */
    private fun updatePaths() {
        fillPath.reset()
        clipPath.reset()
        fillPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        fillPath.fillType = Path.FillType.EVEN_ODD
        // 裁剪路径应包括描边的半径
        clipPath.addCircle(centerX, centerY, radius + borderWidth, Path.Direction.CW)
    }

    /**
     * Nothing is drawn until the size is known, because the radius and paths are only valid after
     * that.
     */
    override fun onDraw(canvas: Canvas) {
        // 检查宽度或高度是否为 0，直接返回
        if (viewWidth == 0 || viewHeight == 0) return

        canvas.save()

        // 绘制阴影（如果 shadowRadius > 0）
        if (shadowRadius > 0) {
            // This is drawn before the clip is set, so the blur can spread outside the circle.
            canvas.drawCircle(centerX, centerY, radius + borderWidth, shadowPaint)
        }

        // 设置裁剪路径，确保图像内容只在圆形区域内显示
        canvas.clipPath(clipPath)

        // 绘制图像内容
        super.onDraw(canvas)

        // 绘制描边（如果 borderWidth > 0）
        if (borderWidth > 0) {
            // The stroke is centred on radius plus half its width, so it covers the ring from
            // radius to radius plus width, inside the clip. For example, with radius 90 and width
            // 4, it is drawn at 92 and covers 90 to 94.
            canvas.drawCircle(centerX, centerY, radius + borderWidth / 2, borderPaint)
        }

        // Restoring removes the clip, so nothing drawn after this view is affected by it.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 强制圆形 ImageView 的宽高一致，确保图像不被拉伸
        val size = minOf(measuredWidth, measuredHeight)
        // Using the smaller measured side keeps the circle whole. For example, 300×200 becomes
        // 200×200.
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 每当大小变化时，更新绘制所需的尺寸信息
        updateDimensions()
        // Any size change recomputes the geometry that `onDraw` depends on.
        updatePaths()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        invalidate() // 刷新视图，确保图像立即更新
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        invalidate() // 刷新视图，确保图像立即更新
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        invalidate() // 刷新视图，确保图像立即更新
    }
}
