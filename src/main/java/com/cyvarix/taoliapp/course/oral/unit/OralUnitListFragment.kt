/*
 * Shows the list of oral course units and keeps it in step with OralUnitListViewModel state, plus
 * float-entry and banner state from the activity-scoped HomeViewModel. Clicks on header buttons,
 * masks, unit rows and their child views become OralUnitListEvent values passed to
 * viewModel.process. Observed state slices are rendered into the unit adapter, the continue group,
 * the VIP date footer and the float entries, while one-shot effects open routes or dialogs. The
 * state's unitExpandedPosition is copied into each OralUnitEntity.isExpanded and into
 * currentUnitIndex, which decides when to scroll. Lesson extras that arrive through event bus
 * subscriptions are turned back into a LessonSelected event.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.annotation.SuppressLint
import com.cyvarix.taoliapp.fx.common.util.logd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.feedback.OralLessonFeedbackDialog
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.CourseOralUnitListFooterBinding
import com.cyvarix.taoliapp.databinding.CourseOralUnitListFragmentBinding
import com.cyvarix.taoliapp.databinding.VipFloatEntryMemberBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.home.HomeEvent
import com.cyvarix.taoliapp.home.HomeViewModel
import com.cyvarix.taoliapp.home.HomeState
import com.cyvarix.taoliapp.home.main.bindVipFloatEntryMember
import com.cyvarix.taoliapp.home.main.bindBannerFloatEntry
import app.common.BuildTypeManager
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.AppRoutes.CourseRoutes.ZenbeZaRoutes.AiIndexRoutes
import app.route.AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonIntroRoutes
import app.route.AppRoutes.UserRoutes
import app.route.AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes
import app.route.AppRoutes.WebRoutes
import app.route.navigate
import app.widget.rv.OnItemChildThrottleClickListener
import app.widget.rv.OnItemThrottleClickListener

/**
 * Registered with ARouter under this path. Rows are OralUnitEntity items, and the base class runs
 * the list, loading and error flow for the given state, effect, event and view model types.
 */
