/*
 * Draws a segmented control: a row of equally weighted, single-line TextViews, one per label,
 * inside a rounded outline with vertical separators, where the selected segment is filled with the
 * stroke colour. Labels come from the comma-separated sl_text attribute in the constructor, or
 * later from setTabs, which rebuilds the children. Selection is kept by RadioLayout:
 * onSelectionChanged invalidates, and dispatchDraw reads getCurrent to place the fill underneath
 * the children's text.
 */
package com.github.pelsania.ui.widget.group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarix.taoliapp.fx.common.util.DensityUtil;

import com.github.pelsania.alib.R;
import com.github.pelsania.ui.widget.RadioLayout;

public class SegmentLayout extends RadioLayout {
    /**
     * Path, rect and paint are built once in the constructor and reset on each dispatchDraw, so
     * drawing creates no new Path, RectF or Paint per frame.
     */
    public final Path path;
    public final RectF rect;
    public final Paint paint;
    public int strokeColor;
    public float cornerRadius;
    public float borderWidth;
    public ColorStateList textColors;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX; without the sl_text attribute it stays
     * 12, and setTabs then uses that value.
     */
    public float textSize = 12;

    public SegmentLayout(Context context) {
        this(context, null);
    }

    public SegmentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentLayout, 0, 0);
        strokeColor = a.getColor(R.styleable.SegmentLayout_sl_color, 0xFF000000);
        cornerRadius = a.getDimensionPixelSize(R.styleable.SegmentLayout_sl_radius, DensityUtil.dp2px(6.0F));
        borderWidth = a.getDimensionPixelOffset(R.styleable.SegmentLayout_sl_border, DensityUtil.dp2px(1.0F));
        if (a.hasValue(R.styleable.SegmentLayout_sl_text)) {
            // Each comma-separated part becomes one segment, e.g. "Day,Week,Month" gives three;
            // String.split drops trailing empty parts.
            String[] texts = a.getString(R.styleable.SegmentLayout_sl_text).split(",");
            textColors = a.getColorStateList(R.styleable.SegmentLayout_sl_text_color);
            textSize = a.getDimensionPixelSize(R.styleable.SegmentLayout_sl_text_size, 12);
            int currentIndex = a.getInteger(R.styleable.SegmentLayout_sl_selection, 0);
            // Zero width with weight 1 and full height gives every segment an equal share of the
            // width, which dispatchDraw relies on when it places separators at width / childCount;
            // all children share this one params object.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
            lp.weight = 1;
            for (int i = 0; i < texts.length; i++) {
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setMaxLines(1);
                view.setTextColor(textColors);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                view.setText(texts[i]);
                addView(view, lp);
            }
            // initial selection
            if (getChildCount() > currentIndex) {
                // An out-of-range sl_selection, such as 3 with three labels, is ignored, and no
                // selection is set here.
                setCurrentItem(currentIndex);
            }
        }

        a.recycle();

        // Created after the attributes are read, because the paint needs borderWidth and
        // strokeColor.
        path = new Path();
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (getChildCount() == 0) {
            return;
        }
        // Outline and separators share one path drawn in STROKE style; the style is set again
        // because the previous frame leaves the paint in FILL.
        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        // Insetting by half the border keeps the whole stroke inside the view, e.g. border 2 on a
        // 300-wide view gives an outline from x 1 to 299.
        rect.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2,
                getHeight() - borderWidth / 2);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // draws inner separators
        float separatorWidth = (float) getWidth() / getChildCount();
        int currentIndex = getCurrent();
        for (int i = 1; i < getChildCount(); i++) {
            path.moveTo(i * separatorWidth, 0);
            path.lineTo(i * separatorWidth, getHeight());
        }
        canvas.drawPath(path, paint);
        // A negative index leaves no segment filled.
        if (currentIndex >= 0) {
            path.reset();
            paint.setStyle(Paint.Style.FILL);
            float[] radius;
            // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so the first segment rounds only its left corners and the last
            // only its right ones. Each fill reaches half a border past its inner separators to
            // cover them: 300 wide, 3 children, border 2 gives 0 to 101, 99 to 201 and 199 to 299.
            if (currentIndex == 0) {
                float r = cornerRadius;
                radius = new float[]{r, r, 0, 0, 0, 0, r, r};
                rect.set(currentIndex * separatorWidth,
                        0,
                        (currentIndex + 1) * separatorWidth + borderWidth / 2,
                        getHeight());
            } else if (currentIndex == getChildCount() - 1) {
                float r = cornerRadius;
                radius = new float[]{0, 0, r, r, r, r, 0, 0};
                rect.set(currentIndex * separatorWidth - borderWidth / 2,
                        0,
                        getWidth() - borderWidth / 2,
                        getHeight());
            } else {
                radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                rect.set(currentIndex * separatorWidth - borderWidth / 2,
                        0,
                        (currentIndex + 1) * separatorWidth + borderWidth / 2,
                        getHeight());
            }
            path.addRoundRect(rect, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
        // Children are drawn last, so the labels appear on top of the fill.
        super.dispatchDraw(canvas);
    }

    /**
     * Replaces all segments with new labels, selects the first and rebinds child clicks; when
     * textColors is null the TextViews keep their default colours.
     */
    public void setTabs(final String[] texts) {
        removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
        lp.weight = 1;
        for (int i = 0; i < texts.length; i++) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(1);
            if (textColors != null) view.setTextColor(textColors);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setText(texts[i]);
            addView(view, lp);
        }
        // initial selection
        setCurrentItem(0);
        bindChildClicks();
    }
}
