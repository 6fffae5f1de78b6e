package ui.view.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.setChildCount(layoutRes: Int, count: Int, index: Int = 0) {
    // Views are removed only when the current count exceeds count; for example 5 children
    // with count 2 removes 3 views from index, leaving 2.
    if (this.childCount - count > 0) {
        this.removeViews(index, this.childCount - count)
    }

    // Missing children are inflated and appended until childCount reaches count.
    for (i in this.childCount until count) {
        this.inflate<View>(layoutRes, true)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): T {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot) as T
}
