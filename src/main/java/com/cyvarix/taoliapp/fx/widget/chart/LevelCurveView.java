/*
 * Draws a level chart as a parabola rising from bottom-left to top-right through levelCount evenly
 * spaced points, with dashed axis lines, optional arcs beneath, a pale track, a gradient stroke up
 * to the current level, a ring marker, an "HSK" label bubble and an optional description bubble.
 * onSizeChanged derives stepWidth, curveWidth, chartHeight and curveHeight from the view size, and
 * every draw method reads these shared fields, so they stay zero until the first size change. Each
 * point's height is yStart minus (dx / curveWidth)² × curveHeight.
 */
package com.cyvarix.taoliapp.fx.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cyvarix.taoliapp.fx.widget.R;

public class LevelCurveView extends View {
    public Paint axisPaint;//坐标轴画笔
    public Paint trackPaint;//底线画笔
    public Paint gradientPaint;//渐变画笔
    public Paint pointPaint;//标记点画笔
    /**
     * Shared by the level label and the description text, so setLevelSize resizes both.
     */
    public TextPaint textPaint; // 画笔
    public Paint highlightPaint; // 画笔
    public Paint axisLabelPaint; // 画笔

    /**
     * Outside 1..levelCount the marker, label and description are skipped; setLevel caps it at 6
     * but sets no lower bound.
     */
    public int level = 1; // 当前等级
    public String levelDesc = ""; // 等级描述
    /**
     * Set from lcv_numbers; onSizeChanged divides by levelCount - 1, so it fixes the spacing of
     * the points.
     */
    public int levelCount = 6; // 总级别,也就是坐标轴上面的点数
    public int textMaxWidth = 200;
    public float stepWidth; // curveWidth 平分成 (levelCount - 1) 等份,相邻两点之间的x轴差值
    public float curveWidth;//轨迹的宽度,(view的宽度*0.8)
    public float curveHeight;//轨迹的高度,(chartHeight-8dp)
    public float chartHeight;//图表的高度,(view的高度*0.8)
    public boolean showBelowCurve = true; // 是否显示底部引导曲线
    public boolean showAxis = false; // 是否显示坐标点

    public final Path curvePath = new Path();//渐变曲线的路径

    public LevelCurveView(Context context) {
        super(context);
        initPaints();
    }

