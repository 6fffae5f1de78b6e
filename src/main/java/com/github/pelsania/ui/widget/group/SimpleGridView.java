/*
 * Places children left to right and wraps to a new row when the next one would pass the right
 * edge; with column set, every child gets the same width, so the rows form a grid. onMeasure and
 * onLayout run the same wrapping walk: the first to total the row heights, the second to place
 * each cell and then shift it within its row according to align. xSpace and ySpace separate cells
 * and rows, and when outter is true they also inset the outer edges. Clicks reach the
 * ItemClickListener by child index once setOnItemListener has set the ids.
 */
package com.github.pelsania.ui.widget.group;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;

import com.github.pelsania.alib.R;
import com.github.pelsania.common.MapUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleGridView extends ViewGroup implements View.OnClickListener {
    /**
     * From sgv_align: 1 centres each cell vertically in its row and each row horizontally, 2
     * aligns cells to the row bottom, and any other value leaves them at the row top.
     */
    public final int align;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int xStart = outter ? getPaddingLeft() + xSpace : getPaddingLeft();
        int xEnd = outter ? r - l - getPaddingRight() - xSpace : r - l - getPaddingRight();
        int yStart = outter ? getPaddingTop() + ySpace : getPaddingTop();
        // cellRects is keyed by child index, rowSize holds each row's height and columnSpans each
        // row's horizontal extent; the second loop reads all three.
        SimpleArrayMap<Integer, Cell> cellRects = new SimpleArrayMap<>();
        SimpleArrayMap<Integer, Integer> rowSize = new SimpleArrayMap<>();
        SimpleArrayMap<Integer, ColumnSpan> columnSpans = new SimpleArrayMap<>();
        int currentLeft = xStart;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int state = view.getVisibility();
            if (state == GONE) continue;
            int width = view.getMeasuredWidth();
            // In column mode the width comes from columnWidth, the same width onMeasure gave the
            // child.
            if (column > 0) width = columnWidth(r - l);
            int height = view.getMeasuredHeight();
            Cell cell = new Cell();
            int currentRight = currentLeft + width;
            // On wrap, the cell restarts at xStart and the top moves down by the previous row's
            // height plus ySpace. If the very first child is already too wide, row becomes 1 but
            // row 0 has no recorded height, so the top stays put.
            if (currentRight > xEnd) {
                row += 1;
                currentRight = xStart + width;
                if (rowSize.containsKey(row - 1) && i < getChildCount())
                    yStart += rowSize.get(row - 1) + ySpace;
            }
            // rowSize is updated through MapUtils.putMaxInt with this child's height, and the
            // alignment pass reads the stored value as the row height.
            MapUtils.putMaxInt(rowSize, row, height);
            cell.row = row;
            cell.left = currentRight - width;
            cell.right = currentRight;
            cell.top = yStart;
            cell.bottom = yStart + height;
            cellRects.put(i, cell);
            currentLeft = currentRight + xSpace;
            ColumnSpan columnSpan = columnSpans.get(row);
            if (columnSpan == null) {
                columnSpan = new ColumnSpan();
                columnSpans.put(row, columnSpan);
            }
            // The first cell of a row sets start and each later cell moves end, so the span runs
            // from the row's first left edge to its last right edge.
            if (columnSpan.start == -1) columnSpan.start = cell.left;
            columnSpan.end = cell.right;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int state = view.getVisibility();
            if (state == GONE) continue;
            Cell cell = cellRects.get(i);
            if (align == 1) {
                // centre the cell vertically in its row and the row horizontally
                int top = cell.top;
                int bottom = cell.bottom;
                // E.g. a 40-high cell in a 60-high row moves down by 10; the row shift splits the
                // unused width, so a 200-wide span in 280 of room moves right by 40.
                cell.top += (rowSize.get(cell.row) - (cell.bottom - cell.top)) / 2;
                cell.bottom = cell.top + (bottom - top);
                ColumnSpan columnSpan = columnSpans.get(cell.row);
                int width = xEnd - xStart - (columnSpan.end - columnSpan.start);
                cell.left += width / 2;
                cell.right += width / 2;
            } else if (align == 2) {
                // align the cell to the bottom of its row
                int height = rowSize.get(cell.row);
                int top = cell.top;
                int bottom = cell.bottom;
                // E.g. a 40-high cell in a 60-high row moves down by 20.
                cell.top += height - (bottom - top);
                cell.bottom += height - (bottom - top);
            }
            view.layout(cell.left, cell.top, cell.right, cell.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int xStart = outter ? getPaddingLeft() + xSpace : getPaddingLeft();
        int xEnd = outter ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - xSpace :
                MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int yStart = outter ? getPaddingTop() + ySpace :
                getPaddingTop();
        int columnWidth = columnWidth(MeasureSpec.getSize(widthMeasureSpec));
        SimpleArrayMap<Integer, Integer> rowSize = new SimpleArrayMap<>();
        int currentLeft = xStart;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int state = view.getVisibility();
            if (state == GONE) continue;
            LayoutParams lp = view.getLayoutParams();
            if (column > 0) {
                // In column mode the child's own layout params are overwritten with the column
                // width before it is measured.
                lp.width = columnWidth;
            }
            view.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    view.getPaddingLeft() + view.getPaddingRight(),
                    lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    view.getPaddingTop() + view.getPaddingBottom(),
                    lp.height));
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int currentRight = currentLeft + width;
            // Same wrapping rule as onLayout, so the measured height fits the rows that onLayout
            // places.
            if (currentRight > xEnd) {
                row += 1;
                currentRight = xStart + width;
                if (rowSize.containsKey(row - 1) && i <= getChildCount() - 1)
                    yStart += rowSize.get(row - 1) + ySpace;
            }
            currentLeft = currentRight + xSpace;
            MapUtils.putMaxInt(rowSize, row, height);
        }
        // Height is the last row's top plus its height, plus a trailing ySpace when outter is
        // true, plus bottom padding, and at least the suggested minimum.
        if (rowSize.containsKey(row)) yStart = yStart + rowSize.get(row);
        yStart = outter ? yStart + ySpace : yStart;
        int finalHeight = Math.max(yStart + getPaddingBottom(),
                getSuggestedMinimumHeight());
        finalHeight = resolveSizeAndState(finalHeight, heightMeasureSpec, 0);
        // Width does not depend on the children: it is the horizontal padding or the suggested
        // minimum, resolved against the spec, so an exact width spec decides it.
        int finalWidth = Math.max(getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth());
        finalWidth = resolveSizeAndState(finalWidth, widthMeasureSpec, 0);
        setMeasuredDimension(finalWidth, finalHeight);
    }

    public int xSpace, ySpace, column;
    public ItemClickListener itemListener;
    public boolean outter = true;

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleGridView, 0, 0);
        xSpace = array.getDimensionPixelSize(R.styleable.SimpleGridView_xspace, 0);
        ySpace = array.getDimensionPixelSize(R.styleable.SimpleGridView_yspace, 0);
        outter = array.getBoolean(R.styleable.SimpleGridView_outter, true);
        align = array.getInt(R.styleable.SimpleGridView_sgv_align, 0);
        column = array.getInt(R.styleable.SimpleGridView_sgv_column, 0);
        array.recycle();
    }

    /**
     * Gives each current child its index as view id and this view as click listener, so onClick
     * can report v.getId() as the index; existing ids are replaced, and children added afterwards
     * are not wired.
     */
    public void setOnItemListener(ItemClickListener listener) {
        this.itemListener = listener;
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            View child = getChildAt(i);
            child.setId(i);
            child.setOnClickListener(this);
        }
    }

    /**
     * Only stores the value; nothing here requests a new measure or layout.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Removes padding, the gaps between columns and, with outter, the two outer gaps, then divides
     * by column; e.g. width 320, padding 10 each side, xSpace 10, 3 columns: 320 - 20 - 20 - 20 =
     * 260, / 3 = 86, leaving 2 px unused. Returns 0 when column is 0 or less.
     */
    public final int columnWidth(int specW) {
        int columnWidth = 0;
        if (column > 0) {
            columnWidth = specW - getPaddingLeft() - getPaddingRight();
            columnWidth = columnWidth - xSpace * (column - 1);
            columnWidth = outter ? columnWidth - xSpace * 2 : columnWidth;
            columnWidth = columnWidth / column;
        }
        return columnWidth;
    }

    public void setXSpace(int xSpace) {
        this.xSpace = xSpace;
    }

    public void setYSpace(int ySpace) {
        this.ySpace = ySpace;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Forwards the index, then hands the view to the SensorsData auto-track helper.
        itemListener.onItemClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    public static class ColumnSpan {
        /**
         * -1 marks a row that has no cell yet.
         */
        public int start = -1, end = -1;
    }

    public static class Cell {
        public int row;
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
