/*
 * Supplies ViewPager2 pages from a list of paths: the page count follows paths, but createFragment
 * returns a new empty Fragment for each position and never reads a path.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TakePhotoCameraPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager, lifecycle
) {

    val paths = arrayListOf<String>()

    override fun getItemCount(): Int {
        return paths.size
    }

    // 每一页都是空白的占位 Fragment
    override fun createFragment(position: Int): Fragment {
        return Fragment();
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<String>) {
        paths.clear()
        paths.addAll(list)
        // A full refresh fits here because the whole list is swapped at once, with no per-item
        // change tracking.
        notifyDataSetChanged()
    }

    companion object {
        const val TAG = "TakePhotoCameraPageAdapter"
    }
}
