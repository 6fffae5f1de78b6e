/*
 * ViewPager2 adapter that shows one CourseWeeklyChildFragment per report id string. update
 * replaces the whole id list. getItemId and containsItem derive ids from the same position/id
 * pair, so the adapter can tell which saved fragments still belong to a page.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvarix.taoliapp.course.thailandspecial.fragment.CourseWeeklyChildFragment

class CourseWeeklyPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAG = "CourseWeeklyPageAdapter"
    }

    private val dataList = ArrayList<String>()

    override fun getItemCount() = dataList.size

    /**
     * Example: position 0 with id "r1" hashes the string "0/r1". The same report at a different
     * position gets a different id, so its fragment is rebuilt.
     */
    override fun getItemId(position: Int): Long = itemIdOf(position, dataList[position])

    /**
     * Must agree with getItemId. The check scans every position, so its cost grows with the number
     * of pages.
     */
    override fun containsItem(itemId: Long): Boolean =
        dataList.indices.any { itemIdOf(it, dataList[it]) == itemId }

    private fun itemIdOf(position: Int, reportId: String): Long =
        "$position/$reportId".hashCode().toLong()

    override fun createFragment(position: Int): Fragment {
        return if (dataList.isEmpty()) {
            Fragment()
        } else {
            dataList[position].let { reportId ->
                CourseWeeklyChildFragment.newInstance().apply {
                    // Each page fragment receives only its report id.
                    this.reportId = reportId
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
