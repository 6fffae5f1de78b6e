/*
 * Switches text with a vertical slide while the view's width eases between the old and new text
 * widths. animateToText builds a StaticLayout for the new text at its widest line and starts two
 * ValueAnimators. One moves progress from 0 to 1, which onDraw uses to push the old layout up and
 * bring the new one in from below. The other steps displayWidth, which onMeasure returns while
 * animating. When the text animator finishes, the new text is committed through the base setText,
 * reset clears the state and onAnimationCompleted runs; a cancel only clears the state.
 */
package com.cyvarix.taoliapp.fx.widget.text

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * 切换文本时，旧文本向上滚出、新文本从下方滚入，宽度同步过渡。
 * 本身是在 textview 的基础上延申的，所以大部分的支持他都有
 */
class ScrollSwitchTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 文本动画监听
     */
    var onAnimationCompleted: ((finalText: CharSequence) -> Unit)? = null

    private var currentText: CharSequence = text ?: ""    // 当前文本
    private var nextText: CharSequence? = null     // 下一个文本
    private var textAnimator: ValueAnimator? = null
    private var widthAnimator: ValueAnimator? = null

    // 自定义配置
    var textAnimationDuration: Long = 500L
    var widthAnimationDuration: Long = 300L
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    // 动画状态变量
    private var progress: Float = 0f  // 动画进度
    private var animating: Boolean = false

    private val textPaint: TextPaint
        get() = paint  // View 本身的 TextPaint
    /**
     * Recomputed on every read from the horizontal gravity bits, so a gravity change applies to
     * the next built layout and to alignOffset.
     */
    private val layoutAlignment: Layout.Alignment
        get() {
            return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                // Gravity.RIGHT maps to ALIGN_OPPOSITE; other values fall back to NORMAL.
                Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }


    private var currentLayout: StaticLayout? = null

    // 当前文本基于最宽行
    private var currentWidth = 0
    private var currentHeight = 0

    // 下一个文本的布局
    private var nextLayout: StaticLayout? = null

    // layout 基于 最宽行
    private var nextWidth = 0
    private var nextHeight = 0

    /** 宽高动画 */

    // 动画目标值
    private var targetWidth = 0

    // 实际显示宽度（动画中使用地）
    private var displayWidth = 0

    init {
        currentText = text ?: ""
        updateCurrentLayout()
        displayWidth = measuredWidth
    }



    /**
     * 构建 Layout
     */
    fun buildLayout(text: CharSequence): StaticLayout {


        // 创建 StaticLayout
        return StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textPaint,
            ceil(Layout.getDesiredWidth(text, textPaint)).toInt()  // 使用最宽行的宽度
        ).setAlignment(layoutAlignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setEllipsize(ellipsize)  // 支持省略
            .build()
    }


    /**
     * 测量后得到的宽高是 旧的就是 old ,new 就是新的
     *  当前已经通过 buildLayout 转化成基于整个字符串中最宽行的 布局 ,
     */
    fun drawTextSwitch(canvas: Canvas) {
        // 绘制当前文本（向上滚出）
        if (currentLayout != null) {
            // At progress 0.5 with a 40 px tall layout, the old text sits 20 px above paddingTop
            // and the new text 20 px below it; at 1 the old text is a full height up and the new
            // text rests at paddingTop.
            canvas.save()
            val offsetY = -progress * currentLayout!!.height
            canvas.translate(paddingLeft + alignOffset(currentLayout!!), paddingTop + offsetY)
            currentLayout!!.draw(canvas)
            canvas.restore()
        }

        // 绘制下一个文本（从下方滚入）
        if (nextLayout != null) {
            canvas.save()
            val offsetY = (1 - progress) * nextLayout!!.height
            canvas.translate(paddingLeft + alignOffset(nextLayout!!), paddingTop + offsetY)
            nextLayout!!.draw(canvas)
            canvas.restore()
        }
    }


    /**
     * space is the content width left beside the layout, clamped at 0. For example, width 200 with
     * 10 px padding on each side and a layout width of 120 gives space 60, so centred text shifts
     * 30 px and opposite-aligned text shifts 60 px.
     */
    private fun alignOffset(layout: Layout): Float {
        val space = (width - paddingLeft - paddingRight - layout.width).toFloat()
        return when (layoutAlignment) {
            Layout.Alignment.ALIGN_CENTER -> max(0f, space / 2f)
            Layout.Alignment.ALIGN_OPPOSITE -> max(0f, space)
            else -> 0f
        }
    }

    /**
     * The content width is the widest line, rounded up to a whole Int.
     * Empty text gives 0.
     */
    fun measureMaxLineWidth(text: CharSequence, layout: StaticLayout?): Int {
        // Each line is re-measured with the view's paint and rounded up before the maximum is
        // taken; for example, lines of 80.2 and 95.6 px give 96.
        if (layout == null || text.isEmpty()) return 0

        var maxWidth = 0
        for (i in 0 until layout.lineCount) {
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            val lineText = text.subSequence(lineStart, lineEnd)

            val lineWidth = textPaint.measureText(
                lineText, 0, lineText.length
            )

            // 取得最大宽度
            maxWidth = max(maxWidth, ceil(lineWidth).toInt())
        }
        return maxWidth
    }


    // 重置状态
    fun reset() {
        // Clears only the next-text state and the animator references, without cancelling the
        // animators; currentText and displayWidth stay as they are. requestLayout makes onMeasure
        // fall back to the stable size.
        nextText = null
        nextLayout = null
        nextWidth = 0
        nextHeight = 0
        progress = 0f
        animating = false
        textAnimator = null
        widthAnimator = null

        requestLayout()
        invalidate()
    }

    /**
     * 叠动画
     */
    fun animateToText(newText: CharSequence, force: Boolean = false) {
        if (!force && newText == currentText) return

        // Cancelling the text animator runs its cancel listener, which calls reset and clears
        // nextText and animating, so both must be set after these two calls.
        widthAnimator?.cancel()
        textAnimator?.cancel()
        nextText = newText
        updateNextLayout()
        // 设置初始状态

        animating = true

        // 启动宽度动画
        startWidthAnimation()
        // 启动文本动画
        startTextAnimation()
    }

    /**
     * Unlike cancel(), end() runs the text animator's end listener, so detaching mid-switch still
     * commits the new text and fires onAnimationCompleted.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        widthAnimator?.end()
        textAnimator?.end()
        textAnimator = null
        widthAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        // Custom drawing happens only while a switch is in progress with a built next layout;
        // otherwise the base TextView draws.
        if (animating && nextText != null && nextLayout != null) {
            drawTextSwitch(canvas)
        } else {
            super.onDraw(canvas)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var reqWidth = if (animating) {
            // 动画状态
            displayWidth  // 直接使用 displayWidth（已含 padding）

        } else {
            currentWidth + paddingLeft + paddingRight  // 稳定状态
        }

        // While animating, the taller of the two layouts is used so that neither text is cut off
        // during the slide.
        var reqHeight = if (animating) {
            val height = max(currentHeight, nextHeight)
            height
        } else {
            currentHeight
        } + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY overrides the computed width and AT_MOST caps it; for example, 250 px wanted
        // under AT_MOST 200 gives 200.
        reqWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(reqWidth, widthSize)
            else -> reqWidth
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        reqHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(reqHeight, heightSize)
            else -> reqHeight
        }
        setMeasuredDimension(reqWidth, reqHeight)

    }


    override fun onTextChanged(
        text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int,
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // 普通状态，更新显示
        if (!animating) {
            updateCurrentLayout()
            displayWidth = currentWidth + paddingLeft + paddingRight
            requestLayout()
        }
    }

    fun startTextAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = textAnimationDuration
            interpolator = this@ScrollSwitchTextView.interpolator
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                // Flag kept per listener, because ValueAnimator.cancel calls onAnimationCancel and
                // then onAnimationEnd; the flag stops that end call from committing the text.
                private var canceled = false

                override fun onAnimationStart(animation: android.animation.Animator) {

                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    canceled = true
                    reset()
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (canceled) return
                    // On success the next text becomes current. reset then runs before
                    // onAnimationCompleted, so the callback sees animating false and the committed
                    // text, and may start another switch.
                    if (nextText != null) {
                        currentText = nextText!!
                        // Calls the base setText directly, which skips this class's override; that
                        // override would cancel the animators and reset in the middle of the
                        // commit.
                        super@ScrollSwitchTextView.setText(nextText, BufferType.SPANNABLE)
                        updateCurrentLayout()
                        displayWidth = currentWidth + paddingLeft + paddingRight

                    }
                    // 重置状态
                    reset()

                    /**注意这两行的先后顺序**/
                    // 回调
                    onAnimationCompleted?.invoke(currentText)

                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }
            })
            start()
        }

        textAnimator = animator
    }

    // 宽度要放在 text 的前面点
    fun startWidthAnimation() {
        // Both widths include padding; for example, widest lines of 80 and 120 px with 8 px
        // padding on each side animate displayWidth from 96 to 136.
        val oldTotalWidth = currentWidth + paddingLeft + paddingRight
        val newTotalWidth = nextWidth + paddingLeft + paddingRight

        targetWidth = newTotalWidth

        if (oldTotalWidth == newTotalWidth) {
            // 不需要动画
            displayWidth = newTotalWidth
            return
        }

        val animator =
            ValueAnimator.ofInt(oldTotalWidth, newTotalWidth)
                .apply {
                    duration = widthAnimationDuration
                    interpolator = this@ScrollSwitchTextView.interpolator
                    addUpdateListener { animation ->
                        displayWidth = animation.animatedValue as Int
                        // Each frame re-measures the view so that onMeasure picks up the new
                        // displayWidth. With the default durations, the width settles after 300 ms
                        // while the text keeps sliding until 500 ms.
                        requestLayout()
                    }
                    start()
                }
        widthAnimator = animator

    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        // 清除旧的布局
        if (animating) {
            widthAnimator?.cancel()
            textAnimator?.cancel()
            reset()
        }

        // currentText and its layout are refreshed before the base call, so the stable size is
        // ready for the next measure.
        currentText = text ?: ""
        updateCurrentLayout()
        displayWidth = currentWidth + paddingLeft + paddingRight

        super.setText(text, type)
        requestLayout()
    }


    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // Mid-animation the new size is not applied to the stable layout here; it is picked up at
        // the next commit or setText.
        if (!animating) {
            updateCurrentLayout()
            displayWidth = currentWidth + paddingLeft + paddingRight
            requestLayout()
        }
    }

    /**
     * Builds the stable layout from currentText. currentWidth excludes padding and currentHeight
     * is the layout height.
     */
    fun updateCurrentLayout() {
        currentLayout = buildLayout(currentText)
        currentWidth = measureMaxLineWidth(currentText, currentLayout)
        currentHeight = (currentLayout?.height ?: 0)
    }

    /**
     * Does nothing without a pending nextText; otherwise it fills in the layout and sizes used by
     * drawing, measuring and the width animation.
     */
    fun updateNextLayout() {
        if (nextText == null) return
        nextLayout = buildLayout(nextText!!)
        nextWidth = measureMaxLineWidth(nextText!!, nextLayout)
        nextHeight = nextLayout?.height ?: 0
    }
}
