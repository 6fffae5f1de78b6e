/*
 * Reports every scroll position change of this ScrollView to one optional listener, after the
 * platform has handled it, passing both the new and the previous horizontal and vertical offsets.
 */
package com.cyvarix.taoliapp.fx.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChangableScrollView extends ScrollView {

    public RankCard listener = null;

    public ChangableScrollView(@NonNull Context context) {
        super(context);
    }

    public ChangableScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set it scrolls like a plain ScrollView; each setter call replaces the
        // earlier listener.
        if (listener != null) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(RankCard listener) {
        this.listener = listener;
    }

    public interface RankCard {
        void onScrolled(ChangableScrollView view, int x, int y, int oldX, int oldY);
    }
}
