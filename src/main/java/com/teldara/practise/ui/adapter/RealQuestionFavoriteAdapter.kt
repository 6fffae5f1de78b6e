/*
 * Supplies ViewPager2 with one RealQuestionFavoriteChildFragment per question type, each built
 * from that type's value. The page list has zero items until update fills it with HEARING, READ
 * and WRITING in that order.
 */
package com.teldara.practise.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.fragment.RealQuestionFavoriteChildFragment

class RealQuestionFavoriteAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val positionList = arrayListOf<RealQuestionType>()

    override fun createFragment(position: Int): Fragment {
        // Returns a plain Fragment instead of indexing into an empty list.
        if (positionList.isEmpty()) return Fragment()
        return RealQuestionFavoriteChildFragment.newInstance(positionList[position].value)
    }

    override fun getItemCount(): Int {
        return positionList.size
    }

    /**
     * True until update has run, since nothing else adds pages.
     */
    fun isEmpty():Boolean{
        return positionList.isEmpty()
    }

    fun update() {
        // Clearing first keeps repeated calls at exactly three pages instead of appending
        // duplicates.
        positionList.clear()
        positionList.add(RealQuestionType.HEARING)
        positionList.add(RealQuestionType.READ)
        positionList.add(RealQuestionType.WRITING)
        notifyItemChanged(0, positionList.size)
    }

    companion object{
        private const val TAG = "RealQuestionFavoriteAdapter"
    }
}
