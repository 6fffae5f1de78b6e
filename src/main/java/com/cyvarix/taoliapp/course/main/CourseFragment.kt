/*
 * Shows the course tab: a pull-to-refresh list of course groups whose header holds a horizontal
 * recommended-course row, a column row and a study-guide entry, with an anchor indicator of
 * category tabs above the list. Clicks, refreshes, tab taps and list position are turned into
 * CourseMainState intents for viewModel.process, while observed CourseState fields fill the
 * adapters and header, and CourseEffect values end the refresh or open other screens. Each new
 * view gets a fresh header binding added as the content adapter's only header, and the scroll
 * listener is attached only after that header has been laid out, because it reads the header's
 * size. Exposure tracking of visible recommended and list items runs once on the first scroll,
 * whenever scrolling stops, and 400 ms after later visibility changes.
 */
package com.cyvarix.taoliapp.course.main

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.course2.findPageView
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.R as AppR
import com.cyvarix.taoliapp.course.main.adapter.ColumnCourseAdapter
import com.cyvarix.taoliapp.course.main.adapter.RecommendCourseAdapter
import com.cyvarix.taoliapp.databinding.CourseMainFragmentBinding
import com.cyvarix.taoliapp.databinding.CourseMainItemHeaderBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.rv.AnchorRecyclerView
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import course.CourseGroupTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built on MviFragment2, which provides binding, statefulView and the hooks overridden below
 * (binding inflater, observeViewStateCustom, renderViewEffect, visibleIfChanged).
 */
@Route(path = "/app/course")
class CourseFragment: MviFragment2<CourseMainFragmentBinding, CourseState, CourseEffect, CourseMainState, CourseViewModel>() {
    
    private val logTag = "CourseFragment"
    override val viewModel: CourseViewModel by viewModels()
    /**
     * Created on first use for each view and parented to recyclerViewContent, so it must not be
     * touched before binding exists in onViewCreated.
     */
    private var headerBindingInstance: CourseMainItemHeaderBinding? = null
    /**
     * The getter caches the first inflation; onViewCreated nulls the cache first, so a recreated
     * view gets a new header instead of one still attached to the previous RecyclerView.
     */
    private val headerBinding: CourseMainItemHeaderBinding
        get() = headerBindingInstance ?: inflateHeaderBinding().also { headerBindingInstance = it }
    /**
     * These adapters are fragment fields created once, so they outlive a destroyed view and are
     * reattached to each new view in onViewCreated.
     */
    private val recommendAdapter: RecommendCourseAdapter by lazy { createRecommendAdapter() }
    private val categoryNavigatorHelper: CourseGroupTabAdapter by lazy { createCategoryNavigatorHelper() }
    private val contentAdapter: CourseAdapter by lazy { createCourseAdapter() }
    
    /**
     * Set in onViewCreated and read by the exposure tracking helpers to find which rows are on
     * screen.
     */
    private var recommendLayoutManager: LinearLayoutManager? = null
    private var contentLayoutManager: LinearLayoutManager? = null
    
    /**
     * Only cleared by the first onScrolled call and never set back to true; until then
     * visibleIfChanged skips its delayed tracking.
     */
    private var pendingAutoRefresh = true

    /** The space between two category tabs of the anchor indicator. */
    private val categoryDividerWidth by lazy { dpToPx(20) }
    
    /**
     * attachToRoot is false: the RecyclerView only supplies layout params, and the root is later
     * handed to the adapter as a header.
     */
    private fun inflateHeaderBinding() = CourseMainItemHeaderBinding.inflate(
        layoutInflater,
        binding.recyclerViewContent,
        false,
    )
    
    private fun createRecommendAdapter() = RecommendCourseAdapter()
    
    private fun createCategoryNavigatorHelper() = CourseGroupTabAdapter()
    
    /**
     * Only CourseMetaEntity rows open a detail; clicks on any other item type do nothing. The
     * row's own type value is passed as total.
     */
    private fun createCourseAdapter() = CourseAdapter { adapter, view, position ->
        when (val item = adapter.data.getOrNull(position)) {
            is CourseMetaEntity -> {
                viewModel.process(CourseMainState.CourseDetail(
                    meta = item,
                    position = position,
                    total = item.type
                ))
            }
            
            else -> {}
        }
    }
    
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseMainFragmentBinding {
        return CourseMainFragmentBinding::inflate
    }
    
    override fun provideFeatFlags(existedFlags: Int) {
        super.provideFeatFlags(existedFlags or 0x180)
    }
    
