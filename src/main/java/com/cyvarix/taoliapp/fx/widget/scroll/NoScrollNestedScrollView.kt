/*
 * Adds a switch to NestedScrollView: while isScrollEnabled is false, the view neither intercepts
 * nor consumes touches and drops scrollTo calls, so drags leave it unmoved and programmatic
 * scrollTo does nothing. Setting it back to true restores the base behaviour.
 */
package com.cyvarix.taoliapp.fx.widget.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class NoScrollNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var isScrollEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollEnabled) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!isScrollEnabled) return false
        return super.onTouchEvent(motionEvent)
    }

    override fun scrollTo(x: Int, y: Int) {
        if (!isScrollEnabled) return
        super.scrollTo(x, y)
    }
}
