/*
 * Shows the report screen for a stroke-order lesson and then hands off to appraisal or to a reward
 * screen. Route extras are injected in onCreate. parseReport turns the encoded report extra into
 * an entity, and initVm submits it to the view model; if there is no report, the screen closes
 * instead. When content arrives, the grade and counts are drawn, and two seconds later a coin
 * animation starts whose start and end callbacks send further events. The view model answers with
 * one-off effects that play audio, open the appraise dialog, finish the screen or open the reward
 * route.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.github.florent37.viewanimator.ViewAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonReportActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.encodeBase64IfPlain
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.mvi.lce.LceMviActivity2
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import stroke.StrokeCourseDirector
import app.device.SerializationExporter
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import report.GradeIcons
import app.course2.ReportCoinRender
import app.course2.charUnitText
import app.course2.formatMinuteUnit
import app.route.AppRoutes
import app.route.RouterExt
import app.common2.Formatter

/**
 * 笔顺课报告
 */
@Route(path = "/app/course/stroke/lesson-report")
class StrokeLessonReportActivity :
    LceMviActivity2<CourseStrokeLessonReportActivityBinding, StrokeLessonReportEntity, StrokeLessonReportState, ClockInReportState, StrokeLessonReportEvent, StrokeLessonReportViewModel>() {

    /**
     * Tag used when logging warnings from this screen.
     */
    private val tag = "StrokeLessonReportActivity"

    /**
     * Filled from the route extras by RouterExt.inject in onCreate, then passed on in the
     * Submitted event.
     */
    @JvmField
    @Autowired(name = "course_id")
    var courseId = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId = ""

    @JvmField
    @Autowired(name = "report_id")
    var reportId = ""

    /**
     * Report JSON, either plain or Base64-encoded, which parseReport decodes; if it is blank, the
     * screen finishes straight away.
     */
    @JvmField
    @Autowired(name = "stroke_lesson_report")
    var strokeLessonReport = ""

    /**
     * Forwarded in the Submitted event to tell the view model whether appraisal is allowed.
     */
    @JvmField
    @Autowired(name = "is_appraise_enable")
    var isAppraiseEnable = false

    /**
     * Together with comboCoins and doubleReward, this value is only read when the coin animator is
     * built in updateCounts.
     */
    @JvmField
    @Autowired(name = "combo")
    var combo = 0

    @JvmField
    @Autowired(name = "combo_coins")
    var comboCoins = 0

    @JvmField
    @Autowired(name = "doubleReward")
    var doubleReward = false

    override val viewModel: StrokeLessonReportViewModel by viewModels()

    /**
     * Holds the ViewAnimator returned by ReportCoinRender so that it can be cancelled before a new
     * one starts and in onDestroy.
     */
    private var loadingDialog: ViewAnimator? = null

    private var appraiseDialog: LessonAppraiseDialog? = null

    override val bindingInflater: (LayoutInflater) -> CourseStrokeLessonReportActivityBinding
        get() = CourseStrokeLessonReportActivityBinding::inflate

    /**
     * Reacts to one-off effects from the view model rather than to persistent state.
     */
    override fun renderViewEffect(effect: ClockInReportState) {
        when (effect) {
            is ClockInReportState.Counted -> {
                AudioPlayerManager.playRawResource(effect.count)
            }

            is ClockInReportState.Checked -> {
                showAppraiseDialog()
            }

            is ClockInReportState.Appraise -> {
                // The screen is finished before the director is called, and endReached is set to
                // true only when the effect says appraisal is not enabled.
                finish()

                if (!effect.enabled) {
                    StrokeCourseDirector.endReached = true
                }

                StrokeCourseDirector.showLessonAppraise(
                    "stroke-lesson-report",
                    effect.courseId,
                    effect.lessonId,
                    true
                )
            }

            is ClockInReportState.Loaded -> {
                // A non-null report is serialized to JSON, Base64-encoded unless it already is,
                // and passed to the reward route; the screen finishes either way.
                if (effect.report != null) {
                    val json = SerializationExporter.toJson(effect.report)
                        .encodeBase64IfPlain()!!
                    AppRoutes.ClockInRoute.ClockInRewardRoute.openReward("stroke-lesson-report", json, "")
                }
                finish()
            }
        }
    }

    override fun observeViewStateCustom() {
    }

    override fun onNormalBackPressed() {
        // disabled
    }

    /**
     * A report that is null, from a blank extra or one that decodes to nothing, makes the screen
     * close rather than submit.
     */
    private fun initVm() {
        val report = parseReport()
        if (report != null) {
            viewModel.process(
                StrokeLessonReportEvent.Submitted(
                    courseId,
                    lessonId,
                    reportId,
                    report,
                    isAppraiseEnable
                )
            )
        } else {
            "initVm: report is null, finish".logWarning(tag)

            finish()
        }
    }

    private fun loadCoinIcons() {
        ImageLoader.with(this).load(R.drawable.ic_ixrotor_coin_28).into(binding.creditCoinIcon)
        ImageLoader.with(this).load(R.drawable.ic_ixrotor_coin_28).into(binding.comboCoinIcon)
    }

    @SuppressLint("SetTextI18n")
    private fun showGrade(grade: Int) {
        binding.gradeText.text = gradeStringRes(grade).getStringResource()
        ImageLoader.with(this).load(GradeIcons.iconFor(grade)).into(binding.grade)
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.cancel()
        loadingDialog = null
    }

    override fun showLoading(show: Boolean, disabledEvents: Boolean) {
        super.showLoading(show, disabledEvents)

        // The report group is hidden while show is false, and isInvisible keeps its layout space.
        binding.reportGroup.isInvisible = !show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initVm, because parseReport reads the injected strokeLessonReport.
        RouterExt.inject(this)

        hideTitleBar()
        setStatusBarColor(Color.TRANSPARENT)

        // bg
        ImageLoader.with(this).load(R.drawable.bg_full).into(binding.bg)

        loadCoinIcons()

        // 评价课程
        binding.appraiseLesson.setDebouncingClick {
            // The appraise button sends Retry, and the continue button below sends Cancelled;
            // debouncing drops repeated quick taps.
            viewModel.process(
                StrokeLessonReportEvent.Retry
            )
        }
        // 继续学习
        binding.continueStudy.setDebouncingClick {
            viewModel.process(
                StrokeLessonReportEvent.Cancelled
            )
        }

        initVm()
    }

    override fun onDestroy() {
        // Cancels any running coin animation before the base class tears the screen down.
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Returns null at either guard: a blank extra, or a decode result that is null or blank.
     * Otherwise the JSON helper decodes the text into the entity.
     */
    fun parseReport(): StrokeLessonReportEntity? {
        if (strokeLessonReport.isBlank()) {
            return null
        }

        val json = strokeLessonReport.decodeBase64IfEncoded()
        if (json.isNullOrBlank()) {
            return null
        }

        return Formatter.getJsonHelper().decode<StrokeLessonReportEntity>(json)
    }

    /**
     * Gives the base class reportMask as the view it uses for its stateful content.
     */
    override fun provideStatefulContent(): View = binding.reportMask

    override fun onContent(mergedData: StrokeLessonReportEntity, data: StrokeLessonReportEntity?, refresh: Boolean) {
        super.onContent(mergedData, data, refresh)

        // Null or blank values are shown as zero: a null duration becomes 0 and a blank
        // accuracyRate becomes "0".
        showGrade(mergedData.evaluateCode)

        updateCounts(
            mergedData.studyDuration ?: 0, mergedData.hanziCount,
            mergedData.accuracyRate?.takeIf { it.isNotBlank() } ?: "0", mergedData.expCount,
            mergedData.coinCount
        )
    }

    fun showAppraiseDialog() {
        // Dismisses any earlier dialog so that at most one is open at a time.
        appraiseDialog?.dismissAllowingStateLoss()

        // The dialog's callback wraps the chosen value in a one-item list and sends it with the
        // level and the feedback text.
        appraiseDialog = LessonAppraiseDialog(true) { level, value, feedback ->
            viewModel.process(
                StrokeLessonReportEvent.Feedback(
                    true,
                    listOf(value),
                    level,
                    feedback,
                    emptyList()
                )
            )
        }
        appraiseDialog!!.show(this)
    }

    /**
     * Grades of 5 and above share the top string, and anything below 2 falls to grade_1. For
     * example, 7 gives grade_5, and 0 or -1 gives grade_1.
     */
    fun gradeStringRes(grade: Int): Int {
        return when {
            grade >= 5 -> {
                R.string.course_stroke_lesson_report_grade_5
            }

            grade == 4 -> {
                R.string.course_stroke_lesson_report_grade_4
            }

            grade == 3 -> {
                R.string.course_stroke_lesson_report_grade_3
            }

            grade == 2 -> {
                R.string.course_stroke_lesson_report_grade_2
            }

            else -> {
                R.string.course_stroke_lesson_report_grade_1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCounts(
        duration: Long,
        hanzi: Int,
        percent: String,
        exp: Int,
        coin: Int
    ) {
        // ！先更新， 然后执行coin的动画

        binding.experience.text = "EXP+${exp}"

        // The number and its unit label both come from the same duration value; the hanzi lines
        // below work the same way.
        binding.duration.text = duration.toString()
        binding.durationUnit.text = duration.formatMinuteUnit()

        binding.hanzi.text = hanzi.toString()
        binding.hanziUnit.text = hanzi.charUnitText()

        binding.percent.text = percent


        // Runs in lifecycleScope, so the delayed animation is dropped if the activity is
        // destroyed. Any earlier animator is cancelled first, so repeated content updates don't
        // stack animations.
        lifecycleScope.launch {
            delay(2000)
            loadingDialog?.cancel()
            // animator
            loadingDialog = ReportCoinRender.renderCoinAnimator(
                binding.creditCoinText, binding.comboCoinText,
                binding.coinRoot, binding.comboRoot, binding.vipDouble,
                combo, comboCoins,
                doubleReward, coin,
                startCallback = { bindRootAppraise() },
                endCallback = { bindRootContinue() })
        }
    }

    /**
     * The start callback waits until the root view is laid out, then sends Idle.
     */
    private fun bindRootAppraise() {
        val bean = binding.root
        MainThreadUtils.runWhenLaidOut(bean) {
            sendAppraiseEvent()
        }
    }

    /**
     * The end callback waits for layout in the same way and then sends Submitting.
     */
    private fun bindRootContinue() {
        val bean = binding.root
        MainThreadUtils.runWhenLaidOut(bean) {
            sendContinueEvent()
        }
    }


    private fun sendAppraiseEvent() {
        viewModel.process(
            StrokeLessonReportEvent.Idle
        )
    }


    private fun sendContinueEvent() {
        viewModel.process(
            StrokeLessonReportEvent.Submitting
        )
    }
}
