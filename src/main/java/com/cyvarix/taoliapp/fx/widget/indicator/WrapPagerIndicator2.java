/*
 * Draws one rounded box that tracks the selected tab title while the pager scrolls. The navigator
 * first hands over each title's bounds through onPositionDataProvide and then calls onPageScrolled
 * on every scroll step. That call moves the box between the current and next title's text bounds,
 * and onDraw fills and optionally outlines it. The setters only store values and do not redraw, so
 * a change shows at the next scroll step.
 */
package com.cyvarix.taoliapp.fx.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * The pill tab indicator: a rounded box around the selected title's text (padded by the vertical
 * and horizontal padding), filled and outlined in its colours, that slides with the pager; the
 * holder colour fills the strip behind the titles.
 */
public class WrapPagerIndicator2 extends View implements IPagerIndicator {

    private int verticalPadding;
    private int horizontalPadding;
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;
    private int roundRadius;
    /**
     * Title bounds from the navigator; the list passed in is kept as is, not copied.
     */
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The box in this view's coordinates, reused for every frame; it stays empty until the first
     * scroll step that has positions.
     */
    private final RectF rect = new RectF();

    public WrapPagerIndicator2(Context context) {
        super(context);
    }

    public void setVerticalPadding(int padding) {
        verticalPadding = padding;
    }

    public void setHorizontalPadding(int padding) {
        horizontalPadding = padding;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
    }

    public void setIndicatorHolderColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty box means there are no positions yet or the page is negative, so nothing is
        // drawn.
        if (rect.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        // The outline is drawn over the fill with the same radius, and only when a positive width
        // is set.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty() || position < 0) {
            rect.setEmpty();
            invalidate();
            return;
        }
        // Both indexes are clamped to the last title, so on the last page the next title is the
        // current one and the box stays put.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Only left and right interpolate: halfway (offset 0.5) from a title spanning 10 to 50
        // toward one spanning 70 to 130, with horizontal padding 8, the box runs from 32 to 98.
        rect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        rect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        // Top and bottom follow the current title only, so titles of different heights make the
        // box jump rather than slide vertically.
        rect.top = current.mContentTop - verticalPadding;
        rect.bottom = current.mContentBottom + verticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
