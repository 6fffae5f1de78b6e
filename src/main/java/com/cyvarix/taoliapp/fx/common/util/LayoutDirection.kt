package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import android.widget.TextView

// View setters for Java callers (LayoutDirectionKt); a null view is skipped.

fun setVisible(view: View?, visible: Boolean) {
    view?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setShown(view: View?, shown: Boolean) {
    view?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
}

fun setAllVisible(visible: Boolean, vararg views: View?) {
    views.forEach { setVisible(it, visible) }
}

fun setText(view: TextView?, text: CharSequence?) {
    view?.text = text
}
