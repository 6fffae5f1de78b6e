/*
 * Shows the oral course's unit list inside a pager: user input, route arguments and bus events
 * become OralUnitListEvent calls on this screen's view model, and the resulting state and one-off
 * effects are rendered back. Clicks, EventBus messages and the autowired route arguments all end
 * in viewModel.process. State slices return through the observeMapped observers registered in
 * observeViewStateCustom, and effects arrive in renderViewEffect, which opens dialogs or
 * navigates. HomeViewModel, shared with the activity, supplies tab changes and banner data and
 * also receives tab events from here. The two float-entry bindings are assigned in
 * onPostInflateViewBinding and read by the setup and observer methods, so that hook has to run
 * before them.
 */
package com.cyvarix.taoliapp.course.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.feedback.OralLessonFeedbackDialog
import com.cyvarix.taoliapp.course.oral.unit.OralSplashDialog
import com.cyvarix.taoliapp.course.oral.unit.OralUnitAdapter
import com.cyvarix.taoliapp.course.oral.unit.OralUnitListEffect
import com.cyvarix.taoliapp.course.oral.unit.OralUnitListEvent
import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import com.cyvarix.taoliapp.course.oral.unit.OralUnitListViewModel
import com.cyvarix.taoliapp.course.oral.unit.OralUnitRender
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.CourseOralUnitListFooterBinding
import com.cyvarix.taoliapp.databinding.CoursePagerOralFragmentBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralUnitEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.launchOnViewLifecycle
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.resString
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setTextBold
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeState
import com.cyvarix.taoliapp.home.HomeViewModel
import com.cyvarix.taoliapp.home.main.bindBannerFloatEntry
import app.common.BuildTypeManager
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.widget.rv.OnItemChildThrottleClickListener
import app.widget.rv.OnItemThrottleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import app.route.AppRoutes.CourseRoutes.ZenbeZaRoutes.AiIndexRoutes
import app.route.AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonIntroRoutes
import app.route.injectFragment
import app.route.navigate
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

