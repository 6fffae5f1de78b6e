/*
 * Shows one step of a learning survey where the user picks an HSK level from a three-column grid
 * or marks that they will not take the exam. initDatas asks the view model for this step's
 * options, keyed by the route of the step it came from, and processEvents observes the answer so
 * processModels can build the grid. The grid and the not-taking-exam card clear each other through
 * selectItem and isNotexamSelect. Next stores the chosen level id in the shared
 * RequestData.requestParams and opens the analyze route; with no level chosen it opens
 * ChineseLevelFragment instead.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentHskLevelBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.user.learcollect.adapter.HskLevelListAdapter
import com.cyvarix.taoliapp.user.learcollect.bean.ChineseProficiency
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel
import com.ixrotor.library.mvvm.ktx.setVisible
import app.route.AppRoutes

class HskLevelFragment(from: String = "") :
    BaseProgressFragment<LearingCollectViewModel, FragmentHskLevelBinding>() {
    // from travels in the arguments, so a fragment made anew by the system keeps the step it came from
    val from: String get() = arguments?.getString("from").orEmpty()

    init {
        // Inside init, from names the constructor parameter, not the getter above, so the passed
        // value is what gets written into the arguments.
        arguments = bundleOf("from" to from)
    }
    private var mAdapter: HskLevelListAdapter? = null
    private var selectItem: Option? = null
    private var isNotexamSelect = false
    override fun initDatas() {
        LearingCollectEventTrace.INSTANCE.hskLevel_page()
        // If from matches none of the three steps, routeId stays empty and routerRule stays 0 when
        // the request map is built.
        var routeId = ""
        var routerRule = 0
        if (from ==  RounterConstant.examTimeFragment) {//考试时间
            // The stored highest-priority option's routeId wins, and the literal is used only when
            // that option or its routeId is null. Each origin passes its own pair of values to
            // getRouteRuleValue.
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "2"
            routerRule = getRouteRuleValue(5, 7)
        } else if (from ==  RounterConstant.overSeasTimeFragment) {//留学时间
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "3"
            routerRule = getRouteRuleValue(4, 7)

        } else if (from ==  RounterConstant.toTargetLevelTimeFragment) {//来到达年
            routeId = RequestData.highestPrioritySelectOption?.routeId ?: "1"
            routerRule = getRouteRuleValue(5, 7)
        }

        mViewModel.getLearingCollectOptionList(createParamMap(routeId,routerRule))

        // The bar gets one slot more than the route rule list has entries: with four rules, max is
        // 5.
        binding.learingProgress.max = (RequestData.highestPrioritySelectOption?.routeRule?.size ?: 0) + 1
        progressViewModel.getProgress().observe(viewLifecycleOwner) {
            binding.learingProgress.progress = it
        }
        binding.learingNextTv.setOnClickListener {
            LearingCollectEventTrace.INSTANCE.hskLevel_next_btn_click()
            // selectItem is null both before any choice and after the not-taking-exam card is
            // picked, so either case leads to ChineseLevelFragment.
            if (selectItem != null){
                // The level id is written only when the shared map exists; with a null map the
                // navigation still happens and the id is dropped.
                if (RequestData.requestParams != null) {
                    RequestData.requestParams!![RequestData.levelId] = selectItem?.id.toString()
                }
                AppRoutes.UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(
                    RounterConstant.hskLevelFragment)
            }else{
                // selectChineseProficiency is set only in processModels, so it is still null if no
                // option list has arrived.
                navigator?.navigateToFragment(ChineseLevelFragment(selectChineseProficiency))
            }
        }
    }

    override fun initEvents() {
        binding.cl.setDebouncingClick(100) {
            // The branch reads the state before the flip at the end. True means the card is being
            // unselected, so Next is disabled. False means the card becomes selected, and Next is
            // enabled even though no level is picked.
            if (isNotexamSelect) {
                binding.learingNextTv.isSelected = false
                binding.learingNextTv.isEnabled = false
                binding.cl.setBackgroundResource(R.drawable.bg_white_corner_12)
                binding.notParticipateInHskExamTv.setTextColor(requireActivity().resources.getColor(R.color.color_1A1A32))
            } else {
                binding.learingNextTv.isSelected = true
                binding.learingNextTv.isEnabled = true
                binding.cl.setBackgroundResource(R.drawable.bg_yellow_corner_12)
                binding.notParticipateInHskExamTv.setTextColor(requireActivity().resources.getColor(R.color.color_FFB433))
            }
            // Whichever way the card toggles, any grid choice is cleared, so a level and the card
            // are never chosen together.
            selectItem = null
            mAdapter?.updateSelectPosition(null)
            isNotexamSelect = !isNotexamSelect
        }
    }

    override fun processEvents() {
        registerEvent()
    }
    private var selectChineseProficiency: ChineseProficiency? = null
    private fun processModels(models: LearingCollectInfo) {
        binding.learingWhyTv.text =models.hskOption?.title
        selectChineseProficiency = models.chineseProficiency
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        mAdapter = HskLevelListAdapter(requireActivity(), models.hskOption?.options) { _, item ->
            selectItem = item
            // A null select position means the tap left no item chosen, so selectItem is reset and
            // Next is disabled.
            if (mAdapter?.getSelectPosition() == null) {
                selectItem = null
                binding.learingNextTv.isSelected = false
                binding.learingNextTv.isEnabled = false
            } else {
                selectItem = item
                binding.learingNextTv.isSelected = true
                binding.learingNextTv.isEnabled = true
            }
            // Choosing or clearing a level always unselects the not-taking-exam card and restores
            // its white look.
            isNotexamSelect = false
            binding.cl.setBackgroundResource(R.drawable.bg_white_corner_12)
            binding.notParticipateInHskExamTv.setTextColor(requireActivity().resources.getColor(R.color.color_1A1A32))
        }
        binding.hskLevelListRecycleview.layoutManager = layoutManager
        binding.hskLevelListRecycleview.adapter = mAdapter
        binding.shadowLayout2.setVisible()
    }

    private fun registerEvent() {
        mViewModel.learingCollectInfo.observe(viewLifecycleOwner) {
            // a default-constructed info is only a placeholder value, skip it
            if (it != LearingCollectInfo::class.java.getDeclaredConstructor().newInstance()) {
                // Observed with the view lifecycle as owner, so updates may reach this fragment
                // while it is only started; only a resumed fragment builds its list.
                if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    it.toString()
                    processModels(it)
                }
            }
        }
    }
}
