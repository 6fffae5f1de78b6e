/*
 * Shows an exam report screen. Router-injected arguments are packed into one init event for
 * ExamReportViewModel. The view model's report state fills the results list and the grade image.
 * Its one-shot effects close the screen, open the next route or play a sound. onCreate must inject
 * the arguments before it sends the init event, or the fields keep their empty defaults. When the
 * screen comes from practice, a delayed coin animation runs and reports its start and end back to
 * the view model.
 */
package com.cyvarix.taoliapp.exam.report

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ExamReportActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.common.util.postSafely
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import reward.ReplyGradeMapper
import app.course2.ReportCoinRender
import app.route.AppRoutes.ExamRoutes2.ExamHistoryRoute
import app.route.AppRoutes.ExamRoutes2.ExamIntroRoute
import app.route.injectActivity
import image.ImageLoader
import image.loadActivityImage
import org.greenrobot.eventbus.EventBus
import com.github.florent37.viewanimator.ViewAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Exam report activity.
 *
 * Responsibilities:
 * 1. Read the report arguments ([examReportParcelable], [from], [activityId], ...) passed by the router.
 * 2. Bind report data (grade badge, results list).
 * 3. Play coin / combo-bonus animations via [ReportCoinRender] when coming from a practice session.
 * 4. Handle <continue-study> click → [ExamReportEvent.ContinueClickEvent].
 * 5. Listen to [ExamReportViewModel] side-effects: navigates, plays coin sound.
 */