    /**
     * Idle is sent on every call, even when hiding. Tracking then runs only when visible and after
     * the first scroll, posted 400 ms later on the list's queue, after the viewed-course records
     * are cleared.
     */
    override fun visibleIfChanged(changed: Boolean, visible: Boolean) {
        super.visibleIfChanged(changed, visible)
        viewModel.process(CourseMainState.Idle) // always kicks.
        if (!visible) return
        if (pendingAutoRefresh) return
        
        // Clear viewed courses when page becomes visible
        CoursePageTracker.clearViewedCourses()
        
        binding.recyclerViewContent.postDelayed({
            triggerExposureTracking()
        }, 400)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before anything can read headerBinding, so the getter inflates against this
        // view's recyclerViewContent.
        headerBindingInstance = null
        super.onViewCreated(view, savedInstanceState)
        statefulView = binding.statefulView.apply {
            setNoNetworkLayout(R.layout.stateful_layout_error_no_network_top)
            setErrorLayout(R.layout.stateful_layout_error_top)
            setLoadingLayout(R.layout.stateful_layout_loading_top)
            setEmptyLayout(R.layout.stateful_layout_empty_top)
            // One listener serves all four state layouts: if the inflated layout has a
            // tv_refresh_btn it sends Refreshing(false), while pull-to-refresh sends
            // Refreshing(true).
            val retry = StatefulView.OnViewInflatedListener { inflatedView ->
                inflatedView.findViewById<View>(R.id.tv_refresh_btn)?.setDebouncingClicks { viewModel.process(CourseMainState.Refreshing(false)) }
            }
            setNoNetworkCallback(retry)
            setErrorCallback(retry)
            setLoadingCallback(retry)
            setEmptyCallback(retry)
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.process(CourseMainState.Refreshing(true))
        }
        binding.anchorIndicator.apply {
            val helper = categoryNavigatorHelper.apply {
                // The tapped tab index is passed straight through as the ErrorState payload.
                onItemClick = { _, _, position ->
                    viewModel.process(CourseMainState.ErrorState(position))
                }
            }
            // After each data change the tab container gets dividers between tabs only; the
            // divider is a ColorDrawable with no color whose intrinsic width of
            // categoryDividerWidth (20 dp) sets the gap.
            val commonNavigator = object : CommonNavigator(requireContext()) {
                override fun notifyDataSetChanged() {
                    super.notifyDataSetChanged()
                    titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    titleContainer.dividerDrawable = object : ColorDrawable() {
                        override fun getIntrinsicWidth(): Int {
                            return categoryDividerWidth
                        }
                    }
                }
            }
            helper.attachToNavigator(commonNavigator)
            navigator = commonNavigator
        }
        binding.recyclerViewContent.apply {
            val adapter = contentAdapter.apply {
                setSelectionListener { _, firstVisibleItemPosition ->
                    viewModel.process(CourseMainState.Progress(firstVisibleItemPosition))
                }
            }
            setAdapter(adapter)
            contentLayoutManager = LinearLayoutManager(context)
            layoutManager = contentLayoutManager
            // Position 0 is the header, so anchored row p selects category p - 1; anchoring row 3
            // selects tab 2, and anchoring the header selects nothing.
            setOnViewAnchoredListener(object : AnchorRecyclerView.OnViewAnchoredListener {
                override fun onViewAnchored(position: Int) {
                    val category = if (position == 0) null else position - 1
                    if (category != null) {
                        scrollToCategory(category)
                    }
                }
            })
        }
        headerBinding.apply {
            rvRecommend.let { rv ->
                rv.adapter = recommendAdapter.apply {
                    setOnItemClickListener { _, _, position ->
                        data.getOrNull(position)?.let { item ->
                            val source = if (item.isLiveCatType) 3 else 1
                            // total is 3 for items whose isLiveCatType is true and 1 otherwise;
                            // selected is set only on this path.
                            viewModel.process(CourseMainState.CourseDetail(meta = item, total = source, selected = true))
                        }
                    }
                }
                recommendLayoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = recommendLayoutManager
                // Horizontal scrolling of the recommended row reports its visible items on its
                // own, apart from the vertical list tracking.
                rv.addScrollStatListener {
                    trackRecommendExposure()
                }
            }
            rvColumn.let { rv ->
                val adapter = ColumnCourseAdapter()
                rv.adapter = adapter.apply {
                    setOnItemClickListener { _, view, position ->
                        adapter.data.getOrNull(position)?.let { item ->
                            viewModel.process(CourseMainState.CourseDetail(group = item, position = position, total = 5))
                        }
                    }
                }
            }
            tvStudyGuide.setDebouncingClicks {
                viewModel.process(CourseMainState.Empty)
            }
        }
        // The adapter outlives the view, so headers from an earlier view are removed first; a
        // second header would shift every position that the anchor mapping and headerLayoutCount
        // depend on.
        contentAdapter.removeAllHeaderView()
        contentAdapter.addHeaderView(headerBinding.root)
        // Posted so it runs after the header has been measured; the listener reads measuredHeight
        // when it is created.
        headerBinding.root.post {
            attachScrollListener()
        }
    }
    
