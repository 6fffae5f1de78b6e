/*
 * Shows an evaluation report screen. It reads its route arguments, asks the view model for the
 * report, and renders the level, a three-axis radar chart, grade texts, an optional coin reward
 * animation and a floating entry. Clicks and UI callbacks go to the view model as ReportRoute
 * intents through process. State changes come back through the observeMapped bindings, and one-off
 * navigation comes back as ReportEvent effects in renderViewEffect. The _from argument also
 * changes back navigation, the code prefix and whether the analysis button shows.
 */
package com.cyvarix.taoliapp.evaluate.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.github.florent37.viewanimator.ViewAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateReportActivityBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getResString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.parseFloatOrDefault
import com.cyvarix.taoliapp.fx.common.util.parseIntOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import image.ImageLoader
import image.loadActivityImage
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import org.greenrobot.eventbus.EventBus
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher
import com.hjq.bar.OnTitleBarListener

@Route(extras = 1, path = "/app/evaluation/report")
class EvaluateReportActivity :
    MviActivity2<EvaluateReportActivityBinding, EvaluateReportState, ReportEvent, ReportRoute, EvaluateReportViewModel>() {

    /**
     * Filled by injectActivity in onCreate; if the caller leaves the key out, it stays an empty
     * string.
     */
    @Autowired(name = "report_id")
    @JvmField
    var reportId: String = ""

    @Autowired(name = "id")
    @JvmField
    var evaluationId: String = ""

    /**
     * "evaluate-history" makes back close the screen directly; "LearingCollectStartActivity" adds
     * a "No. " prefix to the code and shows the analysis button.
     */
    @Autowired(name = "from")
    @JvmField
    var _from: String = ""

    /**
     * A value of zero or less turns off the coin reward in bindCoinReward.
     */
    @Autowired(name = "evaluate_duration")
    @JvmField
    var evaluateDuration: Long = 0

    /**
     * Assigned in onPostInflateViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * Kept so onDestroy can cancel a running coin animation.
     */
    private var coinAnimator: ViewAnimator? = null

    override val viewModel: EvaluateReportViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> EvaluateReportActivityBinding
        get() = EvaluateReportActivityBinding::inflate

    private fun loadReport() {
        // Builds the request from the injected route fields, so it must run after injectActivity.
        viewModel.process(
            ReportRoute.ReportDetail(
                _from, reportId, evaluateDuration, historyId = evaluationId
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewStateCustom() {
        // Each observer fires only for its mapped part of the state, so the avatar and name can
        // update apart from the report.
        viewModel.viewState.observeMapped1(this, EvaluateReportState::report) { reportData ->
            onReportLoaded(reportData)
        }
        viewModel.viewState.observeMapped2(
            this, EvaluateReportState::avatarUrl, EvaluateReportState::name
        ) { avatar, nameText -> bindAvatarAndName(avatar, nameText) }
        observeThirdPartFloatEntry()
    }

    private fun onReportLoaded(reportData: EvaluationReportEntity?) {
        // A null report draws nothing, so the views keep their layout defaults until data arrives.
        if (reportData == null) return
        bindLevel(reportData)
        bindRadarChart(reportData)
        bindCoinReward(reportData)
    }

    private fun bindAvatarAndName(avatar: String?, nameText: String?) {
        // A blank or null URL falls back to the shared default avatar drawable instead of loading
        // an empty address.
        if (!avatar.isNullOrBlank()) {
            ImageLoader.with(this).load(avatar).into(binding.avatar)
        } else {
            val drawable = UxResources.defaultAvatarDrawable
            loadActivityImage(drawable, binding.avatar)
        }

        if (!nameText.isNullOrBlank()) {
            binding.testNickname.setText(nameText)
        } else {
            // A blank name is shown as a fixed placeholder, so the nickname view is never left
            // empty.
            binding.testNickname.setText("Maple")
        }
    }

    private fun observeThirdPartFloatEntry() {
        viewModel.viewState.observeMapped1(
            this,
            EvaluateReportState::evaluateThirdPartFloatEntryUiState
        ) { state -> renderFloatEntry(state) }
    }

    private fun setupFloatEntry() {
        // Every callback from the entry becomes a view model intent, and the state then comes back
        // through renderFloatEntry.
        thirdPartFloatEntryBinding.bindFloatEntry(
            context = this,
            tagId = 367,
            courseId = "",
            lessonId = "",
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = { collapse -> onFloatEntryToggled(collapse) },
            expandBlock = { onFloatEntryClick() },
            startBlock = { onFloatEntryClose() })
    }

    private fun renderFloatEntry(entryState: ThirdPartFloatEntryUiState?) {
        // With no entry in the state, the entry is hidden; collapse, teacher and visibility are
        // applied only when an entry exists.
        if (entryState?.entry != null) {
            thirdPartFloatEntryBinding.setGroupVisibility(entryState.isCollapsed)
            thirdPartFloatEntryBinding.updateTeacher(
                this@EvaluateReportActivity, entryState.entry
            )
            thirdPartFloatEntryBinding.setEntryVisible(entryState.isVisible)
        } else {
            thirdPartFloatEntryBinding.setEntryVisible(false)
        }
    }

    private fun onFloatEntryToggled(collapse: Boolean) {
        viewModel.process(ReportRoute.FlagState(collapse))
    }


    private fun onFloatEntryClick() {
        viewModel.process(ReportRoute.Finished)
    }

    private fun onFloatEntryClose() {
        viewModel.process(ReportRoute.Retry)
    }

    fun bindLevel(entity: EvaluationReportEntity) {
        // A missing or unparseable grade counts as 1. The chart gets the grade plus one, so "3"
        // shows level 4.
        val grade = entity.ixrotorGrade.parseIntOrDefault(1)
        val level = grade + 1
        binding.levelChart.setLevel(level)

        if (_from == "LearingCollectStartActivity") {
            binding.testNumber.setText("No. " + entity.evaluationCode)
        } else {
            binding.testNumber.setText(entity.evaluationCode)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindRadarChart(entity: EvaluationReportEntity) {
        StringBuilder().append("entity= ").append(entity)
        // linkedMapOf keeps insertion order, so the axes are listening, writing, reading. Each
        // value is a grade string mapped by toGradeLevel and then toScorePercent.
        val values = linkedMapOf(
            R.string.evaluate_report_listening.getStringResource() to entity.hearIxrotorGrade.toGradeLevel()
                .toScorePercent(),
            R.string.evaluate_report_writing.getStringResource() to entity.writeIxrotorGrade.toGradeLevel()
                .toScorePercent(),
            R.string.evaluate_report_reading.getStringResource() to entity.readIxrotorGrade.toGradeLevel()
                .toScorePercent()
        )
        StringBuilder().append("values= ").append(values)
        binding.radarChart.apply {
            setData(values)
            // The axis count matches the three entries in values.
            setAxisNumb(3)
            setCircle(true)
            setGriding(true)
            setFillAndStroke(true)
            setDot(true)
        }

        // 设置文字描述
        binding.hearText.setText(getResString(R.string.evaluate_report_listening2) + entity.hearGradeDescribe)
        binding.readText.setText(getResString(R.string.evaluate_report_reading2) + entity.readGradeDescribe)
        binding.writeText.setText(getResString(R.string.evaluate_report_writing2) + entity.writeGradeDescribe)
    }


    fun bindCoinReward(entity: EvaluationReportEntity) {
        // The reward is considered only when a duration above zero was passed in.
        if (evaluateDuration <= 0) return

        val isGiven = entity.giveStatus
        val coinCredits = entity.coins ?: 0
        "giveStatus = $isGiven,coins = $coinCredits".logD()

        // Both conditions must hold: giveStatus exactly true and a positive coin count. A null
        // coin count counts as zero.
        if (isGiven != true || coinCredits <= 0) return

        binding.tvCoin.visibility = View.VISIBLE
        binding.ivCoin.visibility = View.VISIBLE
        binding.tvCoin.text = getFormattedString(R.string.wordbook_report_credits, "+$coinCredits")

        // Fades and slides both coin views in from 40dp to the right over 2000 ms, then hides them
        // when the animation stops.
        coinAnimator = ViewAnimator.animate(binding.tvCoin, binding.ivCoin)
            .duration(2000)
            .alpha(0f, 0.5f, 1f, 0.8f)
            .translationX(40f.dpToPxFloat(), 0f)
            .translationY(0f.dpToPxFloat(), 0f)
            .interpolator(AccelerateDecelerateInterpolator())
            .onStop { hideCoinViews() }.start()

        // Reported to the view model only after the reward animation has started.
        viewModel.process(ReportRoute.Empty)
    }

    private fun hideCoinViews() {
        binding.tvCoin.visibility = View.GONE
        binding.ivCoin.visibility = View.GONE
    }


    fun String?.toGradeLevel(): String {
        // A null or non-numeric string gives "-1". Inputs 0 and 1 both give "1", above 6 gives
        // "6", and other values are raised by one, so "3" gives "4".
        val num = this?.toIntOrNull() ?: return "-1"

        return when {
            num == 0 || num == 1 -> "1"
            num > 6 -> "6"
            else -> (num + 1).toString()
        }
    }

    fun String?.toScorePercent(): Float {
        val score = this.parseFloatOrDefault(0f)
        // Scales a score out of 8 to a percentage, so "4" gives 50f and "-1" gives -12.5f.
        return (score / 8f) * 100f
    }

    override fun onNormalBackPressed() {
        super.onNormalBackPressed()
        // Same branching as the title bar's left click, so the system back and the back arrow act
        // the same way.
        if (_from == "evaluate-history") {
            finish()
        } else {
            viewModel.process(ReportRoute.Idle)
        }
    }

    fun setupAnalyzeReport() {
        // Only for this origin, the button group is swapped for the analysis button. Its click
        // logs an event, opens the analysis report and closes this screen.
        if (_from == "LearingCollectStartActivity") {
            binding.buttonGroup.setGone()
            binding.analyzeReportTv.isSelected = true
            binding.analyzeReportTv.setVisible()

            LearingCollectEventTrace.INSTANCE.analysis_report_result_page()
            binding.analyzeReportTv.setDebouncingClick {
                LearingCollectEventTrace.INSTANCE.analysis_report_result_report_btn_click()
                AppRoutes.LearningCollectRoutes.Analysis.Report.navigate("EvaluateReportActivity")
                finish()
            }
        }
    }

    private fun setupTitleBar() {
        hideTitleBar()
        showViews(binding.topTitleBar)
        binding.topTitleBar.setLeftIcon(UxResources.backArrowDrawable)
        ImageLoader.with(this).load(R.drawable.evaluate_report_bg_top).into(binding.introBg)
        // The title background shows once the page scrolls more than 8dp and hides again near the
        // top.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                binding.titleBg.visibility =
                    if (abs(scrollY) > dpToPx(8)) View.VISIBLE else View.GONE
            })

        binding.topTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                if (_from == "evaluate-history") {
                    finish()
                } else {
                    viewModel.process(ReportRoute.Idle)
                }
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
                "/app/evaluation/description".navigate()
            }
        })
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy keeps the onStop callback from touching views of a
        // destroyed activity, and clearing the field drops the reference.
        coinAnimator?.cancel()
        coinAnimator = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Route arguments must be injected before loadReport reads them.
        this.injectActivity()
        loadReport()
        enableFullScreen()

        setupTitleBar()
        // Relies on thirdPartFloatEntryBinding, which must already be set by
        // onPostInflateViewBinding.
        setupFloatEntry()

        binding.tvStartStudying.setDebouncingClick {
            // The start-studying and share buttons only send intents; any navigation comes back
            // through renderViewEffect.
            viewModel.process(ReportRoute.Failed)
        }

        binding.btnShare.setDebouncingClick {
            viewModel.process(ReportRoute.Loading)
        }

        // Runs last so it can hide buttonGroup after the other click handlers are set.
        setupAnalyzeReport()
    }

    override fun renderViewEffect(effect: ReportEvent) {
        when (effect) {
            is ReportEvent.GradeEvent -> {
                // Opens the grade share screen with this route as origin and empty duration and
                // time.
                AppRoutes.ShareRoutes.openGradeShare(
                    from = "/app/evaluation/report",
                    duration = "",
                    time = "",
                    level = effect.grade.toString()
                )
            }

            is ReportEvent.TabEvent -> {
                // Launched in an app-wide scope rather than one tied to this activity, so the post
                // after opening home does not depend on this screen's lifecycle.
                AppCoroutineScope.scope().launch {
                    AppRoutes.HomeRoutes2.open(
                        tabName = effect.tabName,
                        topTabName = effect.topTabName
                    )
                    // The result-updated event is posted only when params are non-empty.
                    if (!effect.params.isNullOrEmpty()) {
                        EventBus.getDefault().post(EventCenter.EVALUATE_RESULT_UPDATED(effect.params))
                    }
                }
            }

            is ReportEvent.UrlEvent -> {
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // Binds the floating entry views from the same root, so both bindings share one view tree.
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }
}
