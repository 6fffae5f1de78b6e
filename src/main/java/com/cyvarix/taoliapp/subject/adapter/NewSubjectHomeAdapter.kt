/*
 * Provides the two fixed pages of the course home pager, studying courses at position 0 and all
 * courses at position 1. The position constants must agree with the tab title order set up in
 * NewSubjectHomeFragment.
 */
package com.cyvarix.taoliapp.subject.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.subject.fragment.NewAllCourseFragment
import com.cyvarix.taoliapp.subject.fragment.NewStudyingCourseFragment

class NewSubjectHomeAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        const val TAG = "NewSubjectHomeAdapter"
        const val TAB_COUNT = 2
        const val TAB_STUDYING = 0
        const val TAB_ALL = 1
    }

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        TAB_STUDYING -> NewStudyingCourseFragment.newInstance()
        TAB_ALL -> NewAllCourseFragment.newInstance()
        else -> Fragment()
    }
}
