/*
 * Hosts a region lesson one step at a time. ARouter injects the route extras, and onCreate sends
 * them to the view model as Initialized, together with the decoded oral lesson. Whenever the
 * state's channel tuple and request id are observed, the matching step fragment is swapped into
 * the container. View model effects drive the exit flow: Idle finishes the activity, while Loading
 * pauses the current fragment's video, shows the practice loading overlay and opens an exit dialog
 * whose buttons send Pause or Replay back. The back key sends Resume instead of finishing
 * directly.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import android.os.Bundle
import com.cyvarix.taoliapp.fx.common.util.logd
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import app.common2.Formatter
import app.course2.createEvaluateExitDialog
import app.region.LessonFlags
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent

@Route(
    path = "/app/course/region/lesson/detail",
    extras = 1
)
class RegionLessonDetailActivity :
    MviActivity2<CourseRegionLessonDetailActivityBinding, RegionLessonDetailState, RegionLessonState,
            RegionLessonEvent, RegionLessonDetailViewModel>() {
    /**
     * Each field is filled from the route extra named in its annotation when
     * RouterExt.injectActivity runs in onCreate; until then it holds its initial value.
     */
    @Autowired(
        name = "course_id"
    )
    @JvmField
    var courseId: String = ""

    @Autowired(
        name = "unit_id"
    )
    @JvmField
    var unitId: String = ""

    @Autowired(
        name = "unit_index"
    )
    @JvmField
    var unitIndex: Int = 0

    @Autowired(
        name = "lesson_id"
    )
    @JvmField
    var lessonId: String = ""

    @Autowired(
        name = "lesson_index"
    )
    @JvmField
    var lessonIndex: Int = 0

    @Autowired(
        name = "is_last_lesson"
    )
    @JvmField
    var isLastLesson: Boolean = false

    @Autowired(
        name = "oral_lesson"
    )
    /**
     * Passed through decodeBase64IfEncoded and parsed by parseOralLesson, and the raw string is
     * also handed unchanged to every step fragment built in renderContainerContent.
     */
    @JvmField
    var oralLesson: String = ""

    @Autowired(
        name = "channel"
    )
    /**
     * Only the Initialized event uses this channel; rendering reads the channel from view state
     * instead.
     */
    @JvmField
    var channel: Int = 0

    private val logTag: String = "RegionLessonDetailActivity"

    /**
     * Both view models come from this activity's own store and are created on first access, not at
     * construction.
     */
    private val viewModelLazy =
        ViewModelLazy(RegionLessonDetailViewModel::class, { viewModelStore },
            { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    private val practiceBridgeLazy =
        ViewModelLazy(PracticeBridgeViewModel::class, { viewModelStore },
            { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    private val createdAtMillis = TimeUtils.getNowMills()
    private val practiceBridgeViewModel: PracticeBridgeViewModel
        get() = practiceBridgeLazy.value
    /**
     * Set only when the built fragment is a RegionLessonStepFragment; while it is null, the video
     * calls in the dialog flow are skipped.
     */
    private var currentFragment: RegionLessonStepFragment<*, *, *, *, *>? =
        null

    override val viewModel: RegionLessonDetailViewModel
        get() = viewModelLazy.value

    override val bindingInflater: (LayoutInflater) -> CourseRegionLessonDetailActivityBinding
        get() = CourseRegionLessonDetailActivityBinding::inflate


    /**
     * Returns null when the extra is blank or when decoding yields null or a blank string;
     * otherwise the JSON is parsed into RegionLessonEntity using an explicit TypeToken for the
     * target type.
     */
    fun parseOralLesson(): RegionLessonEntity? {
        return if (!this.oralLesson.isNullOrBlank()) {
            this.oralLesson.decodeBase64IfEncoded()?.takeIf { it.isNotBlank() }?.let {
                Formatter.jsonHelper().decodeType<RegionLessonEntity>(
                    it, object :
                        TypeToken<RegionLessonEntity>() {}.type
                )
            }
        } else null
    }

    override fun renderViewEffect(effect: RegionLessonState) {
        when (effect) {
            RegionLessonState.Idle -> {
                // 完成退出
                finish()
            }

            RegionLessonState.Loading -> {
                this.currentFragment?.onVideoStateChanged(false)
                practiceBridgeViewModel.process(PracticeEvent.ShowLoading)

                // The negative button is the Exit choice and the positive button the
                // Keep-practising choice, matching the two handlers in the companion.
                createEvaluateExitDialog(
                    tag = logTag,
                    negativeClick = { onDialogConfirm(this) },
                    positiveClick = { onDialogCancel(this) },
                ).show(activity = this)
            }
        }
    }

    override fun observeViewStateCustom() {
        observeRenderState()
    }


    private fun observeRenderState() {
        // Maps each state to channelTuple and requestId; only the tuple's second element is passed
        // on as the channel.
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = RegionLessonDetailState::channelTuple,
            propB = RegionLessonDetailState::requestId,
            action = { (_, c), rId ->
                renderContainerContent(c, rId)
            }
        )
    }

    private fun renderContainerContent(channel: Int, requestId: String) {
        // A channel of 0 is logged as unknown and skipped, leaving the current fragment and
        // currentFragment as they were.
        if (channel == 0) {
            "renderContainerContent: unknown channel and ignore".logd(logTag)
            return
        }
        // With no state yet, autoplay defaults to true and playback speed to 1.0x.
        val isAutoPlay = viewModel.viewState.value?.isAutoPlay ?: true
        val playbackSpeedX = viewModel.viewState.value?.playbackSpeed ?: 1.0f
        val channelFlag = LessonFlags.routePath(channel)
        val fragment = AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonDetailRoute.buildFragment(
            step = channelFlag,
            courseId = this.courseId,
            unitId = this.unitId,
            unitIndex = this.unitIndex,
            lessonId = this.lessonId,
            lessonIndex = this.lessonIndex,
            isLastLesson = this.isLastLesson,
            oralLesson = this.oralLesson,
            channel = channel,
            requestId = requestId,
            isAutoPlay = isAutoPlay,
            videoSpeed = playbackSpeedX,
        )
        // A null from buildFragment keeps the previous fragment in the container, and
        // currentFragment is not updated.
        if (fragment == null) return
        // commitAllowingStateLoss lets the swap go through even after state has been saved, where
        // a plain commit would throw; the replace may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commitAllowingStateLoss()
        currentFragment = fragment as? RegionLessonStepFragment<*, *, *, *, *>
    }


    /**
     * Back is sent to the view model as Resume instead of finishing; leaving goes through the Idle
     * effect.
     */
    override fun onNormalBackPressed() {
        viewModel.process(RegionLessonEvent.Resume)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before Initialized is built, or the event would carry the fields'
        // defaults.
        RouterExt.injectActivity(this)
        enableFullScreen()
        hideTitleBar()
        viewModel.process(
            RegionLessonEvent.Initialized(
                courseId = this.courseId,
                unitId = this.unitId,
                unitIndex = this.unitIndex,
                lessonId = this.lessonId,
                lessonIndex = this.lessonIndex,
                isLastLesson = this.isLastLesson,
                lesson = parseOralLesson(),
                channel = this.channel,
            )
        )
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Keeps the display awake while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private companion object {

        /**
         * Confirm (Exit) undoes the Loading side effects, resuming video and hiding the overlay,
         * then sends Pause to the view model, which leaves the lesson.
         */
        fun onDialogConfirm(self: RegionLessonDetailActivity) {
            self.currentFragment?.onVideoStateChanged(true)
            self.practiceBridgeViewModel.process(PracticeEvent.HideLoading)
            self.viewModel.process(RegionLessonEvent.Pause)
        }

        /**
         * Cancel (Keep practising) only sends Replay; video and overlay are left as Loading set
         * them.
         */
        fun onDialogCancel(self: RegionLessonDetailActivity) {
            self.viewModel.process(RegionLessonEvent.Replay)
        }
    }
}
