/*
 * Shows a vertical list of mock exam papers handed in through fragment arguments, and opens the
 * mock test guide route for a tapped paper. newInstance stores the list as a serializable
 * argument, and initViews reads it back and sets up the RecyclerView with 16dp spacing. The
 * adapter is filled only in onFirstUserVisible, which also switches the stateful container to
 * content or to the empty state. initEvents sends item clicks to onPaperClick, which fills the
 * route extras and uses fallbacks for missing paper fields.
 */
package com.cyvarix.taoliapp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.bean.Paper
import com.cyvarix.taoliapp.databinding.FragmentCourseMockExamBinding
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.cyvarix.taoliapp.ui.adapter.CourseMockExamAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import stateful.StatefulStates

class CourseMockExamListFragment : BaseFragment<BaseViewModel, FragmentCourseMockExamBinding>() {

    /**
     * Lazy, so one adapter is built on first use and is shared by initViews, initEvents and
     * onFirstUserVisible.
     */
    val adapter by lazy { createAdapter() }
    private var dataList: ArrayList<Paper>? = null

    companion object {
        fun newInstance(dataList: ArrayList<Paper>): CourseMockExamListFragment {
            val args = Bundle()
            val fragment = CourseMockExamListFragment()
            // The key "dataList" must match the key read back in initViews.
            args.putSerializable("dataList", dataList)
            fragment.arguments = args
            return fragment
        }
    }

    private fun createAdapter(): CourseMockExamAdapter {
        return CourseMockExamAdapter()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            // Unchecked cast; with no arguments or no stored list, dataList stays null and the
            // screen later shows the empty state.
            dataList =
                it.getSerializable("dataList") as ArrayList<Paper>?
        }
        // setup recyclerView
        binding.rvMockExam.setupRecyclerView(LinearLayoutManager(mActivity), adapter)
        // 16dp is converted to pixels for the current screen density before it is used as the
        // vertical spacing.
        val decoration =
            LinerItemDecoration.Builder(mActivity, LinearLayoutManager.VERTICAL).setSpacing(SizeUtils.dp2px(16F)).build()
        binding.rvMockExam.addItemDecoration(decoration)
    }

    /**
     * Loading, empty and content states from changeStateful are shown in this container.
     */
    override fun provideStatefulContent(): View? {
        return binding.flMockExam
    }

    override fun initEvents() {
        adapter.setOnItemClickListener { _, _, position ->
            onPaperClick(adapter.getItem(position))
        }
    }

    fun onPaperClick(paper: Paper) {
        // Missing fields fall back to an empty id, HSK level 1, type 0 and an empty course name.
        ARouter.getInstance().build("/subject/mocktestGuide")
            .withString("id", paper.id ?: "")
            .withInt("hskLevel", paper.hskLevel ?: 1)
            .withInt("type", paper.type ?: 0)
            .withString("cover_url", paper.coverImage.toString())
            .withString("course_name", paper.name.orEmpty())
            .navigation()
    }

    override fun onFirstUserVisible() {
        // Handle data passing
        dataList?.let {
            // A non-empty list fills the adapter and shows the content; an empty list and a null
            // list both show the empty state.
            if (it.isNotEmpty()) {
                adapter.setList(dataList)
                mViewModel.changeStateful(StatefulStates.content()) // show stateful content
            } else {
                mViewModel.changeStateful(StatefulStates.empty()) // show empty content
            }
        } ?: run {
            mViewModel.changeStateful(StatefulStates.empty()) // show empty content
        }
    }
}
