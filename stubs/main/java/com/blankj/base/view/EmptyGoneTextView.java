// Stand-in for blankj's debug views (com.blankj.base.view): a TextView that is gone while its text is empty (the same
// view as the utildebug one, whose stand-in does the work).
package com.blankj.base.view;

import android.content.Context;
import android.util.AttributeSet;

public class EmptyGoneTextView extends com.blankj.utildebug.base.view.EmptyGoneTextView {
    public EmptyGoneTextView(Context context) {
        this(context, null);
    }

    public EmptyGoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
