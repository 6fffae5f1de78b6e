/*
 * Shows one question from the learning-collection flow and saves the chosen answer. initDatas asks
 * the view model for options using the route of the option that ReasonFragment stored in
 * RequestData. The resulting learingCollectInfo reaches the observer set up in registerEvent,
 * which builds the list through processModels. Picking an item enables the next button, whose
 * click writes the item id into RequestData.requestParams and opens AgeFragment.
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

class OverSeasTimeFragment :
    BaseProgressFragment<LearingCollectViewModel, FragmentReasonBinding>() {

    /**
     * Recreated on every processModels call. The selection callback reads this field, which is
     * assigned before any item can be tapped.
     */
    private var mAdapter: LearingCollectListAdapter? = null

    /**
     * Holds the item last reported by the list callback. It is reset to null when the adapter
     * reports no selected position, and the next-button click reads its id.
     */
    private var selectItem: Option? = null


    private fun processModels(info: LearingCollectInfo) {
        binding.learingWhyTv.text = info.title
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        // A null getSelectPosition means the tap left nothing selected, so the answer is cleared
        // and the next button is disabled. Otherwise the tapped item becomes the answer.
        mAdapter = LearingCollectListAdapter(requireActivity(), info.options) { position, item ->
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
        binding.learingListRecycleview.layoutManager = linearLayoutManager
        binding.learingListRecycleview.adapter = mAdapter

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
            // Updates from the view-scoped observer are applied only while this fragment is
            // resumed, which stops hidden steps from redrawing.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                it.toString()
                processModels(it)
            }
        }
    }

    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.overSeasTime_page()
        // Falls back to "3" when no option was stored by the earlier step or it has no routeId.
        val routeId = RequestData.highestPrioritySelectOption?.routeId ?: "3"
        val ruleIds = getRouteRuleValue(1, 4)

        mViewModel.getLearingCollectOptionList(
            createParamMap(routeId, ruleIds)
        )
        // The bar length equals the number of route rules on the stored option, so 5 rules give a
        // max of 5. With no stored option the max is 0.
        binding.learingProgress.max = RequestData.highestPrioritySelectOption?.routeRule?.size ?: 0
        progressViewModel.progress.observe(viewLifecycleOwner) {
            binding.learingProgress.progress = it
        }

        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.overSeasTime_next_btn_click()

            // The id is written as a string under yearId, overwriting any earlier answer for that
            // key.
            RequestData.requestParams?.put(RequestData.yearId, selectItem?.id.toString());
            navigator?.navigateToFragment(AgeFragment(RounterConstant.overSeasTimeFragment))


        }


    }


}
