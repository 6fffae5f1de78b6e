/*
 * Lists skills courses for one level and series taken from intent extras, paging through the view
 * model with pull-to-refresh and load-more. initViews reads the extras, sets up the list and sends
 * the first request. processEvents feeds each list state back into the adapter and the refresh
 * layout. Tapping a row opens that product's details, passing the level.
 */
package com.teldara.subject.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseMoreListBinding
import com.teldara.subject.ui.adapter.SkillsCourseMoreAdapter
import com.teldara.subject.viewmodel.SkillsCourseMoreViewModel
import app.route.AppRoutes

/*
*
* 功能描述: 技巧课列表
*/

class SkillsCourseMoreListActivity :
    BaseActivity<SkillsCourseMoreViewModel, ActivitySkillsCourseMoreListBinding>() {
    /**
     * 标题
     */
    private var titleStr: String? = null

    /**
     * 课程等级
     */
    private var hskLevel: Int? = null

    /**
     * 课程系列
     */
    private var series: Int? = null

    private val mAdapter: SkillsCourseMoreAdapter by lazy { SkillsCourseMoreAdapter() }

    /**
     * 功能描述: 加载数据
     *
     * @param isRefresh   是否下拉刷新
     * @param showLoading 是否显示加载状态
     */
    private fun loadData(isRefresh: Boolean = true, showLoading: Boolean = true) {
        // A missing extra arrives as -1 because getIntExtra defaults to -1, and then no request is
        // sent; for example, hskLevel 3 with no series extra sends nothing.
        val level = hskLevel ?: -1
        val s = series ?: -1
        if (level != -1 && s != -1) {
            mViewModel.getSkillsCourseList(level, s, isRefresh, showLoading)
        }
    }

    override fun initEvents() {
        binding.ivLeft.setDebouncingClick { this.finish() }
        // Pull-to-refresh restarts from the first page and load-more asks for the next one; both
        // pass showLoading false, unlike the first load and retry.
        binding.refreshLayout.setOnRefreshListener { loadData(true, false) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false, false) }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A missing level falls back to 0 here, producing a label such as "HSK0".
            val level = hskLevel ?: 0
            AppRoutes.Subject.Course.Product.CourseProductRoutes.navigate(
                this,
                item.productId, "HSK" + level, level, JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        intent?.let {
            titleStr = it.getStringExtra("titleStr")
            hskLevel = it.getIntExtra("hskLevel", -1)
            series = it.getIntExtra("series", -1)
        }
        binding.tvTitle.text = "$titleStr"
        val rvRecord = binding.rvRecord
        rvRecord.setupRecyclerView(LinearLayoutManager(this), mAdapter)
        // Old decorations are removed first, so repeated setup never stacks a second 16 dp spacer.
        binding.rvRecord.removeAllItemDecorations()
        binding.rvRecord.addItemDecoration(
            LinearSpacingItemDecoration(16.dpToPx(), 16.dpToPx(), 16.dpToPx())
        )
        loadData()
    }

    override fun processEvents() {
        mViewModel.mSkillsCourseListLiveData.observe(this) { listState ->
            if (listState.loading) {
                // Auto load-more is switched on or off from canRefresh on every loading state.
                binding.refreshLayout.setEnableAutoLoadMore(listState.canRefresh)
                // With loading set, hasMore picks the path: true ends the refresh and replaces the
                // list, while false ends load-more and appends the page unless error is set.
                if (listState.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    mAdapter.setList(listState.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (!listState.error) {
                        mAdapter.addData(listState.listData)
                    }
                }
            } else {
                // When loading is false, only the matching indicator is stopped and the list is
                // left unchanged.
                if (listState.hasMore) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun provideStatefulContent(): View? {
        return binding.flContainer
    }

    override fun retryRequest() {
        loadData()
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_skills_course_record_title)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
