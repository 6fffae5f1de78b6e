/*
 * Gives each grid cell offsets so that every gap between columns and rows equals spacing. The
 * column is the adapter position modulo spanCount, includeEdge adds spacing on the outer edges,
 * and right-to-left layouts swap the left and right values.
 */
package com.cyvarix.taoliapp.fx.common.util.divider;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public final Boolean isRtl(Context context) {
        //RecyclerView边界UI走向设置(左/右)
        Configuration config = context.getResources().getConfiguration();
        return config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item fills one span; with spanCount 3, position 7 sits in column 1.
        int column = position % spanCount; // item column
        Boolean rtl = isRtl(view.getContext());

        if (includeEdge) {
            if (rtl) {
                outRect.right = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.left = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            } else {
                // Multiplies before dividing to limit truncation; with spanCount 3 and spacing 30
                // the left/right pairs are 30/10, 20/20 and 10/30, so each inner gap is 10+20=30
                // and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            }

            // Only the first row gets a top inset, and every item also gets one below.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            if (rtl) {
                outRect.right = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.left = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            } else {
                // Without edges the pairs for spanCount 3 and spacing 30 are 0/20, 10/10 and 20/0,
                // so the outer edges stay flush and the inner gaps still sum to 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            }
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
