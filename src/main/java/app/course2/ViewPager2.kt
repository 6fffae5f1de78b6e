/*
 * Finds a ViewPager2 page through its inner RecyclerView, taken as child 0; the view comes from
 * the layout manager by position, the holder by adapter position, and either is null when that
 * page is not attached.
 */
package app.course2

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.findPageView(index: Int): View? {
    return (this[0] as RecyclerView)
        .let { recyclerView ->
            recyclerView.layoutManager?.findViewByPosition(index)
        }
}

inline fun ViewPager2.findPageViewHolder(index: Int): RecyclerView.ViewHolder? {
    return (this[0] as RecyclerView)
        .let { recyclerView ->
            recyclerView.findViewHolderForAdapterPosition(index)
        }
}
