// Stand-in for blankj's debug views (com.blankj.utildebug.base.view): a TextView that is gone while its text is empty.
package com.blankj.utildebug.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class EmptyGoneTextView extends AppCompatTextView {
    public EmptyGoneTextView(Context context) {
        this(context, null);
    }

    public EmptyGoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(TextUtils.isEmpty(getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
