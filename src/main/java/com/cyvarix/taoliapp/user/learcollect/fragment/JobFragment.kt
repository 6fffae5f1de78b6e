/*
 * Shows the survey step that asks which job the user finally chooses, as a single-choice vertical
 * list. initDatas requests this step's options with a route id and rule value picked from the step
 * named in from. registerEvent hands each real, resumed update to processModels, which builds the
 * list and ties the Next button's state to the selection. Next writes the chosen option's id into
 * the shared RequestData.requestParams under the job key. It then opens HskLevelFragment with the
 * same from, so the following step takes the matching route branch.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.core.os.bundleOf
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

/**
 * 最终选择做什么职业呢？
 */
class JobFragment(from: String = "") : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    // from travels in the arguments, so a fragment made anew by the system keeps the step it came from
    val from: String get() = arguments?.getString("from").orEmpty()

    init {
        // As in HskLevelFragment, from here is the constructor parameter, so the given value lands
        // in the arguments the getter reads.
        arguments = bundleOf("from" to from)
    }

    private var selectItem: Option? = null
    private var mAdapter: LearingCollectListAdapter? = null
    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.job_page()
        var routeId = ""
        var routerRule = 0
        if (from ==  RounterConstant.examTimeFragment) {//考试时间
            // For each origin, the routeId literal is only a fallback behind the stored
            // highest-priority option. Each getRouteRuleValue pair here is one lower in both
            // arguments than the pair HskLevelFragment uses for the same origin; for example, 4, 6
            // here against 5, 7 there.
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "2"
            routerRule = getRouteRuleValue(4, 6)
        } else if (from ==  RounterConstant.overSeasTimeFragment) {//留学时间
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "3"
            routerRule = getRouteRuleValue(3, 6)

        } else if (from ==  RounterConstant.toTargetLevelTimeFragment) {//来到达年
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "1"
            routerRule = getRouteRuleValue(4, 6)

        }
        mViewModel.getLearingCollectOptionList(createParamMap(routeId,routerRule))

        // Unlike HskLevelFragment, max is the route rule count with no extra slot, and 0 when no
        // option is stored.
        binding.learingProgress.max = (RequestData.highestPrioritySelectOption?.routeRule?.size ?: 0)
        progressViewModel.getProgress().observe(viewLifecycleOwner) {
            binding.learingProgress.progress = it
        }
        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.job_next_btn_click()
            // The job id is stored only when the shared map exists, and navigation happens either
            // way.
            if (RequestData.requestParams != null) {
                RequestData.requestParams!![RequestData.jobId] = selectItem?.id.toString()
            }
            // Passing this fragment's own from keeps the next step on the same route branch.
            navigator?.navigateToFragment(HskLevelFragment(from))
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun processModels(models: LearingCollectInfo) {
        binding.learingWhyTv.text = models.title
        val layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = LearingCollectListAdapter(
            requireActivity(), models.options
        ) { _, item ->
            if (mAdapter?.getSelectPosition() == null) {
                // A null select position means the tap left no item chosen, so the stored choice
                // is dropped and Next is turned off again.
                selectItem = null
                binding.learingNextTv.isSelected = false
                binding.learingNextTv.isEnabled = false
            } else {
                selectItem = item
                binding.learingNextTv.isSelected = true
                binding.learingNextTv.isEnabled = true
            }
        }
        binding.learingListRecycleview.layoutManager = layoutManager
        binding.learingListRecycleview.adapter = mAdapter
    }

    private fun registerEvent() {
        // View-scoped observer; the RESUMED check keeps a hidden fragment from rebuilding its
        // list.
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) {
            // a default-constructed info is only a placeholder value, skip it
            if (it != LearingCollectInfo::class.java.getDeclaredConstructor().newInstance()) {
                if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    it.toString()
                    processModels(it)
                }
            }
        }
    }

}
