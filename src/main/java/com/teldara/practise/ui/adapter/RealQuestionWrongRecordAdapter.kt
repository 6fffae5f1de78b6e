/*
 * Supplies a ViewPager2 with one wrong-record child fragment per question type. It keeps no
 * references to the fragments it creates, and shows no pages until update() fills the type list.
 */
package com.teldara.practise.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.fragment.RealQuestionWrongRecordChildFragment

class RealQuestionWrongRecordAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val positionList = ArrayList<RealQuestionType>()

    override fun createFragment(position: Int): Fragment {
        // An empty list falls back to a blank Fragment instead of indexing into it.
        if (positionList.isEmpty()) {
            return Fragment()
        }
        return RealQuestionWrongRecordChildFragment.newInstance(positionList[position].value)
    }

    override fun getItemCount(): Int {
        return positionList.size
    }

    fun isEmpty(): Boolean {
        return positionList.isEmpty()
    }

    fun update() {
        // Clearing first keeps repeated calls at three entries: HEARING at position 0, READ at 1
        // and WRITING at 2.
        positionList.clear()
        positionList.add(RealQuestionType.HEARING)
        positionList.add(RealQuestionType.READ)
        positionList.add(RealQuestionType.WRITING)
        notifyItemChanged(0, positionList.size)
    }

    companion object {
        private const val TAG = "RealQuestionWrongRecordAdapter"
    }

}
