/*
 * Supplies a ViewPager2 with one wrong-book child fragment per question type, and broadcasts page
 * changes to those fragments. Each fragment that createFragment builds is also stored as an
 * OnPageSelectedListener, keyed by its type's value. Until update() fills the type list, the item
 * count is zero.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.listener.OnPageSelectedListener
import com.teldara.practise.ui.fragment.RealQuestionWrongBookChildFragment

class RealQuestionWrongBookAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val positionList = ArrayList<RealQuestionType>()
    /**
     * Keyed by RealQuestionType.value, so a fragment recreated for the same type replaces the
     * earlier entry rather than adding a second one.
     */
    private val sparseArray: SparseArray<OnPageSelectedListener> = SparseArray()

    override fun createFragment(position: Int): Fragment {
        // An empty list falls back to a blank Fragment instead of indexing into it.
        if (positionList.isEmpty()) {
            return Fragment()
        }
        val fragment = RealQuestionWrongBookChildFragment.newInstance(positionList[position].value)
        sparseArray.put(positionList[position].value, fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return positionList.size
    }

    fun isEmpty(): Boolean {
        return positionList.isEmpty()
    }

    /**
     * Every registered fragment receives the same position, not only the fragment shown at that
     * position.
     */
    fun onPageSelected(position: Int) {
        sparseArray.forEach { key, value ->
            value.onPageSelected(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        // The order of adds fixes page positions: 0 is HEARING, 1 is READ and 2 is WRITING.
        positionList.clear()
        positionList.add(RealQuestionType.HEARING)
        positionList.add(RealQuestionType.READ)
        positionList.add(RealQuestionType.WRITING)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "RealQuestionWrongBookAdapter"
    }
}