    public LevelCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        readAttributes(context, attrs, 0);
    }

    public LevelCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        readAttributes(context, attrs, defStyleAttr);
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void drawGuideCurves(Canvas canvas) {
        if (!showBelowCurve) return;
        // Centres the curve horizontally: with a 1000px view and curveWidth 800, xStart is 100.
        float xStart = (getWidth() - curveWidth) / 2;
        // Each arc is inset a sixth of a step at both ends; with stepWidth 160 the gap is about
        // 26.7 and the arc about 106.7 wide.
        float gap = stepWidth / 6;
        float width = stepWidth - 2 * gap;
        var paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#E9E9E9"));
        paint.setStrokeWidth(dpToPx(1f));
        paint.setStyle(Paint.Style.STROKE);
        var path = new Path();
        // The chart is centred vertically, so its bottom lies half the spare height above the view
        // bottom; the arcs start 4dp lower.
        float yStart = getHeight() - (getHeight() - chartHeight) / 2 + dpToPx(4f);
        // A quadratic Bézier reaches halfway to its control point, so each arc dips 8dp at its
        // middle.
        float controlY = yStart + dpToPx(16f);
        path.moveTo(xStart + gap, yStart);
        path.quadTo(xStart + gap + width / 2, controlY, xStart + gap + width, yStart);
        canvas.drawPath(path, paint);
        path.reset();
        // The arcs sit under the intervals starting at steps 0, 2 and 4, whatever levelCount is.
        path.moveTo(xStart + 2 * stepWidth + gap, yStart);
        path.quadTo(xStart + 2 * stepWidth + gap + width / 2, controlY, xStart + 2 * stepWidth + gap + width, yStart);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xStart + 4 * stepWidth + gap, yStart);
        path.quadTo(xStart + 4 * stepWidth + gap + width / 2, controlY, xStart + 4 * stepWidth + gap + width, yStart);
        canvas.drawPath(path, paint);
    }

    // 画等级标记点
    public final void drawLevelMarker(Canvas canvas) {
        if (level < 1 || level > levelCount) {
            return;
        }
        float xStart = (getWidth() - curveWidth) / 2;
        // Curve baseline: since curveHeight is chartHeight minus 8dp, it lies 4dp above the chart
        // bottom used by the axis.
        float yStart = getHeight() - (getHeight() - curveHeight) / 2;
        // 点的位置
        var pointX = xStart + (level - 1) * stepWidth;
        // Same parabola as the curves, so the marker sits on them; level 3 with stepWidth 160 and
        // curveWidth 800 is (320/800)² = 0.16 of curveHeight up.
        var pointY = yStart - (pointX - xStart) * (pointX - xStart) / (curveWidth * curveWidth) * curveHeight;
        // A 6.5dp ring stroked 4dp wide; the white 4.5dp disc drawn next fills its centre.
        canvas.drawCircle(pointX, pointY, dpToPx(6.5f), pointPaint);
        // 绘制中心点
        var paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(pointX, pointY, dpToPx(4.5f), paint);
    }

    // 画渐变曲线
    public final void drawCurveUpTo(Canvas canvas, int toLevel) {
        // Returns without drawing when the level field is outside 1..6; toLevel itself is not
        // range-checked here.
        if (level < 1 || level > 6) {
            return;
        }
        // 清除之前的路径
        curvePath.reset();

        // 曲线起点
        float xStart = (getWidth() - curveWidth) / 2;
        float yStart = getHeight() - (getHeight() - curveHeight) / 2;
        // 逐步增加经过的点的 x 值，画出部分曲线
        float xEnd = xStart + (toLevel - 1) * stepWidth;
        curvePath.moveTo(xStart, yStart);
        float x = xStart;
        // Samples the parabola every pixel as a polyline; the last sample can fall up to 1px short
        // of xEnd.
        while (x <= xEnd) {
            float y = yStart - (x - xStart) * (x - xStart) / (curveWidth * curveWidth) * curveHeight;
            curvePath.lineTo(x, y);
            x += 1; // 可以根据需要调整步长以提高绘制速度
        }

        // 画曲线
        canvas.drawPath(curvePath, gradientPaint);
    }

    // 画前面的进度显示
    public final void drawForeground(Canvas canvas) {
        // Order matters: the marker covers the curve end, and the label and a set description are
        // drawn over both.
        drawCurveUpTo(canvas, level); // 画渐变曲线
        drawLevelMarker(canvas); // 画等级标记点
        drawLevelLabel(canvas); // 显示等级标签
        drawLevelDesc(canvas); // 在标记点旁绘制等级描述
    }

    // 画了底部的灰色曲线
    public final void drawTrackCurve(Canvas canvas) {
        var path = new Path();
        path.reset();
        float xStart = (getWidth() - curveWidth) / 2;
        float yStart = getHeight() - (getHeight() - curveHeight) / 2;
        // 逐步增加经过的点的 x 值，画出整条曲线
        float xEnd = xStart + (levelCount - 1) * stepWidth;
        float x = xStart;
        path.moveTo(x, yStart);
        while (x <= xEnd) {
            float y = yStart - (x - xStart) * (x - xStart) / (curveWidth * curveWidth) * curveHeight;
            path.lineTo(x, y);
            x += 1;
        }
        canvas.drawPath(path, trackPaint);
    }

    // 在标记点旁绘制等级描述
    public final void drawLevelDesc(Canvas canvas) {
        String text = levelDesc;
        // TextUtils.isEmpty also covers null, so a null description just hides the box.
        if (TextUtils.isEmpty(text) || level < 1 || level > levelCount) {
            return;
        }
        int width = (int) dpToPx(textMaxWidth);
        float xStart = (getWidth() - curveWidth) / 2;
        float yStart = getHeight() - (getHeight() - curveHeight) / 2;
        var pointX = xStart + (level - 1) * stepWidth;
        var pointY = yStart - (pointX - xStart) * (pointX - xStart) / (curveWidth * curveWidth) * curveHeight;
        // Layout.getWidth returns the wrap width given here, so the box is always that wide rather
        // than the widest line.
        var layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int textWidth = layout.getWidth();
        int mTextHeight = layout.getHeight();
        // xAlign -1 puts the box right of the point, 0 centres it, 1 puts it left; yAlign 1 lifts
        // it above, 0 leaves it 8dp above, -1 drops it lower.
        float xAlign = -1;
        float yAlign = 1;
        // Levels 1-2 keep the defaults, 3-5 are centred above, 6-7 go left, and above 7 left and
        // lower.
        if (level >= 3 && level <= 5) {
            xAlign = 0;
        } else if (level > 5) {
            xAlign = 1;
            if (level > 7) {
                yAlign = -1;
            } else {
                yAlign = 0;
            }
        }
        canvas.save();
        // Level 6 with a 300px layout at density 2 centres the box 150 + 32 = 182px left of the
        // point and 16px above it.
        canvas.translate(
                pointX - (textWidth >> 1) * xAlign - xAlign * dpToPx(16f),
                pointY - dpToPx(8f) - mTextHeight * 0.75f * yAlign);
        // Box centred on the translated origin with 4dp padding; unary minus binds before >>, so
        // the left edge uses floor(-textWidth / 2).
        RectF rectF = new RectF((-textWidth >> 1) - dpToPx(4f), (-mTextHeight >> 1) - dpToPx(4f),
                (textWidth >> 1) + dpToPx(4f), (mTextHeight >> 1) + dpToPx(4f));
        canvas.drawRoundRect(rectF, dpToPx(5), dpToPx(5), highlightPaint);
        // Moves up half the text height so the layout, drawn from its top at the origin, is
        // centred vertically in the box.
        canvas.translate(0f, -mTextHeight >> 1);
        layout.draw(canvas);
        canvas.restore();
    }

    // 显示等级标签
    public final void drawLevelLabel(Canvas canvas) {
        String text = "HSK" + level;
        if (TextUtils.isEmpty(text) || level < 1 || level > levelCount) {
            return;
        }
        // 根据等级调整位置
        int textPadding = (int) dpToPx(4f);
        float xStart = (getWidth() - curveWidth) / 2;
        float yStart = getHeight() - (getHeight() - curveHeight) / 2;
        var pointX = xStart + (level - 1) * stepWidth;
        var pointY = yStart - (pointX - xStart) * (pointX - xStart) / (curveWidth * curveWidth) * curveHeight;
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        int textWidth = bounds.width();
        float xOff;
        // Level 1 shifts 12dp right, levels above 5 shift 12dp left, the rest are centred on the
        // point.
        if (level == 1) {
            xOff = dpToPx(12f);
        } else if (level > 5) {
            xOff = -1 * dpToPx(12f);
        } else {
            xOff = 0;
        }
        boolean showBelow;
        // For levels up to 5 yAlign is 1, placing the bubble above the point with the triangle
        // under it pointing down; higher levels put it below with the triangle on top.
        if (level <= 5) {
            showBelow = true;
        } else {
            showBelow = false;
        }
        float yAlign = showBelow ? 1 : -1;
        canvas.save();
        // Centre sits textHeight + 16dp from the point; a 20px-tall text at density 2 puts it 52px
        // away.
        canvas.translate(pointX + xOff, pointY - textHeight * yAlign - dpToPx(16f) * yAlign);
        float top = (-textHeight >> 1) - textPadding - dpToPx(2f);
        float bottom = (textHeight >> 1) + textPadding + dpToPx(1f);
        RectF rectF = new RectF((-textWidth >> 1) - 2 * textPadding, top,
                (textWidth >> 1) + 2 * textPadding, bottom);
        // 绘制背景
        canvas.drawRoundRect(rectF,
                dpToPx(10f), dpToPx(10f), highlightPaint);
        // 绘制等级标签
        canvas.drawText(text, 0, textPadding, textPaint);
        // 绘制箭头
        Path path = new Path();
        // Triangle apex lies 4dp beyond the box edge facing the point, with an 8dp base along that
        // edge.
        if (showBelow) {
            path.moveTo(0f, bottom + dpToPx(4f));
            path.lineTo(0f - dpToPx(4f), bottom);
            path.lineTo(0f + dpToPx(4f), bottom);
        } else {
            path.moveTo(0f, top - dpToPx(4f));
            path.lineTo(0f - dpToPx(4f), top);
            path.lineTo(0f + dpToPx(4f), top);
        }
        path.close(); // 关闭路径，形成一个等腰三角形
        canvas.drawPath(path, highlightPaint);
        canvas.restore();
    }

    public final void drawAxis(Canvas canvas) {//画坐标轴
        float xStart = (getWidth() - this.curveWidth) / 2;
        // Axis lines start at the chart bottom and rise chartHeight, one per level at the same x
        // as the points.
        float yStart = getHeight() - (getHeight() - this.chartHeight) / 2;
        float x = xStart;
        float y = yStart;
        for (int i = 0; i < levelCount; i++) {
            float newY = y - chartHeight;
            canvas.drawLine(x, y, x, newY, axisPaint);
            if (showAxis) {
                canvas.drawText("L" + (i + 1), x, y + dpToPx(12), axisLabelPaint);
            }
            x += stepWidth;
        }
    }

    public final void initPaints() {
        axisPaint = new Paint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(dpToPx(1));
        axisPaint.setColor(Color.parseColor("#E9E9E9"));
        axisPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        /*定义轨迹笔*/
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(dpToPx(6));
        trackPaint.setColor(Color.parseColor("#FFF2EB"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(dpToPx(6));
        gradientPaint.setColor(Color.parseColor("#FF6B7C"));
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        // getMeasuredWidth and getMeasuredHeight are 0 before measuring, so onSizeChanged replaces
        // this shader with one spanning the real size.
        gradientPaint.setShader(new LinearGradient(0, getMeasuredHeight(),
                getMeasuredWidth(), 0, Color.parseColor("#FF4257"),
                Color.parseColor("#FF6B7C"), Shader.TileMode.CLAMP));

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dpToPx(4));
        pointPaint.setColor(Color.parseColor("#FF6B7C"));

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dpToPx(16));
        // CENTER alignment makes a drawText x the text's midpoint, used by the label at x 0.
        textPaint.setTextAlign(Paint.Align.CENTER);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#F9485C"));

        axisLabelPaint = new TextPaint();
        axisLabelPaint.setColor(Color.parseColor("#6C727F"));
        axisLabelPaint.setTextSize(dpToPx(12));
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelCurveView,
                defStyleAttr, 0);
        try {
            showBelowCurve = typedArray.getBoolean(R.styleable.LevelCurveView_lcv_show_below_curve, true);
            showAxis = typedArray.getBoolean(R.styleable.LevelCurveView_lcv_show_axis, false);
            // Read in the constructor, before onSizeChanged uses it to compute stepWidth.
            levelCount = typedArray.getInt(R.styleable.LevelCurveView_lcv_numbers, 6);
            textMaxWidth = typedArray.getInt(R.styleable.LevelCurveView_lcv_text_max_width, 200);
        } finally {
            // In finally, so the TypedArray is recycled even if a read throws.
            typedArray.recycle();
        }
    }

    public final float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxis(canvas);
        drawGuideCurves(canvas);
        drawTrackCurve(canvas); // 先画底部的灰色曲线
        drawForeground(canvas); // 再画前面的进度显示
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With w 1000 and levelCount 6, stepWidth = 800 / 5 = 160 and curveWidth = 800.
        stepWidth = 0.8f * w / (levelCount - 1);
        chartHeight = 0.8f * h;
        curveWidth = stepWidth * (levelCount - 1);
        // 8dp less than the chart, so the curve, centred like the chart, stays 4dp inside it at
        // top and bottom.
        curveHeight = chartHeight - dpToPx(8);
        // Gradient runs from bottom-left to top-right of the whole view, matching the curve's
        // rise.
        gradientPaint.setShader(new LinearGradient(0, h, w, 0, Color.parseColor("#FF4257"),
                Color.parseColor("#FF6B7C"), Shader.TileMode.CLAMP));
    }

    public void setLevel(int level) {
        // Caps at 6 whatever levelCount is; postInvalidate can be called off the UI thread.
        this.level = Math.min(level, 6);
        postInvalidate();
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
        postInvalidate();
    }

    public void setLevelSize(float size) {
        // Size is taken as dp, not sp, and changes both label and description text.
        textPaint.setTextSize(dpToPx(size));
        postInvalidate();
    }
}
