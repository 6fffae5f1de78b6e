/*
 * Runs an oral lesson screen that swaps one step fragment at a time into R.id.container. onCreate
 * first injects the route extras into the @Autowired fields, then packs them with the decoded
 * lesson into an Initialized event for the view model. The custom state observer rebuilds the step
 * fragment from the state's channel and requestId, and passes the route fields on to each
 * fragment. View-model effects either close the screen or pause the current step and open an exit
 * dialog whose choices are sent back as events.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import android.os.Bundle
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.viewModels

import app.course2.createEvaluateExitDialog
import app.course2.decodeOralLesson
import app.lesson.LessonRoute
import app.route.AppRoutes
import app.route.RouterExt

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent

@Route(path = "/app/course/ai/lesson/detail", extras = 1)
class OralLessonDetailActivity :
    MviActivity2<
            CourseOralLessonDetailActivityBinding, OralLessonDetailState,
            OralLessonStepEffect, OralLessonStepEvent,
            OralLessonDetailViewModel>() {
    private val tag = "OralLessonDetailActivity"

    /**
     * These route fields keep their defaults until RouterExt.injectActivity runs in onCreate, and
     * an absent extra leaves its default in place.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    @Autowired(name = "unit_index")
    @JvmField
    var unitIndex: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "lesson_index")
    @JvmField
    var lessonIndex: Int = 0

    @Autowired(name = "is_last_lesson")
    @JvmField
    var isLastLesson: Boolean = false

    /**
     * The encoded lesson is passed raw to every step fragment, and is decoded only through
     * oralLessonEntity.
     */
    @Autowired(name = "oral_lesson")
    @JvmField
    var oralLesson: String = ""

    @Autowired(name = "channel")
    @JvmField
    var channel: Int = 0

    /**
     * Replaced only when createFragment returns a fragment, so a null result keeps the previous
     * one. The effect handlers reach it with safe calls, so nothing happens while it is null.
     */
    private var currentStepFragment: OralLessonStepFragment<*, *, *, *, *>? = null

    private val createTime = TimeUtils.getNowMills()

    override val viewModel: OralLessonDetailViewModel by viewModels()

    val practiceBridgeViewModel: PracticeBridgeViewModel by viewModels()

    /**
     * The lesson is decoded again on every read, with no caching; onCreate reads it once for
     * Initialized.
     */
    val oralLessonEntity: OralLessonEntity?
        get() = decodeOralLesson(oralLesson)

    override val bindingInflater: (LayoutInflater) -> CourseOralLessonDetailActivityBinding =
        CourseOralLessonDetailActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before viewModel.process, because the Initialized event reads
        // these fields.
        RouterExt.injectActivity(this)

        enableFullScreen()
        hideTitleBar()

        viewModel.process(
            OralLessonStepEvent.Initialized(
                courseId = courseId,
                unitId = unitId,
                unitIndex = unitIndex,
                lessonId = lessonId,
                lessonIndex = lessonIndex,
                isLastLesson = isLastLesson,
                oralLesson = oralLessonEntity,
                channel = channel
            )
        )
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()

        // 屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * A back press sends Refresh and does not call finish here.
     */
    override fun onNormalBackPressed() {
        viewModel.process(OralLessonStepEvent.Refresh)
    }

    /**
     * 覆写监听ViewState变化，只监听频道和请求ID变化
     */
    override fun observeViewStateCustom() {
        renderContainerContent()
    }

    /**
     * The callback takes the second component of channelTuple as the channel and ignores the
     * first.
     */
    fun renderContainerContent() {
        viewModel.viewState.observeMapped2(
            this,
            OralLessonDetailState::channelTuple,
            OralLessonDetailState::requestId
        ) { (_, channel), requestId ->
            // 频道为0表示未知频道
            if (channel == 0) {
                "renderContainerContent: unknown channel and ignore".logd(tag)
            } else {
                // These values are read from the current state when the fragment is built, not
                // from the observed pair. If the state is null they fall back to autoplay on and
                // 1x speed.
                val isAutoPlay = this.viewModel.viewState.value?.autoPlay ?: true
                val playbackRate = this.viewModel.viewState.value?.playbackRate ?: 1f

                // The safe call skips the transaction and the field update when no fragment is
                // returned for this step path.
                AppRoutes.Course2.CourseAi.Oral.Lesson.createFragment(
                    step = LessonRoute.toRoutePath(channel),
                    courseId = courseId,
                    unitId = unitId,
                    unitIndex = unitIndex,
                    lessonId = lessonId,
                    lessonIndex = lessonIndex,
                    isLastLesson = isLastLesson,
                    oralLesson = oralLesson,
                    channel = channel,
                    requestId = requestId,
                    isAutoPlay = isAutoPlay,
                    videoSpeed = playbackRate,
                )?.apply {
                    // commitAllowingStateLoss lets the swap run even after the state has been
                    // saved, but then it may not survive recreation.
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.container, this)
                        .commitAllowingStateLoss()
                    // A fragment of another type leaves currentStepFragment null, so the later
                    // pause and resume calls do nothing.
                    currentStepFragment = this as? OralLessonStepFragment<*, *, *, *, *>
                }
            }
        }
    }

    override fun renderViewEffect(effect: OralLessonStepEffect) {
        when (effect) {
            // The ShowLoading effect closes this activity.
            OralLessonStepEffect.ShowLoading -> {
                finish()
            }

            OralLessonStepEffect.HideLoading -> {

                // Pause playback and the practice bridge before the dialog shows. Exit (the first
                // callback) reverses both and then sends Resume, which leaves the lesson.
                currentStepFragment?.handleVideoPlayState(false)
                practiceBridgeViewModel.process(PracticeEvent.ShowLoading)
                createEvaluateExitDialog(
                    tag,
                    {
                        currentStepFragment?.handleVideoPlayState(true)
                        practiceBridgeViewModel.process(PracticeEvent.HideLoading)
                        viewModel.process(OralLessonStepEvent.Resume)
                    },
                    {
                        // Keep practising (the second callback) only sends Pause; playback stays stopped.
                        viewModel.process(OralLessonStepEvent.Pause)
                    }).show(this)
            }
        }
    }
}
