/*
 * Asks the exam-time question: it requests an option list from LearingCollectViewModel for the
 * current route, then renders whatever learingCollectInfo emits as a single-choice list. The
 * selection callback keeps selectItem and the next button's enabled state together. The click
 * handler stores the chosen id under RequestData.monthId and opens AgeFragment. The list only
 * appears once processEvents has registered the observer, because initDatas itself never reads the
 * result.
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

class ExamTimeFragment : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    private var mAdapter: LearingCollectListAdapter? = null
    private var selectItem: Option? = null
    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.examtime_page()//神策事件前端埋点 - 进入examtime页面
        // Falls back to route id "2" when no highest-priority option was chosen earlier in the
        // flow.
        val routeId =
            RequestData.highestPrioritySelectOption?.routeId ?: "2"
        val routeValue = getRouteRuleValue(2, 3)
        // The result is not returned here; it arrives through learingCollectInfo, which
        // registerEvent observes.
        mViewModel.getLearingCollectOptionList(
            createParamMap(
                routeId,
                routeValue
            ))
        // Unlike ChineseLevelFragment, the max is the route rule count with nothing added; with no
        // rules it is 0.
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

        // The stored value is the string "null" if the button is tapped while selectItem is null.
        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.examtime_next_btn_click()//神策事件前端埋点 - 点击examtime页面的下一步按钮
            RequestData.requestParams
                ?.put(RequestData.monthId, selectItem?.id.toString())
            // Passes this page's route constant into AgeFragment's constructor.
            navigator?.navigateToFragment(AgeFragment(RounterConstant.examTimeFragment))
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun registerEvent() {
        // Observes with the view lifecycle as owner, so the observer is removed with this fragment's
        // view; the RESUMED check keeps a hidden fragment from rebuilding its list.
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) { data ->
            when (data) {
                // The when branch compares by equals against a freshly built default instance, so
                // any emission equal to an empty LearingCollectInfo is skipped; this depends on
                // how LearingCollectInfo defines equals.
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
        // Each emission builds a new adapter and replaces the previous one; selectItem keeps its
        // old value until the new adapter's callback fires.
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
