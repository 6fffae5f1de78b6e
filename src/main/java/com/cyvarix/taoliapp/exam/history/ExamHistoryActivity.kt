/*
 * Screen listing exam history for one activity and HSK level, paging through ExamHistoryViewModel
 * into an ExamAdapter. Routing supplies activityId, the source and an optional report; initViews
 * injects them, sets the default level and issues the first load. Pull-to-refresh, load-more,
 * retry, level changes and new intents all funnel into loadData. Each LiveData emission passes
 * through handleReportResult, which patches in a passed report and either replaces or appends the
 * adapter list.
 */
package com.cyvarix.taoliapp.exam.history

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.booleanToIntFlag
import app.course2.encodeStringList
import app.exam.ContentDefaults
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ExamHistoryActivityBinding
import com.cyvarix.taoliapp.exam.ExamAdapter
import com.cyvarix.taoliapp.exam.HskLevelSelectDialog
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import ui.model.ListState

@Route(path = "/app/exam/history")
class ExamHistoryActivity :
    BaseActivity<ExamHistoryViewModel, ExamHistoryActivityBinding>() {
    @Autowired(name = "from")
    @JvmField var fromSource = ""

    @Autowired(name = "activity_id")
    @JvmField var activityId = ""

    /**
     * Filled only when the route passes a report; getReportEntity yields null if it is absent or
     * not an ExamReportEntity.
     */
    @Autowired(name = "exam_report_parcelable")
    @JvmField var reportParcelable: Parcelable? = null
    private fun getReportEntity(): ExamReportEntity? =
        reportParcelable as? ExamReportEntity

    private val adapter by lazy { createExamAdapter() }
    /**
     * Empty until initDefaultHskLevel runs; sent with every history request as the level filter.
     */
    private var hskLevelId = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before loadData, which returns early while activityId is still blank.
        RouterExt.injectActivity(this)
        initDefaultHskLevel()
        binding.rvRecord.setupRecyclerView(
            LinearLayoutManager(this),
            adapter
        )
        loadData()
    }

    override fun initEvents() {
        with(binding.ivLeft) {
            setDebouncedClick {
                finish()
            }
        }
        with(binding.llHskLevel) {
            setDebouncedClick { showHskLevelDialog() }
        }

        adapter.setOnItemClickListener { _, _, position ->
            openExam(adapter.getItem(position))
        }

        // Both gestures pass showLoading false; only the initial load and retry use the defaults,
        // which show loading.
        binding.refreshLayout.setOnRefreshListener { loadData(true, false) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false, false) }
    }

    override fun retryRequest() {
        loadData()
    }

    private fun createExamAdapter(): ExamAdapter {
        return ExamAdapter()
    }

    fun loadData(refresh: Boolean = true, showLoading: Boolean = true) {
        // With no activity id, no request is sent and the list stays as it is.
        if (activityId.isNullOrBlank()) return
        mViewModel.loadExamHistory(activityId, hskLevelId, refresh, showLoading)
    }

    private fun handleReportResult(state: ListState<ExamEntity>) {
        if (state.loading) {
            binding.refreshLayout.setEnableAutoLoadMore(state.canRefresh)
            // When the route carried a report, the matching exam in this batch is patched with its
            // coin count and report id. A non-blank reportId then makes openExam open the report
            // rather than the exam.
            val report = getReportEntity()
            if (report != null) {
                val exam = state.listData.firstOrNull { it.examId == report.examId }
                exam?.apply {
                    this.state = true.booleanToIntFlag()
                    coinCount = report.coinCount
                    reportId = report.reportId
                    this.report = report
                }
            }

            // A true hasMore ends the refresh and replaces the list; otherwise load-more ends and
            // the batch is appended unless the state reports an error.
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
            // Without loading, only the refresh or load-more indicator is stopped, chosen by the
            // same hasMore flag.
            if (state.hasMore) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun processEvents() {
        mViewModel.examHistoryLiveData.observe(this) {
            handleReportResult(it)
        }
    }

    override fun provideStatefulContent(): View? {
        return binding.flContainer
    }

    private fun initDefaultHskLevel() {
        val defaultHskLevel = ContentDefaults.defaultHskLevel()
        binding.hskName.text = defaultHskLevel.name
        hskLevelId = defaultHskLevel.id
        // Set before the first load so rows bind with the default level's label.
        adapter.hskLevel = defaultHskLevel.getNum()
    }

    private fun showHskLevelDialog() {
        // Any earlier dialog is dismissed first, so hskDialog tracks only the latest one.
        hskDialog?.dismissAllowingStateLoss()
        hskDialog = HskLevelSelectDialog(ContentDefaults.hskLevels()) {
            onHskSelected(it)
        }
        hskDialog!!.show(this)
    }

    private var hskDialog: HskLevelSelectDialog? = null

    private fun onHskSelected(it: HskLevelEntity?) {
        // Null (cancel) changes nothing; a chosen level updates the label, filter and row text,
        // then refreshes without the loading state.
        if (it != null) {
            binding.hskName.text = it.name
            hskLevelId = it.id
            adapter.hskLevel = it.getNum()
            loadData(true, false)
        }
    }

    private fun openExam(exam: ExamEntity) {
        val reportId = exam.reportId
        if (reportId.isNullOrBlank()) {
            // Exams without a report open for practice, with their question ids encoded into one
            // string.
            AppRoutes.PracticeRoutes.ExamActivityRoutes.openExamActivity(
                "exam-history",
                exam.activityId,
                exam.examId,
                encodeStringList(exam.questionIds)
            )
        } else {
            // 已完成
            AppRoutes.ExamRoutes2.ExamReportRoute.open(
                "", "exam-history", activityId, exam.examId, exam.reportId.toString()
            )
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_exam_history_title)
            .statusBarColor(R.color.color_white)
            .statusBarDarkFont(true, 0.2F)
            .init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is set before reinjecting so the route fields take its extras; the list
        // then refreshes for them.
        setIntent(intent)
        RouterExt.injectActivity(this)
        loadData(true, false)
    }
}
