/*
 * Lists a user's past real-exam practice records of one question type in a paged list with
 * pull-to-refresh and load-more, and opens the matching study report when a row or its report
 * button is tapped. initViews reads the question type and attaches the adapter, initDatas triggers
 * the first load, and processEvents applies each emitted result to the adapter and the refresh
 * layout. The type is read in initViews before initDatas runs, so it is used both for requests and
 * for report navigation.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View
import app.route.AppRoutes
import app.stat.PracticeStat
import com.cyvarix.taoliapp.feat.domain.entity.DoingRecordEntry
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.PracticeFragmentRealQuestionDoingRecordChildBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.RealQuestionDoingRecordChildAdapter
import com.teldara.practise.viewmodel.RealQuestionDoingRecordChildViewModel

class RealQuestionDoingRecordChildFragment :
    BaseFragment<RealQuestionDoingRecordChildViewModel, PracticeFragmentRealQuestionDoingRecordChildBinding>() {

    companion object {
        private const val REAL_QUESTION_TYPE = "RealQuestionType"
        /**
         * The type value is stored in arguments so that it is restored when the fragment is
         * recreated.
         */
        fun newInstance(questionType: Int): RealQuestionDoingRecordChildFragment {
            val bundle = Bundle()
            bundle.putInt(REAL_QUESTION_TYPE, questionType)
            val fragment = RealQuestionDoingRecordChildFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "RealQuestionDoingRecordChildFragment"
    }

    /**
     * Default used only until initViews reads the arguments.
     */
    private var realQuestionType = RealQuestionType.HEARING.value
    private val realQuestionDoingRecordChildAdapter: RealQuestionDoingRecordChildAdapter by lazy {
        RealQuestionDoingRecordChildAdapter()
    }


    /**
     * 跳转到学情报告页面
     */
    private fun enterStudyReport(itemBean: DoingRecordEntry) {
        val reportId = itemBean.reportId
        // Records without a report id do nothing when tapped, and no stat is sent.
        if (reportId.isNullOrEmpty()) return
        // Missing version, course and practice book values fall back to 0 or "" so that the stat
        // and the route always receive non-null values.
        val version = itemBean.version ?: 0
        val courseId = itemBean.courseId ?: ""
        val practiceBookId = itemBean.practiceBookId ?: ""
        //埋点
        PracticeStat.clickPracticeRecordListItem(realQuestionType, courseId, reportId, practiceBookId, "$version")
        AppRoutes.CourseRoutes.UnitExerciseRoutes.ReportRoutes.UnitExerciseReportRoutes.navigateWithVersion(
            reportId = reportId,
            version = version,
            type = realQuestionType,
            businessType = PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type
        )
    }

    /**
     * A call with no arguments, as in initDatas and retryRequest, passes refresh=true and
     * loadMore=true.
     */
    private fun loadData(refresh: Boolean = true, loadMore: Boolean = true) {
        mViewModel.getRealQuestionPracticeRecord(realQuestionType, refresh, loadMore)
    }


    override fun initDatas() {
        super.initDatas()

        loadData()
    }

    override fun initEvents() {
        super.initEvents()
        // The whole row and the study report button lead to the same handler, so both follow the
        // same report-id check.
        realQuestionDoingRecordChildAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = realQuestionDoingRecordChildAdapter.getItem(position)
            enterStudyReport(itemBean)
        }

        realQuestionDoingRecordChildAdapter.onStudyReportClickListener = { _, position ->
            val itemBean = realQuestionDoingRecordChildAdapter.getItem(position)
            enterStudyReport(itemBean)
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData(refresh = true, loadMore = false)
        }

        // Load-more is signalled by refresh=false, and loadMore is passed as false here too.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(refresh = false, loadMore = false)
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // If arguments exist but have no key, getInt returns 0, and HEARING is used only when
        // arguments is null.
        realQuestionType = arguments?.getInt(REAL_QUESTION_TYPE) ?: RealQuestionType.HEARING.value
        binding.recyclerView.apply {
            adapter = realQuestionDoingRecordChildAdapter
            // 6dp is passed as the first spacing argument and 16dp for the other two.
            addItemDecoration(dpToPx(6)
                .let { LinearSpacingItemDecoration(it, dpToPx(16), dpToPx(16)) })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.practiceRecordLiveData.observe(this) { result ->

            result.run {
                // When loading is true, hasMore picks the path: true finishes refresh and replaces
                // the list, false finishes load-more and appends items unless error is set.
                if (loading) {
                    binding.refreshLayout.setEnableAutoLoadMore(canRefresh)
                    if (hasMore) {
                        binding.refreshLayout.finishRefresh()
                        realQuestionDoingRecordChildAdapter.setList(listData)
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        if (!error) {
                            realQuestionDoingRecordChildAdapter.addData(listData)
                        }
                    }
                } else {
                    // When loading is false, only the matching indicator is stopped and the
                    // adapter is left unchanged.
                    if (hasMore) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }


    override fun provideStatefulContent(): View {
        // The base class shows empty, loading or error states in this view.
        return binding.emptyStateFl
    }

    /**
     * Repeats the default first-page request after an error state.
     */
    override fun retryRequest() {
        super.retryRequest()
        loadData()
    }

}
