/*
 * Runs the target-time step that follows the target-level step. It requests this route's option
 * list and shows the returned title and choices. On next, it stores the chosen option's id under
 * RequestData.monthId and opens AgeFragment. The request goes out in initDatas and is answered
 * through the learingCollectInfo observer set up in processEvents, which calls processModels to
 * rebuild the list. The adapter callback updates selectItem and the next button together.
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
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel

class ToTargetLevelTimeFragment : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    private var mAdapter: LearingCollectListAdapter? = null
    private var selectItem: Option? = null

    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.toTargetLevel_time_page()
        val routeId = RequestData.highestPrioritySelectOption?.routeId ?: "1"
        // Uses the rule pair (2, 3) where the target-level step used (1, 2). The route id still
        // defaults to "1" when no highest-priority option exists.
        val ruleValue = getRouteRuleValue(2, 3)
        mViewModel.getLearingCollectOptionList(createParamMap(routeId, ruleValue))

        //进度监听
        progressViewModel.progress.observe(viewLifecycleOwner) {
            // Progress values come from the shared progressViewModel and are applied only while
            // the view lifecycle is active.
            binding.learingProgress.progress = it
        }

        /**
         * 下一步
         */
        binding.learingNextTv.setOnClickListener {
            // monthId gets selectItem's id as text, and AgeFragment is given this step's route
            // constant.
            LearingCollectEventTrace.INSTANCE.toTargetLevel_time_next_btn_click()
            //记录达标时间Id
            RequestData.requestParams?.put(RequestData.monthId, selectItem?.id.toString())
            //跳转下一步
            navigator?.navigateToFragment(AgeFragment(RounterConstant.toTargetLevelTimeFragment))
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun processModels(data: LearingCollectInfo) {
        binding.learingWhyTv.text = data.title
        val layoutManager = LinearLayoutManager(requireActivity())
        // Rebuilt from scratch for each accepted emission, so any earlier selection is lost when
        // new data arrives.
        mAdapter = LearingCollectListAdapter(
            requireActivity(), data.options,
            { _, item ->
                if (mAdapter?.getSelectPosition() == null) {
                    selectItem = null
                    binding.learingNextTv.isSelected = false
                    binding.learingNextTv.isEnabled = false
                } else {
                    // A non-null select position keeps the tapped item and turns next on. The
                    // click listener in initDatas then records that item's id.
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
        // Uses the view lifecycle as owner, so the observer goes away with the view; only
        // a resumed fragment renders updates.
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
