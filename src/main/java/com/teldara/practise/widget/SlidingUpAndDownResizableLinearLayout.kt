/*
 * A LinearLayout panel that the user resizes by dragging vertically. Each move changes
 * currentHeight, clamped between minHeight and maxHeight, and onMeasure then forces exactly that
 * height. Starting heights come from styled attributes with dp defaults. Each drag step writes the
 * height to the layout params, requests layout and notifies the optional listener, while reset and
 * the setters replace the height outside touch handling.
 */
package com.teldara.practise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.teldara.practise.R

class SlidingUpAndDownResizableLinearLayout : LinearLayout {
    /**
     * Raw screen Y of the previous event, updated on every move so each move applies only the
     * increment since the last one.
     */
    private var lastY = 0f

    /**
     * Raw X of the down event; it is not updated on move, so horizontal drift is measured from
     * where the touch began.
     */
    private var lastX = 0f

    private var defaultHeight = 0

    // 根据你的布局调整具体高度值
    private var maxHeight: Int = 0

    private var minHeight: Int = 0
    var currentHeight: Int = 0
        private set

    interface OnHeightChangedListener {
        fun onHeightChanged(height: Int)
    }

    private var onHeightChangeListener: OnHeightChangedListener? = null

    /**
     * Pixels of horizontal drift from the down point beyond which the parent is asked not to
     * intercept the touch.
     */
    private val HORIZONTAL_SCROLL_THRESHOLD = 20
    constructor(context: Context) : this(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init(context, attrs)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
    ) {

        // Defaults when an attribute is absent are max 500dp, min 100dp and start 245dp, converted
        // to pixels.
        context.obtainStyledAttributes(attrs, R.styleable.SlidingUpAndDownResizableFrameLayout)
            .apply {
                maxHeight =
                    getDimensionPixelSize(
                        R.styleable.SlidingUpAndDownResizableFrameLayout_draggablePanelMaxHeight,
                        SizeUtils.dp2px(500f),
                    )

                minHeight =
                    getDimensionPixelSize(
                        R.styleable.SlidingUpAndDownResizableFrameLayout_draggablePanelMinHeight,
                        SizeUtils.dp2px(100f),
                    )

                currentHeight =
                    getDimensionPixelSize(
                        R.styleable
                            .SlidingUpAndDownResizableFrameLayout_draggablePanelDefaultDisplayHeight,
                        SizeUtils.dp2px(245f),
                    )

                defaultHeight = currentHeight

                recycle()
            }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Ignores the parent's height spec and measures at exactly currentHeight, so the drag
        // alone decides the height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY),
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

                lastY = event.rawY
                lastX = event.rawX
                // Returning true claims the gesture, so the following move events arrive here.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging up gives a negative dy, which grows the panel: a height of 300 with dy
                // -20 becomes 320, then is clamped to the min and max range.
                val dy: Float = event.rawY - lastY
                if (Math.abs(event.rawX - lastX) > HORIZONTAL_SCROLL_THRESHOLD) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                // 计算新的高度并限制在最小和最大高度之间
                currentHeight =
                    (
                        currentHeight -
                            dy
                    ).toDouble().coerceAtLeast(minHeight.toDouble()).coerceAtMost(maxHeight.toDouble())
                        .toInt()
                // 根据LayoutParams类型更新高度
                layoutParams.let { params ->
                    if (params is MarginLayoutParams) {
                        (this.layoutParams as MarginLayoutParams).height = currentHeight
                        this.layoutParams = (this.layoutParams as MarginLayoutParams?)
                    } else {
                        params.height = currentHeight
                        this.layoutParams = params
                    }
                }

                requestLayout()
                // Fires on every move, even when clamping left the height unchanged.
                if (onHeightChangeListener != null) {
                    onHeightChangeListener?.onHeightChanged(currentHeight)
                }
                lastY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnHeightChangeListener(listener: OnHeightChangedListener?) {
        this.onHeightChangeListener = listener
    }

    /**
     * Does not re-clamp currentHeight; the new bound applies from the next move event.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    fun setMinHeight(minHeight: Int) {
        this.minHeight = minHeight
    }

    /**
     * Restores defaultHeight through the layout params without notifying the listener.
     */
    fun reset() {
        currentHeight = defaultHeight
        layoutParams.let { params ->
            if (params is MarginLayoutParams) {
                (this.layoutParams as MarginLayoutParams).height = currentHeight
                this.layoutParams = (this.layoutParams as MarginLayoutParams?)
            } else {
                params.height = currentHeight
                this.layoutParams = params
            }
        }
    }

    /**
     * Changes both the current and default height without requesting layout, so the new value
     * shows at the next measure pass.
     */
    fun setCurrentHeightHeight(height: Int) {
        currentHeight = height
        defaultHeight = currentHeight
    }

    /**
     * Writes the height into the existing layout params and requests layout at once, so layout
     * params must already be set.
     */
    fun setDefaultDisplayHeight(height: Int) {
        currentHeight = height
        defaultHeight = currentHeight
        layoutParams.height = currentHeight
        requestLayout()
    }
}