@Route(path = "/app/exam/report")
class ExamReportActivity :
    MviActivity2<ExamReportActivityBinding, ExamReportState, ExamReportEffect, ExamReportEvent, ExamReportViewModel>() {

    private val tag: String = "ExamReportActivity"

    /**
     * Empty until injectActivity fills it from the route extras; "practice" is the only value this
     * class checks, and it turns on the coin animation.
     */
    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    @JvmField
    @Autowired(name = "prev_from")
    var prevFrom: String = ""

    @JvmField
    @Autowired(name = "activity_id")
    var activityId: String = ""

    @JvmField
    @Autowired(name = "exam_id")
    var examId: String = ""

    @JvmField
    @Autowired(name = "report_id")
    var reportId: String = ""

    /**
     * Stays null when the route passes no such extra; the class reads it only through
     * examReportEntity.
     */
    @JvmField
    @Autowired(name = "exam_report_parcelable")
    var examReportParcelable: Parcelable? = null

    override val viewModel: ExamReportViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ExamReportActivityBinding
        get() = ExamReportActivityBinding::inflate

    /**
     * Holds the coin animation that is currently running, so a later report emission can cancel it
     * before starting a new one.
     */
    private var _coinAnimator: ViewAnimator? = null

    /**
     * Safe cast: this yields null when the parcelable is missing or of another type, and the init
     * event then carries no report.
     */
    private val examReportEntity: ExamReportEntity?
        get() = examReportParcelable as? ExamReportEntity


    private val adapter: ExamReportAdapter by lazy {
        ExamReportAdapter()
    }

    /**
     * Sends every injected argument in a single InitEvent; it must run after injectActivity, or it
     * sends the empty defaults instead.
     */
    private fun dispatchInitialIntent() {
        viewModel.process(
            ExamReportEvent.InitEvent(
                from = from,
                activityId = activityId,
                examId = examId,
                reportId = reportId,
                report = examReportEntity,
                prevFrom = prevFrom
            )
        )
    }

    private fun observeReport() {
        viewModel.viewState.observeState(owner = this, prop = ExamReportState::report) { report ->
            adapter.setList(report?.results)

            // A null report falls back to grade 0, so the badge image is still looked up through
            // the mapper.
            val replyGrade = report?.replyGrade ?: 0
            val resourceId = ReplyGradeMapper.mapGrade(replyGrade)
            loadActivityImage(resourceId, binding.grade)

            logWarning("renderReport: prevFrom=$prevFrom, from=$from", tag)
            // Coin animation.
            if (report != null && from == "practice") {
                // This runs again for each new report value, which restarts the delayed animation.
                startCoinAnimIfObtain(
                    comboCount = report.comboCount,
                    comboCoinCount = report.comboCoinCount,
                    isComboDoubleReward = report.isComboDoubleReward,
                    coinCount = report.coinCount
                )
            }
        }
    }

    override fun renderViewEffect(effect: ExamReportEffect) {
        when (effect) {
            is ExamReportEffect.ContinueEffect -> {
                // Finishing before opening the next route keeps this report off the back stack
                // beneath the intro page.
                finish()
                ExamIntroRoute
                    .open(from = "exam-report", report = effect.report)
            }

            is ExamReportEffect.ReportOpenedEffect -> {
                // Listeners on the default EventBus are told to refresh the intro page before this
                // screen closes and the history page opens for activityId.
                EventBus.getDefault()
                    .post(EventCenter.REFRESH_EXAM_INTRO_PAGE())
                finish()
                ExamHistoryRoute.open(
                    "exam-report",
                    activityId,
                    effect.report
                )
            }

            is ExamReportEffect.DismissEffect -> {
                // This effect only plays the coin sound and leaves the screen open.
                AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin)
            }

            is ExamReportEffect.IdleEffect -> {
                finish()
            }
        }
    }

    /**
     * This is the MviActivity2 hook where the screen registers its state observers; here that is
     * only the report observer.
     */
    override fun observeViewStateCustom() {
        observeReport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        enableFullScreen()
        hideTitleBar()

        loadActivityImage(R.drawable.bg_full, binding.reportBg)

        // Coin icons for both reward rows.
        dCoinIcon()

        // Result list.
        binding.practices.run {
            // The result rows are shown in a RecyclerView-style list whose own size does not
            // change with its content.
            setHasFixedSize(true)
            adapter = this@ExamReportActivity.adapter
        }

        // <Continue study> click → dispatch ContinueClickEvent.
        binding.continueStudy.onSingleClick {
            viewModel.process(ExamReportEvent.ContinueClickEvent)
        }

        // Dispatched last, so the injected fields, the adapter and the click handler are all in
        // place before the view model receives its first event.
        dispatchInitialIntent()
    }

    private fun dCoinIcon() {
        // Coin icon — same asset for both slots (coin icon is uniform).
        ImageLoader.with(this)
            .load(R.drawable.ic_ixrotor_coin_28)
            .into(binding.creditCoinIcon)
        // The same drawable is loaded a second time, now into the combo row's icon.
        ImageLoader.with(this)
            .load(R.drawable.ic_ixrotor_coin_28)
            .into(binding.comboCoinIcon)
    }

    // Back presses are ignored on this page.
    override fun onNormalBackPressed() {}

    /**
     * Starts the report coin animations after a delay, cancelling any animation already running.
     */
    private fun startCoinAnimIfObtain(
        comboCount: Int,
        comboCoinCount: Int,
        isComboDoubleReward: Boolean,
        coinCount: Int
    ) {

        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so a pending animation is dropped if the activity
            // is destroyed within the 2000 ms.
            delay(2000L)
            _coinAnimator?.cancel()
            _coinAnimator = ReportCoinRender.renderCoinAnimator(
                creditTextView = binding.creditCoinText,
                comboTextView = binding.comboCoinText,
                coinRoot = binding.coinRoot,
                comboRoot = binding.comboRoot,
                vipTextView = binding.vipDouble,
                comboCount = comboCount,
                comboCoinCount = comboCoinCount,
                isComboDoubleReward = isComboDoubleReward,
                coinCount = coinCount,
                startCallback = {
                    binding.root.postSafely {
                        // The start and end of the animator reach the view model as StartEvent and
                        // BackEvent; each is posted through the root view rather than sent from
                        // the animator callback directly.
                        viewModel.process(ExamReportEvent.StartEvent)
                    }
                },
                endCallback = {
                    binding.root.postSafely {
                        viewModel.process(ExamReportEvent.BackEvent)
                    }
                }
            )
        }
    }
}
