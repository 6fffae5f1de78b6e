/*
 * Shows a list of Paper items passed in through the fragment arguments, and opens the mock test
 * guide route for the item the user taps. newInstance stores the list as a Serializable under
 * "dataList". initViews reads the list back and sets up the RecyclerView with a 16dp vertical
 * divider. onFirstUserVisible then either fills the adapter or switches to the empty state, so the
 * list is bound only the first time the page becomes visible, using the dataList that initViews
 * filled in.
 */
package com.teldara.subject.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.cyvarix.taoliapp.bean.Paper
import com.cyvarix.taoliapp.databinding.FragmentCourseMockExamBinding
import com.teldara.subject.ui.adapter.CourseMockExamAdapter
import ui.model.StateFactory

class CourseMockExamListFragment : BaseFragment<BaseViewModel, FragmentCourseMockExamBinding>() {
    private val mAdapter by lazy { CourseMockExamAdapter() }
    private var dataList: ArrayList<Paper>? = null

    /**
     * Opens the guide for one paper; a null name is sent as an empty string.
     */
    private fun gotoMockExamGuide(item: Paper) {
        AppRoutes.SubjectRoutes.openMocktestGuide(
            coverImage = item.coverImage.toString(),
            courseName = item.name.orEmpty()
        )
    }

    override fun initEvents() {
        // position is the tapped row's adapter index; getItem returns the Paper at that index from
        // the list set in onFirstUserVisible.
        mAdapter.setOnItemClickListener { _, _, position ->
            gotoMockExamGuide(mAdapter.getItem(position))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Missing arguments or a missing key leave dataList null, which onFirstUserVisible
            // treats the same as an empty list.
            dataList = args.getSerializable("dataList") as ArrayList<Paper>?
        }

        binding.rvMockExam.setupRecyclerView(
            layoutManger = LinearLayoutManager(mActivity),
            bindAdapter = mAdapter
        )

        // The 16dp spacing is converted to pixels before being given to the divider builder.
        binding.rvMockExam.addItemDecoration(
            LinerItemDecoration.Builder(mActivity, RecyclerView.VERTICAL)
                .setDividerSize(SizeUtils.dp2px(16f))
                .build()
        )
    }

    override fun onFirstUserVisible() {
        // Null and empty lists both show the empty state; otherwise the adapter gets the list
        // before the content state is shown.
        if (dataList.isNullOrEmpty()) {
            mViewModel.changeStateful(StateFactory.empty())
        } else {
            mAdapter.setList(dataList)
            mViewModel.changeStateful(StateFactory.content())
        }
    }

    /**
     * flMockExam is the view the base fragment uses for the empty and content states chosen in
     * onFirstUserVisible.
     */
    override fun provideStatefulContent(): View? {
        return binding.flMockExam
    }

    companion object {
        /**
         * The whole list goes into the arguments Bundle as a Serializable, so it stays with the
         * fragment's arguments.
         */
        fun newInstance(dataList: ArrayList<Paper>): CourseMockExamListFragment {
            val args = Bundle().apply {
                putSerializable("dataList", dataList)
            }
            val fragment = CourseMockExamListFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