@Route(path = "/app/course/pager/oral")
class CoursePagerOralFragment :
    ListLceMviFragment2<CoursePagerOralFragmentBinding, OralUnitEntity, OralUnitListState, OralUnitListEffect, OralUnitListEvent, OralUnitListViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerOralFragmentBinding =
        BindingInflater

    override fun provideFeatFlags(flags: Int) {
        // ORs FEAT_FLAG_EVENT_BUS into the incoming flags, so any flags the caller set are kept
        // and this feature is added on top.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    /**
     * Filled from the route arguments by injectFragment in onCreate; null or empty means no unit
     * was requested.
     */
    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String? = ""

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Scoped to this fragment, while the two view models below are shared with every fragment of
     * the same activity.
     */
    override val viewModel: OralUnitListViewModel by viewModels()
    private val coursePagerViewModel by activityViewModels<CoursePagerViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Lazy because binding.units only exists once the view has been inflated; the first call must
     * come after that.
     */
    private val scrollHelper by lazy {
        RecyclerViewScrollHelper(binding.units, 1)
    }

    /**
     * Written each time a lesson scroll starts, holding the unit index that was scrolled to, or -1
     * before any such scroll.
     */
    internal var scrolledUnitPosition = -1

    /**
     * SNAP_TO_START makes a smooth scroll stop with the target unit's top edge aligned to the top
     * of the list, rather than at the nearest edge.
     */
    internal val lessonScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    /**
     * Set by observeHomeTabState when the main tab index changes, and consumed once by
     * visibleIfChanged.
     */
    private var pendingUnitRefresh = false

    private val logTag: String = "CoursePagerOralFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the checks below, because unitId and from keep their defaults until
        // the route arguments are injected.
        injectFragment()

        if (!unitId.isNullOrEmpty()) {
            // 路由指定了单元
            viewModel.process(OralUnitListEvent.UnitSelected(unitId.toString()))
        }

        if (from.isNotEmpty() && from == "oral-lesson-report") {
            // 来自口语报告时直接请求
            requestOralReport()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOralLessonAppraise(event: EventCenter.ORAL_LESSON_APPRAISE) {
        // The appraise and feedback subscribers share one handler, so both payloads are parsed the
        // same way and share one debounce key.
        handleEventExtras("OralLessonAppraise", event.extras)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOralLessonFeedback(event: EventCenter.ORAL_LESSON_FEEDBACK) {
        handleEventExtras("OralLessonFeedback", event.extras)
    }

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        // Turns off the base stateful-view feature; onViewCreated then assigns statefulView itself
        // from binding.stateful.
        closeFeat(FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Both bindings wrap views found under the fragment's own root, so they stay valid only as
        // long as that view exists.
        this.bannerFloatEntryBinding = BannerFloatEntryBinding.bind(binding.root)
        this.thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statefulView = binding.stateful.apply {
            // The error layout may lack the retry id; in that case findViewById returns null and
            // no click handler is attached.
            setErrorCallback { stateView ->
                stateView.findViewById<View?>(RetryViewIds.retry)?.setDebouncingClick {
                    this@CoursePagerOralFragment.refreshClick()
                }
            }
            // Marks the unit list as the content that the stateful container swaps with its
            // loading, error and empty layouts.
            setContentView(binding.units)
        }

        binding.oraDesc1.setTextBold()

        ImageLoader.with(this).load(R.drawable.oral_unit_ic_feedback).into(binding.feedback)
        ImageLoader.with(this).load(R.drawable.ic_share).into(binding.share)

        binding.feedback.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Error)
        }
        binding.share.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Locked)
        }

        binding.unlockMask.setDebouncingClick {
            // 解锁
            viewModel.process(OralUnitListEvent.Dismissed)
        }
        binding.continueMask.setDebouncingClick {
            // 继续学习
            viewModel.process(OralUnitListEvent.Initial)
        }
        binding.continueGo.setDebouncingClick {
            // 继续学习
            viewModel.process(OralUnitListEvent.Initial)
        }
        binding.continueClose.setDebouncingClick {
            // 关闭继续学习
            viewModel.process(OralUnitListEvent.Empty)
        }

        ImageLoader.with(this).load(R.drawable.oral_unit_ic_unlock).into(binding.unlockIcon)
        ImageLoader.with(this).load(R.drawable.oral_unit_ic_arrow).into(binding.unlockArrow)

        // The adapter is lazy and already has the footer added, so this first access also inflates
        // footerBinding.
        binding.units.adapter = this.unitAdapter
        setupPlaceholder()
        setupBannerFloatEntry()
        setupThirdPartFloatEntry()
    }

    override fun visibleIfChanged(reported: Boolean, visible: Boolean) {
        super.visibleIfChanged(reported, visible)
        // Sends Done only after the main tab has changed since the last check, then clears the
        // flag so the refresh runs once per change.
        if (pendingUnitRefresh) {
            viewModel.process(OralUnitListEvent.Done)
            pendingUnitRefresh = false
        }
        // While the oral entry is enabled, each visibility change also tells HomeViewModel that
        // the "ai_course" tab is the current one.
        if (HomeConfig.isOralEnabled()) {
            homeViewModel.process(HomeEvent.TabChanged("ai_course"))
        }
    }

    override fun observeViewStateCustom() {
        // Only registers the observers; each one is tied to viewLifecycleOwner and is dropped
        // together with the view.
        observeHomeTabState()
        observeFeedbackRedDot()
        observeLessonScrollState()
        observeUnitsExpandState()
        observeOralVipDate()
        observeContinueState()
        observeUnitsState()
        observeThirdPartFloatEntry()
    }

    private lateinit var bannerFloatEntryBinding: BannerFloatEntryBinding

    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding


    /**
     * Scrolls to a position unless it is -1. When isGet is true, it also skips the position that
     * is already expanded. For example, position 3 with unitExpandedPosition 3 does nothing, while
     * position 3 with expanded 1 scrolls. A value of 0 or less posts the scroll to the next frame,
     * and a positive value waits that many milliseconds in a coroutine.
     */
    private fun scrollToUnitWithDelay(firstVisibleItemPosition: Int, isGet: Boolean, value: Long) {
        val unitExpandedPositionValue = viewModel.viewState.value?.unitExpandedPosition ?: -1
        if (firstVisibleItemPosition != -1 && (isGet.not() || firstVisibleItemPosition != unitExpandedPositionValue)) {
            if (value <= 0L) {
                binding.units.post {
                    scrollToUnit(firstVisibleItemPosition)
                }
            } else {
                // If the list has no view-tree lifecycle owner, the safe calls skip the launch and
                // no scroll happens.
                binding.units.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                    delay(value)
                    scrollToUnit(firstVisibleItemPosition)
                }
            }
        }
    }

    internal fun scrollToUnit(pos: Int) {
        scrollHelper.scrollToPosition(pos, false)
    }

    // 未展开的单元先滚动到位，再在下一帧分发事件
    private fun scrollThenProcess(position: Int, event: OralUnitListEvent) {
        // An item that is missing also gets a scroll, because getItemOrNull then yields null,
        // which is not true.
        if (unitAdapter.getItemOrNull(position)?.isExpanded != true) {
            scrollToUnitWithDelay(position, true, 0L)
        }
        // Both the scroll and the event are posted to the same view's queue, so the scroll posted
        // above runs before the event is processed.
        binding.units.post {
            viewModel.process(event)
        }
    }

    fun observeHomeTabState() {
        // Any difference between the current and the previous main tab index marks the unit list
        // for a refresh, for example 0 then 1 sets the flag, and equal indexes clear it.
        homeViewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            HomeState::mainTabIndex,
            HomeState::lastMainTabIndex,
        ) { start, endPosition ->
            pendingUnitRefresh = start != endPosition
        }
    }

    private fun observeUnitsState() {
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            HomeState::isOralEnabled,
            HomeState::oralBannerImgUrl,
            HomeState::oralBannerRouteUriStr,
        ) { visible, imgUrl, routeUriStr ->
            bannerFloatEntryBinding.bindBannerFloatEntry(
                this@CoursePagerOralFragment,
                visible,
                imgUrl,
                routeUriStr
            )
        }
    }

    private fun observeContinueState() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::isContinueClosed,
            OralUnitListState::continueLesson,
        ) { closed, continueLesson ->
            val show = closed.not() && continueLesson != null
            // The group is shown only when show is true. The icon and texts are filled in for
            // that case.
            binding.continueGroup.visibility = if (show) View.VISIBLE else View.GONE
            // The icon and texts are filled in only when the group is shown. While it is hidden,
            // they keep whatever they last showed.
            if (show) {
                ImageLoader.with(this)
                    .load(com.cyvarix.taoliapp.fx.ux.R.drawable.ip_yoyo_ic_52)
                    .into(binding.continueIcon)
                // A lesson that isStarted reports true shows the continue label, and any other
                // lesson shows the start label.
                binding.continueTitle.text =
                    if (continueLesson?.isStarted() == true) resString(R.string.action_continue_study)
                    else resString(R.string.action_start_study)
                binding.continueDesc.text = continueLesson?.name
            }
        }
    }

    private fun observeFeedbackRedDot() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            OralUnitListState::isNewFeedbackMessage
        ) { hasNewMessage ->
            binding.feedbackRedDot.visibility = if (hasNewMessage) View.VISIBLE else View.INVISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeLessonScrollState() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::lessonScrollPositionTuple,
            OralUnitListState::lessonScrollHandler,
        ) { (unitIndex, lessonIndex), _ ->
            "renderLessonScrollState: unit=$unitIndex, lesson=$lessonIndex".logD(logTag)

            // A unit index of -1 means no scroll target, so only a real index starts a smooth
            // scroll.
            if (unitIndex != -1) {
                binding.units.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                    scrolledUnitPosition = unitIndex
                    // Only the unit index is used as the adapter position, so the lesson index
                    // does not change where the list stops.
                    lessonScroller.targetPosition = unitIndex
                    binding.units.layoutManager?.startSmoothScroll(lessonScroller)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeOralVipDate() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::oralVipState,
            OralUnitListState::oralVipDate,
        ) { oralVipState, oralVipDate ->
            if (oralVipState == 1) {
                footerBinding.oralVipDate.apply {
                    visibility = View.VISIBLE
                    text = getFormattedString(R.string.oral_unit_vip_valid_date, oralVipDate)
                }
            } else {
                footerBinding.oralVipDate.apply {
                    visibility = View.GONE
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeUnitsExpandState() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::unitExpandedPosition,
            OralUnitListState::unitsHandler,
        ) { _, _ ->
            launchOnViewLifecycle {
                unitAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun renderViewEffect(effect: OralUnitListEffect) {
        when (effect) {
            // Dispatched on the Refresh effect: shows the splash dialog attached to this fragment.
            OralUnitListEffect.Refresh -> {
                // 启动页
                OralSplashDialog().show(this@CoursePagerOralFragment)
            }

            is OralUnitListEffect.ScrollTo -> {
                // 处理平滑滚动到指定位置的效果
                scrollToUnitWithDelay(effect.index, isGet = false, value = OralUnitRender.animDuration + 100L)
            }

            is OralUnitListEffect.OpenUnit -> {
                // Any course id or unit id that does not parse as a Long is passed on as 0.
                AiIndexRoutes.navigate(effect.unit.courseId.toLongOrNull() ?: 0L, effect.unit.num, effect.unit.id.toLongOrNull() ?: 0L)
            }

            is OralUnitListEffect.ShowLesson -> {
                // 显示课程内容
                OralLessonIntroRoutes.open(
                    effect.lesson.courseId,
                    effect.lesson.unitId,
                    effect.lesson.unitNum,
                    effect.lesson.getLessonId(),
                    effect.lesson.getLessonNum(),
                    effect.completable,
                )
            }

            is OralUnitListEffect.Back -> {
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateMerge("oral")
            }

            OralUnitListEffect.Loading -> {
                "/app/settings/ai-course-feedback".navigate()
            }

            is OralUnitListEffect.OpenUrl -> {
                AppRoutes.WebRoutes.navigate(effect.url, from = "oral-unit-list")
            }

            OralUnitListEffect.Retry -> {
                AppRoutes.Main.Login.navigate()
            }

            is OralUnitListEffect.SetFlag -> {
                // The previous dialog is dismissed before a new one is shown, so at most one
                // feedback dialog is kept in feedbackDialog.
                feedbackDialog?.dismissAllowingStateLoss()
                // The dialog's result is sent back as Result2, tagged with the same flag that
                // opened the dialog.
                OralLessonFeedbackDialog(effect.flag) { businessId, stars, feedback, options ->
                    viewModel.process(OralUnitListEvent.Result2(effect.flag, businessId, stars, feedback, options))
                }.also { feedbackDialog = it }.show(this@CoursePagerOralFragment)
            }

            is OralUnitListEffect.OpenLink -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    private fun setupPlaceholder() {
    }

    private fun setupBannerFloatEntry() {
        // The route is read from the image view's tag at click time. A missing or blank tag makes
        // the click do nothing.
        bannerFloatEntryBinding.bannerFloatEntryImg.setDebouncingClick {
            val routeUri = bannerFloatEntryBinding.bannerFloatEntryImg.getStringTag()
                ?.takeIf { it.isNotBlank() } ?: return@setDebouncingClick
            // 触发路由导航
            routeUri.navigate()
        }
        bannerFloatEntryBinding.bannerFloatEntryClose.setDebouncingClick {
            // Closing saves the disabled state in HomeConfig first, so visibleIfChanged stops
            // sending the tab event, and then reports the tab click.
            HomeConfig.setOralEnabled(false)
            homeViewModel.process(HomeEvent.TabClicked("ai_course"))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeThirdPartFloatEntry() {
        // This observer is bound to viewLifecycleOwner, since the bindings it touches belong to
        // the current view.
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            OralUnitListState::oralEnglishCourseThirdPartFloatEntryUiState
        ) { state ->
            if (state?.entry != null) {
                thirdPartFloatEntryBinding.setGroupVisibility(state.isCollapsed)
                thirdPartFloatEntryBinding.updateTeacher(requireActivity(), state.entry)
                thirdPartFloatEntryBinding.setEntryVisible(state.isVisible)
            } else {
                thirdPartFloatEntryBinding.setEntryVisible(false)
            }
        }
    }

    private fun setupThirdPartFloatEntry() {
        // The vertical offset is the title bar height minus the status bar height. The three
        // callbacks map in order to Toggled with the callback's value, Success and Failure.
        thirdPartFloatEntryBinding.bindFloatEntry(
            requireActivity(),
            355,
            IxrotorConfig.oralCourseShareUrl,
            "",
            UxResources.titleBarHeight - BarUtils.getStatusBarHeight(),
            true,
            {
                viewModel.process(OralUnitListEvent.Toggled(it))
            },
            {
                viewModel.process(OralUnitListEvent.Success)
            },
            {
                viewModel.process(OralUnitListEvent.Failure)
            },
        )
    }

    /**
     * Shared by the error and empty paths; it also hides the footer's VIP date line, which
     * observeOralVipDate would otherwise leave visible.
     */
    private fun hideUnlockAndContinueGroups() {
        binding.unlockGroup.visibility = View.GONE
        binding.continueGroup.visibility = View.GONE
        footerBinding.let { footerBinding ->
            footerBinding.oralVipDate.visibility = View.GONE
        }
    }

    override fun showMessage(code: String, message: String) {
        super.showMessage(code, message)
        // 错误态隐藏"解锁/继续学习"
        hideUnlockAndContinueGroups()
    }

    override fun onContent(
        mergedData: List<OralUnitEntity>, output: List<OralUnitEntity>?, pageLoad: Boolean,
    ) {
        // The base class handles content first; then each entity's expanded flag is rewritten from
        // the current state before the list reaches the adapter.
        super.onContent(mergedData, output, pageLoad)
        // 按当前展开位置回灌expanded标记
        viewModel.viewState.value?.let { state ->
            val expandedPosition = state.unitExpandedPosition
            // Exactly one entity matches the expanded position. For example, position 2 in a
            // five-unit list marks only index 2, and -1 clears all five.
            mergedData.forEachIndexed { index, oralUnitEntity ->
                oralUnitEntity.isExpanded = index == expandedPosition
            }
        }
        unitAdapter.setList(mergedData)
    }

    /**
     * Row clicks and "go" clicks pass through scrollThenProcess, so collapsed units are scrolled
     * into place before the event is handled. A lockState click is processed at once, without
     * scrolling.
     */
    internal val unitAdapter by lazy {
        OralUnitAdapter { unitPosition, lessonPosition ->
            viewModel.process(OralUnitListEvent.Score(unitPosition, lessonPosition))
        }.apply {
            setOnItemClickListener(OnItemThrottleClickListener { _, _, position ->
                scrollThenProcess(position, OralUnitListEvent.Count(position))
            })
            setOnItemChildClickListener(OnItemChildThrottleClickListener { _, view, position ->
                if (view.id == R.id.go) {
                    scrollThenProcess(position, OralUnitListEvent.Progress(position))
                } else if (view.id == R.id.lockState) {
                    viewModel.process(OralUnitListEvent.Page(position))
                }
            })
            addFooterView(footerBinding.root)
        }
    }

    /**
     * Lazy so it inflates on first use, whether that comes from the adapter's footer or from an
     * observer.
     */
    private val footerBinding by lazy {
        CourseOralUnitListFooterBinding.inflate(layoutInflater)
    }


    override fun showEmptyState() {
        super.showEmptyState()
        // 空态隐藏"解锁/继续学习"
        hideUnlockAndContinueGroups()
    }

    fun requestOralReport() {
        viewModel.process(OralUnitListEvent.Ready)
    }

    /**
     * Each key falls back to its default when missing or of another type, because of the as?
     * casts. For example, a unit_index given as a Long or a String becomes 0.
     */
    private fun handleEventExtras(eventName: String, extras: Map<String, Any?>?) {
        "MainExtras#$eventName: $extras".logD(logTag)
        extras?.let { params ->
            try {
                val from = tryOrDefault("") { params["from"] as? String ?: "" }
                val courseId = tryOrDefault("") { params["course_id"] as? String ?: "" }
                val unitId = tryOrDefault("") { params["unit_id"] as? String ?: "" }
                val unitIndex = tryOrDefault(0) { params["unit_index"] as? Int ?: 0 }
                val lessonId = tryOrDefault("") { params["lesson_id"] as? String ?: "" }
                val lessonIndex = tryOrDefault(0) { params["lesson_index"] as? Int ?: 0 }
                val isLastLesson = tryOrDefault(false) { params["is_last_lesson"] as? Boolean ?: false }

                // The event is sent only when course, unit and lesson ids are all present.
                val isParamsOk = courseId.isNotBlank() && unitId.isNotEmpty() && lessonId.isNotEmpty()
                // Both subscribers use the same "OralLessonFeedback" key, so an appraise and a
                // feedback event arriving within 1000 ms of each other produce a single
                // LessonSelected.
                if (isParamsOk && DebouncingUtils.isValid("OralLessonFeedback", 1000L)) {
                    val fromOralReportPage = from == "oral-lesson-report"
                    viewModel.process(
                        OralUnitListEvent.LessonSelected(
                            fromOralReportPage,
                            courseId,
                            unitId,
                            unitIndex,
                            lessonId,
                            lessonIndex,
                            isLastLesson,
                        )
                    )
                }
            } catch (e: Exception) {
                // Debug builds rethrow the exception so parsing errors surface, and other builds
                // only print the stack trace.
                if (BuildTypeManager.isDebug()) throw e else e.printStackTrace()
            }
        }
    }

    /**
     * Holds the most recently shown feedback dialog, so the next SetFlag effect can dismiss it
     * first.
     */
    private var feedbackDialog: OralLessonFeedbackDialog? = null

}
