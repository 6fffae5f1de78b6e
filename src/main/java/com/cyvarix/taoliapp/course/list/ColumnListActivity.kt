/*
 * Shows a column's course list in a RecyclerView and drives it through an MVI view model. Routed
 * extras supply the type, title and sort, onCreate sends an initial FilterState, and state updates
 * replace the adapter's list. Clicks, back navigation and resume are forwarded to the view model
 * as CourseListEffect values, while OpenVideoAction effects coming back open the micro video
 * route. Scrolling triggers exposure reporting for visible course items, skipping header rows.
 */
package com.cyvarix.taoliapp.course.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.databinding.CourseColumnListActivityBinding
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import app.widget.rv.OnItemThrottleClickListener
import app.route.AppRoutes
import app.route.RouterExt

@Route(path = "/app/course/column")
class ColumnListActivity :
    MviActivity2<CourseColumnListActivityBinding, ColumnListState, CourseListAction, CourseListEffect, ColumnListViewModel>() {

    private val tag: String = "ColumnListActivity"

    @Autowired(name = "type")
    @JvmField
    var courseType: Int = 0

    @Autowired(name = "title")
    @JvmField
    var _title: String? = null

    @Autowired(name = "course_sort")
    @JvmField
    var courseSort: Int = 0

    private val adapter by lazy { ColumnListAdapter() }
    /**
     * Kept so visible-item reporting can read positions; it stays null until onCreate assigns it.
     */
    private var layoutManager: LinearLayoutManager? = null

    override val viewModel: ColumnListViewModel by viewModels()

    private fun setupTitleBar() {
        // Falls back to the fixed column label when no title extra was routed in.
        val displayTitle = _title?.let { it.decodeBase64IfEncoded() } ?: "栏目"
        setTitleBarTitle(displayTitle)
        // 隐藏栏目列表页标题栏底部的分隔线
        titleBar?.lineView?.visibility = View.INVISIBLE
    }

    /**
     * 刷新页面状态
     */
    override fun refreshClick() {
        super.refreshClick()
        // Reissues the same filter as onCreate, passing courseType as page and courseSort as
        // count, so a refresh reloads the initial data.
        viewModel.process(CourseListEffect.FilterState(page = courseType, count = courseSort))
    }

    override val bindingInflater: (LayoutInflater) -> CourseColumnListActivityBinding = CourseColumnListActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before courseType is read on the next line; otherwise the adapter
        // mode would stay at the default 0.
        RouterExt.injectActivity(this)
        adapter.mode = courseType
        binding.recyclerView.let {
            // The same manager is set on the RecyclerView and stored in the field used by
            // trackCourseVisibility.
            layoutManager = LinearLayoutManager(this).apply {
                it.layoutManager = this
            }
            // getOrNull passes null instead of throwing when the clicked position is outside the
            // current data.
            adapter.setOnItemClickListener(OnItemThrottleClickListener { _, _, position ->
                viewModel.process(CourseListEffect.CourseSelected(adapter.data.getOrNull(position), position))
            })
            it.adapter = adapter
            it.addScrollStatListener {
                trackCourseVisibility()
            }
        }

        setupTitleBar()
        // 触发 Intent 初始化数据加载
        viewModel.process(CourseListEffect.FilterState(page = courseType, count = courseSort))
    }

    override fun provideFeatFlags(flags: Int) {
        // Adds the stateful view flag on top of whatever flags are passed in.
        super.provideFeatFlags(flags or FEAT_FLAG_STATEFUL_VIEW)
    }

    /**
     * 处理跳转视频页的一次性事件
     */
    override fun renderViewEffect(viewEffect: CourseListAction) {
        when (viewEffect) {
            is CourseListAction.OpenVideoAction -> {
                AppRoutes.CourseRoutes.MicroCourseRoute.MicroVideoRoute.openMicroVideo(
                    from = "column-list",
                    courseId = viewEffect.courseId,
                    videoId = viewEffect.videoId
                )
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        // The title bar back button and the normal back path both report the current sort as a
        // position change.
        viewModel.process(CourseListEffect.PositionChange(courseSort))
    }

    override fun onNormalBackPressed() {
        super.onNormalBackPressed()
        viewModel.process(CourseListEffect.PositionChange(courseSort))
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onCreate, so the view model is told
        // which sort is active.
        viewModel.process(CourseListEffect.TabSelected(courseSort))
    }

    /**
     * 观察课程列表数据变化
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(this, ColumnListState::courses) { courseList ->
            LogHelper.logInfo("observeViewStateCustom: courseList=$courseList", tag)
            // Replaces the adapter's whole list with the courses from the latest state.
            adapter.setList(courseList)
        }
    }

    /**
     * 检测列表中可见课程的曝光
     */
    private fun trackCourseVisibility() {
        layoutManager.reportVisibleItems("statCourseVisible") { index, _ ->
            trackCourseExposure(index)
        }
    }

    /**
     * 上报列表中对应位置课程的曝光
     */
    private fun trackCourseExposure(index: Int) {
        // The index counts header rows too; with one header, index 3 maps to data item 2 and index
        // 0 maps to -1, which falls into the ignore branch.
        val innerIndex = index - adapter.headerLayoutCount
        if (innerIndex in 0..adapter.data.size) {
            // getItemOrNull yields null for an index with no item, so no exposure is reported in
            // that case.
            adapter.getItemOrNull(innerIndex)?.let { courseEntity ->
                LogHelper.logDebug("statEvent#statCourseVisible: 触发课程专栏曝光统计 -> ${courseEntity.nameCompat}")
                CourseColumnTracker.trackCourseView(
                    courseId = courseEntity.idCompat
                )
            }
        } else {
            // 列表的 header .view 没有填入 adapter 的data数据
            LogHelper.logDebug("statEvent#statCourseVisible: header view or out of range, ignore")
        }
    }
}
