/*
 * Shows a list of courses. The activity fills its fields from router extras and sends a first
 * LoadPageData event to the view model. It shows each courseList from the view state in the
 * adapter, turns effects into navigation to course details, and turns clicks, resume, close and
 * scroll visibility into events or stats. injectByRouter has to run before the first load, because
 * type and sort are read from the fields it fills.
 */
package com.cyvarix.taoliapp.course.list

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.course.list.adapter.CourseListAdapter
import com.cyvarix.taoliapp.databinding.ActivityColumnCourseListBinding
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.logi
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.stat.addOnStatListener
import com.cyvarix.taoliapp.fx.stat.statVisible

private const val TAG = "ColumnCourseListActivity"

class CourseListActivity :
    MviActivity2<ActivityColumnCourseListBinding, CourseListState, CourseListEffect, CourseListEvent, CourseListViewModel>() {

    /**
     * Filled by injectByRouter from the "type" extra and kept at 0 if that extra is absent; sent
     * with every LoadPageData.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    @Autowired(name = "title")
    @JvmField
    var pageTitle: String? = null

    /**
     * Comes from the "course_sort" extra. It is used as the sort for loading and, as a string, as
     * the id for OnResume and Close.
     */
    @Autowired(name = "course_sort")
    @JvmField
    var sort: Int = 0

    override val viewModel: CourseListViewModel by viewModels()

    private val adapter by lazy {
        CourseListAdapter()
    }

    /**
     * Kept as a field so statCourseVisible can reach the same manager that is set on the
     * RecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = null

    override val bindingInflater: (LayoutInflater) -> ActivityColumnCourseListBinding = ActivityColumnCourseListBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the LoadPageData below, or type and sort would still hold their defaults
        // of 0.
        injectByRouter()

        binding.recyclerView.apply {
            // Inside apply, this assigns the RecyclerView's own layoutManager; also copies the
            // instance into the activity field.
            layoutManager = LinearLayoutManager(this@CourseListActivity).also {
                this@CourseListActivity.layoutManager = it
            }
            adapter = this@CourseListActivity.adapter.apply {
                setOnItemClickListener { _, _, position ->
                    viewModel.process(
                        CourseListEvent.ClickCourse(data.getOrNull(position), position)
                    )
                }
            }
            // Each stat callback re-checks which course rows are visible.
            addOnStatListener {
                statCourseVisible()
            }
        }

        initTitleBar()
        viewModel.process(CourseListEvent.LoadPageData(
            isRefresh = false,
            type = type,
            sort = sort
        ))
    }

    override fun onResume() {
        super.onResume()
        viewModel.process(CourseListEvent.OnResume(sort.toString()))
    }

    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        viewModel.process(CourseListEvent.Close(sort.toString()))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.process(CourseListEvent.Close(sort.toString()))
    }

    private fun initTitleBar() {
        // Falls back to a fixed label when no "title" extra was given.
        setTitleBarTitle(pageTitle ?: "栏目")
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(
            this@CourseListActivity, CourseListState::courseList
        ) {
            "observeViewStateCustom: courseList=$this".logi(TAG)
            // Replaces the whole adapter list with the mapped courseList.
            adapter.setList(it)
        }
    }

    override fun renderViewEffect(effect: CourseListEffect) {
        // Only the two navigation effects are handled; any other effect is ignored.
        when (effect) {
            is CourseListEffect.NavToMicroCourse -> {
                Router.Course.Micro.Detail.nav(effect.courseId, effect.purchased)
            }
            is CourseListEffect.NavToLiveCourse -> {
                Router.Course.Live.Detail.nav(effect.courseId, effect.purchased)
            }
            else -> {}
        }
    }

    override fun provideFeatFlags(featFlags: Int) {
        // Adds the stateful-view flag to whatever flags the caller passes in.
        super.provideFeatFlags(featFlags or FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun refreshClick() {
        super.refreshClick()
        // Reloads with the same arguments as the first load in onCreate, with isRefresh still
        // false.
        viewModel.process(CourseListEvent.LoadPageData(
            isRefresh = false,
            type = type,
            sort = sort
        ))
    }

    private fun statCourseVisible() {
        layoutManager.statVisible("statCourseVisible") { position, _ ->
            val pos = position - adapter.headerLayoutCount
            if (pos < 0 || pos > adapter.data.size) {
                "statEvent#statCourseVisible: header view or out of range, ignore".logd()
                return@statVisible
            }

            // getItemOrNull can still return null for an index the range check lets through; then
            // nothing is reported.
            val item = adapter.getItemOrNull(pos)
            if (item != null) {
                "statEvent#statCourseVisible: 触发课程专栏曝光统计 -> ${item.name}".logd()
                CourseListStat.courseVisible(item.id)
            }
        }
    }
}
