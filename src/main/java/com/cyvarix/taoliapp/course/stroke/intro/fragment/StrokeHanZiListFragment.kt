/*
 * Lists character groups for one HSK level with pull-to-refresh and load-more, and opens a tapped
 * group in StrokeHanZiDetailActivity. Requests go through loadData to the ViewModel with the
 * current level and groupSize. Results come back through hanZiListLiveData to handleListResult,
 * which replaces or appends rows and mirrors them in HanZiCache, and the cache is cleared when the
 * view is destroyed. Login gates the screen: onResume either shows empty state 3, hiding the list,
 * or reloads, and the HSK picker opens only for a logged-in user.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.hanzi.cache.HanZiCache
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiDetailActivity
import com.cyvarix.taoliapp.course.stroke.intro.adapter.StrokeHanZiListAdapter
import com.cyvarix.taoliapp.course.stroke.intro.viewmodel.StrokeHanZiListViewModel
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiListBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.ui.dialog.HSKBottomDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.route.AppRoutes
import ui.model.ListState
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import ui.model.StatefulAction
import app.prefs.UserCenter

/**
 * 笔顺汉字列表页
 */
class StrokeHanZiListFragment :
    BaseFragment<StrokeHanZiListViewModel, FragmentStrokeHanZiListBinding>(),
        OnPageSelectedListener2
{

    companion object {
        const val TAG = "StrokeHanZiListFragment"

        fun newInstance() = StrokeHanZiListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * HSK等级列表
     */
    private val hskLevels = listOf(1, 2, 3, 4, 5, 6)

    /**
     * 当前HSK等级
     */
    private var hskLevel: Int = 1

    /**
     * 每组多少个汉字
     */
    private var groupSize: Int = 2

    // Used only to post the login check from onPageSelected so it runs after the current
    // main-thread message.
    private val mainHandler = Handler(Looper.getMainLooper())

    private val adapter by lazy {
        createAdapter()
    }

    /**
     * 点击了切换HSK按钮
     */
    private fun onHskSelectClick(v: View) {
        if (UserCenter.isLoggedIn()) {
            showSelectHskDialog()
        }
    }

    /**
     * 点击了返回按钮
     */
    private fun onBackClick(v: View) {
        mActivity.finish()
    }

    /**
     * 选择了某一项
     */
    private fun onItemClick(v: View, pos: Int) {
        // The adapter's own item is changed in place: its list position becomes groupIndex, which
        // the detail fragment passes to its adapter.
        val item = adapter.getItem(pos).apply {
            groupIndex = pos
        }

        StrokeHanZiDetailActivity.start(
            mActivity, item
        )
    }

    /**
     * 刷新
     */
    private fun onRefresh(it: RefreshLayout) {
        // Both pull gestures pass showLoading=false; only isRefresh differs, true here and false
        // for load-more.
        loadData(true, false)
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(it: RefreshLayout) {
        loadData(false, false)
    }

    override fun onPageSelected(pos: Int) {
        // Only position 1 triggers the check, and it is posted, so it runs after this selection
        // call returns.
        if (pos == 1) {
            mainHandler.post(::showUpgradeIfNeeded)
        }
    }

    private fun showUpgradeIfNeeded() {
        if (!UserCenter.isLoggedIn()) {
            AppRoutes.UserRoutes.LoginRoutes.navigate()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from login or the detail screen reloads the current
        // level with refresh and the loading view.
        if (!UserCenter.isLoggedIn()) {
            // Stateful code 3 also makes statefulChange hide the list.
            statefulChange(StatefulAction(3))
        } else {
            loadData()
        }
    }


    private fun handleListResult(uiData: ListState<HanZiDataItem>) {
        if (uiData.loading) {
            // Auto load-more follows canRefresh on each result taking this branch.
            binding.refreshLayout.setEnableAutoLoadMore(uiData.canRefresh)

            // hasMore picks the path: true ends the refresh and replaces rows and cache; false
            // ends load-more and appends, adding nothing when error is set.
            if (uiData.hasMore) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(uiData.listData)
                HanZiCache.replaceItems(uiData.listData)
            } else {
                binding.refreshLayout.finishLoadMore()
                if (!uiData.error) {
                    adapter.addData(uiData.listData)
                    HanZiCache.addItems(uiData.listData)
                }
            }
        } else {
            // With loading false no rows change; only the matching indicator is stopped so it does
            // not keep spinning.
            if (uiData.hasMore) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * 选择HSK等级
     */
    private fun onHskLevelSelected(pos: Int, item: Int) {
        // Only the level changes, and groupSize stays 2; retryRequest then reloads with refresh
        // and the loading view.
        hskLevel = item
        // Level 3 reads "HSK3".
        binding.HskSelectTv.text = "HSK$hskLevel"
        retryRequest()
    }

    /**
     * 显示选择HSK弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showSelectHskDialog() {
        if (hskLevels.isNotEmpty()) {
            HSKBottomDialogFragment().apply {
                updateHskLevels(hskLevels)
                // Set before show so the sheet's choice reaches onHskLevelSelected.
                onItemClickListener = { pos, item ->
                    onHskLevelSelected(pos, item)
                }
            }.show(childFragmentManager, "practice_HSKBottomDialogFragment")
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.hskSelectCl.setOnSingleClickListener {
            onHskSelectClick(it)
        }

        binding.materialToolbar.setOnSingleClickListener {
            onBackClick(it)
        }

        adapter.onItemClickListener = { view, pos ->
            onItemClick(view, pos)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        binding.HskSelectTv.text = "HSK$hskLevel"
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(0), dpToPx(16), dpToPx(16)
            )
        )
    }

    override fun processEvents() {
        super.processEvents()
        // Every posted ListState goes to handleListResult, with the fragment as lifecycle owner.
        mViewModel.hanZiListLiveData.observe(this, ::handleListResult)
    }

    // After the base behavior, reloads with isRefresh and showLoading both true.
    override fun retryRequest() {
        super.retryRequest()
        loadData()
    }

    // The cache mirrors the adapter rows, so it is emptied together with the view showing them.
    override fun onDestroyView() {
        //清除缓存
        HanZiCache.clearItems()
        super.onDestroyView()
    }

    override fun provideStatefulContent(): View = binding.emptyStateFl

    override fun statefulChange(action: StatefulAction) {
        super.statefulChange(action)
        // Code 3, set in onResume for a logged-out user, keeps the list's space but hides it;
        // every other code shows it.
        binding.recyclerView.visibility = if (action.stateful == 3) {
            View.INVISIBLE
        } else View.VISIBLE
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     * @param showLoading 是否显示加载
     */
    private fun loadData(isRefresh: Boolean = true, showLoading: Boolean = true) {
        // Each request carries the current hskLevel and groupSize; onResume and retryRequest rely
        // on the defaults of refresh with loading.
        mViewModel.loadHanZiList(hskLevel, groupSize, isRefresh, showLoading)
    }

    /**
     * 创建适配器
     */
    private fun createAdapter() = StrokeHanZiListAdapter()

}
