/*
 * Shows the result screen for one group of characters in the stroke course. initViews reads the
 * group position from the arguments into groupIndex, and initDatas then checks it against the
 * groups in HanZiCache, so it expects initViews to have run first. Proceed opens the next group's
 * detail screen and closes this activity.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiDetailActivity
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiReportBinding
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.hanzi.cache.HanZiCache
import app.strings.ResourceStrings

class StrokeHanZiReportFragment : BaseFragment<BaseViewModel, FragmentStrokeHanZiReportBinding>() {

    companion object {
        const val TAG = "StrokeHanZiReportFragment"
        const val ARG_GROUP_INDEX = "GROUP_INDEX"

        fun newInstance(groupIndex: Int): StrokeHanZiReportFragment {
            val args = Bundle().apply {
                putInt(ARG_GROUP_INDEX, groupIndex)
            }
            return StrokeHanZiReportFragment().apply {
                arguments = args
            }
        }
    }

    private var groupIndex: Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Falls back to 0 when there are no arguments, and Bundle.getInt also yields 0 when the
        // key is missing.
        groupIndex = arguments?.getInt(ARG_GROUP_INDEX) ?: 0
    }

    override fun initDatas() {
        super.initDatas()
        val hanZiItems = HanZiCache.getItems()
        val groupSize = hanZiItems.size
        // A position past the last cached group gives a null list, so the report then shows 0.
        val currentGroupHanZiItems = if (groupIndex <= groupSize - 1) {
            hanZiItems[groupIndex].hanziList
        } else {
            null
        }
        // Proceed is enabled only when a later group exists: with 3 cached groups, positions 0 and
        // 1 enable it and position 2 disables it.
        val isGroupEnable = groupIndex < groupSize - 1
        binding.btnProceed.isEnabled = isGroupEnable
        binding.btnProceed.setBackgroundResource(if (isGroupEnable) R.drawable.btn_bg_ff6b7c_ff4257_round_16 else R.drawable.btn_bg_fecdd1_round_16)

        val rightCount = currentGroupHanZiItems?.size ?: 0
        binding.reportDescTv.text = ResourceStrings.getString(R.string.stroke_words_mastered, rightCount.toString())
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.onSingleClick {
            mActivity.finish()
        }

        binding.btnRest.onSingleClick {
            mActivity.finish()
        }

        binding.btnProceed.onSingleClick {
            val hanZiItems = HanZiCache.getItems()
            val groupSize = hanZiItems.size
            // 有下一组时进入下一组
            if (groupIndex < groupSize - 1) {
                val childGroupIndex = groupIndex + 1
                val childGroupQuestions = hanZiItems[childGroupIndex]
                // Records the next position on the item before passing it on, so the detail screen
                // receives which group it is.
                childGroupQuestions.groupIndex = childGroupIndex
                StrokeHanZiDetailActivity.start(mActivity, childGroupQuestions)
                mActivity.finish()
            }
        }
    }
}
