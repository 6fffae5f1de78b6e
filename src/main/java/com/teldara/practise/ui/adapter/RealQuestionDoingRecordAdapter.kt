/*
 * Supplies ViewPager2 with one RealQuestionDoingRecordChildFragment per question type; pages exist
 * only after update fills the type list in the order hearing, read, writing.
 */
package com.teldara.practise.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.fragment.RealQuestionDoingRecordChildFragment

/**
 * 做题记录 ViewPager2-Adapter
 */
internal class RealQuestionDoingRecordAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Page order: a page's position indexes this list, and the type's value is passed to its
     * fragment.
     */
    private val positionList = arrayListOf<RealQuestionType>()

    override fun createFragment(position: Int): Fragment {
        // With no types loaded, a plain Fragment is returned instead of indexing the empty list.
        if (positionList.isEmpty()) {
            return Fragment()
        }

        val type = positionList[position]
        return RealQuestionDoingRecordChildFragment.newInstance(type.value)
    }

    override fun getItemCount(): Int = positionList.size

    fun isEmpty(): Boolean {
        return positionList.isEmpty()
    }

    /**
     * The list is rebuilt from scratch, so repeated calls still leave exactly three pages.
     */
    fun update() {
        positionList.clear()
        positionList.add(RealQuestionType.HEARING)
        positionList.add(RealQuestionType.READ)
        positionList.add(RealQuestionType.WRITING)
        notifyItemChanged(0, positionList.size)
    }

    companion object {
        private const val TAG = "RealQuestionDoingRecordAdapter"
    }
}
