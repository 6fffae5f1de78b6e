/*
 * Shows one question of the learning-collection flow as a single-choice list built from a
 * ChineseProficiency passed to the constructor, and mirrors shared progress on a bar. The
 * adapter's selection callback keeps selectItem and the next button's enabled state in step. The
 * next button writes the chosen option id into RequestData.requestParams, then picks the next
 * route by whether that option has describe text.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import app.route.AppRoutes

import com.cyvarix.taoliapp.databinding.FragmentChineseLevelBinding
import com.cyvarix.taoliapp.user.learcollect.adapter.ChineseLevelListAdapter
import com.cyvarix.taoliapp.user.learcollect.bean.ChineseProficiency
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel

class ChineseLevelFragment(
    private var selectChineseProficiency: ChineseProficiency? = null
) : BaseProgressFragment<LearingCollectViewModel, FragmentChineseLevelBinding>() {
    private var mAdapter: ChineseLevelListAdapter? = null
    /**
     * Holds the last option reported by the adapter callback; it is null whenever the adapter has
     * no selected position, which is also when the next button is disabled.
     */
    private var selectItem: Option? = null

    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.chineseLevel_page()//神策事件前端埋点 - 进入chineseLevel页面
        // The max is the route rule count plus two, or 2 when there is no highest-priority option
        // or rule list; for example, three rules give 5.
        binding.learingProgress.max =
            (RequestData.highestPrioritySelectOption?.routeRule.let {
                if (it == null) {
                    0
                } else {
                    it.size
                }
            } + 2)
        with(progressViewModel) {
            progress.observe(viewLifecycleOwner) {
                binding.learingProgress.progress = it
            }
        }

        // Without a proficiency the list is never built, so no option can be selected.
        selectChineseProficiency?.let { processModels(it) }

    }

    private fun processModels(ChineseProficiency: ChineseProficiency) {
        binding.learingWhyTv.text = ChineseProficiency.title
        val mManager = LinearLayoutManager(requireActivity())
        ChineseProficiency.options.let {
            // The callback reads the mAdapter field rather than a local variable; this assignment
            // sets that field before any item can be tapped.
            mAdapter = ChineseLevelListAdapter(requireActivity(), it) { _, item ->
                if (mAdapter?.getSelectPosition() == null) {
                    selectItem = null
                    binding.learingNextTv.isSelected = false
                    binding.learingNextTv.isEnabled = false
                } else {
                    selectItem = item
                    binding.learingNextTv.isSelected = true
                    binding.learingNextTv.isEnabled = true
                }
            }
        }
        binding.chineseLevelListRecycleview.layoutManager = mManager
        binding.chineseLevelListRecycleview.adapter = mAdapter
    }


    override fun initEvents() {
        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.chineseLevel_next_btn_click()//神策事件前端埋点 - 点击chineseLevel页面的下一步按钮
            // selectItem?.id.toString() yields the string "null" when nothing is selected, because
            // toString is defined on nullable receivers.
            RequestData.requestParams
                ?.put(RequestData.levelId, selectItem?.id.toString())
            // An option with no describe text goes to the learning-collect route for this page's
            // constant; any other option goes to the HSK level page of the analyze routes.
            if (selectItem?.describe.isNullOrEmpty())
                AppRoutes.UserRoutes.LearningCollectRoutes.navigate(RounterConstant.chineseLevelFragment)
            else
                AppRoutes.UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(
                    RounterConstant.hskLevelFragment
                )
        }
    }
}
