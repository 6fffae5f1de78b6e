/*
 * Shows a region course's lessons as a two-column staggered grid under a banner header, with rank
 * and clock-in shortcuts that fade out as the list scrolls up. onContent takes the first unit's
 * lessons from RegionUnitListViewModel and puts a placeholder item at adapter position 0, so the
 * click and exposure code subtract one to get lesson indices. The rank red dot and clock-in days
 * come from a RoadmapViewModel owned by the parent fragment, or by the activity when there is no
 * parent; the VIP date comes from this fragment's own state. View effects open the lesson intro,
 * VIP page or guide, or show a feedback dialog whose answers go back as ExerciseEvent; EventBus
 * feedback and appraise events are parsed into LessonOpened events.
 */
package com.cyvarix.taoliapp.course.region.unit

import android.annotation.SuppressLint
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.BuildTypeManager
import app.course.CourseAnalytics
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.feedback.RegionLessonFeedbackDialog
import com.cyvarix.taoliapp.databinding.CourseRegionUnitListFooterBinding
import com.cyvarix.taoliapp.databinding.CourseRegionUnitListFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.ClockInStateEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionUnitEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.common.util.tryOrDefault
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import com.cyvarix.taoliapp.roadmap.main.RoadmapViewModel
import com.yy.mobile.rollingtextview.strategy.Direction
import image.ImageLoader
import kotlin.math.roundToInt
import app.widget.rv.OnItemThrottleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.yy.mobile.rollingtextview.strategy.RollingStrategyFactory

/**
 * 区域课程-课程列表
 */