@Route(path = "/app/course/ai/units")
class OralUnitListFragment :
    ListLceMviFragment2<CourseOralUnitListFragmentBinding, OralUnitEntity, OralUnitListState, OralUnitListEffect, OralUnitListEvent, OralUnitListViewModel>() {
    /**
     * Obtained with activityViewModels, so this fragment shares the HomeViewModel instance owned
     * by the hosting activity and reads the same home state as the activity's other screens.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Bound in onPostInflateViewBinding. Any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var memberVipFloatEntryBinding: VipFloatEntryMemberBinding
    private lateinit var bannerFloatEntryBinding: BannerFloatEntryBinding
    /**
     * Created on first use and then reused for every lesson scroll. Its targetPosition is set
     * again before each startSmoothScroll in renderLessonScrollState, and requireContext means it
     * must first be used while the fragment is attached.
     */
    internal val lessonScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            // Brings the target lesson to the start of its list.
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
    }
    /**
     * Built once per fragment instance and kept across view recreation. onViewCreated attaches it
     * to each new units RecyclerView.
     */
    internal val unitAdapter by lazy { createAdapter(this) }
    /**
     * Inflated once and added to the adapter as its footer in createAdapter. It holds the
     * oralVipDate text.
     */
    private val footerBinding by lazy {
        CourseOralUnitListFooterBinding.inflate(layoutInflater)
    }
    /**
     * Rebuilt in onViewCreated for each new view, because it holds that view's units list.
     */
    private lateinit var scrollHelper: RecyclerViewScrollHelper
    /**
     * Holds the unit index that was last applied from state, with -1 meaning none.
     * renderUnitsExpandState scrolls only when the expanded position differs from this value.
     */
    internal var currentUnitIndex = -1
    /**
     * Keeps the dialog that is showing, so the next SetFlag effect can dismiss it before opening a
     * new one.
     */
    private var feedbackDialog: OralLessonFeedbackDialog? = null

    private val logTag = "OralUnitListFragment"

    override val viewModel: OralUnitListViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralUnitListFragmentBinding =
        CourseOralUnitListFragmentBinding::inflate

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        // Turns off the base class's stateful-view feature. onViewCreated then wires the stateful
        // view by hand and assigns it to statefulView.
        closeFeat(FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Both float-entry bindings bind to the main binding's root, so their views must be part
        // of that same layout.
        memberVipFloatEntryBinding = VipFloatEntryMemberBinding.bind(binding.root)
        bannerFloatEntryBinding = BannerFloatEntryBinding.bind(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateful = binding.stateful
        // Each retry view passed to the callback gets a debounced click that reruns the base
        // class's refreshClick.
        stateful.setErrorCallback { retryView ->
            retryView.findViewById<View>(RetryViewIds.retryId)?.setDebouncingClick { refreshClick() }
        }
        stateful.setContentView(binding.units)
        statefulView = stateful

        ImageLoader.with(this).load(R.drawable.oral_unit_ic_feedback).into(binding.feedback)
        ImageLoader.with(this).load(R.drawable.ic_share).into(binding.share)

        // Each header control only sends an event. What happens next is decided by the view model
        // and arrives back as an effect in renderViewEffect.
        binding.feedback.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Error)
        }
        binding.share.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Locked)
        }
        binding.unlockMask.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Dismissed)
        }
        binding.continueMask.setDebouncingClick {
            // The continue mask and the continue go button send the same Initial event.
            viewModel.process(OralUnitListEvent.Initial)
        }
        binding.continueGo.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Initial)
        }
        binding.continueClose.setDebouncingClick {
            viewModel.process(OralUnitListEvent.Empty)
        }
        ImageLoader.with(this).load(R.drawable.oral_unit_ic_unlock).into(binding.unlockIcon)
        ImageLoader.with(this).load(R.drawable.oral_unit_ic_arrow).into(binding.unlockArrow)

        // The adapter outlives the view, so it is attached again to each newly created
        // RecyclerView.
        binding.units.adapter = unitAdapter
        scrollHelper = createScrollHelper(this)
        setupVipFloatEntry()
        bindBannerFloatEntry()
    }

    /**
     * Uses bitwise or, so the flags passed in are kept and the event bus flag is added to them.
     */
    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
     */
    override fun observeViewStateCustom() {
        observeFeedbackRedDot()
        observeLessonScrollState()
        renderUnitsExpandState()
        observeVipState()
        observeContinueGroup()
        observeHomeBanner()
    }

    private fun observeFeedbackRedDot() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            OralUnitListState::isNewFeedbackMessage
        ) { renderFeedbackRedDot(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeLessonScrollState() {
        // The handler value is ignored in the callback and serves only as a second observed key
        // next to the position pair.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::lessonScrollPositionTuple,
            OralUnitListState::lessonScrollHandler
        ) { position, _ -> renderLessonScrollState(position) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderUnitsExpandState() {
        // The callback reads the latest expanded position instead of the mapped values. For
        // example, with a position of 2 and currentUnitIndex of -1, only unit 2 gets isExpanded,
        // the list refreshes, it scrolls to 2, and currentUnitIndex becomes 2. A later emission
        // that still holds 2 refreshes without scrolling, and -1 collapses every unit without
        // scrolling.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::unitExpandedPosition,
            OralUnitListState::unitsHandler
        ) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Sync every unit with the expanded position of the latest state.
                val expandedPosition = viewModel.viewState.value?.unitExpandedPosition ?: -1
                unitAdapter.data.forEachIndexed { index, unit ->
                    unit.isExpanded = index == expandedPosition
                }
                unitAdapter.notifyDataSetChanged()
                if (expandedPosition != -1 && expandedPosition != currentUnitIndex) {
                    scrollToUnitIndex(expandedPosition)
                }
                currentUnitIndex = expandedPosition
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeVipState() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::oralVipState,
            OralUnitListState::oralVipDate
        ) { vipState, vipDate -> renderOralVipDate(vipState, vipDate) }
        // The VIP float entry is driven only by home state, not by this fragment's own state.
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            HomeState::isVipFloatEntryVisible,
            HomeState::promotionType,
            HomeState::vipPromotion
        ) { visible, promotionType, promotion -> renderVipFloatEntry(visible, promotionType, promotion) }
    }

    private fun observeContinueGroup() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            OralUnitListState::isContinueClosed,
            OralUnitListState::continueLesson
        ) { isClosed, continueLesson -> renderContinueGroup(isClosed, continueLesson) }
    }

    private fun observeHomeBanner() {
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            HomeState::isOralEnabled,
            HomeState::oralBannerImgUrl,
            HomeState::oralBannerRouteUriStr
        ) { visible, imgUrl, routeUriStr ->
            renderBannerFloatEntry(visible, imgUrl, routeUriStr)
        }
    }

    private fun setupVipFloatEntry() {
        // The icon and the background send the same TopTabSelected event, and the close button
        // sends Reset.
        memberVipFloatEntryBinding.vipFloatEntryIcon.setDebouncingClick {
            homeViewModel.process(HomeEvent.TopTabSelected("ai_course", ""))
        }

        memberVipFloatEntryBinding.vipFloatEntryBg.setDebouncingClick {
            homeViewModel.process(HomeEvent.TopTabSelected("ai_course", ""))
        }

        memberVipFloatEntryBinding.vipFloatEntryClose.setDebouncingClick {
            homeViewModel.process(HomeEvent.Reset)
        }
    }

    /*** calls when user visible hint changed. */
    override fun visibleIfChanged(visible: Boolean, fromResume: Boolean) {
        // Runs on every visibility change, whatever the value of visible. Each time it sends Done
        // to this view model, and Stop followed by TabChanged to the home view model.
        super.visibleIfChanged(visible, fromResume)
        viewModel.process(OralUnitListEvent.Done)
        homeViewModel.process(HomeEvent.Stop)
        homeViewModel.process(HomeEvent.TabChanged("ai_course"))
    }

    private fun bindBannerFloatEntry() {
        bannerFloatEntryBinding.bannerFloatEntryImg.setDebouncingClick {
            // Reads the string stored in the view's tag. A missing or blank tag makes the click do
            // nothing.
            val imgUrl = it.getStringTag()?.takeIf { str -> !str.isBlank() } ?: return@setDebouncingClick
            homeViewModel.process(HomeEvent.BannerFloatEntryClicked("ai_course", imgUrl))
        }

        bannerFloatEntryBinding.bannerFloatEntryClose.setDebouncingClick {
            homeViewModel.process(HomeEvent.TabClicked("ai_course"))
        }
    }

    /**
     * Sets the expanded flag on the merged items before they reach the adapter. For example, with
     * unitExpandedPosition at 1 and three items, the flags become false, true, false. When the
     * state value is null, the flags are left as they were.
     */
    override fun onContent(mergedData: List<OralUnitEntity>, addData: List<OralUnitEntity>?, delay: Boolean) {
        super.onContent(mergedData, addData, delay)
        viewModel.viewState.value?.run {
            val checked = unitExpandedPosition
            mergedData.forEachIndexed { index, e ->
                e.isExpanded = checked == index
            }
        }
        unitAdapter.setList(mergedData)
    }

    override fun renderViewEffect(effect: OralUnitListEffect) { when (effect) {
        OralUnitListEffect.Refresh -> {
            // Shows the dialog with this fragment as its host.
            OralSplashDialog().show(this)
        }

        is OralUnitListEffect.ScrollTo -> {
            // Waits 100 ms plus OralUnitRender.animDuration before scrolling. smooth is false
            // here, so the scroll happens even when the index is already the expanded one.
            expandAndScrollToUnit(effect.index, false, 100L + OralUnitRender.animDuration)
        }

        is OralUnitListEffect.OpenUnit -> {
            // The course id and unit id are strings parsed to Long, and any value that cannot be
            // parsed is sent as 0.
            AiIndexRoutes.navigateToUnit(effect.unit.courseId.toLongOrNull() ?: 0L, effect.unit.num, effect.unit.id.toLongOrNull() ?: 0L)
        }

        is OralUnitListEffect.ShowLesson -> {
            OralLessonIntroRoutes.open(
                effect.lesson.courseId,
                effect.lesson.unitId,
                effect.lesson.unitNum,
                effect.lesson.getLessonId(),
                effect.lesson.getLessonNum(),
                effect.completable
            )
        }

        is OralUnitListEffect.Back ->  {
            VipIntroRoutes.navigateMerge("oral")
        }

        is OralUnitListEffect.Loading -> {
            "/app/settings/ai-course-feedback".navigate()
        }

        is OralUnitListEffect.OpenUrl -> {
            WebRoutes.navigate(effect.url, from = "region-unit-list")
        }

        OralUnitListEffect.Retry -> {
            UserRoutes.LoginRoutes.navigate()
        }

        is OralUnitListEffect.OpenLink -> {
        }

        is OralUnitListEffect.SetFlag -> {
            // Dismisses any earlier feedback dialog first, allowing state loss, so only one is
            // open at a time. The new dialog's callback sends Result2 carrying the same flag.
            feedbackDialog?.dismissAllowingStateLoss()
            OralLessonFeedbackDialog(effect.flag) { tags, rating, feedback, options ->
                viewModel.process(OralUnitListEvent.Result2(
                    effect.flag,
                    tags,
                    rating,
                    feedback,
                    options
                ))
            }.also { feedbackDialog = it }.show(this)
        }
    } }

    override fun showMessage(code: String, message: String) {
        super.showMessage(code, message)
        // Runs after the base class has shown the message view.
        hideOptionalViews()
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Runs after the base class has shown the empty view.
        hideOptionalViews()
    }

    /*** need to hide views when loading failed. */
    private fun hideOptionalViews() {
        binding.unlockGroup.visibility = View.GONE
        binding.continueGroup.visibility = View.GONE
        footerBinding.oralVipDate.visibility = View.GONE
    }

    /**
     * Runs only once, through the lazy unitAdapter, so the footer is added a single time. The move
     * callback reports drags as Score events, and the throttled listeners forward taps to the
     * click handlers below.
     */
    private fun createAdapter(wrapper: OralUnitListFragment): OralUnitAdapter {
        return OralUnitAdapter { from, to -> wrapper.onItemMoved(from, to) }.apply {
            setOnItemClickListener(
                OnItemThrottleClickListener { adapter, view, position ->
                    wrapper.onUnitItemClick(adapter, view, position)
                }
            )
            setOnItemChildClickListener(OnItemChildThrottleClickListener { adapter, view, position -> wrapper.onUnitChildClick(adapter, view, position) })
            addFooterView(wrapper.footerBinding.root)
        }
    }

    private fun onUnitChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the go and lockState child views act; taps on any other child view are ignored.
        if (view.id == R.id.go) {
            dispatchUnitAction(position, OralUnitListEvent.Progress(position))
        } else if (view.id == R.id.lockState) {
            viewModel.process(OralUnitListEvent.Page(position))
        }
    }

    /**
     * A tap on a whole row expands and scrolls to the unit when needed, then sends Count for that
     * position.
     */
    private fun onUnitItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = dispatchUnitAction(position, OralUnitListEvent.Count(position))

    /**
     * Scrolls only when the unit is missing or not yet expanded. With delay 0 the scroll is posted
     * to binding.units first, and the event is posted after it, so the queue runs the scroll
     * before the event reaches the view model.
     */
    private fun dispatchUnitAction(position: Int, action: OralUnitListEvent) {
        val unit = unitAdapter.getItemOrNull(position)
        if (unit == null || unit.isExpanded == false) expandAndScrollToUnit(position, true, 0L)
        binding.units.post { viewModel.process(action) }
    }

    private fun onItemMoved(from: Int, to: Int) {
        viewModel.process(OralUnitListEvent.Score(from, to))
    }

    private fun renderLessonScrollState(position: Pair<Int, Int>) {
        // The first value is the unit index and the second is the lesson index within that unit. A
        // unit index of -1 means there is nothing to scroll.
        val (unitPosition, lessonPosition) = position
        "renderLessonScrollState: unit=$unitPosition, lesson=$lessonPosition".logd(logTag)
        if (unitPosition != -1) {
            binding.units.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                // Returns null, and nothing happens, when the unit's row has no bound view holder,
                // for example when it is off screen.
                val lessonView = unitAdapter.getViewByPosition(unitPosition, R.id.lessons) as? RecyclerView
                    ?: return@launch
                lessonScroller.targetPosition = lessonPosition
                lessonView.layoutManager?.startSmoothScroll(lessonScroller)
            }
        }
    }

    private fun createScrollHelper(wrapper: OralUnitListFragment): RecyclerViewScrollHelper {
        // The helper binds to the current view's units list, so it is created for each new view and
        // must not be built before the view binding exists.
        return RecyclerViewScrollHelper(wrapper.binding.units, 1)
    }

    /**
     * Only delegates to the scroll helper for the current view.
     */
    internal fun scrollToUnitIndex(position: Int) = scrollHelper.scrollToPosition(position, false)

    private fun expandAndScrollToUnit(
        index: Int,
        smooth: Boolean,
        delay: Long
    ) {
        // Returns early when index is -1, or when a smooth request targets the unit that is
        // already expanded. For example, with unit 3 expanded, a row tap on 3 does nothing, while
        // a ScrollTo effect for 3 still scrolls.
        val checkedIndex = viewModel.viewState.value?.unitExpandedPosition ?: -1
        if (index == -1 || (smooth && index == checkedIndex)) {
            return
        }
        // Without a delay, the scroll is posted to the list's message queue. With a delay, it runs
        // in the view tree's lifecycle coroutine scope, and it is skipped when the view has no
        // lifecycle owner.
        if (delay <= 0L) {
            binding.units.post { scrollToUnitIndex(index) }
        } else {
            binding.units.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                delay(delay)
                scrollToUnitIndex(index)
            }
        }
    }

    private fun renderVipFloatEntry(visible: Boolean, oral: Int, vip: VipPromotionEntity?) {
        memberVipFloatEntryBinding.bindVipFloatEntryMember(this, visible, oral, vip)
    }

    private fun renderBannerFloatEntry(visible: Boolean, imgUrl: String, routeUriStr: String) {
        bannerFloatEntryBinding.bindBannerFloatEntry(this, visible, imgUrl, routeUriStr)
    }

    private fun renderContinueGroup(isClosed: Boolean, continueLesson: OralLessonMetaEntity?) {
        // The group shows only when it has not been closed and a lesson is present. The title then
        // says continue for a started lesson and start otherwise.
        val anyVisible = !isClosed && continueLesson != null
        val visibility = if (anyVisible) View.VISIBLE else View.GONE
        binding.continueGroup.visibility = visibility
        if (anyVisible) {
            ImageLoader.with(this).load(com.cyvarix.taoliapp.fx.ux.R.drawable.ip_yoyo_ic_52).into(binding.continueIcon)

            val name = if (continueLesson?.isStarted() == true) {
                R.string.action_continue_study.getStringResource()
            } else {
                R.string.action_start_study.getStringResource()
            }
            binding.continueTitle.text = name

            binding.continueDesc.text = continueLesson?.name
        }
    }

    private fun renderFeedbackRedDot(visible: Boolean) {
        // Uses INVISIBLE instead of GONE, so the dot keeps its layout space while hidden.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.feedbackRedDot.visibility = visibility
    }

    private fun renderOralVipDate(state: Int, date: String) {
        // A state of 1 hides the member float entry group and shows the formatted valid date in
        // the footer. Any other value hides only the footer date and leaves the float entry as it
        // is.
        if (state == 1) {
            memberVipFloatEntryBinding.vipFloatEntryGroup.visibility = View.GONE
            footerBinding.oralVipDate.visibility = View.VISIBLE
            footerBinding.oralVipDate.text = getFormattedString(R.string.oral_unit_vip_valid_date, date)
        } else {
            footerBinding.oralVipDate.visibility = View.GONE
        }
    }

    private fun handleMainExtras(trigger: String, extras: Map<String, Any?>?) {
        "MainExtras#$trigger: $extras".logd(logTag)
        if (extras == null) return
        try {
            // Each key is read with a safe cast. A missing value or a value of the wrong type
            // becomes the given default.
            val e = tryOrDefault("") { extras["from"] as? String ?: "" }
            val courseId = tryOrDefault("") { extras["course_id"] as? String ?: "" }
            val unitId = tryOrDefault("") { extras["unit_id"] as? String ?: "" }
            val unitIndex = tryOrDefault(0) { extras["unit_index"] as? Int ?: 0 }
            val lessonId = tryOrDefault("") { extras["lesson_id"] as? String ?: "" }
            val lessonIndex = tryOrDefault(0) { extras["lesson_index"] as? Int ?: 0 }
            val isLastLesson = tryOrDefault(false) { extras["is_last_lesson"] as? Boolean ?: false }

            // courseId uses isBlank, so an id of only spaces is rejected, while unitId and
            // lessonId are rejected only when empty.
            if (courseId.isBlank() || unitId.isEmpty() || lessonId.isEmpty()) {
                return
            }

            // Both subscribers share this debounce key, so of any calls that arrive within one
            // second, only the first goes on.
            if (!DebouncingUtils.isValid("OralLessonFeedback", 1_000L)) {
                return
            }

            // The first argument is true only when the from value is exactly "oral-lesson-report".
            viewModel.process(OralUnitListEvent.LessonSelected(
                e == "oral-lesson-report", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson
            ))
        } catch (e: Exception) {
            // Debug and preview builds rethrow the error, and other builds only print the stack
            // trace.
            if (BuildTypeManager.isRuntimeDebugOrPreview()) {
                throw e
            }
            e.printStackTrace()
        }
    }

    /**
     * The MAIN thread mode delivers these events on the main thread, so the view model calls run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOralLessonAppraise(event: EventCenter.ORAL_LESSON_APPRAISE) = handleMainExtras("OralLessonAppraise", event.extras)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOralLessonFeedback(event: EventCenter.ORAL_LESSON_FEEDBACK) = handleMainExtras("OralLessonFeedback", event.extras)
}
