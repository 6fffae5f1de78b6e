/*
 * Shows a region course's units as a two-column staggered list beneath a cover image. User taps
 * and incoming bus events are turned into ExerciseEvents for RegionUnitListViewModel. Its view
 * state, plus the activity-scoped HomeViewModel's state, drives the VIP footer line, a banner
 * float entry and a third-party float entry. One-off UnitListEvents become navigation, a link or a
 * feedback dialog. onCreate runs router injection before reading source, and onViewCreated sets up
 * the mask, stateful view and list before registering the ZCourse callback that onDestroyView
 * removes. Scrolling fades the top mask, shifts combineMask and reports visible lessons for
 * exposure tracking.
 */
package com.cyvarix.taoliapp.course.pager

import app.course.CourseAnalytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.BuildTypeManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.feedback.RegionLessonFeedbackDialog
import com.cyvarix.taoliapp.course.region.unit.ExerciseEvent
import com.cyvarix.taoliapp.course.region.unit.RegionUnitAdapter
import com.cyvarix.taoliapp.course.region.unit.RegionUnitListState
import com.cyvarix.taoliapp.course.region.unit.RegionUnitListViewModel
import com.cyvarix.taoliapp.course.region.unit.UnitListEvent
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.CoursePagerRegionFragmentBinding
import com.cyvarix.taoliapp.databinding.CourseRegionUnitListFooterBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionUnitEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringTag
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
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
import app.course2.ZCourse
import image.loadFragmentImage
import app.widget.rv.OnItemThrottleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import app.route.injectFragment
import app.route.navigate
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import kotlin.math.roundToInt

