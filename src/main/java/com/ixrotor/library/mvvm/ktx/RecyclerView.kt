/*
 * Configures a RecyclerView in one chained call, and removes all of its item decorations.
 */
package com.ixrotor.library.mvvm.ktx

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    nestedScrolling: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManger
    // Declares that the RecyclerView's own size does not change when adapter content changes.
    this.setHasFixedSize(true)
    this.adapter = bindAdapter
    this.isNestedScrollingEnabled = nestedScrolling

    return this
}

fun RecyclerView.removeAllItemDecorations() {
    val size = itemDecorationCount
    // 从后往前删除，避免下标越界
    for (i in size - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
