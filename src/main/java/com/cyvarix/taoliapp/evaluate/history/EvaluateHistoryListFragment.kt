/*
 * Shows the paged evaluation history list, which EvaluateHistoryListViewModel2 feeds. First load
 * and retry request the first page with the full-page loading state, while pull-to-refresh and
 * load-more request pages without it. The view model posts ListState values to
 * practiceRecordLiveData. handleListState uses each one to replace or append adapter rows and to
 * close the matching refresh header or load-more footer. Tapping an item opens that item's
 * evaluation report.
 */
package com.cyvarix.taoliapp.evaluate.history

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.databinding.FragmentEvaluateHistoryListBinding
import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ui.model.ListState
import app.route.AppRoutes

/**
 * 测评历史列表页
 */
class EvaluateHistoryListFragment : BaseFragment<EvaluateHistoryListViewModel2, FragmentEvaluateHistoryListBinding>() {

    companion object {
        const val TAG = "EvaluateHistoryListFragment"

        fun newInstance(): EvaluateHistoryListFragment {
            return EvaluateHistoryListFragment()
        }
    }

    /**
     * Created on first access. initViews attaches it to the RecyclerView, so the click listener is
     * set before any item is shown.
     */
    val adapter by lazy { createAdapter() }


    private fun createAdapter(): EvaluateHistoryListAdapter {
        return EvaluateHistoryListAdapter().apply {
            setOnItemClickListener(::onAdapterItemClick)
        }
    }

    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull yields null for an out-of-range position, and the is-check drops that case
        // as well as any item that is not an entity.
        adapter.getItemOrNull(position).let {
            if (it !is EvaluateHistoryEntity) return@let
            trackHistoryClick(it)
        }
    }

    private fun onNavigationClick(it: View) {
        mActivity.finish()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(true, false)
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadData(false, false)
    }


    /**
     * Hands the empty-state container to BaseFragment as its stateful content view.
     */
    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }


    private fun loadData(
        refresh: Boolean = true,
        showLoading: Boolean = true
    ) {
        mViewModel.getEvaluateHistories(refresh, showLoading)
    }

    /**
     * The initial load uses loadData's defaults: the first page, with the loading state shown.
     */
    override fun initDatas() {
        super.initDatas()
        loadData()
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.recyclerView.setAdapter(adapter)
    }

    override fun processEvents() {
        super.processEvents()
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.practiceRecordLiveData.observe(this) { state ->
            handleListState(state)
        }
    }

    /**
     * In the states the view model builds, hasMore holds the refresh flag and canRefresh holds
     * whether the page was full. A true hasMore replaces the list and closes the refresh header,
     * and a false one appends and closes the footer. Example: a load-more page shorter than
     * PAGE_SIZE appends its rows and turns auto load-more off.
     */
    private fun handleListState(state: ListState<EvaluateHistoryEntity>) {
        if (!state.error) {
            binding.refreshLayout.setEnableAutoLoadMore(state.canRefresh)
            if (state.hasMore) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(state.listData)
            } else {
                binding.refreshLayout.finishLoadMore()
                if (!state.error) {
                    adapter.addData(state.listData)
                }
            }
        } else {
            // On error the rows are left untouched, and only the indicator that matches hasMore is
            // closed.
            if (state.hasMore) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Retry restarts from the first page with the loading state.
     */
    override fun retryRequest() {
        super.retryRequest()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun trackHistoryClick(entity: EvaluateHistoryEntity) {
        // A null id is passed as an empty string, and the source tag and 0L are passed as they
        // stand.
        AppRoutes.EvaluationRoutes.EvaluationReportRoute.open("evaluate-history", entity.id.orEmpty(), 0L)
    }
}
