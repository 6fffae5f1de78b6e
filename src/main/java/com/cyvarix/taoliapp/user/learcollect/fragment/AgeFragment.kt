/*
 * Shows the age question of a multi-step collection flow. initDatas picks a route id and type from
 * the step it came from and the highest-priority option's route rule, asks the view model for the
 * option list, and wires the progress bar and the next button. When the list info arrives while
 * the fragment is resumed, processModels shows the title and a list whose selection enables the
 * next button. Clicking next stores the chosen option's id and moves on to JobFragment, passing
 * the same from.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.databinding.FragmentReasonBinding
import com.cyvarix.taoliapp.user.learcollect.adapter.LearingCollectListAdapter
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel

class AgeFragment(
    from: String? = ""
) : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {
    // from travels in the arguments, so a fragment made anew by the system keeps the step it came from
    val from: String? get() = arguments?.getString("from")

    init {
        arguments = bundleOf("from" to from)
    }


    private var mAdapter: LearingCollectListAdapter? = null

    /**
     * Option chosen in the list. It is null until a choice is made or after the choice is cleared,
     * and it is read when next is clicked.
     */
    private var selectItem: Option? = null

    private fun processModels(info: LearingCollectInfo) {
        binding.learingWhyTv.setText(info.title)

        // A new adapter is built each time info arrives, replacing the previous one along with its
        // selection.
        mAdapter = LearingCollectListAdapter(
            requireActivity(),
            info.options
        ) { position, option ->
            if(mAdapter?.getSelectPosition() == null){
                selectItem = null
                binding.learingNextTv.isSelected = false
                binding.learingNextTv.isEnabled = false
            } else {
                selectItem = option
                binding.learingNextTv.isSelected = true
                binding.learingNextTv.isEnabled = true
            }
        }
        binding.learingListRecycleview.layoutManager = LinearLayoutManager(requireActivity())
        binding.learingListRecycleview.adapter = mAdapter

    }


    private fun registerEvent() {
        // The observer is tied to this fragment's view, so it goes away with the view.
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner, Observer {
            // Skip the empty default instance
            if (it != LearingCollectInfo::class.java.getDeclaredConstructor().newInstance()) {
                val info = it as LearingCollectInfo?
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    info.toString()
                    processModels(info!!)
                }
            }
        })

    }

    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.age_page()

        // If from matches none of the three steps below, the request is sent with an empty routeId
        // and type 0.
        var routeId = ""
        var type = 0

        if (from == RounterConstant.examTimeFragment) {

            // Example: a routeRule of [4, 6, 8, 7] at index 3 gives type 7, while a three-element
            // rule gives the default 5.
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "2"
            // A missing option, list or index falls back to 5.
            val itemNO = getRouteRuleValue(3, 5)

            type = itemNO
        }

        if (from == RounterConstant.overSeasTimeFragment) {
            routeId = RequestData.highestPrioritySelectOption?.routeId
                ?: "3"
            // This step reads index 2, one earlier than the other two steps.
            val itemNO = getRouteRuleValue(2, 5)

            type = itemNO
        }

        if (from == RounterConstant.toTargetLevelTimeFragment) {
            routeId = RequestData.highestPrioritySelectOption?.routeId
                ?: "1"
            val itemNO = getRouteRuleValue(3, 5)

            type = itemNO
        }

        mViewModel.getLearingCollectOptionList(
            createParamMap(
                routeId, type
            )
        )

        // The bar's maximum is the length of the route rule, or 0 when no option is set.
        binding.learingProgress.max = (RequestData.highestPrioritySelectOption?.routeRule?.size
            ?: 0)

        // Progress comes from the activity-scoped ProgressViewModel, so its value is shared across
        // the flow's fragments.
        progressViewModel.progress.observe(viewLifecycleOwner, Observer {
            binding.learingProgress.progress = it
        })

        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.age_next_btn_click()
            // The chosen id is stored under the ageId key. If requestParams is null, nothing is
            // stored.
            RequestData.requestParams?.put(RequestData.ageId, selectItem?.id.toString())
            (navigator)?.navigateToFragment(JobFragment(from.orEmpty()))
        }
    }

    override fun processEvents() {
        registerEvent()
    }
}
