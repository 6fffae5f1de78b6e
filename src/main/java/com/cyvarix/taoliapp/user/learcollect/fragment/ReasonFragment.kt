/*
 * Clears the shared RequestData answers, loads the purpose options and lets the user select
 * several of them. The adapter callback keeps the current selection in mSelectedItems and toggles
 * the next button through handleSelectionChange. On next, all selected ids are stored, along with
 * the route of the option with the smallest priority number. That option is also saved as
 * RequestData.highestPrioritySelectOption for later steps such as OverSeasTimeFragment, and its
 * priority decides which fragment opens next.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager


import com.cyvarix.taoliapp.databinding.FragmentReasonBinding
import com.cyvarix.taoliapp.user.learcollect.adapter.ReasonListAdapter
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel

class ReasonFragment : BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {

    /**
     * Replaced as a whole on every adapter callback, so it always matches what the adapter last
     * reported.
     */
    private var mSelectedItems: List<Option> = mutableListOf<Option>()

    private var mAdapter: ReasonListAdapter? = null
    /**
     * Priority values matched in the next-button when: 0 leads to OverSeasTimeFragment, 1 to
     * ExamTypeFragment.
     */
    private var LEAVE_INCHINA = 0
    private var EXAM = 1
    private fun processModels(info: LearingCollectInfo) {
        binding.learingWhyTv.text = info.title
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        // The callback delivers the whole current selection and its size each time the selection
        // changes.
        mAdapter = ReasonListAdapter(requireActivity(), info.options, null) { selectedItems, count ->
            mSelectedItems = selectedItems
            handleSelectionChange(count)
        }
        binding.learingListRecycleview.layoutManager = linearLayoutManager
        binding.learingListRecycleview.adapter = mAdapter
    }

    private fun handleSelectionChange(count: Int) {
        if (count > 0) {
            binding.learingNextTv.isSelected = true
            binding.learingNextTv.isEnabled = true
        } else {
            binding.learingNextTv.isSelected = false
            binding.learingNextTv.isEnabled = false
        }
    }

    override fun initDatas() {

        LearingCollectEventTrace.INSTANCE.reason_page()

        // Drops answers left from an earlier pass through the flow before any new ones are
        // written.
        RequestData.requestParams?.clear()

        mViewModel.getLearingCollectOptionList(createParamMap("0", 0))
        // Fixed length here, whereas OverSeasTimeFragment sizes its bar from the chosen option's
        // route rules.
        binding.learingProgress.max = 7

        progressViewModel.progress.observe(viewLifecycleOwner) {
            binding.learingProgress.progress = it
        }

        binding.learingNextTv.setOnClickListener {

            LearingCollectEventTrace.INSTANCE.reason_next_btn_click()

            // The smallest priority number wins: selections with priorities 2 and 0 pick the
            // option with 0. The !! throws if an option being compared has no priority.
            val highestPrioritySelectOption: Option? = mSelectedItems.minByOrNull { it.priority!! }
            val purposeids = mSelectedItems.map { it.id }


            // Every selected id is stored, not only the id of the winning option.
            RequestData.requestParams?.put(RequestData.purposeId, purposeids.toMutableList())


            // Null only when nothing is selected; then routeId is not stored and no navigation
            // happens.
            highestPrioritySelectOption?.let {
                RequestData.requestParams?.put(RequestData.routeId, it.routeId.toString())
                RequestData.requestParams.toString()
                RequestData.highestPrioritySelectOption = it

                RequestData.highestPrioritySelectOption.toString()
                // An option without a priority maps to -1 and falls into the else branch.
                val priority = it.priority ?: -1
                when (priority) {
                    LEAVE_INCHINA -> {
                        navigator?.navigateToFragment(OverSeasTimeFragment())
                    }

                    EXAM -> {
                        navigator?.navigateToFragment(ExamTypeFragment())
                    }

                    else -> {
                        navigator?.navigateToFragment(TargetLevelFragment())
                    }
                }

            }

        }
    }

    override fun processEvents() {
        registerEvent()

    }

    private fun registerEvent() {
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) {
            // Skip values equal to a freshly constructed (empty) instance
            if (it == LearingCollectInfo::class.java.getDeclaredConstructor().newInstance()) {
                return@observe
            }

            // Rebuilds the list only while resumed, so an update that arrives while another step
            // is on top does not redraw this one.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                it.toString()
                processModels(it)
            }
        }
    }


    override fun retryRequest() {
    }


}
