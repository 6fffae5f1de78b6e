/*
 * Runs the exam intro screen, which has a language-specific background, rule text, an HSK level
 * name and a list of exams for the selected level. Clicks and lifecycle events only send
 * ExamIntroEffect values to the view model through process. Changes to ExamIntroState are observed
 * field by field through the observeMapped helpers, which update visibility and the adapter.
 * One-off ExamIntroAction values arrive in renderViewEffect, which navigates, finishes or shows
 * the share and level dialogs. requestExams sends the injected from and report whenever the screen
 * is created, receives a new intent or gets the event-bus refresh event.
 */
package com.cyvarix.taoliapp.exam.intro

import app.route.AppRoutes
import app.route.injectActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import app.device.I18nExporter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ExamIntroActivityBinding
import com.cyvarix.taoliapp.exam.ExamAdapter
import com.cyvarix.taoliapp.exam.HskLevelSelectDialog
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.common.util.toSafeStringOrEmpty
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.share.ShareDialogFragment
import image.ImageLoader
import image.loadActivityImage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.course2.encodeStringList

/**
 * The Autowired fields below are filled from the intent extras with the same names when
 * injectActivity runs.
 */
@Route(path = "/app/exam/intro", extras = 1)
class ExamIntroActivity : MviActivity2<ExamIntroActivityBinding, ExamIntroState, ExamIntroAction, ExamIntroEffect, ExamIntroViewModel>() {

    private val TAG = "ExamIntroActivity"

    override val viewModel: ExamIntroViewModel by viewModels()

    /**
     * Defaults to an empty string and keeps its old value when the extra is absent.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Kept as a plain Parcelable and read through the examReport cast.
     */
    @Autowired(name = "exam_report_parcelable")
    @JvmField
    var examReportParcelable: Parcelable? = null

    override val bindingInflater: (LayoutInflater) -> ExamIntroActivityBinding
        get() = ExamIntroActivityBinding::inflate

    /**
     * Kept so that a ToggleFlag action with visible false can dismiss the dialog that is showing.
     */
    private var shareDialog: ShareDialogFragment? = null

    /**
     * Kept so that opening a new selector dismisses the previous one first.
     */
    private var hskLevelDialog: HskLevelSelectDialog? = null

    // Adapter:
    private val adapter: ExamAdapter by lazy { createAdapter() }

