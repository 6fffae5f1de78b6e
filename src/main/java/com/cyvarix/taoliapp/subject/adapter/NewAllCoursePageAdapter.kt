/*
 * Supplies one NewAllCourseChildFragment per CourseTabType to a ViewPager2, and update replaces
 * the whole tab list. Item ids mix a generation counter with the position. Calling
 * incrementGeneration and then update therefore makes every existing id unknown, so all page
 * fragments are rebuilt. incrementGeneration does not notify by itself.
 */
package com.cyvarix.taoliapp.subject.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.feat.domain.entity.CourseTabType
import com.cyvarix.taoliapp.subject.fragment.NewAllCourseChildFragment

class NewAllCoursePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAG = "NewSubjectHomeAdapter"
    }

    private val tabs = ArrayList<CourseTabType>()
    private var generation: Long = 0

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return NewAllCourseChildFragment.newInstance(tab.name, tab.code, tab.categoryId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<CourseTabType>) {
        tabs.clear()
        tabs.addAll(list)
        // On a full refresh, FragmentStateAdapter drops any fragment whose id containsItem
        // rejects.
        notifyDataSetChanged()
    }

    fun incrementGeneration() {
        generation++
    }

    // Item ids encode the generation so that bumping it forces fragments to be recreated
    override fun getItemId(position: Int): Long {
        // Example: generation 3, position 5 gives id 30005. This relies on positions staying below
        // 10000.
        return generation * 10000L + position
    }

    override fun containsItem(itemId: Long): Boolean {
        // Splits an id back apart, so 30005 becomes generation 3 and position 5. Ids from an older
        // generation are rejected.
        val itemGeneration = itemId / 10000L
        val position = (itemId % 10000L).toInt()
        return itemGeneration == generation && position in tabs.indices
    }
}
