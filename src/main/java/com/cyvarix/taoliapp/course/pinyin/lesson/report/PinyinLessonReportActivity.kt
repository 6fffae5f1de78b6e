/*
 * Shows the result screen after a pinyin lesson. Route arguments are injected into the fields, and
 * the encoded report is decoded and sent to the view model as an UpdateReport event. When content
 * arrives, the screen fills in the grade, accuracy, experience and an animated coin reward. The
 * continue button sends SaveReport, and a ShareReport effect closes this screen and goes back to
 * the lesson list. The running reward animation is kept in a field so that a new render or the
 * screen's destruction can cancel it.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

import app.pinyin.analytics.PinyinTrack
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.pinyin.lesson.list.PinyinLessonListActivity
import com.cyvarix.taoliapp.databinding.CoursePinyinLessonReportActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.mvi.lce.LceMviActivity2
import com.github.florent37.viewanimator.ViewAnimator
import image.ImageLoader
import report.GradeIcons
import app.course2.ReportCoinRender
import app.course2.decodePinyinLessonReport
import app.route.AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonListRoutes
import app.route.injectActivity

@Route(path = "/app/course/pinyin/report")
class PinyinLessonReportActivity : LceMviActivity2<
    CoursePinyinLessonReportActivityBinding,
    PinyinLessonReportEntity,
    PinyinLessonReportState,
    PinyinLessonAction,
    PinyinLessonEvent,
    PinyinLessonReportViewModel
    >() {

    // The route-argument fields keep these defaults (empty strings, zero, false) until
    // injectActivity copies in the values passed with the route.
    @JvmField
    @Autowired(name = "id")
    var id = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId = ""

    @JvmField
    @Autowired(name = "video_id")
    var videoId = ""

    @JvmField
    @Autowired(name = "report_id")
    var reportId = ""

    @JvmField
    @Autowired(name = "pinyin_lesson_report")
    var pinyinLessonReport = ""

    @JvmField
    @Autowired(name = "combo")
    var combo: Int = 0

    @JvmField
    @Autowired(name = "combo_coins")
    var comboCoins: Int = 0

    @JvmField
    @Autowired(name = "doubleReward")
    var doubleReward: Boolean = false

    override val bindingInflater: (LayoutInflater) -> CoursePinyinLessonReportActivityBinding
        get() = CoursePinyinLessonReportActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideTitleBar()
        setStatusBarColor(0)
        // This must come before the UpdateReport event, because that event reads the injected
        // fields; called any later, it would send empty ids and an empty encoded report.
        injectActivity()
        viewModel.process(
            PinyinLessonEvent.UpdateReport(
                courseId = id,
                lessonId = lessonId,
                videoId = videoId,
                reportId = reportId,
                report = decodePinyinLessonReport(pinyinLessonReport)
            )
        )
        ImageLoader.with(this)
            .load(R.drawable.course_pinyin_report_bg_img)
            .into(binding.bg)
        ImageLoader.with(this).load(R.drawable.ic_ixrotor_coin_28).into(binding.creditCoinIcon)
        ImageLoader.with(this).load(R.drawable.ic_ixrotor_coin_28).into(binding.comboCoinIcon)
        // Debounced so that rapid taps on continue do not send SaveReport several times in a row.
        binding.continueStudy.setDebouncingClicks {
            viewModel.process(PinyinLessonEvent.SaveReport)
        }
    }

    override fun onDestroy() {
        releaseRewardAnimation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PinyinTrack.trackReportView(id, lessonId, videoId)
    }

    // Left empty, so this screen adds no handling of its own for a normal back press.
    override fun onNormalBackPressed() {
    }

    override fun observeViewStateCustom() {
    }

    override fun renderViewEffect(effect: PinyinLessonAction) {
        when (effect) {
            is PinyinLessonAction.ShareReport -> {
                // Closes the report first, then looks for a lesson list in the activity stack.
                // With none, it opens one for the effect's course id. Otherwise finishToActivity
                // with false finishes the activities above the list and keeps the list itself
                // open.
                finish()
                val activityCount = ActivityUtils.getActivityList().count { activity ->
                    activity.javaClass == PinyinLessonListActivity::class.java
                }
                if (activityCount == 0) {
                    PinyinLessonListRoutes.open(effect.courseId)
                } else {
                    ActivityUtils.finishToActivity(PinyinLessonListActivity::class.java, false)
                }
            }
        }
    }

    override fun onContent(
        mergedData: PinyinLessonReportEntity,
        rawData: PinyinLessonReportEntity?,
        forceRefresh: Boolean,
    ) {
        super.onContent(mergedData, rawData, forceRefresh)
        showGrade(mergedData.evaluateCode)
        // A blank accuracy rate, such as "" or "  ", is shown as "0" instead of empty text.
        val percent = mergedData.accuracyRate.takeIf { it.isNotBlank() } ?: "0"
        renderResultStats(
            percent = percent,
            exp = mergedData.expCount,
            coinCount = mergedData.coinCount
        )
    }

    override fun provideStatefulContent(): View {
        return binding.reportMask
    }

    override fun showLoading(isLoading: Boolean, showFullPage: Boolean) {
        super.showLoading(isLoading, showFullPage)
        // The report group is visible only while loading; otherwise it is invisible but keeps its
        // layout space.
        binding.reportGroup.isInvisible = !isLoading
    }

    // Holds the current coin animator so that it can be cancelled on re-render or destroy.
    private var rewardAnimation: ViewAnimator? = null

    @SuppressLint("SetTextI18n")
    private fun renderResultStats(percent: String, exp: Int, coinCount: Int) {
        binding.percent.text = percent
        binding.exp.text = "$exp"
        // Cancels the previous animator before building a new one, so repeated onContent calls do
        // not run two animations on the same coin views.
        rewardAnimation?.cancel()
        rewardAnimation = ReportCoinRender.renderCoinAnimator(
            creditTextView = binding.creditCoinText,
            comboTextView = binding.comboCoinText,
            coinRoot = binding.coinRoot,
            comboRoot = binding.comboRoot,
            vipTextView = binding.vipDouble,
            comboCount = combo,
            comboCoinCount = comboCoins,
            isComboDoubleReward = doubleReward,
            coinCount = coinCount,
            startCallback = {
                MainThreadUtils.runWhenLaidOut(binding.root) {
                    // The coin sound request waits until the root view has been laid out after the
                    // animation starts.
                    viewModel.process(PinyinLessonEvent.PlayCoinSound)
                }
            }
        )
    }

    // Called from onDestroy before super, so the animator no longer drives views once the activity
    // is torn down.
    private fun releaseRewardAnimation() {
        rewardAnimation?.cancel()
        rewardAnimation = null
    }

    @SuppressLint("SetTextI18n")
    private fun showGrade(evaluateCode: Int) {
        // GradeIcons picks the grade image from the evaluate code.
        ImageLoader.with(this).load(GradeIcons.iconFor(evaluateCode)).into(binding.grade)
    }

    // Created lazily and scoped to this activity; it is first used in onCreate, after
    // super.onCreate.
    override val viewModel: PinyinLessonReportViewModel by viewModels()
}