    private fun attachScrollListener() {
        binding.recyclerViewContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolledDistance = 0
            private val HIDE_THRESHOLD = SizeUtils.dp2px(60f)
            private val HIDE_THRESHOLD_BASE = headerBinding.root.measuredHeight - HIDE_THRESHOLD
            private var controlsVisible = true
            // Captured once; the cast relies on the LinearLayoutManager set above.
            private val layoutManager = binding.recyclerViewContent.layoutManager as LinearLayoutManager
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops, trigger exposure tracking
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    triggerExposureTracking()
                }
            }
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                
                "onScrolled: firstVisibleItem=$firstVisibleItem, controlsVisible=$controlsVisible, scrolledDistance=$scrolledDistance, HIDE_THRESHOLD=$HIDE_THRESHOLD_BASE, dy=$dy".logd(
                    logTag,
                    trace = false
                )
                
                // 检查1.第一个可见的item是header
                if (firstVisibleItem == 0) {
                    val firstView = layoutManager.findViewByPosition(firstVisibleItem)
                    "onScrolled: headerView > top=${headerBinding.root.top}, bottom=${headerBinding.root.bottom}, firstView > top=${firstView?.top}, bottom=${firstView?.bottom}".logd(
                        logTag,
                        trace = false
                    )
                    if (firstView != null) {
                        // While the header is the first row, the indicator shows once the header's
                        // bottom edge is less than 10 px below the threshold. With 60 dp = 180 px,
                        // a bottom of 185 shows it and pads the list top by 180 px, while 200
                        // hides it and removes the padding.
                        if (firstView.bottom < HIDE_THRESHOLD + 10) {
                            binding.anchorIndicator.visibility = View.VISIBLE
                            binding.recyclerViewContent.setPadding(0, HIDE_THRESHOLD, 0, 0)
                        } else {
                            binding.anchorIndicator.visibility = View.GONE
                            binding.recyclerViewContent.setPadding(0, 0, 0, 0)
                        }
                    } else {
                        binding.anchorIndicator.visibility = View.GONE
                        binding.recyclerViewContent.setPadding(0, 0, 0, 0)
                    }
                } else {
                    binding.anchorIndicator.visibility = View.VISIBLE
                    binding.recyclerViewContent.setPadding(0, HIDE_THRESHOLD, 0, 0)
                }
                
                // Trigger exposure tracking on first scroll after page enters
                if (pendingAutoRefresh) {
                    pendingAutoRefresh = false
                    // Trigger exposure tracking for recommend courses and scroll course list
                    triggerExposureTracking()
                }
            }
        })
    }
    
    /**
     * Each callback receives one field mapped out of the view state and updates only the views
     * that depend on it.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, CourseState::courseListEntity) { courseListRespEntity ->
            contentAdapter.setList(courseListRespEntity.courseGroups)
            // Marks the first group selected after the list is given to the content adapter and
            // before the tabs receive it; a null or empty list leaves nothing selected.
            courseListRespEntity.courseGroups?.getOrNull(0)?.isSelected = true
            categoryNavigatorHelper.setItems(courseListRespEntity.courseGroups)
            courseListRespEntity.rcmdCoursesForYou?.let {
                recommendAdapter.setList(it)
            }
            (headerBinding.rvColumn.adapter as ColumnCourseAdapter).setList(courseListRespEntity.courseColumns)
        }
        
        viewModel.viewState.observeMapped1(viewLifecycleOwner, CourseState::studyDataEntity) { studyDataEntity ->
            renderStudyHeader(studyDataEntity)
        }
        
        // Negative values mean no selection. Category i selects tab i and anchors list row i + 1
        // because the header sits at row 0; category 0 anchors row 1.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, CourseState::categoryNavSelected) {
            if (it >= 0) {
                scrollToCategory(it)
                binding.recyclerViewContent.anchorToPosition(it + 1)
            }
        }
    }
    
    /**
     * With hasIxrotorGrade the header shows plain title and guide strings; otherwise the guide
     * text starts with a 20 × 20 dp ic_edit icon and a 2 dp space, and the title switches to the
     * hot-courses string.
     */
    private fun renderStudyHeader(entity: HomeStudyDataEntity) {
        if (entity.hasIxrotorGrade) {
            headerBinding.tvTitle.text = AppR.string.course_recommend_for_you.getStringResource()
            headerBinding.tvStudyGuide.text = AppR.string.course_guide_map.getStringResource()
        } else {
            SpanUtils.with(headerBinding.tvStudyGuide)
                .appendImage(ResourceUtils.getDrawable(AppR.drawable.ic_edit).apply {
                    setBounds(0, 0, dpToPx(20), dpToPx(20))
                }, 2)
                .appendSpace(dpToPx(2))
                .append(getText(AppR.string.course_guide_apply))
                .create()
            headerBinding.tvTitle.text = getText(AppR.string.course_recommend_hot)
        }
    }
    
    /**
     * ShowLoaded only stops the pull-to-refresh animation; every other effect opens another
     * screen, and the column route is always opened with 0 as its first argument.
     */
    override fun renderViewEffect(effect: CourseEffect) {
        when (effect) {
            is CourseEffect.ShowLoaded -> {
                binding.refreshLayout.finishRefresh()
            }
            
            CourseEffect.OpenGradeSetup -> {
                AppRoutes.Evaluation.EvaluationRoute.open("course")
            }
            
            CourseEffect.OpenGradeSelection -> {
                "/app/course/system".navigate()
            }
            
            CourseEffect.OpenOther -> {
                AppRoutes.Login.LoginRoute.navigate(requireActivity())
            }
            
            is CourseEffect.OpenCourse -> {
                AppRoutes.Column.ColumnRoute.openColumn(0, effect.title, effect.columnId)
            }
        }
    }
    
    /**
     * Both user events are delivered on the main thread and lead to the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOut(event: EventCenter.USER_LOGOUT) {
        refreshAfterUserChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        refreshAfterUserChange()
    }

    /**
     * Sends a refresh and then Idle, in that order, as two separate intents.
     */
    private fun refreshAfterUserChange() {
        viewModel.process(CourseMainState.Refreshing(true))
        viewModel.process(CourseMainState.Idle)
    }

    /**
     * The visible page of an ability group is the pager's currentItem; its inner list is reported
     * against the abilityCourses entry at that index. The run branch logs both when that entry is
     * missing and when findPageView returns no page, since either makes the let chain yield null.
     */
    private fun trackAbilityGroupVisible(itemView: View, data: CourseGroupEntity) {
        val pager = itemView.findViewById<ViewPager2>(AppR.id.viewPager)
        if (pager != null) {
            val position = pager.currentItem
            data.abilityCourses?.getOrNull(position)?.let { subData ->
                pager.findPageView(position)?.let { pageView ->
                    val groupView = pageView.findViewById<RecyclerView>(AppR.id.recyclerView)
                    if (groupView != null) {
                        contentAdapter.reportGroupVisible(groupView, subData)
                    } else {
                        "statEvent#statListCourseVisible: 【综合】recyclerView is null".logd()
                    }
                }
            } ?: run {
                "statEvent#statListCourseVisible: 【综合】pagerGroup($position) is null of ${data.abilityCourses?.size ?: 0}".logd()
            }
        } else {
            "statEvent#statListCourseVisible: 【综合】pager is null".logd()
        }
    }
    
    /**
     * Only moves the indicator and tab selection; the list position is left as it is.
     */
    private fun scrollToCategory(index: Int) {
        binding.anchorIndicator.onPageSelected(index)
        categoryNavigatorHelper.selectTab(index)
    }
    
    private fun triggerExposureTracking() {
        // Track recommend courses exposure
        trackRecommendExposure()
        // Track course list items exposure
        trackContentExposure()
    }
    
    /**
     * Layout positions count header rows, so the header count is subtracted: with one header, row
     * 3 is item 2 and the header maps to -1. Types 1 and 3 report their inner recyclerView, type 2
     * goes through the pager path, and other types are not reported.
     */
    private fun trackContentExposure() {
        contentLayoutManager.reportVisibleItems("statListCourseVisible") { position, view ->
            val actualPos = position - contentAdapter.headerLayoutCount
            contentAdapter.getItemOrNull(actualPos)?.let { data ->
                when (data.itemType) {
                    1, 3 -> {
                        view.findViewById<RecyclerView>(AppR.id.recyclerView)?.let { groupView ->
                            contentAdapter.reportGroupVisible(groupView, data)
                        }
                    }
                    2 -> {
                        this@CourseFragment.trackAbilityGroupVisible(view, data)
                    }
                }
            }
        }
    }
    
    /**
     * The recommended row has no header, so positions index the adapter directly; each visible
     * item's id is recorded through CoursePageTracker, whose records visibleIfChanged clears.
     */
    private fun trackRecommendExposure() {
        recommendLayoutManager.reportVisibleItems("statRcmdCourseVisible") { position, _ ->
            recommendAdapter.getItemOrNull(position)?.let { item ->
                "statEvent#statRcmdCourseVisible: 【推荐】触发课程曝光统计 -> ${item.nameCompat}".logd()
                CoursePageTracker.trackCourseView(item.idCompat)
            }
        }
    }
}
