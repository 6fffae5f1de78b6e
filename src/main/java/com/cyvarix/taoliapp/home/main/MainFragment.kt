package com.cyvarix.taoliapp.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.route.buildPostcardFromPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.mvi.MviFragment
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen (/app/main): one page per tab (study, AI course, discover, me) in a pager that
 * only the tab bar turns, the tab bar with its badges, and the live tag of the discover tab.
 */
@Route(path = "/app/main")
class MainFragment : MviFragment<HomeMainFragmentBinding, MainState, MainEffect, MainEvent, MainViewModel>() {

    override val viewModel: MainViewModel by viewModels()

    private val homeViewModel by activityViewModels<HomeViewModel>()

    /** The tab to show; HomeActivity sets it when the view is not there yet. */
    var mNewTabIndex: Int = 0

    var mNewTabName: String = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeMainFragmentBinding =
        HomeMainFragmentBinding::inflate

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        // 256: EventBus, for the tab switches and the live state the tab pages post
        provideFeatFlags(FEAT_FLAG_EVENT_BUS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a tab whose page the router doesn't hold (its screen is not in this build) shows an empty page
        val fragments = TAB_ROUTES.map { it.buildPostcardFromPath().navigation() as? Fragment ?: Fragment() }
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = fragments.size
        binding.pager.adapter = MainPagerAdapter(requireActivity(), fragments)
        tabViews().forEachIndexed { index, tab -> tab.setOnClickListener { switchTab(index, false) } }
        switchTab(mNewTabIndex, false)
        viewModel.process(MainEvent.Fetch)
    }

    private fun tabViews() = listOf(binding.llTab1, binding.llTab2, binding.llTab3, binding.llTab4)

    /** Shows the tab at [index] (an index out of range shows the first tab). */
    fun switchTab(index: Int, smoothScroll: Boolean) {
        val tabIndex = if (index in TAB_ROUTES.indices) index else 0
        binding.pager.setCurrentItem(tabIndex, smoothScroll)
        mNewTabIndex = tabIndex
        tabViews().forEachIndexed { i, tab -> tab.isSelected = i == tabIndex }
        homeViewModel.process(HomeEvent.SwitchMainTabIndex(tabIndex))
    }

    /** The festival skin's head picture of the tab shown, one skin per tab (tab_1 to tab_4). */
    fun showFestivalTab(tabIndex: Int, skins: List<FestivalSkipEntity>) {
        val adapter = binding.vpHeadPic.adapter as? MainHeadPicAdapter
            ?: MainHeadPicAdapter().also { binding.vpHeadPic.adapter = it }
        adapter.setList(skins.sortedBy { it.code })
        binding.vpHeadPic.isVisible = true
        binding.vpHeadPic.setCurrentItem(tabIndex, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSwitchIndex(event: EventCenter.MAIN_TAB_SWITCH_INDEX) {
        switchTab(event.tabIndex, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStateChanged(event: EventCenter.LIVE_STATE_CHANGED) {
        binding.discoverTabLivingTag.isVisible = event.isLiving
    }

    override fun renderViewState(state: MainState) {
        binding.root.requireViewById<View>(R.id.homeMainTabBar).isVisible = state.isTabVisible
    }

    override fun renderViewEffect(effect: MainEffect) {
        when (effect) {
            is MainEffect.LiveState -> binding.discoverTabLivingTag.isVisible = effect.liveState
            MainEffect.Idle -> binding.discoverTabLivingTag.isVisible = false
        }
    }

    companion object {
        /** The tab pages by tab index (AppRoutes.Main.Tabs: roadmap, ai_course, discover, mine). */
        val TAB_ROUTES = listOf("/app/entrance", "/app/course", "/app/discover", "/app/user")
    }
}
