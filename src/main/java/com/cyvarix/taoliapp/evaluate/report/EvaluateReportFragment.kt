/*
 * Shows the current user's evaluation report: header, level, ability text and a four-row score
 * table. It also hosts a third-party floating entry. initViews unpacks the arguments into fields,
 * and initDatas then fills the static header, binds the floating entry and calls loadReport, which
 * picks a ViewModel request by the from route. Report and entry-state LiveData from the ViewModel
 * feed renderReport and renderThirdPartFloatEntry. The entry callbacks instead mutate and
 * re-render the shared ThirdPartFloatEntryRender.panelState.
 */
package com.cyvarix.taoliapp.evaluate.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import app.net.AppCoroutineScope
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.databinding.FragmentEvaluateReportBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportBean
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.user.event.UpdateHskLevelEvent
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R
import com.teldara.practise.databinding.ItemHskgradeEvaluateScoreBinding
import image.ImageLoader
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.strings.ResourceStrings
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

/**
 * 评估报告页：展示评估报告数据，并托管第三方浮层入口。
 */
class EvaluateReportFragment : BaseFragment<EvaluateReportViewModel2, FragmentEvaluateReportBinding>() {

    companion object {
        const val TAG = "EvaluateReportFragment"

        // 跳转该页需要的id
        const val KEY_ID = "id"
        /**
         * loadReport uses the KEY_ID value first and falls back to this one only when that is
         * null.
         */
        const val KEY_HISTORY_ID = "history_id"
        const val KEY_EVALUATE_DURATION = "evaluate_duration"
        // 来源页路由
        const val KEY_FROM = "from"

        /**
         * Row type 0 is the column-title header rather than data. Type 3 is the last row added, so
         * its divider is hidden.
         */
        const val SCORE_TYPE_SKILL = 0
        const val SCORE_TYPE_HEAR = 1
        const val SCORE_TYPE_READ = 2
        const val SCORE_TYPE_ORAL = 3

        /**
         * Null ids and from are stored as null. initViews then reads from back as "" and the ids
         * back as null.
         */
        fun newInstance(id: String?, historyId: String?, evaluateDuration: Long, from: String?): EvaluateReportFragment {
            return EvaluateReportFragment().apply {
                arguments = bundleOf(
                    KEY_ID to id,
                    KEY_HISTORY_ID to historyId,
                    KEY_EVALUATE_DURATION to evaluateDuration,
                    KEY_FROM to from
                )
            }
        }
    }

    var reportId: String? = null
    var historyId: String? = null
    var evaluateDuration: Long = 0
    var from: String? = null
    /**
     * Holds the last delivered report for onShareClick. Until one arrives, sharing sends level "0"
     * and empty time strings.
     */
    var evaluationReport: EvaluationReportBean? = null

    /**
     * Holds the last state from thirdPartEntryLiveData. onFloatEntryClose resolves its link URL
     * from it.
     */
    private var thirdPartEntryState: ThirdPartFloatEntryUiState? = null

