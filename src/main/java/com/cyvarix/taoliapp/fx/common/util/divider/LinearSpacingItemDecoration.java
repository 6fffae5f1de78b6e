/*
 * Sets list offsets from the item's adapter position and from whether the layout manager scrolls
 * vertically. The first item gets startOffset on its leading side, the last item gets endOffset on
 * its trailing side, and every other item gets spacing after it.
 */
package com.cyvarix.taoliapp.fx.common.util.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int startOffset;
    public final int spacing;
    public final int endOffset;

    public LinearSpacingItemDecoration(int start, int spacing, int end) {
        this.startOffset = start;
        this.spacing = spacing;
        this.endOffset = end;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // Skips views whose adapter position is negative or past the item count, leaving their
        // offsets unset.
        if (position < 0 || position >= count) return;
        if (parent.getLayoutManager().canScrollVertically()) {
            // 上下偏移
            if (position == 0) {
                // With three items the bottoms are spacing, spacing and endOffset; if spacing is
                // zero or less and more items follow, the first item's bottom is not set here.
                outRect.top = startOffset;
                // A single item gets endOffset at the bottom instead of spacing, because it is also the last item.
                if (spacing > 0 && count > 1) {
                    outRect.bottom = spacing;
                } else if (count == 1) {
                    outRect.bottom = endOffset;
                }
            } else if (position == count - 1) {
                outRect.bottom = endOffset;
            } else {
                outRect.bottom = spacing;
            }
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // 左右偏移
            if (position == 0) {
                // A single item gets startOffset on the left and endOffset on the right, because
                // neither check excludes the other.
                outRect.left = startOffset;
            }
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = endOffset;
            } else {
                outRect.right = spacing;
            }
        }
    }
}
