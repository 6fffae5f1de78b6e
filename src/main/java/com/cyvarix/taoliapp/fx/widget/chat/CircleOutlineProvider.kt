/*
 * Gives a view an oval outline starting at the top-left corner, with width and height both set to
 * the given value truncated to whole pixels.
 */
package com.cyvarix.taoliapp.fx.widget.chat

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

     class CircleOutlineProvider( private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, radius.toInt(), radius.toInt())
        }
    }
