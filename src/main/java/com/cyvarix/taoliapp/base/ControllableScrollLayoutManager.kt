/*
 * A LinearLayoutManager whose scrolling in both directions is gated by a mutable flag, so a
 * RecyclerView using it can be locked and unlocked at run time.
 */
package com.cyvarix.taoliapp.base

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class ControllableScrollLayoutManager: LinearLayoutManager {
    /**
     * Starts false, so a new manager refuses all scrolling until a caller sets it to true.
     */
    var scrollEnabled = false

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

}
