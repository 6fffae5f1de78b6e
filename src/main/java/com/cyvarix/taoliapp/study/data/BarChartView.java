/*
 * Custom view that draws a bar chart of study durations on a fixed Y scale from 0 to 60, with one
 * bar per entry spaced evenly along the X axis. Each bar has a label above it and a time label
 * under the axis, and the selected bar gets a popup. Pressing or dragging inside the plot selects
 * the bar under the finger, redraws, and schedules hidePopRunnable to clear the selection after
 * four seconds; each new touch restarts that timer. Every draw method derives its positions from
 * getAxisWidth, getAxisHeight and fixed dp margins, so all of them agree for a given view size.
 */
package com.cyvarix.taoliapp.study.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity;
import com.cyvarix.taoliapp.fx.common.util.StringExtKt;

import java.util.ArrayList;
import java.util.List;

import app.strings.ResourceStrings;

public class BarChartView extends View {

    /**
     * Milliseconds a selection stays after the last press or drag before hidePopRunnable clears
     * it.
     */
    public static final int ANIMATION_HIDE_DELAY_MS = 4000;

    public static final int CORNER_RADIUS = SizeUtils.dp2px(4F);

    public static final int POP_MARGIN_X = SizeUtils.dp2px(4F);

    public static final int POP_LINE_SPACING = SizeUtils.dp2px(4F);

    public static final int POP_PADDING_TOP = SizeUtils.dp2px(8F);

    public static final int POP_PADDING_BOTTOM = SizeUtils.dp2px(8F);

    public static final int POP_PADDING_LEFT = SizeUtils.dp2px(8F);

    public static final int POP_PADDING_RIGHT = SizeUtils.dp2px(8F);

    public static final int TEXT_SIZE = SizeUtils.dp2px(12F);

    public static final int LINE_STROKE_WIDTH = SizeUtils.dp2px(6F);

    /**
     * Stroke width of the highlight behind the selected bar; half of it also pushes the popup
     * sideways away from the bar center.
     */
    public static final int CYLINDER_WIDTH = SizeUtils.dp2px(24F);
    /**
     * 坐标轴底部
     */
    public static final int AXIS_BOTTOM_MARGIN = SizeUtils.dp2px(28F);
    /**
     * 坐标轴顶部
     */
    public static final int AXIS_TOP_MARGIN = SizeUtils.dp2px(26F);

    public static final int AXIS_LEFT_MARGIN = SizeUtils.dp2px(44F);

    public static final int AXIS_RIGHT_MARGIN = SizeUtils.dp2px(16F);

    public static final int Y_LABEL_GAP = SizeUtils.dp2px(12F);

    public static final int X_LABEL_GAP = SizeUtils.dp2px(9F);

    public static final int LABEL_GAP = SizeUtils.dp2px(2F);

    /**
     * 柱顶小圆角的半径
     */
    public static final int CAP_RADIUS = LINE_STROKE_WIDTH >> 1;
    /**
     * 纵轴的数字
     */
    public final int[] Y_AXIS_VALUES = {60, 40, 20, 0};

    /**
     * The first entry is the full scale, so Y_AXIS_VALUES must be listed top to bottom with the
     * largest first. With 60, a duration of 30 reaches half the axis height.
     */
    public final int maxValue = Y_AXIS_VALUES[0];

    /**
     * 柱状管代表的内容 XXXX：分钟
     */
    public String nameLabel = ResourceStrings.getString(R.string.duration);

    public String unitLabel = ResourceStrings.getString(R.string.unit_min);

    public String unitsLabel = ResourceStrings.getString(R.string.unit_min_multi);


    /**
     * The view's own copy of the entries, replaced only through setData; entry i is drawn as bar
     * i.
     */
    public final List<StudyDurationEntity> data = new ArrayList<>();

    public final int textColor = getResources().getColor(R.color.bar_chart_view_text_color);
    public final int textColorDeepen = getResources().getColor(R.color.bar_chart_view_text_color_deepen);
    public final int textColorPop = getResources().getColor(R.color.bar_chart_view_text_color_pop);

    public int cylinderStartColor = getResources().getColor(R.color.bar_chart_view_cylinder_start);
    public int cylinderEndColor = getResources().getColor(R.color.bar_chart_view_cylinder_end);

    public Paint axisPaint;
    public Paint textPaint;
    public Paint barPaint;
    public Paint cylinderBgPaint;
    public Paint popPaint;

    /**
     * Index of the touched bar, or -1 when nothing is selected. It drives the deeper label color,
     * the highlight background and the popup.
     */
    public volatile int selectedIndex = -1;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    public final Handler handler = new Handler();