@Route(path = "/app/course/pager/region")
class CoursePagerRegionFragment :
    ListLceMviFragment2<CoursePagerRegionFragmentBinding, RegionUnitEntity, RegionUnitListState, UnitListEvent, ExerciseEvent, RegionUnitListViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerRegionFragmentBinding =
        CoursePagerRegionFragmentBinding::inflate

    /**
     * Log tag passed to LogHelper in setupUnits and handleMainExtras.
     */
    private val tag: String = "CoursePagerRegionFragment"

    // /app/course/pager/region

    @Autowired(name = "from")
    @JvmField
    var source: String = ""

    private val unitListViewModelLazy = viewModels<RegionUnitListViewModel>()

    override val viewModel: RegionUnitListViewModel get() = unitListViewModelLazy.value

    /**
     * Activity-scoped, so fragments of the same hosting activity share this instance.
     */
    private val coursePagerViewModelLazy = activityViewModels<CoursePagerViewModel>()

    private val coursePagerViewModel: CoursePagerViewModel by coursePagerViewModelLazy

    /**
     * Activity-scoped as well; supplies the banner state and receives the vietnam_course tab
     * events sent from this fragment.
     */
    private val homeViewModelLazy = activityViewModels<HomeViewModel>()

    private val homeViewModel: HomeViewModel by homeViewModelLazy

    /**
     * Keeps the currently shown dialog so that a later VipStatusChanged effect can dismiss it
     * before creating a new one.
     */
    private var feedbackDialog: RegionLessonFeedbackDialog? = null

    /**
     * Both entry bindings are lateinit and assigned in onPostInflateViewBinding. The setup methods
     * and observers must run after that, or accessing them throws.
     */
    private lateinit var bannerFloatEntryBinding: BannerFloatEntryBinding

    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    override fun observeViewStateCustom() {
        observeRegionVipState()
        observeNothing()
        observeBannerFloatEntry()
        observeThirdPartFloatEntry()
    }

    /**
     * Built on first access, and adding the footer here forces footerBinding to inflate. Position
     * 0 is the header row added in onContent, so a click there sends SkipQuestion. Position p
     * sends ProgressChanged(0, p - 1), so position 3 becomes index 2.
     */
    private val unitAdapterLazy = lazy {
        RegionUnitAdapter().apply {
            setOnItemClickListener(
                OnItemThrottleClickListener { _, _, position ->
                    viewModel.process(
                        if (position == 0) ExerciseEvent.SkipQuestion
                        else ExerciseEvent.ProgressChanged(0, position - 1)
                    )
                })
            addFooterView(footerBinding.root)
        }
    }

    /**
     * Inflated from the fragment's layoutInflater with no parent. As a lazy, it is created once
     * per fragment instance.
     */
    private val footerBindingLazy = lazy {
        CourseRegionUnitListFooterBinding.inflate(layoutInflater)
    }

    val unitAdapter: RegionUnitAdapter by unitAdapterLazy

    val footerBinding: CourseRegionUnitListFooterBinding by footerBindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before source is read, since the autowired value is only assigned by this
        // injection.
        injectFragment()
        // Opening from the lesson report triggers RetryExercise as soon as the fragment is
        // created.
        if (!source.isNullOrEmpty() && source == "region-lesson-report") {
            onLessonReportRequested()
        }
    }

    fun onLessonReportRequested() {
        viewModel.process(ExerciseEvent.RetryExercise)
    }

    /**
     * Reads binding, so it is only valid between addCallback in onViewCreated and removeCallback
     * in onDestroyView. When no config is selected, coverDesc is left unchanged.
     */
    private val configListener: () -> Unit = {
        ZCourse.selectedConfig?.let { selConfig ->
            binding.coverDesc.text = selConfig.oralVi
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ZCourse from invoking configListener once the view, and with it binding, is gone.
        ZCourse.removeCallback(configListener)
    }

    private fun observeBannerFloatEntry() {
        // Rebinds the banner entry with all three HomeState fields together whenever the mapped
        // values are emitted.
        homeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            HomeState::isOralVietnamVisible,
            HomeState::oralVietnamBannerImgUrl,
            HomeState::oralVietnamBannerRouteUriStr,
        ) { visible, imgUrl, routeUriStr ->
            bannerFloatEntryBinding.bindBannerFloatEntry(this, visible, imgUrl, routeUriStr)
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeRegionVipState() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionUnitListState::regionType,
            RegionUnitListState::regionVipDate,
        ) { regionVipType, regionVipDate ->
            if (regionVipType == 1) {
                footerBinding.regionVipDate.isVisible = true
                footerBinding.regionVipDate.text =
                    getFormattedString(R.string.oral_unit_vip_valid_date, regionVipDate)
            } else {
                footerBinding.regionVipDate.isVisible = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeNothing() {
    }

    private fun observeThirdPartFloatEntry() {
        // The entry is only configured when both the float state and its entry are present.
        // Otherwise shouldShow stays false and the entry is hidden. When both exist, visibility
        // follows isVisible and the collapsed group follows isCollapsed.
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            RegionUnitListState::floatEntryState,
        ) { floatEntryState ->
            val entity = floatEntryState?.entry
            var shouldShow = false
            if (floatEntryState != null && entity != null) {
                thirdPartFloatEntryBinding.setGroupVisibility(floatEntryState.isCollapsed)
                thirdPartFloatEntryBinding.updateTeacher(requireActivity(), entity)
                shouldShow = floatEntryState.isVisible
            }
            thirdPartFloatEntryBinding.setEntryVisible(shouldShow)
        }
    }

    override fun renderViewEffect(effect: UnitListEvent) {
        when (effect) {
            UnitListEvent.BackPressed -> {
                "/app/course/region/guide".navigate()
            }

            is UnitListEvent.LessonClicked -> {
                // Passes the lesson's course id, unit id, unit number, lesson id and lesson
                // number, plus the effect's free flag, to the intro route.
                AppRoutes.CourseRoutes.RegionCourseRoutes
                    .RegionLessonFeedbackRoute
                    .RegionLessonIntroRoute
                    .open(
                        effect.lesson.courseId,
                        effect.lesson.unitId,
                        effect.lesson.unitNum,
                        effect.lesson.getLessonId(),
                        effect.lesson.getLessonNum(),
                        effect.free
                    )
            }

            is UnitListEvent.VipStatusChanged -> {
                // Any earlier dialog is dismissed first, so only one feedback dialog is shown at a
                // time. dismissAllowingStateLoss lets this happen even after state has been saved.
                feedbackDialog?.dismissAllowingStateLoss()
                // The callback forwards the user's answer as AnswerSubmitted, together with the
                // vip value the dialog was created with.
                feedbackDialog = RegionLessonFeedbackDialog(
                    effect.vip
                ) { isCancel, rating, feedback, options ->
                    viewModel.process(
                        ExerciseEvent.AnswerSubmitted(
                            effect.vip,
                            isCancel,
                            rating,
                            feedback,
                            options
                        )
                    )
                }
                feedbackDialog?.show(this)
            }

            UnitListEvent.BuyVipClicked -> {
                // Opens the VIP intro page with "region-unit-list" as its source.
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateRegion("region-unit-list")
            }

            is UnitListEvent.OpenUrl -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    override fun onContent(
        mergedData: List<RegionUnitEntity>,
        data: List<RegionUnitEntity>?,
        isFromCache: Boolean
    ) {
        // Calls the base class first so its list handling runs before the adapter is filled.
        super.onContent(mergedData, data, isFromCache)
        // If firstOrNull() gives null or no lessons, the adapter keeps its previous list instead of
        // being cleared.
        val unitList = mergedData.firstOrNull()?.lessons ?: return
        // Prepends an empty RegionLessonMetaEntity as a header row at position 0, so adapter
        // positions are one ahead of the lesson indexes. The click handler subtracts 1 to account
        // for this, and trackCourseVisibility skips position 0.
        unitAdapter.setList(listOf(RegionLessonMetaEntity()) + unitList)
    }

    private fun setupStatefulView() {
        // The error view's retry button, looked up by id, calls refreshClick through a debounced
        // click. The units list is registered as the content view.
        statefulView = binding.stateful.apply {
            setErrorCallback {
                it.findViewById<View>(RetryViewIds.retryButtonId())?.setDebouncingClick {
                    refreshClick()
                }
            }
            setContentView(binding.units)
        }
    }

    private fun doNothing() {
    }

    private fun setupBannerFloatEntry() {
        // This local shadows the fragment's binding property, so inside this method binding means
        // the banner entry binding.
        val binding = bannerFloatEntryBinding
        binding.bannerFloatEntryImg.setDebouncingClick {
            // The route comes from the image's string tag. A missing or blank tag makes the click
            // do nothing.
            val routeUri = binding.bannerFloatEntryImg.getStringTag()?.takeUnless { it.isBlank() }
            routeUri?.navigate()
        }
        binding.bannerFloatEntryClose.setDebouncingClick {
            // Closing disables oral Vietnam in HomeConfig and then reports a vietnam_course tab
            // click to HomeViewModel.
            HomeConfig.setOralVietnamEnabled(false)
            homeViewModel.process(HomeEvent.TabClicked("vietnam_course"))
        }
    }

    private fun setupThirdPartFloatEntry() {
        // The vertical offset passed is the title bar height minus the status bar height. The
        // three lambdas forward collapse toggles, clicks and closes to the view model as
        // ExerciseEvents.
        thirdPartFloatEntryBinding.bindFloatEntry(
            requireActivity(),
            355,
            IxrotorConfig.pinyinCourseId,
            "",
            UxResources.titleBarHeight - BarUtils.getStatusBarHeight(),
            true,
            { isCollapsed ->
                viewModel.process(ExerciseEvent.ThirdPartEntryCollapseToggled(isCollapsed))
            },
            {
                viewModel.process(ExerciseEvent.ThirdPartEntryClicked)
            },
            {
                viewModel.process(ExerciseEvent.ThirdPartEntryClosed)
            },
        )
    }

    /**
     * Besides loading the cover and teacher images, sizes indMask to topOffsetOf(). This is the
     * same value used for the list's top margin and the fade range.
     */
    fun setupIndicatorMask() {
        loadFragmentImage(R.drawable.course_region_unit_bg_banner, binding.cover)
        loadFragmentImage(R.drawable.course_region_unit_img_teacher, binding.teach)
        (binding.indMask.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = topOffsetOf()
        }.also { binding.indMask.layoutParams = it }
    }

    private fun topOffsetOf(): Int {
        // With a 72px status bar and dpToPx(60) returning 180, this gives 252.
        return BarUtils.getStatusBarHeight() + dpToPx(60)
    }

    /**
     * Read by trackCourseVisibility; it stays null until setupUnits runs.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    fun setupUnits() {
        val units = binding.units
        val params = units.layoutParams as ConstraintLayout.LayoutParams
        // The new top margin is the existing margin plus topOffsetOf(), so a 0 margin with a 252
        // offset gives 252. A non-margin params object counts as a margin of 0.
        val drawMarginTp = ((units.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + topOffsetOf()
        params.setMargins(
            params.marginStart,
            drawMarginTp,
            params.marginEnd,
            (units.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        // Top padding is the rounded value of ScreenUtils.getScreenWidth() divided by 1.6, minus the top margin, plus
        // the existing padding. For example, 1080 gives 675; with a 200 margin and 0 padding, that
        // yields 475.
        val drawPaddingTop = (ScreenUtils.getScreenWidth() / (16f / 10)).roundToInt() - drawMarginTp + units.paddingTop
        units.setPadding(
            units.paddingStart,
            drawPaddingTop,
            units.paddingEnd,
            units.paddingBottom
        )
        LogHelper.logDebug("setupUnits: drawMarginTp=${drawMarginTp}, drawPaddingTop=${drawPaddingTop}", tag)
        // Reassigning the params applies the changed margins to the list.
        units.layoutParams = params
        // Vertical staggered grid with two columns.
        units.layoutManager = object : StaggeredGridLayoutManager(2, VERTICAL) {
            override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
                // Intentionally empty: skips the default detach handling.
            }
        }
        layoutManager = units.layoutManager
        units.adapter = unitAdapter
        units.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Accumulates the scroll total negated, so tx equals the total dy scrolled since this
            // listener was attached.
            var scrollY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY -= dy
                val tx = -scrollY
                // Alpha rises linearly until tx reaches topOffsetOf(). With an offset of 252,
                // scrolling 126px gives 0.5 and 300px caps at 1.
                binding.indMask.alpha =
                    1f * tx.coerceAtMost(topOffsetOf()) / topOffsetOf()
                // Sets combineMask's top margin to -tx, so it moves up by the scrolled distance.
                binding.combineMask.applyUnitsTopMargin(-tx)
            }
        })
        // Runs exposure reporting each time the scroll-stat listener fires.
        units.addScrollStatListener {
            trackCourseVisibility()
        }
    }

    private fun trackCourseVisibility() {
        layoutManager.reportVisibleItems("statCourseVisible") { i, _ ->
            val index = i
            // Index 0 is the header row and is ignored. getItemOrNull handles the
            // upper end.
            if (index < 1 || index > unitAdapter.data.size) {
                LogHelper.logDebug("statEvent#statCourseVisible: header view or out of range, ignore")
            } else {
                // A position that has no item is skipped. Otherwise the lesson's courseId and
                // lesson id are sent to CourseAnalytics.
                unitAdapter.getItemOrNull(index)?.let { lesson ->
                    LogHelper.logDebug("statEvent#statCourseVisible: 触发录播课曝光统计 -> ${lesson.name}")
                    CourseAnalytics.trackCourseExposure(
                        lesson.courseId,
                        lesson.getLessonId(),
                    )
                }
            }
        }
    }

    /**
     * Sets topMargin on the existing ConstraintLayout params and assigns them back so the layout
     * picks up the change.
     */
    private fun View.applyUnitsTopMargin(topMargin: Int) {
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = topMargin
        }
    }

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        // Turns off the base class's stateful-view feature; statefulView is instead assigned
        // directly in setupStatefulView.
        closeFeat(FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Both entry bindings bind to the fragment's root layout. This must happen before the
        // setup calls in onViewCreated use them.
        bannerFloatEntryBinding = BannerFloatEntryBinding.bind(binding.root)
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupUnits sets the adapter, which inflates the footer. The ZCourse
        // callback is added last, once binding exists.
        setupIndicatorMask()
        setupStatefulView()
        setupUnits()

        doNothing()

        setupBannerFloatEntry()
        setupThirdPartFloatEntry()

        // observing
        ZCourse.addCallback(configListener)
    }

    override fun provideFeatFlags(featFlags: Int) {
        // ORs FEAT_FLAG_EVENT_BUS into the incoming flags while keeping the others the caller
        // passed.
        super.provideFeatFlags(featFlags or FEAT_FLAG_EVENT_BUS)
    }

    override fun visibleIfChanged(visible: Boolean, changed: Boolean) {
        super.visibleIfChanged(visible, changed)
        // While oral Vietnam is enabled in HomeConfig, each call tells HomeViewModel about the
        // vietnam_course tab.
        if (HomeConfig.isOralVietnamEnabled()) {
            homeViewModel.process(HomeEvent.TabChanged("vietnam_course"))
        }
    }

    override fun visibleIfNeed(visible: Boolean, needed: Boolean) {
        super.visibleIfNeed(visible, needed)
        // Clears the exposed-lesson record in CourseAnalytics on each call, after the base class
        // handling.
        CourseAnalytics.clearExposedLessons()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the view model can be called
     * directly. Both subscribers share handleMainExtras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegionLessonAppraise(event: EventCenter.REGION_LESSON_APPRAISE) {
        handleMainExtras("RegionLessonAppraise", event.extras)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegionLessonFeedback(event: EventCenter.REGION_LESSON_FEEDBACK) {
        handleMainExtras("RegionLessonFeedback", event.extras)
    }

    /**
     * Reads lesson fields from the extras map, turning missing or wrongly typed values into an
     * empty string, 0 or false. The result is forwarded as LessonOpened.
     */
    fun handleMainExtras(apiName: String, extras: Map<String, Any?>?) {
        LogHelper.logDebug("MainExtras#$apiName: $extras", tag)
        // Null extras are logged and then ignored.
        if (extras == null) return
        try {
            val from = tryOrDefault("") { extras["from"] as? String ?: "" }
            val courseId = tryOrDefault("") { extras["course_id"] as? String ?: "" }
            val unitId = tryOrDefault("") { extras["unit_id"] as? String ?: "" }
            // Only Int values are read, so a Long or String index becomes 0. The same holds for
            // lesson_index.
            val unitIndex = tryOrDefault(0) { extras["unit_index"] as? Int ?: 0 }
            val lessonId = tryOrDefault("") { extras["lesson_id"] as? String ?: "" }
            val lessonIndex = tryOrDefault(0) { extras["lesson_index"] as? Int ?: 0 }
            val isLastLesson = tryOrDefault(false) { extras["is_last_lesson"] as? Boolean ?: false }
            // Drops the event when any id is empty, or when DebouncingUtils.isValid for this key
            // with 1000L returns false.
            if (courseId.isBlank() || unitId.length <= 0 || lessonId.length <= 0 ||
                !DebouncingUtils.isValid("RegionLessonFeedback", 1000L)
            ) return
            // The first argument is true only when from equals "region-lesson-report".
            viewModel.process(
                ExerciseEvent.LessonOpened(
                    from == "region-lesson-report",
                    courseId,
                    unitId,
                    unitIndex,
                    lessonId,
                    lessonIndex,
                    isLastLesson,
                )
            )
        } catch (e: Exception) {
            // Debug and preview builds rethrow the exception. Other builds only print its stack
            // trace.
            if (BuildTypeManager.isRuntimeDebugOrPreview()) {
                throw e
            } else {
                e.printStackTrace()
            }
        }
    }
}
