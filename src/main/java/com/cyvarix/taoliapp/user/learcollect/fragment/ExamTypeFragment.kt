/*
 * Asks the exam-type question: it requests an option list for the current route, renders the list
 * that learingCollectInfo emits as a single choice, and enables the next button only while an
 * option is selected. On click it stores the chosen id under RequestData.examTypeId and opens
 * ExamTimeFragment, the next step of this route. The observer is registered in processEvents, and
 * it rebuilds the list only while the fragment is resumed.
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

class ExamTypeFragment : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    private var mAdapter: LearingCollectListAdapter? = null
    private var selectItem: Option? = null
    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.examtype_page()//神策事件前端埋点 - 进入examtype页面
        // Defaults to route id "2" when no highest-priority option exists.
        val routeId =
            RequestData.highestPrioritySelectOption?.routeId ?: "2"

        mViewModel.getLearingCollectOptionList(
            createParamMap(
                routeId,
                getRouteRuleValue(1, 1)
            ))
        // The max equals the route rule count, or 0 when there is no option or rule list.
        binding.learingProgress.max = (RequestData.highestPrioritySelectOption?.routeRule.let {
            if (it == null) {
                0
            } else {
                it.size
            }
        })

        with(progressViewModel) {
            progress.observe(viewLifecycleOwner) {
                binding.learingProgress.progress = it
            }
        }

        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.examtype_next_btn_click()//神策事件前端埋点 - 点击examtype页面的下一步按钮
            // Stores "null" as text if nothing is selected when tapped.
            RequestData.requestParams
                ?.put(RequestData.examTypeId, selectItem?.id.toString())
            navigator?.navigateToFragment(ExamTimeFragment())
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun registerEvent() {
        // Uses the fragment's view as lifecycle owner, so the observer is removed with the view;
        // results only render while this fragment is RESUMED.
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) { data ->
            when (data) {
                // Skips any emission equal, by equals, to a default-constructed
                // LearingCollectInfo.
                LearingCollectInfo::class.java.getDeclaredConstructor().newInstance() -> {
                    return@observe
                } // 默认构造的空实例不做处理
                else -> {
                    val learingCollectInfo: LearingCollectInfo = data as LearingCollectInfo
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        learingCollectInfo.toString()
                        processModels(learingCollectInfo)
                    }
                }
            }
        }
    }

    private fun processModels(LearingCollectInfo: LearingCollectInfo) {
        binding.learingWhyTv.text = LearingCollectInfo.title
        val mManager = LinearLayoutManager(requireActivity())
        // Replaces any earlier adapter on each emission; selectItem is not reset here.
        mAdapter = LearingCollectListAdapter(
            requireActivity(), LearingCollectInfo.options
        ) { _, item ->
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

        binding.learingListRecycleview.layoutManager = mManager
        binding.learingListRecycleview.adapter = mAdapter
    }
}
