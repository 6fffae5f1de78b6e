/*
 * Runs the target-level step of the learning-collection flow. initDatas asks the shared view model
 * for the current route's option list. The learingCollectInfo observer registered in processEvents
 * then shows the reply through processModels. The adapter's selection callback keeps selectItem
 * and the next button in step. The next click stores selectItem's id under RequestData.targetId
 * and moves to ToTargetLevelTimeFragment.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.databinding.FragmentReasonBinding
import com.cyvarix.taoliapp.user.learcollect.adapter.LearingCollectListAdapter
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel

class TargetLevelFragment : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    private var mAdapter: LearingCollectListAdapter? = null
    private var selectItem: Option? = null

    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.targetLevel_page()
        // Falls back to route "1" when no highest-priority option was chosen earlier.
        val routeId = RequestData.highestPrioritySelectOption?.routeId ?: "1"
        val ruleValue = getRouteRuleValue(1, 2)
        // The reply comes back later through learingCollectInfo, not as a return value, so the
        // list is built in the observer rather than here.
        mViewModel.getLearingCollectOptionList(createParamMap(routeId, ruleValue))

        //设置进物框最大值
        binding.learingProgress.max = RequestData.highestPrioritySelectOption?.routeRule?.size ?: 0
        //进度监听
        progressViewModel.progress.observe(viewLifecycleOwner) {
            // Each value from the shared progressViewModel goes straight to the bar, whose max was
            // just set to the route rule count, or 0 when there is none.
            binding.learingProgress.progress = it
        }

        /**
         * 下一步
         */
        binding.learingNextTv.setOnClickListener {
            // selectItem is read when the click happens, so the stored id is whatever the list
            // callback set last.
            LearingCollectEventTrace.INSTANCE.targetLevel_next_btn_click()
            //记录目标课程等级
            RequestData.requestParams?.put(RequestData.targetId, selectItem?.id.toString())
            //跳转下一步
            navigator?.navigateToFragment(ToTargetLevelTimeFragment())
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun processModels(data: LearingCollectInfo) {
        binding.learingWhyTv.text = data.title
        val layoutManager = LinearLayoutManager(requireActivity())
        // A new adapter is built for every accepted emission, replacing the previous one and its
        // selection. The callback reads mAdapter only when it fires, and by then it refers to this
        // adapter.
        mAdapter = LearingCollectListAdapter(
            requireActivity(), data.options,
            { _, item ->
                if (mAdapter?.getSelectPosition() == null) {
                    // A null select position means the choice was cleared, so the stored item is
                    // dropped and next is turned off.
                    selectItem = null
                    binding.learingNextTv.isSelected = false
                    binding.learingNextTv.isEnabled = false
                } else {
                    selectItem = item
                    binding.learingNextTv.isSelected = true
                    binding.learingNextTv.isEnabled = true
                }
            }
        )
        binding.learingListRecycleview.layoutManager = layoutManager
        binding.learingListRecycleview.adapter = mAdapter
    }

    private fun registerEvent() {
        // Observed with this fragment's view lifecycle as owner; the
        // RESUMED check below keeps hidden fragments sharing the view model from rebuilding their
        // lists.
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) { data ->
            // skip the empty default instance
            if (data == LearingCollectInfo()) return@observe
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                data.toString()
                processModels(data)
            }
        }
    }
}
