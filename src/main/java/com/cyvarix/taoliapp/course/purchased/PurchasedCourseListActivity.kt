/*
 * Shows the purchased-course list as a deprecated screen with pull-to-refresh and load-more. It
 * sends clicks and refresh gestures to PurchasedCourseListViewModel through process and
 * processLce. The base class calls onContent with each loaded result. onContent stops the active
 * refresh indicator, diffs the merged list into the adapter and decides whether more pages remain.
 * Navigation effects from the view model arrive in renderViewEffect, but nothing is done with them
 * here.
 */
package com.cyvarix.taoliapp.course.purchased

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CoursePurchasedListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2

@Deprecated(message = "see NewPurchasedCourseListActivity")
class PurchasedCourseListActivity : ListLceMviActivity2<CoursePurchasedListActivityBinding,
        PurchasedCourseEntity, Unit, NavEvent, ListEvent, PurchasedCourseListViewModel>() {

    override val viewModel: PurchasedCourseListViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> CoursePurchasedListActivityBinding =
        CoursePurchasedListActivityBinding::inflate

    /**
     * DividerItemDecoration sizes each divider from the drawable's intrinsic height, so this
     * ColorDrawable with no colour set leaves a blank 12dp gap between rows.
     */
    private class DividerDrawable : ColorDrawable() {
        override fun getIntrinsicHeight(): Int = dpToPx(12)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statefulView?.setEmptyLayout(R.layout.course_purchased_list_layout_empty)
        setTitleBarTitle(R.string.mine_purchased_courses)

        binding.recordList.adapter = recordAdapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(DividerDrawable())
        binding.recordList.addItemDecoration(dividerItemDecoration)

        // Only the adapter position is sent; the view model looks it up in its own lceState.data,
        // so the adapter and the state must hold the same list.
        recordAdapter.setOnItemClickListener { _, _, position ->
            viewModel.process(ListEvent.ItemClick(position))
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.processLce(LceEvent.PullToRefresh)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.processLce(LceEvent.LoadMore)
        }
    }

    override fun provideFeatFlags(flags: Int) {
        // Adds the title-bar flag to any flags from the caller, so the title bar that
        // setTitleBarTitle uses is enabled.
        super.provideFeatFlags(flags or FEAT_FLAG_TITLE_BAR)
    }

    override fun renderViewEffect(effect: NavEvent) {
        // effects are not acted on by this screen
        when (effect) {
            is NavEvent.NavToLiveCourse -> Unit
            is NavEvent.NavToMicroCourse -> Unit
        }
    }

    override fun observeViewStateCustom() {
        // ignore
    }

    override fun onContent(
        mergedData: List<PurchasedCourseEntity>,
        originData: List<PurchasedCourseEntity>?,
        pullToRefresh: Boolean
    ) {
        // pullToRefresh tells which request finished, so that only the matching indicator is
        // stopped.
        if (pullToRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

        // mergedData holds every page loaded so far, and the adapter diffs it against its current
        // list.
        recordAdapter.setDiffNewData(
            list = mergedData.toMutableList()
        )

        if (originData != null) {
            // The 20 matches the page size in the view model's PageInfo. For example, a page of 13
            // items turns load-more off, while a full page of 20 leaves it on even when it is the
            // last page. A null originData leaves the flag as it is.
            binding.refreshLayout.setNoMoreData(originData.size < 20)
        }
    }

    /**
     * The refresh layout is triggered here and not the view model, so the listeners set in
     * onCreate still send the matching LceEvent.
     */
    override fun onRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore() {
        binding.refreshLayout.autoLoadMore()
    }

    private val recordAdapter by lazy { RecordAdapter() }
}
