/*
 * Draws a fixed-scale percentage bar chart on a plain View, with dashed horizontal grid lines,
 * Y-axis percent labels, one rounded bar per value, an X label under each bar and the value
 * printed above it. setData swaps the lists and triggers a redraw. onDraw then runs five passes
 * that all derive positions from the same computed getters (barsStartX, barSpacing,
 * defaultSpacing), so the grid, bars and text stay aligned. The setters only replace paints or
 * sizes without invalidating, so their effect shows at the next redraw.
 */
package com.cyvarix.taoliapp.fx.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.DensityUtil

class CustomBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 数据
    private var values = listOf(0.0, 0.0, 0.0, 0.0)
    /**
     * Labels are indexed independently of values, so the two lists may differ in length; X
     * positions still use the spacing computed from values.size.
     */
    private var labels = listOf("口语", "听力", "阅读", "写作")

    // 画笔
    private var barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(BAR_COLOR)
        style = Paint.Style.FILL
    }

    private var valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(VALUE_TEXT_COLOR)
        textSize = DensityUtil.sp2px(TEXT_SIZE).toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private var labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(LABEL_COLOR)
        textSize = DensityUtil.sp2px(TEXT_SIZE).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private var axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(AXIS_TEXT_COLOR)
        textSize = DensityUtil.sp2px(TEXT_SIZE).toFloat()
        textAlign = Paint.Align.RIGHT
    }

    private var gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(GRID_COLOR)
        strokeWidth = DensityUtil.dp2px(1).toFloat()
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(
            DensityUtil.dp2px(5).toFloat(),
            DensityUtil.dp2px(5).toFloat()
        ), 0f)
    }

    // 尺寸和间距
    private var barWidth = DensityUtil.dp2px(BAR_WIDTH).toFloat()
    /**
     * Used twice: as a horizontal gap on both sides of the bar area, and as the distance of the
     * X-label baseline above the view bottom.
     */
    private var labelSpace = DensityUtil.dp2px(BOTTOM_MARGIN).toFloat()
    private var valueStep = DEFAULT_STEP
    private var gridLines = GRID_LINES
    private var leftMargin = DensityUtil.dp2px(LEFT_MARGIN).toFloat()
    /**
     * Gap between the right-aligned Y labels, which end at leftMargin, and the start of the grid
     * lines.
     */
    private var startOffset = DensityUtil.dp2px(PADDING).toFloat()
    /**
     * Vertical margin reserved above the top grid line and below the bottom one; the plot height
     * is height minus twice this.
     */
    private var defaultSpace = DensityUtil.dp2px(DEFAULT_SPACE).toFloat()
    private var valueOffset = DensityUtil.dp2px(VALUE_OFFSET).toFloat()
    private var cornerRadius = DensityUtil.dp2px(CORNER_RADIUS).toFloat()

    // 缓存避免重复分配
    private val textBounds = Rect()

    /**
     * Spreads the bars evenly between barsStartX and width minus labelSpace; e.g. width 1000,
     * barsStartX 200, labelSpace 50 and four 40px bars give (1000-200-50-160)/3 ≈ 196.7 per gap. A
     * single bar gets no gap.
     */
    private val barSpacing: Float
        get() {
            val count = values.size
            val startX = barsStartX
            val availableWidth = width - startX - labelSpace - (count * barWidth)
            return if (count == 1) 0f else availableWidth / (count - 1)
        }

    private val barsStartX: Float
        get() = leftMargin + startOffset + labelSpace

    private val defaultSpacing: Float
        get() {
            return defaultSpace
        }

    /**
     * Takes the lists as given, so later changes to them by the caller also reach the chart at the
     * next draw.
     */
    fun setData(newData: List<Double>, newLabels: List<String>) {
        values = newData
        labels = newLabels
        invalidate()
    }

    companion object {

        const val BAR_WIDTH = 14
        const val TEXT_SIZE = 12
        const val LEFT_MARGIN = 36
        const val BOTTOM_MARGIN = 16
        const val GRID_LINES = 5
        const val VALUE_OFFSET = 4
        const val PADDING = 12
        const val DEFAULT_STEP = 20
        const val DEFAULT_SPACE = 37
        const val CORNER_RADIUS = 4

        // 颜色常量
        const val TAG = "CustomBarChart"

        const val BAR_COLOR = "#F9485C"
        const val GRID_COLOR = "#ECECF2"
        const val LABEL_COLOR = "#A3AEBF"
        const val AXIS_TEXT_COLOR = "#A3AEBF"
        const val VALUE_TEXT_COLOR = "#1A1A32"


        /**
         * Whole doubles become Long so 75.0 prints as "75"; fractional, NaN and infinite values
         * stay Double and print with their decimals.
         */
        fun toNumber(value: Double): Number {
            val longVal = value.toLong()
            return if (value == longVal.toDouble() && !value.isInfinite()) {
                longVal
            } else {
                value
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 顺序很重要：先绘制背景底层，再绘制内容上层
        drawYLabels(canvas)
        drawGrid(canvas)
        drawBars(canvas)
        drawXLabels(canvas)
        drawValues(canvas)
    }

    /**
     * 绘制 Y 轴标签
     */
    fun drawYLabels(canvas: Canvas) {
        val h = height.toFloat()
        val defaultSpacing = defaultSpacing

        for (i in 0..gridLines) {
            // Labels run from 0 upward in valueStep steps, but bar heights always scale to 100, so
            // the axis matches the bars only when gridLines * valueStep is 100, as with the
            // default 5 * 20.
            val value = i * valueStep
            val label = "$value%"

            // 复用 textBounds 对象，避免每次循环分配
            textBounds.setEmpty()
            axisPaint.getTextBounds(label, 0, label.length, textBounds)
            val textHeight = textBounds.bottom - textBounds.top

            // Same y as the matching grid line, pushed down by half the text height so the
            // baseline text sits vertically centred on that line.
            val y = h - defaultSpacing - (i * (h - 2 * defaultSpacing) / gridLines) + textHeight * 0.5f
            canvas.drawText(label, leftMargin, y, axisPaint)
        }
    }

    /**
     * 绘制网格线
     */
    fun drawGrid(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val startX = startOffset + leftMargin
        val defaultSpacing = defaultSpacing

        for (i in 0..gridLines) {
            val y = h - defaultSpacing - (i * (h - 2 * defaultSpacing) / gridLines)
            canvas.drawLine(startX, y, w, y, gridPaint)
        }
    }

    /**
     * 绘制柱子
     */
    fun drawBars(canvas: Canvas) {
        val h = height.toFloat()
        val defaultSpacing = defaultSpacing
        val cr = cornerRadius

        for (i in values.indices) {
            val barHeight = getBarHeight(values[i]).toFloat()
            val x = getBarX(i)
            val left = x
            val right = x + barWidth
            // Every bar grows up from the bottom grid line.
            val bottom = h - defaultSpacing
            val top = bottom - barHeight

            canvas.drawRoundRect(left, top, right, bottom, cr, cr, barPaint)
        }
    }

    /**
     * 绘制底部标签
     */
    fun drawXLabels(canvas: Canvas) {
        for (i in labels.indices) {
            val centerX = getBarX(i) + barWidth * 0.5f
            // Baseline is labelSpace above the view bottom, in the margin below the bars.
            val y = height - labelSpace
            canvas.drawText(labels[i], centerX, y, labelPaint)
        }
    }

    /**
     * 绘制柱子顶部的数值
     */
    fun drawValues(canvas: Canvas) {
        val h = height.toFloat()
        val defaultSpacing = defaultSpacing

        for (i in values.indices) {
            val value = values[i]
            // Shows the real value even when getBarHeight has drawn a non-positive value as 1.
            val label = toNumber(value).toString()
            val barHeight = getBarHeight(value).toFloat()
            val x = getBarX(i)
            val left = x
            val right = x + barWidth
            val centerX = (left + right) / 2
            // Baseline sits valueOffset above the bar top, centred on the bar.
            val y = h - defaultSpacing - barHeight - valueOffset
            canvas.drawText(label, centerX, y, valuePaint)
        }
    }

    /**
     * 计算单个柱子高度
     */
    fun getBarHeight(value: Double): Double {
        // 非正值按 1 处理
        val tempValue = if (value <= 0) {
            1.0
        } else {
            value
        }

        val max = gridLines
        val h = height.toFloat()
        val defaultSpacing = defaultSpacing

        val min = 0
        val range = h - 2 * defaultSpacing

        val usable = h - defaultSpacing - min * range / max
        // The two terms reduce to (h - defaultSpacing) - (h - defaultSpacing - range), i.e. range,
        // so the result is (h - 2 * defaultSpacing) * min(value / 100, 1); e.g. h 600, spacing 100
        // gives 400 * 0.75 = 300 for 75, and anything at or above 100 is capped at 400.
        return (usable - (h - defaultSpacing - range * max / max)) * (tempValue / 100).coerceAtMost(1.0)
    }

    /**
     * 计算每个柱子的 X 坐标
     */
    fun getBarX(index: Int): Float {
        val startX = barsStartX
        val spacing = barSpacing
        // X is the left edge of the bar; callers add barWidth or half of it for the right edge or
        // centre.
        return startX + barWidth * index + spacing * index
    }

    // setter 方法
    fun setAxisPaint(axisPaint: Paint) {
        this.axisPaint = axisPaint
    }

    fun setAxisTextSize(axisTextSize: Float) {
        axisPaint.textSize = axisTextSize
    }

    fun setDefaultSpace(defaultSpace: Float) {
        this.defaultSpace = defaultSpace
    }

    fun setLeftMargin(leftMargin: Float) {
        this.leftMargin = leftMargin
    }

    fun setGridLines(gridLines: Int) {
        this.gridLines = gridLines
    }

    fun setValueStep(valueStep: Int) {
        this.valueStep = valueStep
    }

    fun setBarColor(color: Int) {
        barPaint.color = color
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    fun setBarPaint(paint: Paint) {
        this.barPaint = paint
    }

    fun setLabelSpace(labelSpace: Float) {
        this.labelSpace = labelSpace
    }

    fun setValueColor(color: Int) {
        valuePaint.color = color
    }

    fun setValuePaint(paint: Paint) {
        this.valuePaint = paint
    }

    fun setValueTextSize(textSize: Float) {
        valuePaint.textSize = textSize
    }

    /**
     * Changes both the bar size and, through barSpacing, the gaps, since the gaps share out
     * whatever width the bars leave.
     */
    fun setBarWidth(width: Float) {
        barWidth = width
    }

    fun setGridColor(color: Int) {
        gridPaint.color = color
    }

    /**
     * Replaces the default 5dp-on, 5dp-off dash of the grid lines.
     */
    fun setGridDashEffect(effect: DashPathEffect) {
        gridPaint.pathEffect = effect
    }

    fun setGridPaint(paint: Paint) {
        gridPaint = paint
    }

    fun setStartOffset(startOffset: Float) {
        this.startOffset = startOffset
    }

    fun setGridStrokeWidth(width: Float) {
        gridPaint.strokeWidth = width
    }

    fun setLabelColor(color: Int) {
        labelPaint.color = color
    }

    fun setLabelPaint(paint: Paint) {
        this.labelPaint = paint
    }

    fun setLabelTextSize(textSize: Float) {
        labelPaint.textSize = textSize
    }

    fun setAxisColor(color: Int) {
        axisPaint.color = color
    }
}
