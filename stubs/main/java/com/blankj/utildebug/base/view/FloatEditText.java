// Stand-in for blankj's debug views (com.blankj.utildebug.base.view): an edit text used in its floating windows.
package com.blankj.utildebug.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FloatEditText extends AppCompatEditText {
    public FloatEditText(Context context) {
        super(context);
    }

    public FloatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
