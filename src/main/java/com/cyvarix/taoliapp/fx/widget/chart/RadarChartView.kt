package com.cyvarix.taoliapp.fx.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.fx.widget.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A radar chart: one axis per entry of [setData] (label to value, 0..axis max), drawn from the top clockwise, with
 * rings of grid (polygons, or circles with [setCircle]), the values' area (filled, and outlined with
 * [setFillAndStroke]), a dot on each value ([setDot]) and the labels beyond the axes' ends.
 */
class RadarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var data: Map<String, Float> = emptyMap()
    private var axisMax = 100f
    private var axisNumb = 4
    private var isCircle = false
    private var isGriding = true
    private var isFillAndStroke = false
    private var isDot = false
    private var bgColor = Color.TRANSPARENT
    private var areaColor = Color.parseColor("#66FF4257")
    private var strokeColor = Color.parseColor("#FF4257")
    private var dotColor = Color.parseColor("#FF4257")
    private var gridColor = Color.parseColor("#D7DBE3")
    private var dotRadius = dp(3f)
    private var textSpacing = dp(8f)

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = dp(1f) }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val path = Path()

    init {
        textPaint.color = Color.parseColor("#1A1A32")
        textPaint.textSize = dp(12f)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView)
        axisMax = a.getFloat(R.styleable.RadarChartView_rcv_axis_max, axisMax)
        axisNumb = a.getInt(R.styleable.RadarChartView_rcv_axis_numb, axisNumb)
        bgColor = a.getColor(R.styleable.RadarChartView_rcv_bg_color, bgColor)
        areaColor = a.getColor(R.styleable.RadarChartView_rcv_data_area_color, areaColor)
        dotColor = a.getColor(R.styleable.RadarChartView_rcv_dot_color, dotColor)
        dotRadius = a.getDimension(R.styleable.RadarChartView_rcv_dot_radius, dotRadius)
        isDot = a.getBoolean(R.styleable.RadarChartView_rcv_dot_visible, isDot)
        gridColor = a.getColor(R.styleable.RadarChartView_rcv_griding_color, gridColor)
        isGriding = a.getBoolean(R.styleable.RadarChartView_rcv_griding_visible, isGriding)
        textPaint.color = a.getColor(R.styleable.RadarChartView_rcv_text_color, textPaint.color)
        textPaint.textSize = a.getDimension(R.styleable.RadarChartView_rcv_text_size, textPaint.textSize)
        textSpacing = a.getDimension(R.styleable.RadarChartView_rcv_text_spacing, textSpacing)
        strokeColor = a.getColor(R.styleable.RadarChartView_rcv_value_stroke_color, strokeColor)
        a.recycle()
    }

    fun setData(values: Map<String, Float>) {
        data = LinkedHashMap(values)
        invalidate()
    }

    /** The number of grid rings between the centre and the axis max. */
    fun setAxisNumb(numb: Int) {
        axisNumb = numb.coerceAtLeast(1)
        invalidate()
    }

    fun setCircle(circle: Boolean) {
        isCircle = circle
        invalidate()
    }

    fun setGriding(griding: Boolean) {
        isGriding = griding
        invalidate()
    }

    fun setFillAndStroke(fillAndStroke: Boolean) {
        isFillAndStroke = fillAndStroke
        invalidate()
    }

    fun setDot(dot: Boolean) {
        isDot = dot
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = dp(240f).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(bgColor)
        val count = data.size
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f - textPaint.textSize * 2 - textSpacing
        if (radius <= 0) return
        val angle = (2 * Math.PI / count).toFloat()
        fun x(i: Int, r: Float) = cx + r * sin(angle * i)
        fun y(i: Int, r: Float) = cy - r * cos(angle * i)

        if (isGriding) {
            gridPaint.color = gridColor
            for (ring in 1..axisNumb) {
                val r = radius * ring / axisNumb
                if (isCircle) {
                    canvas.drawCircle(cx, cy, r, gridPaint)
                } else {
                    path.reset()
                    for (i in 0 until count) if (i == 0) path.moveTo(x(i, r), y(i, r)) else path.lineTo(x(i, r), y(i, r))
                    path.close()
                    canvas.drawPath(path, gridPaint)
                }
            }
            for (i in 0 until count) canvas.drawLine(cx, cy, x(i, radius), y(i, radius), gridPaint)
        }

        val values = data.values.map { radius * (it / axisMax).coerceIn(0f, 1f) }
        path.reset()
        values.forEachIndexed { i, r -> if (i == 0) path.moveTo(x(i, r), y(i, r)) else path.lineTo(x(i, r), y(i, r)) }
        path.close()
        areaPaint.style = Paint.Style.FILL
        areaPaint.color = areaColor
        canvas.drawPath(path, areaPaint)
        if (isFillAndStroke) {
            areaPaint.style = Paint.Style.STROKE
            areaPaint.strokeWidth = dp(1.5f)
            areaPaint.color = strokeColor
            canvas.drawPath(path, areaPaint)
        }
        if (isDot) {
            areaPaint.style = Paint.Style.FILL
            areaPaint.color = dotColor
            values.forEachIndexed { i, r -> canvas.drawCircle(x(i, r), y(i, r), dotRadius, areaPaint) }
        }

        val labelR = radius + textSpacing + textPaint.textSize / 2
        data.keys.forEachIndexed { i, label ->
            canvas.drawText(label, x(i, labelR), y(i, labelR) + textPaint.textSize / 3, textPaint)
        }
    }

    private fun dp(value: Float) = value * resources.displayMetrics.density
}
