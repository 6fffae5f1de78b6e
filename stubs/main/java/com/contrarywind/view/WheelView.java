// Stand-in for Android-PickerView's wheel (com.contrarywind.view): a vertical wheel of items with the selected one in the
// middle between two divider lines; dragging turns it item by item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private int visibleItems = 5;
    private float lineSpacingMultiplier = 1.8f;
    private boolean cyclic;
    private WheelAdapter<?> adapter;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private String label = "";
    private DividerType dividerType = DividerType.FILL;
    private float downY;
    private float dragOffset;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(size);
        outPaint.setTextSize(size);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        setCurrentItem(Math.min(currentItem, Math.max(0, items.size() - 1)));
        requestLayout();
    }

    /** The items of [adapter], shown as their text. */
    public void setAdapter(WheelAdapter<?> adapter) {
        // The texts are copied once here with String.valueOf, so later changes to the adapter show
        // only after another setAdapter call, while the library's wheel reads the adapter each
        // time it draws.
        this.adapter = adapter;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        setItems(texts);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Whether the wheel wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** How many items the wheel shows at once (the height of the wheel). */
    public void setItemsVisibleCount(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        int n = items.size();
        this.currentItem = n == 0 ? 0 : cyclic ? ((currentItem % n) + n) % n : Math.max(0, Math.min(n - 1, currentItem));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setTextSize(float sp) {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(size);
        outPaint.setTextSize(size);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        int w = getPaddingLeft() + getPaddingRight();
        for (String s : items) {
            w = Math.max(w, (int) centerPaint.measureText(s + label) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic && !items.isEmpty()) {
                index = ((index % items.size()) + items.size()) % items.size();
            }
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * ih + dragOffset + textOffset;
            canvas.drawText(items.get(index) + (i == 0 ? label : ""), x, y, i == 0 ? centerPaint : outPaint);
        }
        // CIRCLE is drawn here like WRAP, as two short lines, while the library draws a circle
        // around the selected item for that type.
        float left = dividerType == DividerType.FILL ? 0 : getWidth() * 0.2f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 0.8f;
        canvas.drawLine(left, centerY - ih / 2, right, centerY - ih / 2, dividerPaint);
        canvas.drawLine(left, centerY + ih / 2, right, centerY + ih / 2, dividerPaint);
    }

    /**
     * This stub turns only by the rounded distance dragged when the finger lifts, with no fling,
     * and a tap keeps the current item yet still calls the listener; the library's wheel keeps
     * turning after a fling and scrolls to a tapped item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / ih);
                dragOffset = 0;
                setCurrentItem(currentItem + steps);
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }
}
