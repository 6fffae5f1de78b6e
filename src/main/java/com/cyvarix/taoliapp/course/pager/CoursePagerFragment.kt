/*
 * Hosts a three-page ViewPager2 with a matching TabLayout and a floating third-party entry, and
 * drives both from a view model shared with the host activity. Page and tab selection feed each
 * other. A page change selects the tab, and a tab selection sends TopTabUpdated to the view model.
 * A new topTabName in the view state calls selectTopTab, which moves the pager. The
 * isProgrammaticSelection flag is set only around that pager move, so the view model can tell taps
 * from state-driven changes. Three observers each render the float entry from the ui state of the
 * current top tab, and an event-bus subscriber turns main-tab updates into TopTabUpdated events.
 */
package com.cyvarix.taoliapp.course.pager

import android.graphics.Color
import com.cyvarix.taoliapp.fx.common.util.logd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.google.android.material.tabs.TabLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePagerFragmentBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logVerbose
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

import image.ImageLoader

import app.course2.RoadmapGate
import app.course2.TabTooltips
import app.course2.ZCourse

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

class CoursePagerFragment :
    MviFragment2<CoursePagerFragmentBinding, CoursePagerState, CourseNavEvent, CoursePagerEvent, CoursePagerViewModel>() {

    val logTag: String = "CoursePagerFragment"

    /**
     * Filled from the "top_tab_name" argument by the injector class. When it is blank,
     * requestInitialTab falls back to "roadmap".
     */
    @Autowired(name = "top_tab_name")
    @JvmField
    var topTabName: String = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerFragmentBinding =
        CoursePagerFragmentBinding::inflate

    /**
     * Bound to the same root view as the fragment binding in onPostInflateViewBinding, so it must
     * not be used before that call.
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * Scoped to the activity, so the state outlives this fragment's view and is shared with
     * anything else using the same view model.
     */
    override val viewModel: CoursePagerViewModel by activityViewModels()

    /**
     * The array order fixes the tab indexes 0 to 2. tabConfigListener rewrites indexes 1 and 2 by
     * position, so reordering these titles changes which tabs get renamed.
     */
    val tabTitles: Array<String> by lazy {
        arrayOf(
            R.string.home_main_entrance_course_rcmd_roadmap_name.getStringResource(),
            R.string.home_main_entrance_course_rcmd_oral_name.getStringResource(),
            R.string.home_main_entrance_course_rcmd_region_name.getStringResource(),
        )
    }

    lateinit var pagerAdapter: CoursePagerAdapter
        private set

    /**
     * True only while selectTopTab calls setCurrentItem. The tab listener reads it, so it marks a
     * selection as not user-made only if the page and tab callbacks fire inside that call.
     */
    private var isProgrammaticSelection = false

    /**
     * Renames tabs 1 and 2 from the selected config, and does nothing while ZCourse.selectedConfig
     * is null. It is added in onViewCreated and removed in onDestroyView, so ZCourse stops calling
     * into the view binding once the view is gone.
     */
    private val tabConfigListener: () -> Unit = {
        ZCourse.selectedConfig?.also { entity ->
            binding.courseTabs.getTabAt(1)?.text = entity.oralEn
            binding.courseTabs.getTabAt(2)?.text = entity.oralVi
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ZCourse.removeCallback(tabConfigListener)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    /**
     * setupTabs and setupFloatEntry run before requestInitialTab, so the pager, the tabs and the
     * float entry exist when the requested tab name comes back through the state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTopBackground()
        setupTabs()
        setupFloatEntry()
        requestInitialTab()
        ZCourse.addCallback(tabConfigListener)
    }

    private fun loadTopBackground() {
        ImageLoader.with(this)
            .load(R.drawable.bg_top_end_white)
            .resize(ScreenUtils.getAppScreenWidth(), DimenUtils.getDimenPixelSize(R.dimen.home_top_bg_end_white_height))
            .into(binding.topBg)
    }

    private fun setupTabs() {
        binding.coursePager.apply {
            // pagerAdapter has a private lateinit setter and is assigned only here, so reading it
            // before setupTabs throws.
            pagerAdapter = CoursePagerAdapter(this@CoursePagerFragment)
            adapter = pagerAdapter
            // Keeps the tab strip in step with swipes. Selecting the tab here fires onTabSelected
            // below, which reports the change to the view model.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.courseTabs.selectTab(binding.courseTabs.getTabAt(position))
                }
            })
        }
        binding.courseTabs.apply {
            showView()
            // The default indicator color is made transparent so only the custom drawable is
            // drawn.
            setSelectedTabIndicatorColor(Color.TRANSPARENT)
            AppCompatResources.getDrawable(context, R.drawable.discover_indicator)?.let { drawable ->
                setSelectedTabIndicator(drawable)
            }
            tabRippleColor = null  // 关键：消除点击效果
        }
        // Tabs are added in tabTitles order, and the first (i == 0) is styled as selected because
        // TabLayout selects the first tab added. styleTabView does nothing for a tab without a
        // custom view.
        tabTitles.forEachIndexed { i, item ->
            binding.courseTabs.newTab().also { tab ->
                TabTooltips.suppressIfNeeded(tab)
                tab.text = item
                binding.courseTabs.addTab(tab)
            }.also {
                styleTabView(it, item, i == 0)
            }
        }
        ZCourse.loadConfig(this)
        // Registered after the tabs are added, so adding them and the automatic first selection
        // send no TopTabUpdated events.
        binding.courseTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    // True marks a change made by the user; a selection made by selectTopTab, like
                    // the event-bus handler's update, sends false.
                    viewModel.process(CoursePagerEvent.TopTabUpdated(TopTabCodes.toTabName(it.position), !isProgrammaticSelection))
                    styleTabView(it, selected = true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.also {
                    styleTabView(it, selected = false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupFloatEntry() {
        // The close callback forwards the collapse flag in a SwitchEvent. Expand sends ReloadEvent
        // and start sends ClearEvent.
        thirdPartFloatEntryBinding.bindFloatEntry(
            requireContext(),
            352,
            "",
            "",
            dpToPx(56),
            true,
            closeBlock = { collapse -> viewModel.process(CoursePagerEvent.SwitchEvent(collapse)) },
            expandBlock = { viewModel.process(CoursePagerEvent.ReloadEvent) },
            startBlock = { viewModel.process(CoursePagerEvent.ClearEvent) }
        )
    }

    private fun requestInitialTab() {
        // For example, a blank or whitespace-only argument becomes "roadmap", while "region"
        // passes through unchanged.
        viewModel.process(CoursePagerEvent.TopTabSelected(topTabName.ifBlank { "roadmap" }))
    }

    override fun observeViewStateCustom() {
        observeTopTab()
        observeThirdPartEntries()
    }

    /**
     * Only a non-blank topTabName moves the pager. A blank name leaves the current page as it is.
     */
    fun observeTopTab() {
        viewModel.viewState.observeMapped1(
            lifecycleOwner = viewLifecycleOwner,
            prop = CoursePagerState::topTabName,
            action = { topTabName ->
                if (topTabName.isNotBlank()) {
                    selectTopTab(topTabName)
                }
            }
        )
    }

    /**
     * Trace for a state of "region": TopTabCodes gives its index, and the pager jumps there
     * without animation. onPageSelected then selects the matching tab, and onTabSelected sends
     * TopTabUpdated with the user flag false. The tab code is then stored as the float entry
     * root's tag.
     */
    fun selectTopTab(topTabName: String) {
        val tabIndex = TopTabCodes.toTabIndex(topTabName)
        isProgrammaticSelection = true
        binding.coursePager.setCurrentItem(tabIndex, false)
        isProgrammaticSelection = false
        thirdPartFloatEntryBinding.root.setTag(TopTabCodes.toTabCode(topTabName))
    }

    /**
     * Registers one observer per tab, and each returns early unless topTabName belongs to it, so
     * only the matching ui state is rendered. The first observer renders for every name other than
     * "ai_course" and "region", including "roadmap" and any unknown name. The handler property
     * arrives as the third value but each block ignores it.
     */
    private fun observeThirdPartEntries() {
        viewModel.viewState.observeMapped3(
            lifecycleOwner = viewLifecycleOwner,
            propA = CoursePagerState::topTabName,
            propB = CoursePagerState::roadmapThirdPartFloatEntryUiState,
            propC = CoursePagerState::thirdPartFloatEntryUiStateHandler
        ) { topTabName, uiState, _ ->
            if (topTabName == "ai_course" || topTabName == "region") {
                return@observeMapped3
            }
            renderFloatEntry(uiState)
            logVerbose("renderThirdPartFloatEntry: roadmap", logTag)
        }

        viewModel.viewState.observeMapped3(
            lifecycleOwner = viewLifecycleOwner,
            propA = CoursePagerState::topTabName,
            propB = CoursePagerState::oralThirdPartFloatEntryUiState,
            propC = CoursePagerState::thirdPartFloatEntryUiStateHandler
        ) { topTabName, uiState, _ ->
            if (topTabName != "ai_course") {
                return@observeMapped3
            }
            renderFloatEntry(uiState)
            logVerbose("renderThirdPartFloatEntry: oral", logTag)
        }

        viewModel.viewState.observeMapped3(
            lifecycleOwner = viewLifecycleOwner,
            propA = CoursePagerState::topTabName,
            propB = CoursePagerState::regionThirdPartFloatEntryUiState,
            propC = CoursePagerState::thirdPartFloatEntryUiStateHandler
        ) { topTabName, uiState, _ ->
            if (topTabName != "region") {
                return@observeMapped3
            }
            renderFloatEntry(uiState)
            logVerbose("renderThirdPartFloatEntry: region", logTag)
        }
    }

    fun renderFloatEntry(
        uiState: ThirdPartFloatEntryUiState?
    ) {
        "updateThirdPartFloatEntry: uiState=$uiState".logInfo(logTag)
        // A null state or a null entry hides the float entry. Otherwise the collapse group, the
        // teacher content and then the visibility are applied in that order.
        if (uiState?.entry != null) {
            thirdPartFloatEntryBinding.setGroupVisibility(uiState.isCollapsed)
            thirdPartFloatEntryBinding.updateTeacher(
                context = requireContext(),
                entity = uiState.entry
            )
            thirdPartFloatEntryBinding.setEntryVisible(uiState.isVisible)
        } else {
            thirdPartFloatEntryBinding.setEntryVisible(visible = false)
        }
    }

    /**
     * OpenUrl is the only effect handled, and it hands the URL to
     * ThirdPartFloatEntryRender.openLink.
     */
    override fun renderViewEffect(effect: CourseNavEvent) =
        when (effect) {
            is CourseNavEvent.OpenUrl -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }

    /**
     * Runs on the main thread and relies on the event-bus flag added in provideFeatFlags. Only the
     * bottom tabs "roadmap" and "ai_course" are handled, and every other bottom tab is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopTabUpdated(event: EventCenter.MAIN_TOP_TAB_UPDATED) {
        "TopTabUpdated: top=${event.topTabName}-bottom=${event.bottomTabName}".logd(logTag)
        if (event.bottomTabName == "roadmap" || event.bottomTabName == "ai_course") {
            // A blank top name falls back to the bottom name, so top "" with bottom "ai_course"
            // gives "ai_course". A name of "region" becomes "roadmap" whenever
            // RoadmapGate.isEnabled() returns false.
            val requestTopTabName = if (event.topTabName.isBlank()) {
                event.bottomTabName
            } else {
                event.topTabName
            }.let {
                if (it == "region") {
                    // 不展示地道时的处理
                    if (RoadmapGate.isEnabled()) {
                        it
                    } else {
                        "roadmap"
                    }
                } else {
                    it
                }
            }
            // false marks the change as not made by the user, matching the selections made by
            // selectTopTab.
            viewModel.process(CoursePagerEvent.TopTabUpdated(requestTopTabName, false))
        }
    }

    /**
     * Only a tab with a custom view holding R.id.pagerTabItem is restyled. The text size stays at
     * 16 either way, and the selected state gets the title color instead of the body color.
     */
    fun styleTabView(tab: TabLayout.Tab, text: String = "", selected: Boolean) {
        val customView: View? = tab.customView
        if (customView != null) {
            customView.findViewById<TextView?>(R.id.pagerTabItem)?.apply {
                // The default "" keeps the current label, because ifBlank turns it into null and
                // setText is skipped.
                text.ifBlank { null }?.also { setText(it) }
                textSize = 16f
                this.setTextColor(
                    if (selected) {
                        UxResources.textColorTitle
                    } else {
                        UxResources.textColorBody
                    }
                )
                if (selected) {
                    tab.parent?.requestLayout()
                }
            }
        }
    }

    override fun provideFeatFlags(flags: Int) {
        // ORs FEAT_FLAG_EVENT_BUS into the incoming flags, keeping any already set, before passing
        // them to the base class.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }
}
