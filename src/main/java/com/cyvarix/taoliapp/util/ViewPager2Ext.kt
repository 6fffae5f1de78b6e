package com.cyvarix.taoliapp.util

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Get the current present row of the data item in page of ViewPage2
fun ViewPager2.getCurrentViewHolder(position: Int): RecyclerView.ViewHolder? {
    // ViewPager2 hosts its pages in an inner RecyclerView as its first child.
    val recyclerView = get(0) as RecyclerView
    // Returns null when that page is not currently laid out or attached.
    return recyclerView.findViewHolderForAdapterPosition(position)
}

// Get the view of the row in ViewPage2, if the row existed in cache
fun ViewPager2.getCurrentItemView(position: Int): View? {
    val recyclerView = get(0) as RecyclerView
    val layoutManager = recyclerView.layoutManager
    // Returns null if there is no layout manager or the position has no view.
    return layoutManager?.findViewByPosition(position)
}