    /**
     * Binds the floating-entry views found inside this fragment's own root view. Being lazy, it
     * must first be touched after binding exists, which happens in setupFloatEntry or a LiveData
     * callback.
     */
    private val thirdPartBinding: ThirdPartFloatEntryBinding by lazy {
        ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun provideStatefulContent(): View {
        return binding.loadingFl
    }

    override fun retryRequest() {
        super.retryRequest()
        // Passing true forwards the refresh flag to whichever ViewModel request loadReport picks.
        loadReport(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.apply {
            reportId = getString(KEY_ID)
            historyId = getString(KEY_HISTORY_ID)
            evaluateDuration = getLong(KEY_EVALUATE_DURATION, 0)
            // Bundle.getString with a default returns "" both when the key is missing and when
            // null was stored. A null from therefore never matches the practice route.
            from = getString(KEY_FROM, "")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        // 基础业务背景与用户信息展示
        ImageLoader.with(this).loadRes(R.drawable.evaluate_new_report_bg_top).into(binding.topBgIv)
        val user = UserCenter.currentUser
        val imgUrl = user?.avatarUrl
        // This check covers both a missing user and an empty URL. Either case falls back to the
        // default avatar.
        if (!imgUrl.isNullOrEmpty()) {
            ImageLoader.with(this).loadUrl(imgUrl).into(binding.avatarIv)
        } else {
            ImageLoader.with(this).loadRes(UxResources.defaultAvatarDrawable).into(binding.avatarIv)
        }
        binding.testNickname.text = UserCenter.currentUser?.name ?: ""
        // These are only label prefixes ending in a full-width colon. renderReport writes the
        // values into the matching *DescTv views.
        binding.testReportTimeTv.text = ResourceStrings.getString(R.string.assessment_date) + "："
        binding.testReportUseTimeTv.text = ResourceStrings.getString(R.string.assessment_duration) + "："
        binding.hskLevelTv.text = ResourceStrings.getString(R.string.your_chinese_proficiency_level) + "："

        // 第三方浮层入口初始化
        setupFloatEntry()
        // The entry is bound before the load starts and before the ViewModel is asked to collapse
        // it, so later state updates find the views ready.
        loadReport()
        mViewModel.collapseFloatEntry()
        // As a sticky post, EventBus keeps this event for subscribers that register later.
        EventBus.getDefault().postSticky(UpdateHskLevelEvent())
    }

    @SuppressLint("SetTextI18n")
    private fun renderReport(evaluationReportBean: EvaluationReportBean?) {
        // The field is stored even when null. A null report leaves bodyGroup and the existing rows
        // untouched.
        this.evaluationReport = evaluationReportBean
        evaluationReportBean?.apply {
            binding.bodyGroup.setVisible()
            // For example, evaluationCode 1024 shows "No.1024", and chineseLevel 4 shows "HSK4".
            binding.hskNumberTv.text = "No.${evaluationCode}"
            binding.testReportTimeDescTv.text = evaluationTime
            binding.testReportUseTimeDescTv.text = evaluationDuration
            binding.hskLevelDescTv.text = "HSK$chineseLevel"
            binding.scoreContentDescTv.text = ResourceStrings.getString(R.string.ability_analysis) + "：$abilityDesc"

            // Clearing first keeps repeated deliveries, such as after a retry, from stacking rows.
            // Rows then go in a fixed order: header, hearing, reading, oral.
            binding.scoreContentLl.removeAllViews()
            addScoreRow(SCORE_TYPE_SKILL)
            // A null count shows "0" and a null accuracy shows an empty text.
            addScoreRow(SCORE_TYPE_HEAR, hearCount ?: 0, hearAccuracy ?: "")
            addScoreRow(SCORE_TYPE_READ, readCount ?: 0, readAccuracy ?: "")
            addScoreRow(SCORE_TYPE_ORAL, oralCount ?: 0, oralAccuracy ?: "")
            binding.scoreContentLl.requestLayout()
        }
    }

    /**
     * 添加一行HSK评估成绩：题型、题数与正确率
     * */
    @SuppressLint("InflateParams")
    private fun addScoreRow(type: Int, count: Int = 0, accuracy: String? = null) {
        // With a null parent, the item root's layout_* attributes are not applied. addView then
        // gives it the container's default layout params.
        val itemBinding: ItemHskgradeEvaluateScoreBinding =
            ItemHskgradeEvaluateScoreBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_hskgrade_evaluate_score, null)
            )
        itemBinding.scoreTypeTv.text = getScoreTypeName(type)
        // The header row ignores count and accuracy and shows the column titles instead.
        if (type == SCORE_TYPE_SKILL) {
            itemBinding.scoreCountTv.text = ResourceStrings.getString(R.string.practise_question_number)
            itemBinding.scoreAccuracyTv.text = ResourceStrings.getString(R.string.accuracy_rate)
        } else {
            itemBinding.scoreCountTv.text = count.toString()
            itemBinding.scoreAccuracyTv.text = accuracy
        }
        // INVISIBLE hides the oral row's divider but keeps its height, so the row spacing stays
        // the same.
        itemBinding.bottomLine.visibility = if (type == SCORE_TYPE_ORAL) View.INVISIBLE else View.VISIBLE
        binding.scoreContentLl.addView(itemBinding.root)
    }

    /**
     * HSK评估成绩行的类型名称
     * type 0:表头（技能）  1:听力 2:阅读  3:口语
     */
    private fun getScoreTypeName(type: Int): String {
        return when (type) {
            SCORE_TYPE_SKILL -> ResourceStrings.getString(R.string.skill)
            SCORE_TYPE_HEAR -> ResourceStrings.getString(R.string.practise_question_subject_option_hear)
            SCORE_TYPE_READ -> ResourceStrings.getString(R.string.practise_question_subject_option_read)
            SCORE_TYPE_ORAL -> ResourceStrings.getString(R.string.practise_question_subject_option_oral)
            else -> ""
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            // The toolbar back path goes through onBackClick rather than the activity's
            // onBackPressed. From the practice route it opens home without finishing here.
            onBackClick(it)
        }
        binding.moreFl.setDebouncingClicks {
            onMoreClick(it)
        }
        binding.bottomShareTv.setDebouncingClicks {
            onShareClick(it)
        }
        binding.bottomStartStudyTv.setDebouncingClicks {
            onStartStudyClick(it)
        }
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.evaluationReportLiveData.observe(this) {
            handleReportLoaded(it)
        }
        mViewModel.thirdPartEntryLiveData.observe(this) {
            handleFloatEntryState(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleFloatEntryState(state: ThirdPartFloatEntryUiState?) {
        // The state is cached before rendering so that a later onFloatEntryClose resolves its link
        // from the latest LiveData value.
        thirdPartEntryState = state
        renderThirdPartFloatEntry(state)
    }

    private fun handleReportLoaded(report: EvaluationReportBean?) {
        renderReport(report)
    }

    /**
     * 渲染第三方浮层入口。
     */
    private fun renderThirdPartFloatEntry(entryState: ThirdPartFloatEntryUiState?) {
        // A null state and a state without an entry are treated alike: the whole entry is hidden
        // and the teacher update is skipped.
        if (entryState?.entry == null) {
            thirdPartBinding.setEntryVisible(false)
            return
        }

        // Collapse state and teacher content are applied before visibility is set, so the entry
        // appears already filled.
        thirdPartBinding.setGroupVisibility(entryState.isCollapsed)
        thirdPartBinding.updateTeacher(mActivity, entryState.entry)
        thirdPartBinding.setEntryVisible(entryState.isVisible)
    }

    /**
     * 初始化第三方浮层入口交互。
     */
    private fun setupFloatEntry() {
        // The callbacks are wired by position: closeBlock to the checked handler, expandBlock to
        // expand, and startBlock to the collapse-and-open-link handler.
        thirdPartBinding.bindFloatEntry(
            context = mActivity,
            tagId = 367,
            courseId = "",
            lessonId = "",
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = { checked -> onFloatEntryChecked(checked) },
            expandBlock = { onFloatEntryExpand() },
            startBlock = { onFloatEntryClose() }
        )
    }

    /**
     * 处理第三方托管开关变化。
     */
    private fun onFloatEntryChecked(checked: Boolean) {
        // Checked hides everything through the shared renderer. Unchecked collapses the panel.
        // Both then re-render from the shared panelState, and a null panelState hides the entry.
        if (checked) {
            ThirdPartFloatEntryRender.hideAll()
        } else {
            ThirdPartFloatEntryRender.panelState?.isCollapsed = true
        }
        renderThirdPartFloatEntry(ThirdPartFloatEntryRender.panelState)
    }

    /**
     * 展开第三方入口面板。
     */
    private fun onFloatEntryExpand() {
        // Only the shared panelState is reopened. The cached thirdPartEntryState keeps its old
        // isCollapsed value.
        ThirdPartFloatEntryRender.panelState?.isCollapsed = false
        renderThirdPartFloatEntry(ThirdPartFloatEntryRender.panelState)
    }

    /**
     * 收起面板并打开第三方入口链接。
     */
    private fun onFloatEntryClose() {
        // The shared state is collapsed but not re-rendered here. The link comes from the cached
        // LiveData state, not from panelState.
        ThirdPartFloatEntryRender.panelState?.isCollapsed = true
        ThirdPartFloatEntryRender.openLink(url = ThirdPartFloatEntryRender.resolveLinkUrl(thirdPartEntryState))
    }

    private fun loadReport(refresh: Boolean = false) {
        // From the practice route, a report is generated using the measured duration. Any other
        // source fetches an existing level. Both use reportId, falling back to historyId.
        if (from == "/app/evaluation/practice") {
            // 练习页-开始评估
            mViewModel.evaluationGenerateReport(reportId ?: historyId, evaluateDuration, refresh)
        } else {
            mViewModel.getEvaluationChineseLevel(reportId ?: historyId, refresh)
        }
    }

    private fun onBackClick(view: View) {
        // From practice, back opens home instead of finishing. The click is tracked afterwards in
        // both branches.
        if (from == "/app/evaluation/practice") {
            // 练习页-开始评估
            AppRoutes.HomeRoutes2.open()
        } else {
            mActivity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMoreClick(view: View) {
        RouterExt.navigate("/app/evaluation/description")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onShareClick(view: View) {
        val chineseLevel = evaluationReport?.chineseLevel ?: 0
        val evaTime = evaluationReport?.evaluationTime ?: ""
        val time = evaluationReport?.evaluationDuration ?: ""
        // A null from is sent as "", and the level is sent as text, for example "5".
        AppRoutes.ShareRoutes.openGradeShare(from.orEmpty(), duration = time, time = evaTime, level = "$chineseLevel")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onStartStudyClick(view: View) {
        startStudy()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 开始学习
     */
    private fun startStudy() {
        // Home is opened from a coroutine launched on the app-wide scope. This fragment's activity
        // is not finished here.
        AppCoroutineScope.get().launch {
            AppRoutes.HomeRoutes2.open()
        }
    }
}