    /**
     * If the item at the clicked position is null or is not an ExamEntity, the click only logs a
     * warning and sends no effect.
     */
    private fun ExamIntroActivity.createAdapter(
    ): ExamAdapter {
        return ExamAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val exam = adapter.getItemOrNull(position) as? ExamEntity
                if (exam != null) {
                    viewModel.process(ExamIntroEffect.ShowExam(exam))
                } else {
                    "ExamAdapter#OnItemClickListener: exam is null".logWarning(tag = TAG)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before requestExams, which reads from and examReportParcelable.
        injectActivity()
        enableFullScreen()
        hideTitleBar()
        loadActivityImage(getIntroBackgroundRes(), binding.introBg)
        // Each click handler below only forwards an ExamIntroEffect. The view model decides the
        // result, which comes back as state or as an action in renderViewEffect.
        binding.introBack.also(View::showView).setDebouncingClick {
            viewModel.process(ExamIntroEffect.SetLoading(false))
        }
        binding.ruleMenu.setDebouncingClick {
            viewModel.process(ExamIntroEffect.NavigateBack)
        }
        binding.ruleMask.setDebouncingClick {
            viewModel.process(ExamIntroEffect.NavigateHome)
        }
        binding.introShare.setDebouncingClick {
            viewModel.process(ExamIntroEffect.ShowLogin)
        }
        binding.introHistory.setDebouncingClick {
            viewModel.process(ExamIntroEffect.ShowEmpty)
        }
        arrayOf<View>(
            binding.hskName,
            binding.hskArrow,
        ).setDebouncingClicks {
            viewModel.process(ExamIntroEffect.ShowRetry)
        }
        // Setting a listener makes the mask clickable, so it consumes taps and they don't reach
        // the views underneath.
        binding.examOffShelfMask.setDebouncingClick {
            // no action for now.
            return@setDebouncingClick
        }
        binding.exams.apply {
            setHasFixedSize(true)
            adapter = this@ExamIntroActivity.adapter
        }
        requestExams()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, injectActivity would read the old intent and the refresh would reuse
        // the stale from.
        setIntent(intent)
        // Captured before re-injection so the log can show both the old and the new value.
        val previousFrom = from
        injectActivity()
        val currentFrom = from
        "onNewIntent: newFrom=${currentFrom.toSafeStringOrEmpty()}, oldFrom=${previousFrom.toSafeStringOrEmpty()}".logInfo(tag = TAG)
        requestExams()
    }

    /**
     * Sends the current from and examReport, which may be null, as a NavigateReport effect.
     */
    private fun requestExams(
    ) {
        viewModel.process(
            ExamIntroEffect.NavigateReport(this.from, examReport)
        )
    }

    /**
     * The back press does not finish the activity here; it only sends SetLoading(true).
     */
    override fun onNormalBackPressed() {
        viewModel.process(ExamIntroEffect.SetLoading(true))
    }

    /**
     * Null when the extra was absent or holds a Parcelable that is not an ExamReportEntity.
     */
    private val examReport: ExamReportEntity? get() {
        return this.examReportParcelable as? ExamReportEntity
    }

    override fun provideFeatFlags(flags: Int) {
        // Adds FEAT_FLAG_EVENT_BUS to whatever flags the caller passes before handing them to the
        // base class.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    // Sync exams by eventbus:
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshExamIntro(event: EventCenter.REFRESH_EXAM_INTRO_PAGE) {
        // Delivered on the main thread (ThreadMode.MAIN) and re-requests with the from value
        // currently held.
        requestExams()
    }

    // Observers
    override fun observeViewStateCustom() {
        observeOffShelf()
        observeCoverUrl()
        observeRule()
        observeHskLevel()
        observeExams()
    }

    private fun observeOffShelf() {
        viewModel.viewState.observeMapped1(this, ExamIntroState::isOffShelf) { isOffShelf ->
            binding.examOffShelfGroup?.visibility = if (isOffShelf) View.VISIBLE else View.INVISIBLE
            if (isOffShelf) {
                loadActivityImage(UxResources.emptyImageDrawable, binding.examOffShelfIcon)
            }
        }
    }
    private fun observeCoverUrl() {
        // The language background acts as the placeholder while the cover URL loads, replacing the
        // image set in onCreate.
        viewModel.viewState.observeMapped1(this, ExamIntroState::coverUrl) { coverUrl ->
            ImageLoader
                .with(this)
                .load(coverUrl)
                .placeholder(getIntroBackgroundRes())
                .into(binding.introBg)
        }
    }
    private fun observeRule() {
        viewModel.viewState.observeMapped2(this, ExamIntroState::rule, ExamIntroState::isRuleVisible) { ruleText, isRuleVisible ->
            binding.ruleDesc.text = ruleText
            // The text is always set, but the group shows only for non-blank text with the visible
            // flag on; "  " with visible true stays hidden.
            val isRuleTextValid = ruleText.isNotBlank() && isRuleVisible
            binding.ruleGroup?.visibility = if (isRuleTextValid) View.VISIBLE else View.INVISIBLE
        }
    }
    @SuppressLint("SetTextI18n")
    private fun observeHskLevel() {
        viewModel.viewState.observeMapped1(this, ExamIntroState::hskLevel) { hskLevel ->
            binding.hskName.text = hskLevel.getNameCompat()
        }
    }

    private fun observeExams() {
        // The block does not use the third mapped field, hskExamsHandler.
        viewModel.viewState.observeMapped3(
            this, ExamIntroState::hskLevel, ExamIntroState::hskExamsMap, ExamIntroState::hskExamsHandler,
        ) { hskLevel, hskExamsMap, _ ->
            adapter.hskLevel = hskLevel.getNum()
            // An empty map means there is nothing to load: the spinner is hidden, the empty state
            // is shown and the list keeps its contents.
            if (hskExamsMap.isEmpty()) {
                binding.examLoading?.visibility = View.INVISIBLE
                showEmptyState(show = true)
                "renderExams: hskExamsMap is empty and ignore".logInfo(tag = TAG)
            }
            else {
                // A missing key means the selected level is still loading. For example, with a map
                // holding only level 1 and level 2 selected, exams is null and the spinner shows.
                val exams = hskExamsMap[hskLevel]
                if (exams == null) {
                    binding.examLoading?.visibility = View.VISIBLE
                    "renderExams: exams is loading and ignore".logInfo(tag = TAG)
                }
                else {
                    binding.examLoading?.visibility = View.INVISIBLE
                    showEmptyState(show = exams.isEmpty())
                    binding.exams?.visibility =
                        if (!exams.isEmpty()) View.VISIBLE
                        else View.INVISIBLE
                }
                // Runs in both non-empty-map branches, including with null while the level is
                // loading.
                adapter.setList(exams)
            }
        }
    }

    private fun getIntroBackgroundRes(): Int {
        // Java reports Indonesian as "in" on older platforms, so "id" and "in" both map to the
        // same drawable. Unknown languages fall back to English.
        return when (I18nExporter.getLanguageOr()) {
            "ar" -> R.drawable.exam_intro_bg_ar
            "vi" -> R.drawable.exam_intro_bg_vi
            "zh" -> R.drawable.exam_intro_bg_zh
            "id", "in" -> R.drawable.exam_intro_bg_in
            else -> R.drawable.exam_intro_bg_en
        }
    }

    private fun showEmptyState(show: Boolean) {
        if (show) {
            // The image is loaded only when the empty state is shown; hiding it leaves the icon as
            // it is.
            loadActivityImage(UxResources.emptyImageDrawable, binding.examEmptyIcon)
        }
        binding.examEmptyGroup?.visibility =
            if (show) View.VISIBLE
            else View.INVISIBLE
    }

    private fun onShareDismissed() {
        // When the share dialog disappears, the only effect sent is ShowPurchase.
        viewModel.process(ExamIntroEffect.ShowPurchase)
    }

    private fun onShareTypeSelected(platform: Int) {
        // The selected platform id is passed through unchanged in ShowProgress.
        viewModel.process(ExamIntroEffect.ShowProgress(platform))
    }

    private fun showShareDialog() {
        // A new dialog is created on every call, and the stored reference is replaced without
        // dismissing the earlier one.
        ShareDialogFragment()
            .apply {
                onPlatformSelected = ::onShareTypeSelected
                onDisappear = ::onShareDismissed
            }
            .let { dialog ->
                shareDialog = dialog
                dialog.show(this@ExamIntroActivity)
            }
    }
    private fun onHskLevelSelected(hskLevel: HskLevelEntity?) {
        // A null selection sends nothing.
        if (hskLevel != null) {
            viewModel.process(ExamIntroEffect.ShowHskLevel(hskLevel))
        }
    }
    private fun showHskLevelSelector(hskLevels: List<HskLevelEntity>) {
        // Dismissed first so that only one selector is showing at a time.
        hskLevelDialog?.dismissAllowingStateLoss()
        hskLevelDialog = HskLevelSelectDialog(
            hskLevels,
            ::onHskLevelSelected,
        ).also { dialog ->
            dialog.show(this)
        }
    }

    override fun renderViewEffect(effect: ExamIntroAction) {
        when (effect) {
            is ExamIntroAction.StartExam -> {
                // from is left empty and prevFrom marks this screen, and a null reportId becomes
                // an empty string.
                AppRoutes.ExamRoutes2.ExamReportRoute.open(
                    from = "",
                    prevFrom = "exam-intro",
                    activityId = effect.exam.activityId,
                    examId = effect.exam.examId,
                    reportId = effect.exam.reportId.orEmpty(),
                    examReport = effect.exam.report
                )
            }
            is ExamIntroAction.OpenExam -> {
                effect.exam.let { exam ->
                    AppRoutes.PracticeRoutes.ExamActivityRoutes.openExamActivity(
                        from = "exam-intro",
                        activityId = exam.activityId,
                        examId = exam.examId,
                        questionIdList = encodeStringList(exam.questionIds),
                    )
                }
            }
            is ExamIntroAction.SelectActivity -> {
                AppRoutes.ExamRoutes2.ExamHistoryRoute.open(
                    from = "exam-intro",
                    activityId = effect.activityId,
                )
            }
            is ExamIntroAction.Retry -> {
                // The Retry action closes this screen.
                finish()
            }
            is ExamIntroAction.SelectLevels -> {
                showHskLevelSelector(effect.levels)
            }
            is ExamIntroAction.ToggleFlag -> {
                if (effect.visible) {
                    showShareDialog()
                }
                else {
                    // dismissAllowingStateLoss avoids the state-loss exception if this runs after
                    // onSaveInstanceState.
                    shareDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
