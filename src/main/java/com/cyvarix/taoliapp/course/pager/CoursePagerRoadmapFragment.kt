/*
 * Renders a learning roadmap as a scrolling list of stations and turns taps on them into popups,
 * dialogs and navigation, with the roadmap view model holding the state. State flows from
 * RoadmapViewModel and the activity-scoped HomeViewModel into the observe* methods, which set the
 * list, the grade header and the overlay groups, and open or dismiss single-instance dialogs kept
 * in fields. One-off effects arrive in renderViewEffect, EventBus events are turned into
 * RoadmapEvent calls, and user taps go back as RoadmapEvent values through viewModel.process. A
 * station tap may first scroll the list, then waits, animates the item and only then picks a
 * popup. The overlay bindings must be bound in onPostInflateViewBinding before onViewCreated wires
 * clicks on them.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.BeginnerGuideEntryBinding
import com.cyvarix.taoliapp.databinding.CoursePagerRoadmapFragmentBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationLockedBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationStateBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationStateUnlockBinding
import com.cyvarix.taoliapp.databinding.RoadmapStationTipsBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.clicksDebounce
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.stringOf
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeState
import com.cyvarix.taoliapp.home.HomeViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerGuideTracker
import com.cyvarix.taoliapp.roadmap.main.RoadmapEffect
import com.cyvarix.taoliapp.roadmap.main.RoadmapEvent
import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import com.cyvarix.taoliapp.roadmap.main.RoadmapStationAdapter
import com.cyvarix.taoliapp.roadmap.main.RoadmapViewModel
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxCoinsDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxMedalDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapCertificateDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapChangeGradeTipsDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapVipUnlockAllCourseDialog
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import com.cyvarix.taoliapp.fx.widget.binding.isDialogShowing
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.GsonUtils
import app.route.AppRoutes
import com.github.florent37.viewanimator.ViewAnimator
import thirdpart.setEntryVisible
import thirdpart.bindFloatEntry
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import thirdpart.ThirdPartFloatEntryRender
import app.common.BuildTypeManager
import app.mapper.IxrotorGradeCache
import app.mapper.getUserCoin
import app.mapper.isMemberActive
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.prefs.updateUserField
import app.route.injectFragment
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeName
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.home.main.bindBannerFloatEntry

@Route(path = "/app/course/pager/roadmap")
class CoursePagerRoadmapFragment :
    MviFragment2<CoursePagerRoadmapFragmentBinding, RoadmapState, RoadmapEffect, RoadmapEvent, RoadmapViewModel>() {

    /**
     * Kept so the isUnlockAllCourseDialogShowing observer can skip opening a second copy and can
     * dismiss the open one when the state turns false.
     */
    private var unlockAllCourseDialog: RoadmapVipUnlockAllCourseDialog? = null

    /**
     * Kept so a new box reward dialog is shown only when none is showing, and so the observer can
     * close it when isBoxOpening turns false.
     */
    private var boxCoinsDialog: RoadmapBoxCoinsDialog? = null
    /**
     * Set in setupStationRecycler; the scroll effects and computeScrollDelay start smooth scrolls
     * on it, so they must not run before the recycler is set up.
     */
    private lateinit var stationLayoutManager: LinearLayoutManager

    /**
     * Filled from the route arguments by injectFragment in onCreate; passed to InitGrade together
     * with gradeId and gradeName.
     */
    @JvmField
    @Autowired(name = "grade")
    var grade: Int = 0

    /**
     * Popup for an opened station; bound from the root view, so its views are part of the fragment
     * layout rather than a separate window.
     */
    private lateinit var stateBinding: RoadmapStationStateBinding
    /**
     * Coin unlock popup; its unlockStateAction tag holds the station being unlocked and its
     * unlockActionIcon tag marks the free variant.
     */
    private lateinit var unlockSateBinding: RoadmapStationStateUnlockBinding

    /**
     * Popup shown for a locked station, placed under the tapped item by renderLockedGroup.
     */
    private lateinit var lockedBinding: RoadmapStationLockedBinding

    /**
     * Tip bubble; tipsMask's tag "vip" marks the tip opened by the station guide so that closing
     * it reports VipTipsDismissed once.
     */
    internal lateinit var tipsBinding: RoadmapStationTipsBinding

    private lateinit var bannerFloatEntryBinding: BannerFloatEntryBinding

    private lateinit var beginnerEntryBinding: BeginnerGuideEntryBinding

    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * Kept so onDestroyView can unregister the same instance; its callbacks write to binding,
     * which no longer exists after the view is gone.
     */
    private var networkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Same single-instance pattern as the other dialog fields: checked before showing and cleared
     * when the state hides it.
     */
    private var changeGradeTipsDialog: RoadmapChangeGradeTipsDialog? = null
    private var lessonAppraiseDialog: LessonAppraiseDialog? = null
    private val logTag = "CoursePagerRoadmapFragment"

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> CoursePagerRoadmapFragmentBinding = RoadmapBindingInflater

    @JvmField
    @Autowired(name = "grade_id")
    var gradeId: String? = ""

    @JvmField
    @Autowired(name = "grade_name")
    var gradeName: String? = ""

    /**
     * Scoped to this fragment, while homeViewModel is shared with the host activity and carries
     * tab, banner and first-run state.
     */
    override val viewModel: RoadmapViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Lazy so binding.stations exists when it is first built; used only to jump to a box station
     * before its dialog opens.
     */
    private val scrollHelper by lazy { createScrollHelper() }
    /**
     * 104dp in pixels, used twice: as the gap from the list top where scrolled stations land, and
     * as the minimum room below a tapped item before computeScrollDelay scrolls it.
     */
    internal val stationOffset = dpToPx(104)
    /**
     * One scroller reused for every smooth scroll; each caller sets targetPosition just before
     * starting it.
     */
    private val stationOffsetScroller by lazy { createStationOffsetScroller() }
    /**
     * Created once per fragment instance and attached to each new RecyclerView in
     * setupStationRecycler, so its click listeners are set again on every onViewCreated.
     */
    private val stationAdapter by lazy { createStationAdapter() }

    /**
     * Each observer uses viewLifecycleOwner, so the bindings stop getting updates once the view is
     * destroyed.
     */
    override fun observeViewStateCustom() {
        observeLceState()
        observeStations()
        observeBoxCoins()
        observeVipUnlock()
        observeStationGuide()
        observeLessonAppraise()
        observeChangeGradeTips()
        observeUnitIndicator()
        observeBannerFloat()
        observeBeginnerGuide()
        observeThirdPartFloatEntry()
    }

    /**
     * Binds every overlay layout against the same root, so each binding finds its views by id
     * inside the fragment layout; all lateinit bindings must be set here before any click or
     * observer touches them.
     */
    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        stateBinding = RoadmapStationStateBinding.bind(binding.root)
        unlockSateBinding = RoadmapStationStateUnlockBinding.bind(binding.root)
        lockedBinding = RoadmapStationLockedBinding.bind(binding.root)
        tipsBinding = RoadmapStationTipsBinding.bind(binding.root)
        bannerFloatEntryBinding = BannerFloatEntryBinding.bind(binding.root)
        beginnerEntryBinding = BeginnerGuideEntryBinding.bind(binding.root)
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank or missing grade id skips InitGrade, leaving the view model to choose its own
        // grade.
        if (!gradeId.isNullOrBlank()) {
            viewModel.process(RoadmapEvent.InitGrade(gradeId!!, grade, gradeName!!))
        }
        // Order matters: setupStatefulView registers combineContent as the content view, and
        // setupStationRecycler must create stationLayoutManager before any effect scrolls the
        // list.
        setupGradeHeader()
        bindAboutClick()
        setupStatefulView()
        bindGradeHeader()
        registerNetworkListener()
        setupStationRecycler()
        bindStateClicks()
        initSuspendEntry()
        bindBannerFloat()
        bindGuideEntry()
        setupThirdPartFloatEntry()
        // Child clicks lead to onStationItemClick and box handling; item clicks lead to
        // onStationSelected and the station popups. Both go through computeScrollDelay first.
        stationAdapter.childClickListener = { itemView, position, bean -> onStationItemShown(itemView, position, bean) }
        stationAdapter.clickListener = { itemView, position, bean ->
            onStationItemLongShown(itemView, position, bean)
        }
    }

    /**
     * Unregistering before super keeps a late network callback from writing to a binding that is
     * being torn down.
     */
    override fun onDestroyView() {
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkListener = null
        super.onDestroyView()
    }

    /**
     * Reports the tab change to the home view model only while the roadmap is enabled in
     * HomeConfig.
     */
    override fun visibleIfChanged(creating: Boolean, firstTime: Boolean) {
        super.visibleIfChanged(creating, firstTime)
        if (HomeConfig.isRoadmapEnabled()) {
            homeViewModel.process(HomeEvent.TabChanged("roadmap"))
        }
    }

    /**
     * While the home tab index is still the roadmap tab the popups stay as they are; in any other
     * case every station popup is hidden and its tag cleared.
     */
    override fun invisibleIfChanged(creating: Boolean) {
        super.invisibleIfChanged(creating)
        if (homeViewModel.viewState.value?.mainTabIndex == Router.Home.Main.TAB_INDEX_ROADMAP) return
        hideStateGroup()
    }

    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    /**
     * Effects are one-off actions; anything not listed, including effects added later, is ignored
     * by the else branch.
     */
    override fun renderViewEffect(effect: RoadmapEffect) {
        when (effect) {
            RoadmapEffect.NavToLogin -> {
                AppRoutes.Main.Login.navigate()
            }

            is RoadmapEffect.NavToGrade -> {
                showGradeList(effect.currGradeCode, effect.maxGradeCode, effect.grades)
            }

            is RoadmapEffect.ScrollToStation -> {
                // Effect positions count data items only, so the adapter's header count is added
                // to get the adapter position; the scroller then lands the item stationOffset
                // below the top.
                stationOffsetScroller.targetPosition = effect.position + stationAdapter.headerLayoutCount
                stationLayoutManager.startSmoothScroll(stationOffsetScroller)
            }

            RoadmapEffect.NavToVip -> {
                AppRoutes.Main.Purchase.navigate()
            }

            is RoadmapEffect.StationUnlockResult -> {
                // dismiss true closes every popup; false only restores the unlock button from its
                // progress state, which setUnlockStateVisible skips for the free variant.
                if (effect.dismiss) hideStateGroup() else setUnlockStateVisible(false)
            }

            is RoadmapEffect.ShowBoxCoins -> {
                showBoxCoinsDialog(effect.station, effect.index, effect.box)
            }

            RoadmapEffect.NavToEvaluation -> {
                AppRoutes.Evaluate.Entry.navigate("roadmap")
            }

            is RoadmapEffect.NavToStation -> {
                AppRoutes.Lesson.navigate(effect.stationId, from = "roadmap", chapterId = effect.chapterId)
            }

            RoadmapEffect.ToClockIn -> {
                AppRoutes.Exchange.navigate("/app/clock-in")
            }

            is RoadmapEffect.OpenRoute -> {
                AppRoutes.Exchange.navigate(effect.uri)
            }

            is RoadmapEffect.OpenThirdPart -> {
                ThirdPartFloatEntryRender.openLink(effect.entry)
            }

            else -> Unit
        }
    }

    /**
     * Forwards the skip with false; all EventBus handlers here run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeginnerRepostEvaluateGuideSkip(
        event: EventCenter.BEGINNER_REPOST_EVALUATE_GUIDE_SKIP
    ) {
        viewModel.process(RoadmapEvent.BeginnerEvaluateGuideSkip(false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeChanged(event: EventCenter.ROADMAP_GRADE_CHANGED) {
        "GradeChanged: ${event.gradeJsonStr}".logI(logTag)
        // The grade arrives as JSON; if it parses to null only a warning is logged and the view
        // model is not told.
        val bean = GsonUtils.fromJson(event.gradeJsonStr, IxrotorGradeEntity::class.java)
        if (bean != null) {
            viewModel.process(RoadmapEvent.GradeChanged(bean))
        } else {
            "onGradeChanged: grade is null".logW(logTag)
        }
    }

    /**
     * Each extra is written to the user record only when it has the expected type, so a missing or
     * wrongly typed value leaves that field untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvaluateResultUpdated(event: EventCenter.EVALUATE_RESULT_UPDATED) {
        event.extras?.let {
            val id = it["level_id"]
            if (id != null && id is Int) {
                // level_id is an index into IxrotorGradeCache; if no grade is found there the id
                // is saved as an empty string.
                UserCenter.updateUserField(UserEntity::ixrotorGradeId, IxrotorGradeCache.getGradeAt(id)?.id.orEmpty())
            }
            val levelCode = it["level"]
            if (levelCode != null && levelCode is Int) {
                UserCenter.updateUserField(UserEntity::ixrotorGradeCode, levelCode)
            }
            val levelDesc = it["level_desc"]
            if (levelDesc != null && levelDesc is String && levelDesc.isNotBlank()) {
                UserCenter.updateUserField(UserEntity::ixrotorGradeDescribe, levelDesc)
            }
            val tabName = it["tab_name"]?.toString() ?: ""
            val topTabName = it["top_tab_name"]?.toString() ?: ""
            // The roadmap is refetched only when both tab names are "roadmap"; for example
            // tab_name "roadmap" with top_tab_name "home" only logs.
            if (tabName == "roadmap" && topTabName == "roadmap") {
                "EvaluateResult: id=$id, code=$levelCode".logI(logTag)
                viewModel.process(RoadmapEvent.RefreshRoadmap())
            } else {
                "EvaluateResult: tabName=$tabName, topTabName=$topTabName, and ignore".logI(logTag)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchReset(event: EventCenter.ROADMAP_FETCH_RESET) {
        "FetchReset: ${event.from}".logI(logTag)
        viewModel.process(RoadmapEvent.FetchReset)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollLockStation(event: EventCenter.STATION_SCROLL_LOCK) {
        viewModel.process(RoadmapEvent.ScrollLockStation(event.level))
    }

    /**
     * Routes on extras["from"]: a study report marks the station learned (prize id may be empty),
     * "entrance" refreshes it, and any other source is ignored. Missing or non-String values read
     * as "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStationSelectedOrLearned(event: EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED) {
        "MainExtras#onStationSelectedOrLearned: ${event.extras}".logI(logTag)
        val args = event.extras
        if (args != null) {
            try {
                val from = tryOrDefault("") { args["from"] as? String ?: "" }
                if (from == "station-study-report") {
                    val stationId = tryOrDefault("") { args["station_id"] as? String ?: "" }
                    val prizeId = tryOrDefault("") { args["prize_id"] as? String ?: "" }
                    if (stationId.isNotBlank()) {
                        viewModel.process(RoadmapEvent.StationLearnedAt(stationId, prizeId))
                    }
                } else if (from == "entrance") {
                    val stationId = tryOrDefault("") { args["station_id"] as? String ?: "" }
                    if (stationId.isNotBlank()) {
                        viewModel.process(RoadmapEvent.StationRefreshAt(stationId))
                    }
                }
            } catch (e: Exception) {
                // Debug builds rethrow so the failure surfaces; other builds only print the stack
                // trace.
                if (BuildTypeManager.isRuntimeDebug) throw e
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the EventBus path, which accepts an empty prize id, this entry point needs both ids
     * non-blank or it does nothing.
     */
    fun onStationLearned(stationId: String?, prizeId: String?) {
        if (!stationId.isNullOrBlank() && !prizeId.isNullOrBlank()) {
            viewModel.process(RoadmapEvent.StationLearnedAt(stationId, prizeId))
        }
    }

    private fun onAboutClick(view: View) {
        // Taps are ignored while the button is even slightly transparent.
        if (view.alpha >= 1.0f) {
            viewModel.process(RoadmapEvent.AboutClick)
        }
    }

    /**
     * The banner image's tag, when it is a non-blank String, is sent with the "roadmap" source;
     * any other tag makes the tap do nothing.
     */
    private fun onBannerFloatClick(view: View) {
        (bannerFloatEntryBinding.bannerFloatEntryImg.tag as? String)?.takeIf { it.isNotBlank() }
            ?.let { homeViewModel.process(HomeEvent.BannerFloatEntryClicked("roadmap", it)) }
    }

    /**
     * Turns the roadmap off in HomeConfig and reports a roadmap tab click to the home view model.
     */
    private fun onBannerFloatClose(view: View) {
        HomeConfig.setRoadmapEnabled(false)
        homeViewModel.process(HomeEvent.TabClicked("roadmap"))
    }

    /**
     * Persists that the first guide was shown before hiding the group.
     */
    private fun onGuideClose(view: View) {
        HomeConfig.setFirstGuideShown(true)
        beginnerEntryBinding.beginnerGroup.isVisible = false
    }

    /**
     * Tracks the click first; guests go to login instead of the guide.
     */
    private fun onGuideEntryClick(view: View) {
        BeginnerGuideTracker.trackHomeGuideClick()
        if (UserCenter.isLoggedIn()) {
            AppRoutes.Exchange.navigate("/app/beginner-guide")
        } else {
            AppRoutes.Main.Login.navigate()
        }
    }

    private fun onGradeIconClick(view: View) {
        viewModel.process(RoadmapEvent.GradeClick)
    }

    private fun onGradeNameClick(view: View) {
        viewModel.process(RoadmapEvent.GradeClick)
    }

    /**
     * Both masks close every popup through hideStateGroup, which also clears the stored station
     * tags.
     */
    private fun onStateMaskClick(view: View) {
        hideStateGroup()
    }

    private fun onUnlockMaskClick(view: View) {
        hideStateGroup()
    }

    /**
     * The station comes from the button's tag, set by showStationState; with no tag the click does
     * nothing. experience is 1 only when the button text equals the vip-open string.
     */
    private fun onStateActionClick(view: View) {
        (stateBinding.stateAction.tag as? RoadmapStationEntity)?.let {
            val experience = if (stateBinding.stateAction.text == stringOf(R.string.roadmap_station_vip_open)) 1 else 0
            viewModel.process(RoadmapEvent.StartStation(it, experience, false))
            hideStateGroup()
        }
    }

    /**
     * Only hides the locked popup; it holds no tag to clear.
     */
    private fun onLockedMaskClick(view: View) {
        lockedBinding.lockedGroup.isInvisible = true
    }

    private fun onTipsMaskClick(view: View) {
        // The "vip" tag is cleared after reporting, so VipTipsDismissed is sent once per guide tip
        // even if the mask is tapped again.
        if (tipsBinding.tipsMask.tag == "vip") {
            viewModel.process(RoadmapEvent.VipTipsDismissed)
            tipsBinding.tipsMask.tag = null
        }
        tipsBinding.tipsGroup.isInvisible = true
    }

    /**
     * Starts the station from the unlock popup with experience 1 and the last flag true, then
     * closes all popups.
     */
    private fun onUnlockStateActionClick(view: View) {
        (unlockSateBinding.unlockStateAction.tag as? RoadmapStationEntity)?.let {
            viewModel.process(RoadmapEvent.StartStation(it, 1, true))
            hideStateGroup()
        }
    }

    /**
     * With a station in the tag the popup stays open and switches to its progress view while
     * StartStation with experience -1 runs; the StationUnlockResult effect later closes it or
     * restores the button. With no tag every popup is closed.
     */
    private fun onUnlockActionClick(view: View) {
        (unlockSateBinding.unlockStateAction.tag as? RoadmapStationEntity)?.let {
            setUnlockStateVisible(true)
            viewModel.process(RoadmapEvent.StartStation(it, -1, true))
        } ?: hideStateGroup()
    }

    private fun onUnlockCoinGuideClick(view: View) {
        viewModel.process(RoadmapEvent.CoinGuideClick)
        hideStateGroup()
    }

    /**
     * Reports the certificate as seen, ends the reward flow with false, then switches to main tab
     * 0.
     */
    private fun onCertificateConfirmed() {
        viewModel.process(RoadmapEvent.CertificateConfirmed)
        viewModel.process(RoadmapEvent.BoxRewardDone(false))
        AppRoutes.Main.Tab.navigate(0)
    }

    private fun onChangeGradeTipsDismissed() {
        viewModel.process(RoadmapEvent.ChangeGradeTipsDismissed)
    }

    /**
     * Rewards chain through dialogs: medal first if it has a medal URL, else the certificate, else
     * the flow ends. With both URLs, the medal's confirm in onMedalConfirmed opens the certificate
     * next.
     */
    private fun onBoxCoinsClaimed(boxCoinsReward: BoxCoinsEntity) {
        boxCoinsDialog?.dismissAllowingStateLoss()
        if (boxCoinsReward.medalUrl.isNotBlank()) {
            showMedalDialog(boxCoinsReward)
        } else if (boxCoinsReward.certUrl.isNotBlank()) {
            showCertificateDialog(boxCoinsReward)
        } else {
            viewModel.process(RoadmapEvent.BoxRewardDone())
        }
    }

    /**
     * Reached from the medal dialog; MedalConfirmed is sent only when no certificate follows,
     * since the certificate path ends the flow itself.
     */
    private fun onMedalConfirmed(it: BoxCoinsEntity) {
        if (it.certUrl.isNotBlank()) {
            showCertificateDialog(it)
        } else {
            viewModel.process(RoadmapEvent.MedalConfirmed)
            viewModel.process(RoadmapEvent.BoxRewardDone())
        }
    }

    private fun onBoxCoinsDismissed() {
        viewModel.process(RoadmapEvent.BoxCoinsDismissed)
    }

    private fun onVipUnlockDismissed() {
        viewModel.process(RoadmapEvent.VipUnlockAllDismissed)
    }

    private fun onAppraiseSubmit(rate: Float, result: Int, feedback: String) {
        viewModel.process(RoadmapEvent.SubmitLessonAppraise(rate, result, feedback))
    }

    private fun onAppraiseDialogDismiss() {
        viewModel.process(RoadmapEvent.LessonAppraiseDismissed)
    }

    /**
     * Clearing the action tag makes a stray later click on stateAction a no-op, because
     * onStateActionClick needs a station in the tag.
     */
    private fun hideStateGroup() {
        with(stateBinding) {
            stateGroup.isInvisible = true
            stateAnchorLeft.isInvisible = true
            stateAnchorRight.isInvisible = true
            stateAction.tag = null
        }
        hideUnlockStateGroup()
    }

    /**
     * Also hides the progress views and clears the stored station so onUnlockActionClick falls
     * back to hiding.
     */
    private fun hideUnlockStateGroup() {
        with(unlockSateBinding) {
            unlockStateGroup.isInvisible = true
            unlockStateAnchorLeft.isInvisible = true
            unlockStateAnchorRight.isInvisible = true
            unlockProgressInd.isInvisible = true
            unlockProgressText.isInvisible = true
            unlockStateAction.tag = null
        }
    }

    /**
     * The retry button is looked up inside the no-network view each time it is set up; if the view
     * has no such id nothing is wired.
     */
    private fun setupStatefulView() {
        binding.statefulView.run {
            setNoNetworkCallback { stateView ->
                stateView.findViewById<View>(RetryViewIds.retryViewId)?.clicksDebounce {
                    viewModel.process(RoadmapEvent.Retry)
                }
            }
            // Registers combineContent as the content shown in the normal state.
            setContentView(binding.combineContent)
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerNetworkListener() {
        val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                binding.networkNotice.isVisible = false
            }

            override fun onDisconnected() {
                binding.networkNotice.isVisible = true
                binding.networkNotice.text = stringOf(R.string.check_network_setting)
            }
        }
        networkListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     * Init and Loading both show the loading view; FetchError shows the no-network view with its
     * retry button.
     */
    private fun observeLceState() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::roadmapFetchState) { lceFetchState ->
            when (lceFetchState) {
                LceFetchState.Init,
                is LceFetchState.Loading -> {
                    binding.statefulView.loadingStateful.show()
                }

                is LceFetchState.Content -> {
                    binding.statefulView.normalStateful.show()
                }

                is LceFetchState.FetchError -> {
                    binding.statefulView.noNetworkStateful.show()
                }
            }
        }
    }

    private fun observeStations() {
        // Only the third element of the grade triple, the name, is used for the header.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::stationGradeTriple) { (_, _, name) ->
            binding.gradeName.text = name
        }
        // Refreshes a single station after a partial update; the block ignores the handler value
        // and -1 means there is nothing to refresh.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RoadmapState::stationsPayloadPosition,
            RoadmapState::stationsPayloadHandler
        ) { index, _ ->
            if (index != -1) {
                try {
                    // The state index counts data items; the header count shifts it to an adapter
                    // position. With 1 header, index 3 becomes position 4, and with lastIndex 9
                    // items 4 and 5 are refreshed.
                    val position = index + stationAdapter.headerLayoutCount
                    val lastIndex = stationAdapter.data.lastIndex
                    if (position in 0..lastIndex) {
                        // The next item is refreshed too unless position is the last index, where
                        // only one item is refreshed.
                        stationAdapter.notifyItemRangeChanged(position, if (position < lastIndex) 2 else 1)
                    }
                } catch (e: Exception) {
                    if (BuildTypeManager.isRuntimeDebug) {
                        e.printStackTrace()
                        "renderStationsState: notify payload error > ${e.message}".logE(logTag)
                    }
                }
            }
        }
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            RoadmapState::stationGradeCode,
            RoadmapState::stations,
            RoadmapState::stationsHandler
        ) { unitIndex, stations, _ ->
            stationAdapter.setList(stations)
            stations.firstOrNull()?.let {
                // The sticky title is reset to the first station only when the grade code differs
                // from the one saved in the tag, so re-emissions for the same grade keep the title
                // that onScrolled last wrote.
                if (binding.unitIndStick.tag as? Int != unitIndex) {
                    binding.unitIndStick.text = it.unitTitle
                    binding.unitIndStick.tag = unitIndex
                }
            }
            // The sticky unit title is hidden while the list is empty.
            binding.unitIndStick.isVisible = stations.isNotEmpty()
        }
    }

    /**
     * When a box opening is flagged this only asks the view model to open it; the dialog itself is
     * opened from the ShowBoxCoins effect in renderViewEffect.
     */
    private fun observeBoxCoins() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            RoadmapState::isBoxOpening,
            RoadmapState::boxStation,
            RoadmapState::boxStationIndex
        ) { show, station, index ->
            if (show) {
                // A flagged opening with no station is ignored and leaves any open dialog alone.
                if (station == null) return@observeMapped3
                "index=$index,station = $station".logD()
                viewModel.process(RoadmapEvent.OpenBoxCoins(station, index))
            } else {
                boxCoinsDialog?.dismissAllowingStateLoss()
                boxCoinsDialog = null
            }
        }
    }

    private fun observeVipUnlock() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::isUnlockAllCourseDialogShowing) {
            if (it) {
                // Repeated true emissions keep the one open dialog rather than stacking copies;
                // the dialog cannot be cancelled, and reports VipUnlockAllDismissed when it
                // disappears.
                if (!unlockAllCourseDialog.isDialogShowing()) {
                    val dialog = RoadmapVipUnlockAllCourseDialog {}
                    dialog.isCancelable = false
                    dialog.onDisappear = { onVipUnlockDismissed() }
                    dialog.show(this)
                    unlockAllCourseDialog = dialog
                }
            } else {
                unlockAllCourseDialog?.dismissAllowingStateLoss()
                unlockAllCourseDialog = null
            }
        }
    }

    private fun observeStationGuide() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::isUnlockAllCourseTipsShowing) {
            if (it) {
                // getChildAt(3) is the fourth attached child view of the list, not adapter
                // position 3; if fewer children are attached nothing happens.
                val guideView = binding.stations.getChildAt(3)
                if (guideView != null) {
                    // Scrolls adapter position header count + 3 to stationOffset below the top,
                    // then after 200ms places the tip under the child view read above.
                    stationOffsetScroller.targetPosition = stationAdapter.headerLayoutCount + 3
                    stationLayoutManager.startSmoothScroll(stationOffsetScroller)
                    binding.stations.postDelayed(200L) {
                        // The view may have been destroyed during the 200ms wait, so the tip is
                        // skipped if the binding is gone.
                        if (isInnerBindingEmpty) return@postDelayed
                        showTipsFor(guideView, stringOf(R.string.roadmap_station_vip_tips))
                        // Marks this tip so that tapping its mask reports VipTipsDismissed.
                        tipsBinding.tipsMask.tag = "vip"
                    }
                }
            }
        }
    }

    /**
     * Same single-instance pattern as the other dialogs; submit and dismiss both go back to the
     * view model.
     */
    private fun observeLessonAppraise() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::isFeedbackShowing) {
            if (it) {
                if (!lessonAppraiseDialog.isDialogShowing()) {
                    val dialog = LessonAppraiseDialog(
                        onSubmitListener = { rate, result, feedback -> onAppraiseSubmit(rate, result, feedback) }
                    )
                    dialog.isCancelable = false
                    dialog.onDisappear = { onAppraiseDialogDismiss() }
                    dialog.show(this)
                    lessonAppraiseDialog = dialog
                }
            } else {
                lessonAppraiseDialog?.dismissAllowingStateLoss()
                lessonAppraiseDialog = null
            }
        }
        // 0 means no result yet; any positive value shows a positive result and any negative value
        // a negative one on the open dialog.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::feedbackResult) { appraised ->
            if (appraised != 0) {
                lessonAppraiseDialog?.showFeedbackResult(appraised > 0)
            }
        }
    }

    /**
     * A blank target grade name ignores the state entirely, even when show is true; otherwise show
     * opens one non-cancellable dialog and false closes it.
     */
    private fun observeChangeGradeTips() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            RoadmapState::isUserChangedGradeTipsShowing,
            RoadmapState::stationGradeCode,
            RoadmapState::userChangedGradeTriple
        ) { show, gradeIndex, (_, changeLevel, changeName) ->
            if (changeName.isBlank()) {
                "renderChangeGradeTipsState: changeGradeName is unknown, ignore".logI(logTag)
            } else if (show) {
                if (isVisibleToUser && !changeGradeTipsDialog.isDialogShowing()) {
                    try {
                        changeGradeTipsDialog?.dismissAllowingStateLoss()
                    } catch (e: Exception) {
                    }
                    // The current grade index is capped at 4 before its name is looked up, so a
                    // code of 6 shows the name for 4.
                    val currentIndex = gradeIndex.coerceAtMost(4)
                    val currentName = getIxrotorGradeName(currentIndex)
                    // The dialog's choice goes to onChangeGradeChoice, which sends confirm or
                    // cancel; its disappearance sends ChangeGradeTipsDismissed.
                    val dialog = RoadmapChangeGradeTipsDialog(currentName, currentIndex, changeName, changeLevel) {
                        onChangeGradeChoice(it)
                    }
                    dialog.isCancelable = false
                    dialog.onDisappear = { onChangeGradeTipsDismissed() }
                    changeGradeTipsDialog = dialog
                    dialog.show(this)
                }
            } else {
                changeGradeTipsDialog?.dismissAllowingStateLoss()
                changeGradeTipsDialog = null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeUnitIndicator() {
    }

    /**
     * Shows the beginner guide entry exactly while the home state says this is the first run.
     */
    private fun observeBeginnerGuide() {
        homeViewModel.viewState.observeMapped1(viewLifecycleOwner, HomeState::isFirstRun) {
            beginnerEntryBinding.beginnerGroup.isVisible = it
        }
    }

    /**
     * Banner visibility, image and route are handed together to bindBannerFloatEntry each time any
     * of the three changes.
     */
    private fun observeBannerFloat() {
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            HomeState::isRoadmapVisible,
            HomeState::roadmapBannerImgUrl,
            HomeState::roadmapBannerRouteUriStr
        ) { show, imgUrl, routeUriStr ->
            bannerFloatEntryBinding.bindBannerFloatEntry(this, show, imgUrl, routeUriStr)
        }
    }

    private fun observeThirdPartFloatEntry() {
        // This observer uses viewLifecycleOwner as lifecycle owner. Like the others, it is bound
        // to the view's lifecycle.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::thirdPartFloatEntry) {
            // A null state or one with no entry hides the floating entry; otherwise collapse
            // state, teacher and visibility are applied in that order.
            if (it?.entry != null) {
                with(thirdPartFloatEntryBinding) {
                    setGroupVisibility(it.isCollapsed)
                    updateTeacher(requireActivity(), it.entry)
                    setEntryVisible(it.isVisible)
                }
            } else {
                thirdPartFloatEntryBinding.setEntryVisible(false)
            }
        }
    }

    private fun setupStationRecycler() {
        binding.stations.apply {
            // Item size changes must not change the RecyclerView's own size for
            // setHasFixedSize(true) to hold.
            setHasFixedSize(true)
            stationLayoutManager = LinearLayoutManager(context)
            layoutManager = stationLayoutManager
            adapter = stationAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                @SuppressLint("SetTextI18n")
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Converts the first visible adapter position to a data index; with 1 header,
                    // position 0 gives -1 and getOrNull returns null, so the title keeps its last
                    // value over the header and footer.
                    val position = stationLayoutManager.findFirstVisibleItemPosition() - stationAdapter.headerLayoutCount
                    stationAdapter.data.getOrNull(position)?.let {
                        binding.unitIndStick.text = it.unitTitle
                    }
                }
            })
        }
    }

    /**
     * Every popup control goes through clicksDebounce; the mask colours are applied last, once the
     * bindings are known to be set.
     */
    private fun bindStateClicks() {
        stateBinding.stateMask.clicksDebounce { onStateMaskClick(it) }
        stateBinding.stateAction.clicksDebounce { onStateActionClick(it) }
        with(unlockSateBinding) {
            unlockStateMask.clicksDebounce { onUnlockMaskClick(it) }
            unlockStateCoinGuide.clicksDebounce { onUnlockCoinGuideClick(it) }
            unlockStateAction.clicksDebounce { onUnlockStateActionClick(it) }
            unlockAction.clicksDebounce { onUnlockActionClick(it) }
        }
        lockedBinding.lockedMask.clicksDebounce { onLockedMaskClick(it) }
        tipsBinding.tipsMask.clicksDebounce { onTipsMaskClick(it) }
        applyMaskColors()
    }

    private fun bindGradeHeader() {
        binding.gradeIcon.clicksDebounce { onGradeIconClick(it) }
        binding.gradeName.clicksDebounce { onGradeNameClick(it) }
    }

    private fun bindAboutClick() {
        binding.about.clicksDebounce { onAboutClick(it) }
    }

    private fun bindBannerFloat() {
        bannerFloatEntryBinding.run {
            bannerFloatEntryImg.clicksDebounce { onBannerFloatClick(it) }
            bannerFloatEntryClose.clicksDebounce { onBannerFloatClose(it) }
        }
    }

    private fun bindGuideEntry() {
        beginnerEntryBinding.run {
            ivGuideClose.clicksDebounce { onGuideClose(it) }
            ivGuideEntry.clicksDebounce { onGuideEntryClick(it) }
        }
    }

    private fun initSuspendEntry() {
    }

    /**
     * Status bar height is passed so the entry can be placed below it; the three callbacks map
     * close or fold, expand and click to view model events.
     */
    private fun setupThirdPartFloatEntry() {
        thirdPartFloatEntryBinding.bindFloatEntry(
            requireActivity(),
            355,
            "",
            "",
            BarUtils.getStatusBarHeight(),
            true,
            // closed (removed, or the panel folded), expanded, its start: the view model's Close/Collapse, Collapse(false), Click
            { removed -> if (removed) viewModel.process(RoadmapEvent.ThirdPartEntryClose) else onThirdPartEntryCollapse(true) },
            { onThirdPartEntryCollapse(false) },
            { viewModel.process(RoadmapEvent.ThirdPartEntryClick) }
        )
    }

    /**
     * Drops the top compound drawable of the network notice and keeps the other three.
     */
    private fun setupGradeHeader() {
        binding.networkNotice.compoundDrawables.let { binding.networkNotice.setCompoundDrawables(it[0], null, it[2], it[3]) }
        (binding.combineContent.layoutParams as ConstraintLayout.LayoutParams).apply {
            // goneTopMargin applies only when the view that combineContent is constrained to on
            // top is gone; the value is status bar height plus 60dp.
            goneTopMargin = BarUtils.getStatusBarHeight() + dpToPx(60)
        }.also {
            binding.combineContent.layoutParams = it
        }
    }

    /**
     * Only the night theme changes the masks; in the day theme they keep the colours from the
     * layouts.
     */
    private fun applyMaskColors() {
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            stateBinding.stateMask.setBackgroundColor(DARK_MASK_COLOR)
            unlockSateBinding.unlockStateMask.setBackgroundColor(DARK_MASK_COLOR)
            lockedBinding.lockedMask.setBackgroundColor(DARK_MASK_COLOR)
            tipsBinding.tipsMask.setBackgroundColor(DARK_MASK_COLOR)
        }
    }

    /**
     * The list of grades is sent to the grade list route as JSON; the effect passes its current
     * and max grade codes as level and index.
     */
    private fun showGradeList(level: Int, index: Int, grades: List<IxrotorGradeEntity>) {
        AppRoutes.Grade.List.navigate(level, index, GsonUtils.toJson(grades))
    }

    /**
     * Opens only while the page is visible to the user and no box dialog is showing; otherwise the
     * effect is dropped.
     */
    private fun showBoxCoinsDialog(station: RoadmapStationEntity, index: Int, box: BoxCoinsEntity) {
        if (isVisibleToUser && !boxCoinsDialog.isDialogShowing()) {
            if (index != -1) {
                // Index -1 skips scrolling; any other index is shifted by the header count before
                // jumping there.
                scrollHelper.scrollToPosition(index + stationAdapter.headerLayoutCount, false, false)
            }
            try {
                // Any error from dismissing a stale dialog is swallowed so the new dialog still
                // opens.
                boxCoinsDialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
            val dialog = RoadmapBoxCoinsDialog(box) { onBoxCoinsClaimed(it) }
            dialog.isCancelable = false
            dialog.onDisappear = { onBoxCoinsDismissed() }
            boxCoinsDialog = dialog
            dialog.show(this)
        }
    }

    /**
     * Posted to the main thread; the dialog is not stored, so it dismisses itself when it
     * disappears and only its confirm callback continues the flow.
     */
    private fun showCertificateDialog(box: BoxCoinsEntity) {
        MainThreadUtils.runOnMain {
            val dialog = RoadmapCertificateDialog(box.certUrl) { onCertificateConfirmed() }
            dialog.isCancelable = false
            dialog.onDisappear = { dialog.dismissAllowingStateLoss() }
            dialog.show(this)
        }
    }

    private fun showMedalDialog(box: BoxCoinsEntity) {
        MainThreadUtils.runOnMain {
            val dialog = RoadmapBoxMedalDialog(box) { onMedalConfirmed(it) }
            dialog.isCancelable = false
            dialog.onDisappear = { dialog.dismissAllowingStateLoss() }
            dialog.show(this)
        }
    }

    /**
     * Chooses between the coin unlock popup and the station popup. A non-member with renderSur
     * false gets the free variant of the unlock popup (renderSur true there); members, or any call
     * with renderSur true, get the station popup.
     */
    private fun showStationState(
        station: RoadmapStationEntity,
        isUpShelf: Boolean,
        shiftView: View,
        paddingRes: IntArray,
        renderSur: Boolean,
    ) {
        if (!UserCenter.currentUser().isMemberActive() && !renderSur) {
            renderUnlockState(station, isUpShelf, shiftView, paddingRes, true)
        } else {
            renderStateGroup(isUpShelf, shiftView, paddingRes, true)
            stateBinding.stateTitle.text = station.title
            stateBinding.stateDesc.text = station.desc
            stateBinding.stateAction.text =
                if (station.learned) stringOf(R.string.action_again_study) else stringOf(R.string.action_start)
            stateBinding.stateAction.tag = station
            // performClick runs the click handling registered on stateAction in bindStateClicks,
            // which reads the tag set just above.
            stateBinding.stateAction.performClick()
        }
    }

    /**
     * renderSur true leaves the group invisible; otherwise it is shown. The anchor on the left
     * shows for isUpShelf true, the right one otherwise.
     */
    private fun renderStateGroup(
        isUpShelf: Boolean,
        shiftView: View,
        paddingRes: IntArray,
        renderSur: Boolean,
    ) {
        with(stateBinding) {
            (stateContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Places the popup 8dp above the bottom of the tapped item: with window y 600,
                // height 300 and 8dp as 24px, the top margin is 876.
                topMargin = paddingRes[1] + shiftView.height - dpToPx(8)
            }.also {
                stateContainer.layoutParams = it
            }
            stateGroup.isInvisible = renderSur
            stateAnchorLeft.isInvisible = !isUpShelf
            stateAnchorRight.isInvisible = isUpShelf
        }
    }

    /**
     * Centres a 144dp wide tip under the view: with x 100, width 300 and 144dp as 432px, the left
     * margin is 100 + (300 - 432) / 2 = 34.
     */
    internal fun showTipsFor(shiftView: View, tips: String) {
        val location = IntArray(2)
        shiftView.getLocationInWindow(location)
        val leftMargin = location[0] + (shiftView.width - dpToPx(144)) / 2
        val topMargin = location[1] + shiftView.height - dpToPx(8)
        showTips(leftMargin, topMargin, tips)
    }

    /**
     * The margins are window coordinates, so they place the tip correctly only while the tip's
     * parent starts at the window origin.
     */
    private fun showTips(leftMargin: Int, topMargin: Int, tips: String) {
        (tipsBinding.tipsText.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.leftMargin = leftMargin
            this.topMargin = topMargin
        }.also {
            tipsBinding.tipsText.layoutParams = it
        }
        tipsBinding.tipsGroup.isVisible = true
        tipsBinding.tipsText.text = tips
    }

    // 金币解锁
    private fun renderUnlockState(
        station: RoadmapStationEntity,
        isUpShelf: Boolean,
        shiftView: View,
        paddingRes: IntArray,
        renderSur: Boolean = false,
    ) {
        // The group is always shown here; renderSur only switches the texts and icons between the
        // free and paid variants.
        renderUnlockGroup(isUpShelf, shiftView, paddingRes, false)

        unlockSateBinding.run {
            unlockStateAction.isEnabled = true
            val freeStar = UserCenter.currentUser().getUserCoin()
            // Coins must cover the price: with 30 coins and a price of 50 the coin guide shows,
            // the unlock button is disabled and its text turns light grey.
            val hasCoinsToUnlock = freeStar >= station.coinPrice
            unlockStateTitle.text =
                if (renderSur) stringOf(R.string.coin_unlock_lesson_free_title) else stringOf(R.string.coin_unlock_lesson_pay_title)
            unlockStateDesc.isVisible = !renderSur
            unlockStateDescIcon.isVisible = !renderSur
            unlockStateDesc.text = resString(R.string.coin_user_usable, "$freeStar")
            unlockStateCoinGuide.isVisible = !hasCoinsToUnlock
            unlockAction.isEnabled = hasCoinsToUnlock
            unlockActionIcon.isVisible = !renderSur
            unlockActionIcon.tag = renderSur
            unlockActionText.text =
                if (renderSur) stringOf(R.string.coin_unlock_vip_free_experience) else resString(
                    R.string.coin_spend_count,
                    "${station.coinPrice}"
                )
            unlockActionText.setTextColor(
                if (hasCoinsToUnlock) Color.WHITE else Color.LTGRAY
            )
            // The free-days tag is hidden when the configured days are 0 or fewer.
            unlockStateActionTag.isInvisible = IxrotorConfig.vipFreeDays <= 0
            unlockStateActionTag.text =
                resString(R.string.coin_unlock_vip_free_days, "${IxrotorConfig.vipFreeDays}")
            // Stored so the action clicks and onUnlockActionClick know which station to start;
            // hideUnlockStateGroup clears it.
            unlockStateAction.tag = station
        }
    }

    /**
     * Same placement as renderStateGroup, applied to the unlock popup.
     */
    private fun renderUnlockGroup(
        isUpShelf: Boolean,
        shiftView: View,
        paddingRes: IntArray,
        renderSur: Boolean,
    ) {
        with(unlockSateBinding) {
            (unlockStateContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = paddingRes[1] + shiftView.height - dpToPx(8)
            }.also {
                unlockStateContainer.layoutParams = it
            }
            unlockStateGroup.isInvisible = renderSur
            unlockStateAnchorLeft.isInvisible = !isUpShelf
            unlockStateAnchorRight.isInvisible = isUpShelf
        }
    }

    /**
     * Box state 1 is the only one sent to the view model; 0 shows the plain box tip and every
     * other value shows the already-rewarded tip.
     */
    private fun handleBoxTap(station: RoadmapStationEntity, shiftView: View) {
        when (station.boxState) {
            0 -> showTipsFor(shiftView, stringOf(R.string.roadmap_box_tips))
            1 -> viewModel.process(RoadmapEvent.BoxClick(station))
            else -> showTipsFor(shiftView, stringOf(R.string.roadmap_box_tips_rewarded))
        }
    }

    /**
     * The item's window position is read once and passed down to every popup as paddingRes.
     */
    private fun handleStationTap(station: RoadmapStationEntity, isUpShelf: Boolean, shiftView: View) {
        val paddingRes = IntArray(2)
        shiftView.getLocationInWindow(paddingRes)
        // 金币或会员解锁
        val freestarToUnlock = UserCenter.currentUser().isMemberActive() || station.isCoinPurchased()
        // Checked in order, so a locked station always gets the locked popup even if it is free. A
        // free station opens showStationState with false; a member or coin-purchased station opens
        // it with true; anything else gets the paid coin unlock popup.
        when {
            station.locked -> {
                when {
                    unlockSateBinding.unlockStateDesc.isVisible && !station.freeCompat -> {
                        renderLockedGroup(isUpShelf, shiftView, paddingRes)
                    }

                    else -> renderLockedGroup(isUpShelf, shiftView, paddingRes)
                }
            }

            station.freeCompat -> {
                showStationState(station, isUpShelf, shiftView, paddingRes, false)
            }

            freestarToUnlock -> {
                showStationState(station, isUpShelf, shiftView, paddingRes, true)
            }

            else -> {
                renderUnlockState(station, isUpShelf, shiftView, paddingRes)
            }
        }
    }

    /**
     * Up-shelf items put the popup 24dp from the left edge, others 24dp from the right using the
     * layout params' width; the anchor is placed under the item's horizontal centre.
     */
    private fun renderLockedGroup(isUpShelf: Boolean, shiftView: View, paddingRes: IntArray) {
        (lockedBinding.lockedContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = if (isUpShelf) dpToPx(24) else ScreenUtils.getScreenWidth() - width - dpToPx(24)
            topMargin = paddingRes[1] + shiftView.height - dpToPx(8)
        }.also {
            lockedBinding.lockedContainer.layoutParams = it
        }
        (lockedBinding.lockedAnchor.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = paddingRes[0] + shiftView.width / 2
        }
        lockedBinding.lockedGroup.isVisible = true
    }

    /**
     * The station is read again from the adapter at tap time instead of using the passed bean, and
     * an out-of-range position returns at once.
     */
    internal fun onStationItemClick(view: View, position: Int, station: RoadmapStationEntity) {
        val actualStation = stationAdapter.data.getOrNull(position) ?: return
        if (actualStation.isUpShelf()) {
            animateStationItem(view) { handleBoxTap(actualStation, view) }
        }
    }

    internal fun onStationSelected(view: View, position: Int, bean: RoadmapStationEntity) {
        // Even positions count as up-shelf and show the left anchor, odd ones the right anchor.
        val isUpShelf = position % 2 == 0
        val actualStation = stationAdapter.data.getOrNull(position) ?: return
        if (actualStation.isUpShelf()) {
            animateStationItem(view) { handleStationTap(actualStation, isUpShelf, view) }
        }
    }

    /**
     * dy is the room between the item's parent bottom and the list bottom. With a list height of
     * 2000 and a bottom of 1800, 200px is below a 312px offset, so the item is scrolled up and the
     * tap waits 200ms.
     */
    private fun computeScrollDelay(shiftView: View, position: Int): Long {
        val dy = binding.stations.height - (shiftView.parent as View).bottom
        return if (dy < stationOffset) {
            stationOffsetScroller.targetPosition = position + stationAdapter.headerLayoutCount
            stationLayoutManager.startSmoothScroll(stationOffsetScroller)
            200L
        } else 0L
    }

    private fun animateStationItem(shiftView: View, listener: ViewAnimator.AnimationListener.Stop) {
        // Shrinks the item to 70% and back over 200ms around its bottom edge; the listener runs
        // when the animation stops.
        ViewAnimator.animate(shiftView).scale(1.0f, 0.7f, 1.0f).pivotY(shiftView.height.toFloat()).duration(200L).onStop(listener).start()
    }

    private fun onStationItemShown(
        itemView: View,
        position: Int,
        bean: RoadmapStationEntity,
    ) {
        // Waits for any scroll started by computeScrollDelay before handling the child tap.
        val delay = computeScrollDelay(itemView, position)
        binding.stations.postDelayed(delay) { onStationItemClick(itemView, position, bean) }
    }

    private fun onStationItemLongShown(
        itemView: View,
        position: Int,
        bean: RoadmapStationEntity,
    ) {
        val delay = computeScrollDelay(itemView, position)
        binding.stations.postDelayed(delay) { onStationSelected(itemView, position, bean) }
    }

    /**
     * true sends ChangeGradeConfirm, false ChangeGradeCancel.
     */
    private fun onChangeGradeChoice(needChange: Boolean) {
        viewModel.process(if (needChange) RoadmapEvent.ChangeGradeConfirm else RoadmapEvent.ChangeGradeCancel)
    }

    private fun onThirdPartEntryCollapse(collapsed: Boolean) {
        viewModel.process(RoadmapEvent.ThirdPartEntryCollapse(collapsed))
    }

    /**
     * true swaps the action text and icon for the progress indicator and disables the station
     * action; false does the reverse.
     */
    private fun setUnlockStateVisible(enable: Boolean) {
        with(unlockSateBinding) {
            // The progress toggle is skipped on the free variant of the unlock popup, which is
            // stored in the action icon's tag.
            if (unlockActionIcon.tag == true) return
            unlockStateAction.isEnabled = !enable
            unlockActionText.isInvisible = enable
            unlockActionIcon.isInvisible = enable
            unlockProgressInd.isInvisible = !enable
            unlockProgressText.isInvisible = !enable
        }
    }

    private fun createScrollHelper(): RecyclerViewScrollHelper {
        return RecyclerViewScrollHelper(binding.stations, 1)
    }

    /**
     * calculateDtToFit returns the distance that moves the item's start to boxStart +
     * stationOffset. For example, boxStart 0, viewStart 900 and an offset of 312 give -588, so the
     * item ends 312px below the top.
     */
    private fun createStationOffsetScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(requireContext()) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int {
                return boxStart - viewStart + stationOffset
            }
        }
    }

    /**
     * Adds a footer and an empty view whose icon is loaded through ImageLoader tied to this
     * fragment, then the adapter is shared for the fragment's whole life.
     */
    private fun createStationAdapter(): RoadmapStationAdapter {
        return RoadmapStationAdapter().apply {
            val footer = ViewUtils.layoutId2View(R.layout.roadmap_item_station_footer)
            addFooterView(footer)
            val emptyView = ViewUtils.layoutId2View(R.layout.roadmap_item_station_empty)
            val emptyIcon = emptyView.findViewById<ImageView>(R.id.emptyIcon)
            emptyIcon?.let {
                ImageLoader.with(this@CoursePagerRoadmapFragment).load(R.drawable.load_img_empty_developing)
                    .into(emptyIcon)
            }
            setEmptyView(emptyView)
            setOnItemChildClickListener { _, _, _ -> }
        }
    }
}

/** The masks behind the station popups in the dark theme. */
private const val DARK_MASK_COLOR = 0xCC000000.toInt()
