/*
 * Shows the user's purchased courses in a pull-to-refresh list. initViews sets up the toolbar and
 * refresh layout, initDatas attaches the adapter and requests the first load, initEvents wires the
 * item clicks and pull-to-refresh, and processEvents observes two view-model streams. One stream
 * delivers records, each paired with a refresh flag that is handed to the adapter. The other
 * delivers a result state that switches pull-to-refresh on or off and shows or hides the list, and
 * retryRequest turns refresh back on before loading again.
 */
package com.cyvarix.taoliapp.course.purchased.fragment

import android.os.Bundle
import android.view.View
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.purchased.PurchasedDetailsActivity
import com.cyvarix.taoliapp.course.purchased.fragment.adapter.NewPurchasedCourseListAdapter
import com.cyvarix.taoliapp.course.purchased.fragment.viewmodel.NewPurchasedCourseListViewModel
import com.cyvarix.taoliapp.databinding.FragmentNewPurchasedCourseListBinding
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.ixrotor.library.mvvm.base.fragment.TitleBarBaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

class NewPurchasedCourseListFragment :
    TitleBarBaseFragment<NewPurchasedCourseListViewModel, FragmentNewPurchasedCourseListBinding>() {

    /**
     * Built on first use and then reused, so the listeners, the RecyclerView and the observers all
     * refer to the same adapter instance.
     */
    private val adapter: NewPurchasedCourseListAdapter by lazy {
        NewPurchasedCourseListAdapter()
    }

    companion object {
        const val TAG = "NewPurchasedCourseListFragment"

        /**
         * Adds an empty arguments Bundle; the fragment reads no arguments.
         */
        fun newInstance(): NewPurchasedCourseListFragment {
            return NewPurchasedCourseListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    /**
     * Going back from this child fragment closes the whole hosting activity.
     */
    override fun popChildFragment() {
        mActivity.finish()
    }

    override fun initDatas() {
        super.initDatas()
        // 初始化 RecyclerView 适配器
        binding.courseRecyclerView.adapter = adapter

        // 初始化数据
        mViewModel.getPurchaseRecord(true)
    }

    override fun initEvents() {
        super.initEvents()

        // The position is converted with toInt, and the item at that position is passed to
        // PurchasedDetailsActivity.
        adapter.itemClickListener = { _, position ->
            adapter.getItem(position.toInt()).let {
                PurchasedDetailsActivity.startActivity(mActivity, it)
            }
        }

        // Only acts when the item is a PurchaseOrderEntry: productType 0 opens the product as a
        // skills course, and any other value opens it as a system course.
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position).let { item ->
                if (item is PurchaseOrderEntry) {
                    val productType = item.productType
                    val jumpProductDetailsBusinessType = if (productType == 0) {
                        JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                    } else {
                        JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
                    }
                    AppRoutes.CourseRoutes.CatalogRoutes.UnitRoutes.CourseProductRoutes.openProductDetail(
                        activity,
                        item.productId,
                        "HSK0",
                        0,
                        jumpProductDetailsBusinessType
                    )
                }
            }
        }

        // Pull-to-refresh always reloads from the start, with the refresh flag set to true.
        binding.courseRefreshLayout.setOnRefreshListener {
            mViewModel.getPurchaseRecord(true)
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        with(getToolBarBean()) {
            clickable = true
            title = getString(R.string.mine_purchased_courses)
        }

        applyToolBar(binding.courseToolbar, getToolBarBean())

        // The list has one page: at setup there is no more data to load and no auto load-more;
        // the state observer toggles refresh later.
        with(binding.courseRefreshLayout) {
            setNoMoreData(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun processEvents() {
        super.processEvents()
        // The pair is destructured into the refresh flag and the records. Any delivery stops the
        // refresh spinner and makes the list visible again, even if a state branch hid it.
        mViewModel.purchaseRecords.observe(this) { (isRefresh, data) ->
            binding.courseRecyclerView.setVisible()
            binding.courseRefreshLayout.finishRefresh()
            adapter.updateList(data, isRefresh)
        }
        // For stateful 4 or 5, the spinner that matches the flag is finished: refresh if true,
        // load-more if false. Pull-to-refresh is then disabled and the list hidden. For example,
        // (false, stateful 5) calls finishLoadMore. State 3 disables refresh and hides the list
        // but finishes no spinner, and every other value re-enables refresh and shows the list.
        mViewModel.resultState.observe(this) { (isRefresh, data) ->
            when (data.stateful) {
                4,
                5 -> {
                    if (isRefresh) {
                        binding.courseRefreshLayout.finishRefresh()
                    } else {
                        binding.courseRefreshLayout.finishLoadMore()
                    }
                    with(binding.courseRefreshLayout) {
                        setEnableRefresh(false)
                    }
                    binding.courseRecyclerView.setGone()
                }

                3 -> {
                    with(binding.courseRefreshLayout) {
                        setEnableRefresh(false)
                    }
                    binding.courseRecyclerView.setGone()
                }

                else -> {
                    with(binding.courseRefreshLayout) {
                        setEnableRefresh(true)
                    }
                    binding.courseRecyclerView.setVisible()
                }
            }
        }
    }

    override fun provideStatefulContent(): View = binding.stateContentFl

    /**
     * Undoes the setEnableRefresh(false) from the 3, 4 and 5 branches before asking for a fresh
     * load.
     */
    override fun retryRequest() {
        super.retryRequest()
        with(binding.courseRefreshLayout) {
            setEnableRefresh(true)
        }
        mViewModel.getPurchaseRecord(true)
    }
}
