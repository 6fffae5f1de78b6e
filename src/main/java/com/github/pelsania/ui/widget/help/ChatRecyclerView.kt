/*
 * Keeps the position of the latest touch event and lets one optional callback take events before
 * the list handles them.
 */
package com.github.pelsania.ui.widget.help

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerView @JvmOverloads constructor(context: Context,
                        attrs: AttributeSet? = null) : RecyclerView(context, attrs){
    /** 记录最近一次触摸事件点的x */
    var lastDownX = 0
        private set
    /** 记录最近一次触摸事件点的y */
    var lastDownY = 0
        private set

    private var listener: ((MotionEvent) -> Boolean)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        lastDownX = ev.x.toInt()
        lastDownY = ev.y.toInt()
        // Coordinates are updated for every action before the callback runs, so it can read them;
        // a true result returns early and super never sees the event.
        if (listener?.invoke(ev) == true) return true
        return super.dispatchTouchEvent(ev)
    }

    fun setDipsthEventCallback(callback: (MotionEvent) -> Boolean) {
        listener = callback
    }
}