    public final Runnable hidePopRunnable = () -> {
        clearSelection();
    };

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Runs from the constructor, so every Paint exists before the first onDraw. textPaint's color
     * is set again by each draw method before it draws text.
     */
    public final void initPaints() {
        axisPaint = new Paint();
        axisPaint.setColor(getResources().getColor(R.color.bar_chart_view_xy));
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.FILL);
        axisPaint.setStrokeWidth(4f);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setAntiAlias(true);


        barPaint = new Paint();
        barPaint.setStrokeWidth(LINE_STROKE_WIDTH);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
        barPaint.setAntiAlias(true);

        // 高亮状态下的指示背景
        cylinderBgPaint = new Paint();
        cylinderBgPaint.setColor(getResources().getColor(R.color.bar_chart_view_cylinder_bg_color));
        cylinderBgPaint.setStrokeWidth(CYLINDER_WIDTH);
        cylinderBgPaint.setStrokeCap(Paint.Cap.BUTT);
        cylinderBgPaint.setAntiAlias(true);

        // 弹出框样式
        popPaint = new Paint();
        popPaint.setColor(getResources().getColor(R.color.bar_chart_view_pop_bg));
        popPaint.setAntiAlias(true);
    }

    /**
     * Only stores the colors; drawBars picks them up on the next draw, and no redraw is requested
     * here.
     */
    public void setCylinderColors(int start, int end) {
        cylinderStartColor = start;
        cylinderEndColor = end;
    }


    public void setLabels(String name, String unit, String units) {
        nameLabel = name;
        unitLabel = unit;
        unitsLabel = units;
    }


    /**
     * Plot height between the top and bottom margins; for example, a 200dp tall view gives 200 -
     * 28 - 26 = 146dp.
     */
    public int getAxisHeight() {
        return getHeight() - AXIS_BOTTOM_MARGIN - AXIS_TOP_MARGIN;
    }

    public int getAxisWidth() {
        return getWidth() - AXIS_LEFT_MARGIN - AXIS_RIGHT_MARGIN;
    }

    /**
     * Axes are painted after the bars so the axis lines stay on top of the bar bottoms. The popup
     * is painted last so it covers everything beneath it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas);
        drawBars(canvas);
        drawAxes(canvas);
        drawSelectedPopup(canvas);
    }


    /**
     * 坐标轴
     */
    public final void drawAxes(Canvas canvas) {
        final int axisWidth = getAxisWidth();
        final int axisHeight = getAxisHeight();

        // X轴
        final int originY = AXIS_TOP_MARGIN + axisHeight;  // X轴高度开始
        final int originX = AXIS_LEFT_MARGIN;
        canvas.drawLine(originX, originY, originX + axisWidth, originY, axisPaint);
        // Y轴
        canvas.drawLine(originX, AXIS_TOP_MARGIN, originX, originY, axisPaint);
    }

    /**
     * 绘制纵轴的数字
     */
    public final void drawYLabels(Canvas canvas) {
        int count = Y_AXIS_VALUES.length;
        // Four values give three equal steps, and label i sits spacing * i below the top margin,
        // shifted down by its text height. For example, a 300px axis gives 100px steps.
        final int spacing = getAxisHeight() / (count - 1);
        for (int i = 0; i < count; i++) {
            Rect rect = new Rect();
            String label = Y_AXIS_VALUES[i] + "";
            textPaint.getTextBounds(label, 0, label.length(), rect);
            int textHeight = rect.bottom - rect.top;
            int labelWidth = rect.right - rect.left;

            textPaint.setColor(textColor);
            canvas.drawText(label, AXIS_LEFT_MARGIN - labelWidth - Y_LABEL_GAP, AXIS_TOP_MARGIN + spacing * i + textHeight, textPaint);
        }
    }

    public final void drawXLabels(Canvas canvas) {
        final int size = data.size();

        // Nothing is drawn for an empty list, which also avoids dividing by zero in xStep.
        if (size == 0) return;

        // Each entry gets an equal slot. With a 700px axis and 7 entries, xStep is 100, and label
        // 2 is centered in the slot starting 200px right of the axis.
        final int xStep = getAxisWidth() / size;
        for (int i = 0; i < size; i++) {
            // Only the last five characters of the entry's study time are shown.
            String label = StringExtKt.takeLast(data.get(i).getStudyTime(), 5);

            Rect rect = new Rect();
            textPaint.getTextBounds(label, 0, label.length(), rect);
            int textHeight = rect.bottom - rect.top;
            int labelWidth = rect.right - rect.left;
            int centerOffsetX = (xStep - labelWidth) / 2;

            textPaint.setColor(selectedIndex == i ? textColorDeepen : textColor);
            canvas.drawText(label, AXIS_LEFT_MARGIN + xStep * i + centerOffsetX, AXIS_TOP_MARGIN + getAxisHeight() + X_LABEL_GAP + textHeight, textPaint);
        }
    }

    public final void drawBars(Canvas canvas) {
        final int size = data.size();

        if (size == 0) return;

        final int xStep = getAxisWidth() / size;
        final int totalHeight = getAxisHeight();
        final int bottomY = AXIS_TOP_MARGIN + totalHeight;
        for (int i = 0; i < size; i++) {
            final int studyDuration = data.get(i).getStudyDuration();
            final int barHeight;
            // Durations above the scale are clamped to the full axis height and labeled with the
            // maximum plus a plus sign, so 75 draws a full bar labeled 60+. Otherwise, 30 on a
            // 300px axis gives (30 / 60) * 300 = 150px.
            if (studyDuration > maxValue) {
                barHeight = totalHeight;
            } else {
                barHeight = (int) ((studyDuration * 1.0F / maxValue) * totalHeight);  // 根据视图高度和数据值计算柱状图高度
            }
            final int centerX = AXIS_LEFT_MARGIN + xStep * i + (xStep / 2);

            // 先绘制文字
            final String numberLabel;
            if (studyDuration > maxValue) {
                numberLabel = maxValue +"+";
            } else {
                numberLabel = studyDuration + "";
            }
            Rect rect = new Rect();
            textPaint.getTextBounds(numberLabel, 0, numberLabel.length(), rect);
            int textHeight = rect.bottom - rect.top;
            int labelWidth = rect.right - rect.left;
            // This value is the text baseline, placed LABEL_GAP plus one text height above the bar
            // top.
            int numberLabelTop = bottomY - barHeight - LABEL_GAP - textHeight;
            textPaint.setColor(selectedIndex == i ? textColorDeepen : textColor);
            canvas.drawText(numberLabel, centerX - (labelWidth >> 1), numberLabelTop, textPaint);

            // A zero duration keeps its 0 label but gets no bar, highlight or cap.
            if (studyDuration != 0) {

                // 选中状态下绘制底部转管
                if (selectedIndex == i) {
                    // The highlight extends CAP_RADIUS above the bar top, so it also covers the
                    // round cap drawn there.
                    canvas.drawLine(centerX, bottomY - barHeight - CAP_RADIUS, centerX, bottomY, cylinderBgPaint);
                }

                // A new gradient per bar spans that bar's own top to bottom, so every bar shows
                // the start color at its top whatever its height.
                final LinearGradient linearGradient = new LinearGradient(centerX, bottomY - barHeight, centerX, bottomY, cylinderStartColor, cylinderEndColor, Shader.TileMode.CLAMP);
                barPaint.setShader(linearGradient);
                canvas.drawLine(centerX, bottomY - barHeight, centerX, bottomY, barPaint);

                // 画柱顶的小圆点
                barPaint.setColor(getResources().getColor(R.color.bar_chart_view_cylinder_start));
                // The radius is half the bar stroke width, which rounds the flat top of the bar
                // line.
                canvas.drawCircle(centerX, bottomY - barHeight, CAP_RADIUS, barPaint);
            }

        }
    }

    /**
     * Finds the selected entry and recomputes its bar height and center with the same formulas as
     * drawBars; these must stay in step so the popup lines up with its bar. When no index matches,
     * nothing is drawn.
     */
    public final void drawSelectedPopup(Canvas canvas) {
        final int size = data.size();

        if (size == 0) return;

        for (int i = 0; i < size; i++) {
            if (i != selectedIndex) continue;

            final int xStep = getAxisWidth() / size;
            final int totalHeight = getAxisHeight();

            final int studyDuration = data.get(i).getStudyDuration();
            final int barHeight;
            if (studyDuration > maxValue) {
                barHeight = totalHeight;
            } else {
                barHeight = (int) ((studyDuration * 1.0F / maxValue) * totalHeight);  // 根据视图高度和数据值计算柱状图高度
            }
            final int centerX = AXIS_LEFT_MARGIN + xStep * i + (xStep / 2);

            // 绘制弹出框
            drawPopup(canvas, i, centerX, barHeight);
            break;
        }
    }

    public final void drawPopup(Canvas canvas, int index, int cx, int barHeight) {
        // 日期的标签文字
        final StringBuilder sb1 = new StringBuilder();
        sb1.append(ResourceStrings.getString(R.string.date));
        sb1.append("：");
        sb1.append(data.get(index).getStudyTime());
        String text1 = sb1.toString();

        // 时长标签
        final int studyDuration = data.get(index).getStudyDuration();
        // Only durations above 1 use the plural unit, so 0 and 1 take the singular one.
        String unit = studyDuration > 1 ? unitsLabel : unitLabel;

        final StringBuilder sb2 = new StringBuilder();
        sb2.append(nameLabel);
        sb2.append("：");
        sb2.append(studyDuration);
        sb2.append(unit);
        String text2 = sb2.toString();


        Rect rect1 = new Rect();
        textPaint.getTextBounds(text1, 0, text1.length(), rect1);
        int rect1Height = rect1.bottom - rect1.top;
        int rect1Width = rect1.right - rect1.left;

        Rect rect2 = new Rect();
        textPaint.getTextBounds(text2, 0, text2.length(), rect2);
        int rect2Height = rect2.bottom - rect2.top;
        int rect2Width = rect2.right - rect2.left;

        // The popup is the two text lines plus line spacing and padding, and its width follows the
        // wider line.
        final int popHeight = rect1Height + rect2Height + POP_LINE_SPACING + POP_PADDING_TOP + POP_PADDING_BOTTOM;
        final int popWidth = Math.max(rect1Width, rect2Width) + POP_PADDING_LEFT + POP_PADDING_RIGHT;

        // 判断文字提示放在左边还是右边
        final int popLeft;
        // Entries in the first half get the popup to the right of the bar and the rest to the
        // left. With 7 entries, size / 2 is 3, so indices 0 to 2 go right. The offset clears half
        // the highlight width plus POP_MARGIN_X.
        if (index < data.size() / 2) {
            // 左半轴数据的文字提示放在右边
            popLeft = (int) (cx + (cylinderBgPaint.getStrokeWidth() / 2F) + POP_MARGIN_X);
        } else {
            popLeft = (int) (cx - (cylinderBgPaint.getStrokeWidth() / 2F) - POP_MARGIN_X - popWidth);
        }

        final int axisHeight = getAxisHeight();
        final int popTop;
        // For a bar shorter than half the axis, the popup's bottom sits 3dp above the bar top if
        // the popup is no taller than the bar plus that 3dp. Otherwise its bottom rests dp2px(1) /
        // 2 + 1 pixels above the X axis. For a taller bar, the popup's top aligns with the top of
        // the cap, and it hangs down beside the bar.
        if (barHeight < axisHeight / 2) {
            // 柱状高度低于坐标轴一半
            final int spaceHeight = barHeight + SizeUtils.dp2px(barHeight > 0 ? 3F : 0);  // 弹出框底部距离柱状顶部的高度
            if (popHeight <= spaceHeight) {
                popTop = AXIS_TOP_MARGIN + axisHeight - spaceHeight - popHeight;
            } else {
                popTop = AXIS_TOP_MARGIN + axisHeight - popHeight - ((SizeUtils.dp2px(1F) / 2) + 1);
            }
        } else {
            popTop = AXIS_TOP_MARGIN + axisHeight - barHeight - CAP_RADIUS;
        }
        final RectF rectF = new RectF();
        rectF.left = popLeft;
        rectF.top = popTop;
        rectF.right = popLeft + popWidth;
        rectF.bottom = popTop + popHeight;

        // 绘制背景
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, popPaint);

        // 绘制文字
        textPaint.setColor(textColorPop);
        // drawText takes a baseline, so each line is moved down by its own text height below the
        // top padding.
        canvas.drawText(text1, popLeft + POP_PADDING_LEFT, popTop + POP_PADDING_TOP + rect1Height, textPaint);
        canvas.drawText(text2, popLeft + POP_PADDING_LEFT, popTop + rect1Height + POP_LINE_SPACING + rect2Height + POP_PADDING_TOP, textPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only press and drag change the selection; lifting the finger leaves it for the timer to
        // clear. Returning true for every event keeps the gesture's later events coming to this
        // view.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();

            if (!data.isEmpty() && isInsideChart(x, y)) {
                final int xStep = getAxisWidth() / data.size();
                // The slot index comes from the distance past the Y axis; with xStep 100, a touch
                // 250px right of the axis selects bar 2.
                selectedIndex = (int) ((x - AXIS_LEFT_MARGIN) / xStep);
                invalidate();

                // 先移除旧的定时器，再发送新的延迟消息
                handler.removeCallbacks(hidePopRunnable);
                handler.postDelayed(hidePopRunnable, ANIMATION_HIDE_DELAY_MS);
            }
        }
        return true;
    }

    public final boolean isInsideChart(float x, float y) {
        return x > AXIS_LEFT_MARGIN &&
                x < AXIS_LEFT_MARGIN + getAxisWidth() &&
                y > AXIS_TOP_MARGIN &&
                y < AXIS_TOP_MARGIN + getAxisHeight();
    }

    public final void clearSelection() {
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Null or empty input is ignored, and the previous entries stay shown. Otherwise the entries
     * are copied into this view's list, and postInvalidate requests a redraw from any thread.
     */
    public void setData(@Nullable List<StudyDurationEntity> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            this.data.clear();
            this.data.addAll(data);
            postInvalidate();
        }
    }
}
