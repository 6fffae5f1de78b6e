/*
 * Shows the daily word-study or review report screen and turns its buttons and list taps into
 * events for WordbookReportViewModel. Route arguments are injected in onCreate before anything
 * reads them, and they go out in the first event. State changes flow back through three observers:
 * one binds the report, one runs the coin reward flow and one refreshes a single list row.
 * One-shot effects open the clock-in reward route or task dialogs. The report type decides learn
 * mode versus review mode across the titles, background, statistics row and bottom buttons.
 */
package com.cyvarix.taoliapp.wordbook.report

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookReportActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookWordReportEntity
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.common.util.dpFloat
import com.cyvarix.taoliapp.fx.common.util.encodeBase64IfPlain
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessage
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.mvi.observeMappedPair
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.course2.formatMinuteUnit
import app.device.SerializationExporter
import app.route.AppRoutes
import app.route.RouterExt
import app.wordbook.WordbookTracker
import com.github.florent37.viewanimator.ViewAnimator
import image.ImageLoader
import unnamed.WordbookTaskDialog

/**
 * Opened through ARouter at this path; the Autowired fields below are filled from the route extras
 * with the matching names.
 */
@Route(path = "/app/brash-words/report")
class WordbookReportActivity :
    MviActivity2<WordbookReportActivityBinding, WordbookReportState, WordbookReportViewEffect, WordbookReportEvent, WordbookReportViewModel>() {
    /**
     * 0 selects learn mode (see isLearnMode); any other value is treated as review mode and is
     * passed on to the study route and tracker as is.
     */
    @Autowired(name = "type")
    @JvmField
    var reportType: Int = 0

    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var requestId: String = ""

    /**
     * Passed unchanged to the view model in the first event sent from onCreate.
     */
    @Autowired(name = "arg_study_time")
    @JvmField
    var studyTime: Long = 0L

    /**
     * Read once when the activity object is built, before onCreate; a missing entry gives 0, which
     * keeps the bottom left button in its rest state.
     */
    val dayReviewWordsCourse: Int = (MemoryStore.take("WORDBOOK_DAYREVIEWWORDSCOURSE") as Int?) ?: 0
    /**
     * Resolved lazily, so the view model exists only from the first access through viewModel.
     */
    private val viewModelDelegate = viewModels<WordbookReportViewModel>()
    /**
     * The adapter is created on first use, which happens in setupViews when the click listener is
     * attached.
     */
    private val adapterDelegate = lazy { createAdapter() }

    override val bindingInflater: (LayoutInflater) -> WordbookReportActivityBinding
        get() = WordbookReportActivityBinding::inflate

    override val viewModel: WordbookReportViewModel
        get() = viewModelDelegate.value

    val adapter: WordbookReportAdapter
        get() = adapterDelegate.value

    private var animatorSet: ViewAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackPressedType(0)
        // Injection has to come before initViews and the event below, because both read bookId and
        // reportType, which are still at their defaults until then.
        RouterExt.injectActivity(this)
        initViews()
        // Starts the view model's work with the route arguments and the current mode.
        viewModel.process(
            WordbookReportEvent.PlayAudioEvent(
                bookId,
                requestId,
                studyTime,
                isLearnMode()
            )
        )
        WordbookTracker.viewReport(bookId, reportType)
    }

    private fun initViews() {
        loadBackgroundImage()
        initTitle()
        setupViews()
        bindBottomButtons()
    }

    fun loadBackgroundImage() {
        val bgRes = if (isLearnMode()) R.drawable.bg_full else R.drawable.wordbook_bg_report_review
        ImageLoader.with(this).load(bgRes).into(binding.ivBgReport)
    }

    private fun initTitle() {
        enableFullScreen()
        hideTitleBar()
    }

    /**
     * The adapter gets its child-click listener before it is attached to the RecyclerView.
     */
    private fun setupViews() {
        // RecyclerView
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as WordbookWordReportEntity
            // Each clickable child id maps to one event carrying the row position and its entity;
            // the view model later reports the changed row back through itemChangedPosition.
            when (view.id) {
                R.id.iv_audio -> {
                    viewModel.process(WordbookReportEvent.WordUnmarkedEvent(position, entity))
                }

                R.id.iv_dub_voice -> {
                    viewModel.process(WordbookReportEvent.WordRevisitedEvent(position, entity))
                }

                R.id.iv_collect -> {
                    viewModel.process(WordbookReportEvent.WordMarkedEvent(position, entity))
                    WordbookTracker.clickReportCollect(bookId, reportType)
                }
            }
        }
        with(binding) {
            rvLookBackWord.adapter = adapter
            // Statics container
            llStatics.ll2.isVisible = isLearnMode()
            // The second statistics block shows only in learn mode.
            llStatics.llTitleContainer.isVisible = false

            // Task entry button
            llTaskEntry.btnJoin.setDebouncingClick { view ->
                viewModel.viewState.value?.bean?.currentTask?.run {
                    // Reads the latest state when tapped, so the click does nothing until a report
                    // with a current task has arrived.
                    viewModel.process(WordbookReportEvent.TaskClickEvent(this))
                }
            }
        }
    }

    fun bindBottomButtons() {
        binding.layoutBottomReport.run {
            // Both bottom buttons set the same MemoryStore flag before acting, including when the
            // right button only shows a toast.
            tvLeft.setDebouncingClick { view ->
                MemoryStore.put("WORDBOOK_DAYNEWLEARNCOMPLETE", true)
                // The tag is written by bindReport: 1 only when the review shortcut applies, 0
                // otherwise.
                if (view.tag == 1) {
                    // 跳转复习
                    AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open(bookId, 2)
                    finish()
                } else {
                    finish()
                    WordbookTracker.clickReportBottomButton(bookId, "1", reportType)
                }
            }
            tvRight.setDebouncingClick { view ->
                MemoryStore.put("WORDBOOK_DAYNEWLEARNCOMPLETE", true)
                // isSelected mirrors reportEntity.canNext from bindReport; it starts false, so
                // taps before the first report only show the mode-specific toast.
                if (!view.isSelected) {
                    val tip = if (isLearnMode()) R.string.wordbook_no_words_learn.getStringResource() else R.string.wordbook_no_words_review.getStringResource()
                    tip.showToastMessage()
                    return@setDebouncingClick
                }
                AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open(bookId, reportType)
                finish()
                WordbookTracker.clickReportBottomButton(bookId, "2", reportType)
            }
            // The selector switches between the two drawables built below as isSelected changes.
            ViewCompat.setBackground(tvRight, createButtonBackground())
            tvRight.isSelected = false
        }
    }

    /**
     * Built from the state-list helper, so tvRight's look follows its selected flag with no
     * further code.
     */
    private fun createButtonBackground(): Drawable {
        return DrawableCreator.Builder()
            .setSelectedDrawable(createSelectedDrawable())
            .setUnSelectedDrawable(createUnselectedDrawable())
            .build()
    }

    override fun onPause() {
        super.onPause()
        // Tells the view model whether the screen is in the foreground; onResume sends true and
        // onPause sends false.
        viewModel.process(WordbookReportEvent.ReportFlagEvent(false))
    }

    override fun onResume() {
        super.onResume()
        viewModel.process(WordbookReportEvent.ReportFlagEvent(true))
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the running coin animation stops touching binding
        // views after the screen is gone.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroy()
    }

    override fun observeViewStateCustom() {
        // Rebinds whenever the report bean or the updateTaskOnly flag changes.
        viewModel.viewState.observeMapped2(
            this,
            WordbookReportState::bean,
            WordbookReportState::updateTaskOnly) { reportBean, updateTaskOnly ->
            bindReport(reportBean, updateTaskOnly)
        }

        viewModel.viewState.observeMapped4(
            this,
            WordbookReportState::playReportAudioEffect,
            WordbookReportState::isShowTaskCompleteAlert,
            WordbookReportState::isPopDialog,
            WordbookReportState::isPopAutoPartinDialog
        ) { mayPlayAudio, showTaskComplete, showClockInDialog, autoPartin ->
            if (viewModel.viewState.value?.updateTaskOnly == true) return@observeMapped4
            viewModel
                .viewState.value?.bean
                ?.run { handleCoinReward(this, mayPlayAudio, showTaskComplete, showClockInDialog, autoPartin) }
        }

        // A position of -1 means no row changed, so the whole list is not refreshed when
        // itemsHandler changes.
        viewModel.viewState.observeMappedPair(
            this,
            WordbookReportState::itemChangedPosition,
            WordbookReportState::itemsHandler,
            false
        ) { changedPosition, _ ->
            if (changedPosition != -1) {
                adapter.notifyItemChanged(changedPosition)
            }
        }
    }

    override fun renderViewEffect(effect: WordbookReportViewEffect) {
        when (effect) {
            is WordbookReportViewEffect.ShowClockInPopup -> {
                // A null report opens nothing; otherwise it is serialized to JSON and handed to
                // the reward route with its source name.
                effect.clockInReport?.let {
                    val jsonRaw = SerializationExporter.toJson(it)
                    AppRoutes.ClockInRoute.ClockInRewardRoute.openReward(
                        "brash-words-report",
                        jsonRaw.encodeBase64IfPlain()
                    )
                }
            }

            is WordbookReportViewEffect.ShowValue -> {
                WordbookTaskDialog(
                    "TaskCompleteSuccess",
                    WordbookTaskDialog.TaskAlertStyle.TaskCompleteSuccess(effect.value)
                ).show(this)
            }

            is WordbookReportViewEffect.ShowTask -> {
                WordbookTaskDialog(
                    "Partin",
                    WordbookTaskDialog.TaskAlertStyle.Partin(effect.task)
                ) {
                    // Whatever the dialog returns in its callback goes back to the view model as a
                    // TaskResultEvent.
                    viewModel.process(WordbookReportEvent.TaskResultEvent(it))
                }.show(this)
            }
        }
    }

    /**
     * 绑定报告数据
     */
    fun bindReport(reportEntity: WordbookReportEntity, updateTaskOnly: Boolean) {
        // The task section is bound before the updateTaskOnly check, so task-only updates still
        // refresh it.
        with(binding) {
            // Task entry visibility & contents
            reportEntity.currentTask?.let { task ->
                llTaskEntry.root.isVisible = !task.isJoin
                llTaskProgress.root.isVisible = task.isJoin

                // A joined task shows its progress bar; otherwise the entry button is shown with
                // the challenge title.
                if (task.isJoin) {
                    if (task.punchDays != 0) {
                        // Integer percentage. For example, 3 of 7 days gives 300/7 = 42.85, shown
                        // as 42, and 10 of 7 gives 142, capped at 100. A target of 0 skips the
                        // division and shows 0.
                        val progress = (task.currentPunchDays * 100.0 / task.punchDays).toInt()
                        llTaskProgress.bottomPb.progress = progress.coerceIn(0, 100)
                    } else {
                        llTaskProgress.bottomPb.progress = 0
                    }
                    llTaskProgress.tvTitle.text = getFormattedString(R.string.wordbook_task_name, task.punchDays.toString())
                    llTaskProgress.tvProgress.text = "${task.currentPunchDays}/${task.punchDays}"
                    llTaskProgress.ivGiftComplete.isVisible = task.currentPunchDays >= task.punchDays
                } else {
                    llTaskEntry.tvChallengeTitle.text = getFormattedString(R.string.wordbook_task_name, task.punchDays.toString())
                }
            }

            // Everything below is left as last bound when only the task changed.
            if (updateTaskOnly) return

            // Title & counts
            if (isLearnMode()) {
                // Reaching the goal switches the headline. For example, 20 learned against a goal
                // of 20 shows the success title, with tvCount "20" and the goal after a slash.
                if (reportEntity.dayLear >= reportEntity.dayLearWordsGoals) {
                    tvBigTitle.text = R.string.wordbook_report_daysuccess.getStringResource()
                } else {
                    tvBigTitle.text = R.string.wordbook_report_daynew.getStringResource()
                }
                tvCount.text = reportEntity.dayLear.toString()
                tvSubCount.text = "/" + getFormattedString(R.string.wordbook_report_wordcnt, reportEntity.dayLearWordsGoals.toString())
            } else {
                if (reportEntity.dayReview >= reportEntity.dayReviewWordsGoals) {
                    tvBigTitle.text = R.string.wordbook_report_reviewsuccess.getStringResource()
                } else {
                    tvBigTitle.text = R.string.wordbook_report_dayreview.getStringResource()
                }
                tvCount.text = reportEntity.dayReview.toString()
                tvSubCount.text = "/" + getFormattedString(R.string.wordbook_report_wordcnt, reportEntity.dayReviewWordsGoals.toString())
            }

            // 信息统计卡片区域
            llStatics.apply {
                var label = R.string.wordbook_study_days.getStringResource()
                setStatValue(tvValue1, tvLabel1, reportEntity.accumulateStudyDays.toString(), label)

                label = R.string.wordbook_report_total_words.getStringResource()
                setStatValue(tvValue2, tvLabel2, reportEntity.accumulateStudyWords.toString(), label)

                val studyDurationHour = reportEntity.accumulateStudyDuration.toLong().formatMinuteUnit()
                label = R.string.wordbook_report_total_study_time_min.getStringResource()
                setStatValue(tvValue3, tvLabel3, reportEntity.accumulateStudyDuration.toString(), label)
            }

            layoutBottomReport.run {
                // The left button becomes "go review" only in learn mode with the daily goal met
                // and a positive review count from MemoryStore; otherwise it offers rest. Its
                // click handler reads the tag.
                if (reportEntity.dayLear >= reportEntity.dayLearWordsGoals && isLearnMode() && dayReviewWordsCourse > 0) {
                    tvLeft.text = R.string.action_review_go.getStringResource()
                    tvLeft.tag = 1
                } else {
                    tvLeft.text = R.string.wordbook_report_rest.getStringResource()
                    tvLeft.tag = 0
                }
                tvLeft.setTextColor("#F9485C".toColorInt())
                tvLeft.background = DrawableCreator.Builder()
                    .setStrokeWidth(2f.dpFloat)
                    .setStrokeColor("#F9485C".toColorInt())
                    .setCornersRadius(16f.dpFloat)
                    .build()

                tvRight.text = R.string.wordbook_report_one_more.getStringResource()
                tvRight.setTextColor(UxResources.textColorWhite)
                // This flag drives both the selector background and whether a tap opens another
                // session or only shows a toast.
                tvRight.isSelected = reportEntity.canNext
            }
            // An empty list leaves the adapter's current rows in place instead of clearing them.
            if (reportEntity.lookBackWords.isNotEmpty()) {
                adapter.setList(reportEntity.lookBackWords)
            }
        }
    }

    fun handleCoinReward(
        entity: WordbookReportEntity,
        mayPlayAudio: Boolean,
        showTaskCompleteAlert: Boolean,
        showClockInDialog: Boolean,
        autoPartin: Boolean
    ) {
        // Nothing happens unless the state allows the audio/reward step.
        if (!mayPlayAudio) return
        // The coin animation runs only with positive coins and with neither the task alert nor the
        // auto-join pending. DismissEvent is sent before the views appear.
        if (entity.coins > 0 && !showTaskCompleteAlert && !autoPartin) {
            viewModel.process(WordbookReportEvent.DismissEvent)
            binding.tvCoin.isVisible = true
            binding.ivCoin.isVisible = true
            binding.tvCoin.text = getFormattedString(R.string.wordbook_report_credits, "+${entity.coins}")
            // Over 2000 ms the label and icon fade through the four alpha keys while rising from
            // 40dp below to their place; when it stops, hideCoinViews runs.
            animatorSet = ViewAnimator.animate(binding.tvCoin, binding.ivCoin)
                .duration(2000)
                .alpha(0f, 0.5f, 1f, 0.8f)
                .translationY(40f.dpFloat, 0f.dpFloat, 0f, 0f)
                .interpolator(AccelerateDecelerateInterpolator())
                .onStop { hideCoinViews(showClockInDialog, entity) }
                .start()
        }
        // When the task alert is pending, the coin count goes to the view model instead of being
        // animated.
        if (showTaskCompleteAlert) {
            viewModel.process(WordbookReportEvent.PositionEvent(entity.coins))
        }
        if (autoPartin) {
            // Auto-join needs a current task in the report; the task is handed to the same event
            // the join button sends.
            viewModel.process(WordbookReportEvent.TaskClickEvent(entity.currentTask!!))
        }
    }

    /**
     * 隐藏金币视图，并根据需要显示打卡弹窗
     * @param showClockInDialog 是否需要弹出打卡弹窗
     * @param reportEntity 学习报告数据实体
     */
    private fun hideCoinViews(
        showClockInDialog: Boolean,
        reportEntity: WordbookReportEntity
    ) {
        // 隐藏金币相关视图
        binding.tvCoin.isVisible = false
        // Reached only from the animation's stop callback, so the clock-in step depends on a coin
        // animation having run.
        binding.ivCoin.isVisible = false

        // 需要弹出打卡弹窗时，发送打卡报告事件
        if (showClockInDialog) {
            // The view model receives the report's sign-in info and can answer with the
            // ShowClockInPopup effect.
            viewModel.process(WordbookReportEvent.ClockInReportEvent(reportEntity.signInfo))
        }
    }

    fun isLearnMode(): Boolean {
        // Because the field defaults to 0, a route without the type extra opens in learn mode.
        return reportType == 0
    }

    fun setStatValue(
        valueTextView: TextView,
        labelTextView: TextView,
        value: String,
        label: String
    ) {
        // Value and label are set together so each card's pair is always updated at once.
        valueTextView.text = value
        labelTextView.text = label
    }

    /**
     * Used for tvRight's selected state, with the same corner radius as the other bottom buttons.
     */
    fun createSelectedDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setGradientColor("#FF6B7C".toColorInt(), "#FF4257".toColorInt())
            .setCornersRadius(16f.dpFloat)
            .build()
    }

    /**
     * Used for tvRight's unselected state, shown until a report with canNext set arrives.
     */
    fun createUnselectedDrawable(): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor("#FECDD1".toColorInt())
            .setCornersRadius(16f.dpFloat)
            .build()
    }

    companion object {
        /**
         * Only called through adapterDelegate, so each activity gets one adapter.
         */
        private fun createAdapter(): WordbookReportAdapter = WordbookReportAdapter()
    }
}
