/*
 * Feeds a ViewPager2 with one answer-display fragment per AnswerResult and keeps each created
 * fragment in a map keyed by its position. update replaces the data and notifies. Because the
 * adapter keeps FragmentStateAdapter's default position-based item IDs, existing fragments survive
 * that refresh. onBindViewHolder then pushes the new AnswerResult into the fragment already held
 * at that position.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.ui.fragment.PractiseAnswerDisplayFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener

/**
 * 刷题模式-答案展示adapter
 */
class PractiseAnswerDisplayStateAdapter(
    private val from2: String,
    private val businessType: Int,
    private var answerDisplayParam: AnswerDisplayParamBean,
    private val onQuestionFavoriteUpdateListener : OnQuestionFavoriteUpdateListener,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val dataList = arrayListOf<AnswerResult>()

    /**
     * Insertion-ordered, so getFragmentList returns fragments in creation order, which need not be
     * position order. An entry is replaced when its position is created again.
     */
    private val fragmentMap =  linkedMapOf<Int, PractiseAnswerDisplayFragment>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Guards the empty list, where dataList[position] would throw.
        if (dataList.isEmpty()) {
            return Fragment()
        }
        val answerResult = dataList[position]
        // Sideways sliding is enabled only when more than one result is shown.
        val answerDisplayFragment = PractiseAnswerDisplayFragment.newInstance(
            mAnswerDisplayParamBean = answerDisplayParam,
            businessType = businessType,
            isSupportingLeftAndRightSliding = dataList.size > 1,
        )
        answerDisplayFragment.from = from2
        answerDisplayFragment.favoriteUpdateListener = onQuestionFavoriteUpdateListener
        answerDisplayFragment.answerResult = answerResult
        fragmentMap[position] = answerDisplayFragment

        return answerDisplayFragment
    }

    fun getFragmentList(): List<PractiseAnswerDisplayFragment> {
        return fragmentMap.values.toList()
    }

    fun getPractiseAnswerDisplayFragment(index: Int): PractiseAnswerDisplayFragment? {
        return fragmentMap[index]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<AnswerResult>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Null when no fragment has been created for this position yet; that fragment gets its
        // data in createFragment instead.
        val fragment = fragmentMap[position]
        if (fragment != null) {
            val data = dataList[position]
            fragment.update(data)
        }

    }
}