@Route(path = "/app/course/region/units")
class RegionUnitListFragment : ListLceMviFragment2<
        CourseRegionUnitListFragmentBinding,
        RegionUnitEntity,
        RegionUnitListState,
        UnitListEvent,
        ExerciseEvent,
        RegionUnitListViewModel>() {

    // TAG
    private val tag: String = "RegionUnitListFragment"

    // 反馈弹窗
    private var feedbackDialog: RegionLessonFeedbackDialog? = null

    /**
     * Owned by this fragment and handed to the base class through the viewModel override below.
     */
    private val unitViewModel by viewModels<RegionUnitListViewModel>()

    // 与父 Fragment 共享 (a link puts it straight into HomeActivity's container: then the activity's)
    val roadmapViewModel: RoadmapViewModel by viewModels(ownerProducer = { parentFragment ?: requireActivity() })

    override val viewModel: RegionUnitListViewModel get() = unitViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionUnitListFragmentBinding =
        CourseRegionUnitListFragmentBinding::inflate

    /**
     * Lazy: creating the adapter also inflates footerBinding, since the footer is added during
     * creation.
     */
    private val unitAdapter: RegionUnitAdapter by lazy { createUnitAdapter() }

    /**
     * Inflated once from the fragment's layoutInflater; the adapter footer and the VIP date
     * observer share this one instance.
     */
    private val footerBinding by lazy { createFooterBinding() }

    override fun provideFeatFlags(flags: Int) {
        // ORs FEAT_FLAG_EVENT_BUS into the incoming flags, keeping any the caller already set.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        // Turned off after the base creation step; setupStatefulView later assigns statefulView by
        // hand.
        closeFeat(FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The header is bound before the list is set up, so indMask already has its height when
        // the scroll listener starts changing its alpha.
        bindBanner()
        bindRankAndHot()
        setupStatefulView()
        setupUnits()
    }

    override fun observeViewStateCustom() {
        observeRankMessage()
        observeClockInState()
        observeRegionVipDate()
    }

    /**
     * 监听会员信息变化
     */
    @SuppressLint("SetTextI18n")
    private fun observeRegionVipDate() {
        // Observes regionType and regionVipDate together. It uses the fragment itself as lifecycle
        // owner, while the roadmap observers use viewLifecycleOwner; footerBinding lives at
        // fragment level, so both owners can reach it.
        viewModel.viewState.observeMapped2(
            this,
            RegionUnitListState::regionType,
            RegionUnitListState::regionVipDate
        ) { regionType, regionVipDate ->
            if (regionType == 1) {
                // Only regionType 1 shows the date line. Any other value uses GONE, so the footer
                // takes no space for it.
                footerBinding.regionVipDate.visibility = View.VISIBLE
                footerBinding.regionVipDate.text =
                    getFormattedString(R.string.oral_unit_vip_valid_date, regionVipDate)
            } else {
                footerBinding.regionVipDate.visibility = View.GONE
            }
        }
    }

    /**
     * 排行榜新消息监听
     */
    private fun observeRankMessage() {
        // Reads the state shared with the parent or activity, so a rank message flagged there
        // toggles the dot here.
        roadmapViewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::hasRankMessage) {
            setRankRedDotVisible(it)
        }
    }

    /**
     * 监听打卡状态变化
     */
    private fun observeClockInState() {
        roadmapViewModel.viewState.observeMapped1(viewLifecycleOwner, RoadmapState::clockInState) {
            bindClockInState(it)
        }
    }

    private fun bindClockInState(clockInState: ClockInStateEntity) {
        // 设置打卡图标
        val iconRes =
            if (clockInState.todaySign) R.drawable.clock_in_ic_hot_yes else R.drawable.clock_in_ic_hot
        // todaySign picks the highlighted icon; otherwise the plain one is loaded.
        ImageLoader.with(this).load(iconRes).into(binding.ivHot)
        // 设置打卡天数
        val tvHotDays = binding.tvHotDays
        // 设置滚动动画的时长，单位为毫秒
        tvHotDays.setAnimationDuration(1200L)
        // Every state update sets the rolling view up again (1200 ms, scroll-up strategy, digit
        // order) before the text changes, so going from 6 to 7 days rolls the last digit upward.
        tvHotDays.setCharStrategy(
            RollingStrategyFactory.forDirection(
                Direction.SCROLL_UP
            )
        )
        tvHotDays.addCharOrder("0123456789")
        // 设置插值器
        tvHotDays.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        // Set last, so the animation configured above applies to the change from the previous
        // count.
        tvHotDays.text = clockInState.signDays.toString()
    }

    private fun setRankRedDotVisible(visible: Boolean) {
        binding.rankRedDot.visibility = if (visible) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the icon layout does not shift when the dot hides.
            View.INVISIBLE
        }
    }

    /**
     * 设置当前状态视图
     */
    private fun setupStatefulView() {
        val stateful = binding.stateful
        // 重试按钮
        stateful.setErrorCallback { view ->
            view.findViewById<View>(RetryViewIds.retryButtonId())?.setDebouncingClick {
                refreshClick()
            }
        }
        // The list is the content the stateful view swaps with its error and loading views; the
        // next line hands it to the base class.
        stateful.setContentView(binding.units)
        statefulView = stateful
    }

    /**
     * 设置课程
     */
    private fun setupUnits() {
        val units = binding.units
        // 设置布局间距
        val lp = units.layoutParams as ConstraintLayout.LayoutParams
        // New top margin is the existing margin plus headerTopOffset. For example, a 24 px status
        // bar plus 54 dp at density 3 (162 px) gives 186 px when the original margin is 0.
        val drawMarginTp = ((units.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + headerTopOffset
        lp.setMargins(
            lp.marginStart,
            drawMarginTp,
            lp.marginEnd,
            (units.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )

        // Adds screenHeight / 1.6 to the top padding and subtracts the new margin, so margin plus
        // padding adds 62.5% of the screen height. On a 2400 px screen that is 1500 px, so the
        // first lessons start below the banner and later scroll over it.
        val drawPaddingTop = units.paddingTop + (ScreenUtils.getScreenHeight() / 1.60f).roundToInt() - drawMarginTp
        units.setPadding(
            units.paddingStart,
            drawPaddingTop,
            units.paddingEnd,
            units.paddingBottom
        )

        "setupUnits: drawMarginTp=$drawMarginTp, drawPaddingTop=$drawPaddingTop".logd(tag)

        // Reassigning layoutParams applies the margin changed on lp above.
        units.layoutParams = lp
        // Two vertical columns. onDetachedFromWindow is overridden with an empty body, so the base
        // class's detach handling does not run.
        units.layoutManager = object : StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
            override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {}
        }
        // Kept in a field for statCourseVisibleLessons.
        this.layoutManager = units.layoutManager
        units.adapter = unitAdapter
        units.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 累计滚动偏移（向上滚动为负）
            var offsetY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // offsetY gathers -dy, so b is the total distance scrolled down the content. fd is
                // b capped at headerTopOffset divided by it: with an offset of 186, b = 93 gives a
                // half-opaque mask and half-faded icons, and b >= 186 gives a fully opaque mask
                // and fully transparent icons.
                offsetY -= dy
                val b = -offsetY
                val fd = b.coerceAtMost(headerTopOffset) * 1f / headerTopOffset
                val r = 1 - fd
                binding.indMask.alpha = fd
                binding.ivHot.alpha = r
                binding.tvHotDays.alpha = r
                binding.rankIcon.alpha = r
                binding.rankRedDot.alpha = r

                // The combined mask moves up by exactly the scrolled distance, so it tracks the
                // list content.
                setTopMargin(binding.combineMask, -b)
            }
        })

        // Each scroll-stat callback reports exposure of the lessons now visible.
        units.addScrollStatListener {
            statCourseVisibleLessons()
        }
    }

    // header top offset
    private val headerTopOffset: Int get() = BarUtils.getStatusBarHeight() + dpToPx(54)

    fun bindBanner() {
        ImageLoader.with(this).load(R.drawable.course_region_unit_img_banner).into(binding.cover)
        binding.indName.showView()
        val lp = binding.indMask.layoutParams as ConstraintLayout.LayoutParams
        // Mask height equals headerTopOffset, the same distance over which the scroll listener
        // fades it in.
        lp.height = headerTopOffset
        binding.indMask.layoutParams = lp
    }

    // 排行榜和打卡事件绑定
    fun bindRankAndHot() {
        // 排行榜点击
        binding.rankIcon.setDebouncingClick {
            // Clicks act only while the icon is not fully faded; once the scroll reaches
            // headerTopOffset the alpha is 0 and taps are ignored.
            if (it.alpha > 0f) AppRoutes.RankRoutes.openRank("region-unit-list")
        }

        ImageLoader.with(this).load(R.drawable.rank_ic_cup).into(binding.rankIcon)

        // 日历打卡
        arrayOf(binding.ivHot, binding.tvHotDays).setDebouncingClicks {
            // Uses the same alpha gate as the rank icon, for both the flame icon and the day
            // counter.
            if (it.alpha > 0f) AppRoutes.Exchange.navigate("/app/clock-in")
        }
    }

    // RecyclerView 的 LayoutManager
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * 设置顶部外边距
     */
    private fun setTopMargin(view: View, topMargin: Int) {
        // The view must sit in a ConstraintLayout, or the cast throws; writing the params back
        // triggers a new layout.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = topMargin
        view.layoutParams = lp
    }

    private fun statCourseVisibleLessons() {
        // Uses the manager saved in setupUnits, since adapter positions include the placeholder at
        // 0 and the footer.
        layoutManager.reportVisibleItems("statCourseVisible") { position: Int, _: View ->
            val index = position // 第 0 项为头部占位项
            // Position 0 is the header placeholder and is skipped. Any position for which
            // getItemOrNull returns null is dropped by the ?.let below.
            if (index < 1 || index > unitAdapter.data.size) {
                "statEvent#statCourseVisible: header view or out of range, ignore".logd()
                return@reportVisibleItems
            }

            unitAdapter.getItemOrNull(index)?.let { meta: RegionLessonMetaEntity ->
                ("statEvent#statCourseVisible: 触发录播课曝光统计 -> " + meta.name).logd()
                CourseAnalytics.trackCourseExposure(meta.courseId, meta.getLessonId())
            }
        }
    }

    // 创建底部 FOOTER
    private fun createFooterBinding() = CourseRegionUnitListFooterBinding.inflate(layoutInflater)

    override fun visibleIfNeed(first: Boolean, visible: Boolean) {
        super.visibleIfNeed(first, visible)
        // Runs on every visibility change, first or not, after the base handling, and clears the
        // record of lessons already reported as seen.
        CourseAnalytics.clearExposedLessons()
    }

    //////////////////////////////////////// 区域-单元-课程列表 //////////////////////////////////////////

    /**
     * 创建适配器
     */
    private fun createUnitAdapter(): RegionUnitAdapter {
        // Position 0 is the placeholder and sends SkipQuestion; any other position sends
        // ProgressChanged with position - 1, so tapping position 3 sends ProgressChanged(0, 2).
        val adapter = RegionUnitAdapter()
        // 列表项点击，第 0 项为头部
        adapter.setOnItemClickListener(OnItemThrottleClickListener { _, _, position ->
            viewModel.process(
                if (position == 0) ExerciseEvent.SkipQuestion else ExerciseEvent.ProgressChanged(0, position - 1)
            )
        })
        // 添加页脚
        adapter.addFooterView(footerBinding.root)
        return adapter
    }

    /**
     * 提交显示数据
     */
    override fun onContent(mergedData: List<RegionUnitEntity>, newData: List<RegionUnitEntity>?, append: Boolean) {
        super.onContent(mergedData, newData, append)
        // Only the first unit is shown. Empty data or null lessons leave the adapter's previous
        // list untouched.
        mergedData.firstOrNull()?.let {
            it.lessons?.let { lessons ->
                unitAdapter.setList(mutableListOf<RegionLessonMetaEntity>().apply {
                    // 头部占位项
                    add(RegionLessonMetaEntity())
                    addAll(lessons)
                })
            }
        }
    }

    override fun renderViewEffect(effect: UnitListEvent) {
        // Each effect maps to one navigation or dialog action.
        when (effect) {
            is UnitListEvent.LessonClicked -> {
                // 查看课程介绍
                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(
                    courseId = effect.lesson.courseId,
                    unitId = effect.lesson.unitId,
                    unitIndex = effect.lesson.unitNum,
                    lessonId = effect.lesson.getLessonId(),
                    lessonIndex = effect.lesson.getLessonNum(),
                )
            }
            UnitListEvent.BuyVipClicked -> {
                AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigateRegion(
                    from = "region-unit-list",
                )
            }
            UnitListEvent.BackPressed -> {
                "/app/course/region/guide".navigate()
            }
            is UnitListEvent.VipStatusChanged -> {
                // Any earlier dialog is dismissed first, so the field holds at most one;
                // dismissAllowingStateLoss still works after state has been saved.
                feedbackDialog?.dismissAllowingStateLoss()
                // The dialog's rating, progress, feedback and options go back to the view model as
                // AnswerSubmitted, with correct set to the effect's vip flag.
                val dialog = RegionLessonFeedbackDialog(effect.vip) { rating, progress, feedback, options ->
                    viewModel.process(
                        ExerciseEvent.AnswerSubmitted(
                            correct = effect.vip,
                            score = rating,
                            ratio = progress,
                            feedback = feedback,
                            options = options
                        )
                    )
                }
                feedbackDialog = dialog
                // Shown with this fragment as host.
                dialog.show(this@RegionUnitListFragment)
            }
            is UnitListEvent.OpenUrl -> {

            }
        }
    }

    /**
     * 监听课程反馈事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegionLessonFeedback(event: EventCenter.REGION_LESSON_FEEDBACK) {
        // Both subscribers share reportExtras; the name is only used in the log line.
        reportExtras("RegionLessonFeedback", event.extras)
    }

    /**
     * 监听课程评价事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegionLessonAppraise(event: EventCenter.REGION_LESSON_APPRAISE) {
        reportExtras("RegionLessonAppraise", event.extras)
    }

    // 根据事件参数打开课程反馈
    private fun reportExtras(name: String, extra: Map<String, Any?>?) {
        "MainExtras#$name: $extra".logd(tag)
        // Null extras are ignored.
        if (extra == null) return
        try {
            // Each key falls back to "", 0 or false when it is missing or has another type. For
            // example, unit_index stored as a Long 3 fails the Int cast and becomes 0.
            val from = tryOrDefault("") { extra["from"] as? String ?: "" }
            val courseId = tryOrDefault("") { extra["course_id"] as? String ?: "" }
            val unitId = tryOrDefault("") { extra["unit_id"] as? String ?: "" }
            val unitIndex = tryOrDefault(0) { extra["unit_index"] as? Int ?: 0 }
            val lessonId = tryOrDefault("") { extra["lesson_id"] as? String ?: "" }
            val lessonIndex = tryOrDefault(0) { extra["lesson_index"] as? Int ?: 0 }
            val isLastLesson = tryOrDefault(false) { extra["is_last_lesson"] as? Boolean ?: false }
            // courseId must be non-blank, but unitId and lessonId only need to be non-empty, so
            // whitespace-only ids pass.
            if (courseId.isBlank() || unitId.length <= 0 || lessonId.length <= 0) return
            // 两类事件共用同一防抖键
            if (!DebouncingUtils.isValid("RegionLessonFeedback", 1000L)) return
            // reviewMode is true only when from equals "region-lesson-report"; completed comes
            // from is_last_lesson.
            viewModel.process(
                ExerciseEvent.LessonOpened(
                    reviewMode = from == "region-lesson-report",
                    courseId = courseId,
                    unitId = unitId,
                    unitIndex = unitIndex,
                    lessonId = lessonId,
                    lessonIndex = lessonIndex,
                    completed = isLastLesson
                ))
        } catch (e: Exception) {
            // Debug and preview builds rethrow the exception; other builds print the stack trace
            // and carry on.
            if (BuildTypeManager.isRuntimeDebugOrPreview()) throw e
            e.printStackTrace()
        }
    }

}
