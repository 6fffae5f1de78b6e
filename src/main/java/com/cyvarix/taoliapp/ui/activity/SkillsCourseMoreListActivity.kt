/*
 * Lists the skills courses for one HSK level and series taken from the launching intent, with
 * pull-to-refresh and load-more paging through the view model. Each request sends the intent's
 * hskLevel and series. Each listLiveData result either replaces or extends the adapter's list and
 * closes the matching refresh indicator. Tapping a row opens that product's details page.
 */
package com.cyvarix.taoliapp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseMoreListBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.ui.adapter.SkillsCourseMoreAdapter
import com.cyvarix.taoliapp.viewmodel.SkillsCourseMoreViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import app.route.AppRoutes

/**
 * 技巧课详情 -> 查看更多
 */
class SkillsCourseMoreListActivity :
    BaseActivity<SkillsCourseMoreViewModel, ActivitySkillsCourseMoreListBinding>() {

    private var title: String? = null
    /**
     * Both default to -1 when the extra is missing; -1 in either one stops loadData from sending
     * any request.
     */
    private var hskLevel: Int? = null
    private var series: Int? = null

    private val listAdapter: SkillsCourseMoreAdapter by lazy { SkillsCourseMoreAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        intent?.let {
            title = it.getStringExtra("titleStr")
            hskLevel = it.getIntExtra("hskLevel", -1)
            series = it.getIntExtra("series", -1)
        }
        binding.tvTitle.text = title.toString()
        binding.rvRecord.setupRecyclerView(LinearLayoutManager(this), listAdapter)
        // Existing decorations are removed first, so the 16dp spacing is applied once instead of
        // stacking.
        binding.rvRecord.removeAllItemDecorations()
        binding.rvRecord.addItemDecoration(
            LinearSpacingItemDecoration(
                DensityUtil.dp2px(16),
                DensityUtil.dp2px(16),
                DensityUtil.dp2px(16)
            )
        )
        loadData()
    }

    private fun loadData(isRefresh: Boolean = true, showLoading: Boolean = true) {
        val level = hskLevel ?: -1
        val seriesValue = series ?: -1
        if (level == -1 || seriesValue == -1) {
            return
        }
        mViewModel.loadList(level, seriesValue, isRefresh, showLoading)
    }

    override fun processEvents() {
        mViewModel.listLiveData.observe(this) { result ->
            if (result.loading) {
                // canRefresh decides whether further load-more gestures are allowed.
                binding.refreshLayout.setEnableLoadMore(result.canRefresh)
                if (result.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    listAdapter.setList(result.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (result.listData.isNotEmpty()) {
                        listAdapter.addData(result.listData)
                    }
                }
            } else {
                if (result.hasMore) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun initEvents() {

        binding.ivLeft.onDebouncedClick {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Pull gestures pass showLoading false, because the refresh layout draws its own
            // indicator.
            loadData(isRefresh = true, showLoading = false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData(isRefresh = false, showLoading = false)
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            val bean = listAdapter.getItem(position)
            // A null level becomes 0 here, so level 3 gives targetHskLevel "HSK3" and gradeSort 3;
            // a missing extra still arrives as -1 and gives "HSK-1".
            val level = hskLevel ?: 0
            AppRoutes.Subject.Course.Product.CourseProductRoutes.navigate(
                this,
                productId = bean.productId,
                targetHskLevel = "HSK$level",
                gradeSort = level,
                businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
            )
        }
    }

    override fun statusBarInit() {
        // titleBar pushes the given title bar view down below the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_skills_course_record_title)
            .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F).init()
    }

    override fun retryRequest() {
        loadData()
    }

    override fun provideStatefulContent(): View? {
        return binding.flContainer
    }
}
