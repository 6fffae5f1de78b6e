/*
 * A TextView that passes its width spec as the height spec as well, so its height is measured
 * against the same constraint as its width.
 */
package com.cyvarix.taoliapp.fx.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class SquareTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an EXACTLY 120px width spec, the view measures 120 by 120. Under AT_MOST, the
        // height can still come out smaller than the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
