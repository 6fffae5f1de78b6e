/*
 * Turns RadioLayout into a tab strip that draws a full-width underline along the bottom and an
 * indicator under the tab at getCurrent, behind the tab views. After setupWithViewPager, tabs and
 * pager move together: a click goes through selectTab to the pager, pager scroll callbacks call
 * updateScroll, which selects the tab once a page settles, and onSelectionChanged pushes the
 * selected index back to the pager. Sizes and colours come from tl_ attributes and default to 0,
 * so nothing visible is drawn unless they are set.
 */
package com.github.pelsania.ui.widget.group;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.pelsania.alib.R;
import com.github.pelsania.ui.widget.RadioLayout;

public class TabLayout extends RadioLayout {
    public final int indicatorThickness;
    public final int indicatorColor;
    public final int indicatorWidth;
    public final int indicatorRadius;
    public final int indicatorPaddingBottom;
    public final int underlineColor;
    public final int underlineThickness;

    public final RectF indicatorRect;
    public final Paint paint;
    public ViewPager viewPager;
    public int scrollPosition;
    public float scrollOffset;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, 0, 0);
        indicatorColor = a.getColor(R.styleable.TabLayout_tl_indicatorColor, 0);
        indicatorThickness = a.getDimensionPixelSize(R.styleable.TabLayout_tl_indicatorThickness,
                0);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tl_indicatorWidth,
                0);
        indicatorRadius = a.getDimensionPixelSize(R.styleable.TabLayout_tl_indicatorRadius, 0);
        indicatorPaddingBottom = a.getDimensionPixelSize(R.styleable.TabLayout_tl_indicatorPaddingBottom, 0);
        underlineColor = a.getColor(R.styleable.TabLayout_tl_underlineColor, 0);
        underlineThickness = a.getDimensionPixelSize(R.styleable.TabLayout_tl_underlineThickness,
                0);
        a.recycle();
        // rect
        indicatorRect = new RectF();
        // paint
        paint = new Paint();
        // forward tab clicks to the view pager
        setOnItemClickListener((index, fromUser) -> {
            // The listener returns what selectTab returns, false in every case; the pager is moved
            // only for clicks made by the user.
            return selectTab(index, fromUser);
        });
    }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        invalidate();
        if (viewPager != null) {
            // Keeps the pager on the same index as the selected tab.
            viewPager.setCurrentItem(getCurrent());
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Nothing to do if there's nothing to draw
        if (getChildCount() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // draw underline
        indicatorRect.set(0, getHeight() - underlineThickness, getWidth(), getHeight());
        paint.setColor(underlineColor);
        canvas.drawRect(indicatorRect, paint);

        // E.g. height 48, thickness 4, padding bottom 2: the indicator spans y 42 to 46.
        int indicatorTop = getHeight() - indicatorThickness - indicatorPaddingBottom;
        int indicatorBottom = indicatorTop + indicatorThickness;
        // Draw the indicator
        View selectedTitle = getChildAt(getCurrent());
        float left = selectedTitle.getLeft();
        float width = selectedTitle.getWidth();
        // A fixed indicatorWidth is centred on the tab, e.g. a tab at x 100, 80 wide, with
        // indicatorWidth 20 gives 130 to 150; indicatorWidth / 2 is integer division, so an odd
        // width loses one pixel. Otherwise the indicator spans the whole tab.
        if (indicatorWidth > 0) {
            left = left + width / 2F;
            indicatorRect.set(left - indicatorWidth / 2, indicatorTop,
                    left + indicatorWidth / 2, indicatorBottom);
        } else {
            indicatorRect.set(left, indicatorTop,
                    left + width, indicatorBottom);
        }
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, paint);

        // Tabs are drawn after the underline and indicator, so they sit on top.
        super.dispatchDraw(canvas);
    }

    /**
     * An inner class, so pager callbacks can update this layout's scroll fields and selection.
     */
    public class PageChangeHandler implements ViewPager.OnPageChangeListener {
        public int scrollState;

        @Override
        public void onPageScrollStateChanged(int state) {
            this.scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            updateScroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Acts only when the last reported scroll state is idle; during a drag or settle the
            // tab follows onPageScrolled once the offset reaches 0.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                updateScroll(position, 0f);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another handler; none is removed from a previously set pager.
        viewPager.addOnPageChangeListener(new PageChangeHandler());
    }

    public final void updateScroll(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        // A settled page (offset 0) selects its tab, e.g. landing on page 2 selects tab 2 unless
        // it is already current; skipping the matching case avoids re-running selection for the
        // same index.
        if (positionOffset == 0f && getCurrent() != scrollPosition) {
            setCurrentItem(scrollPosition);
        }
        invalidate();
    }

    public final boolean selectTab(int index, boolean fromUser) {
        if (fromUser && viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        return false;
    }
}
