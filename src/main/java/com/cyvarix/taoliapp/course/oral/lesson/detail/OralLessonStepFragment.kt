/*
 * Base fragment for the steps of an oral lesson, generic over binding, state, effect, event and
 * view model. The route arguments fill the @Autowired fields in onCreate. After that, channel
 * gives the stage, the chapter count and what the progress bar shows. onViewCreated binds the
 * progress layout from the root view and sets the bar's fill, and only after that can
 * setupProgress update the four stage indicators. The seek bar's position is kept as a rounded
 * percentage, and a view model scoped to the activity is shared with the host.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.lesson.LessonStage
import app.lesson.LessonStep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailLayoutProgressBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlin.math.roundToInt
import app.lesson.LessonRoute
import app.course2.decodeOralLesson
import app.route.RouterExt

abstract class OralLessonStepFragment<VB : ViewBinding, STATE, EFFECT, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> :
    MviFragment2<VB, STATE, EFFECT, EVENT, VM>() {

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

    @Autowired(name = "oral_lesson")
    @JvmField
    var oralLesson: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var _requestId: String = ""

    @Autowired(name = "channel")
    @JvmField
    var channel: Int = 0

    @Autowired(name = "is_en_video")
    @JvmField
    var isEnVideo: Boolean = true

    @Autowired(name = "video_speed")
    @JvmField
    var videoSpeed: Float = 1.0f

    /**
     * Set at the end of onViewCreated, so calling setupProgress before that throws.
     */
    lateinit var progressBinding: CourseOralLessonDetailLayoutProgressBinding

    /**
     * Scoped to the host activity, so sibling step fragments get the same instance.
     */
    val lessonDetailViewModel: OralLessonDetailViewModel by activityViewModels()

    // SeekBar 进度百分比，未设置时为 -1
    private var seekPercent = -1

    /**
     * No-op hook that subclasses override to react to playback changes.
     */
    open fun handleVideoPlayState(isPlaying: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields. It runs before onViewCreated, which reads channel through
        // getStage.
        RouterExt.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress views must be inside this fragment's own root layout.
        val progressBinding = CourseOralLessonDetailLayoutProgressBinding.bind(binding.root)
        with(progressBinding) {
            progressTotal.max = OralLessonDetailLayout.getContentWidth()
            // 按当前阶段设置已完成部分的进度
            progressTotal.progress = when (getStage()) {
                // The fill is in the same units as the content width. If the avatar size were 40
                // and the middle width 200, TEACH would fill 40 and USE would fill 240.
                LessonStage.Companion.TEACH -> OralLessonDetailLayout.getAvatarSize()
                LessonStage.Companion.USE -> OralLessonDetailLayout.getAvatarSize() + OralLessonDetailLayout.getMiddleWidth()
                else -> 0
            }
        }
        this.progressBinding = progressBinding

        BarUtils.addMarginTopEqualStatusBarHeight(progressBinding.progressAnchor1)
    }

    fun getChapterCount(): Int {
        return LessonRoute.lowByte(channel)
    }

    fun getStage(): Int {
        return LessonRoute.resolveCategory(channel)
    }

    fun getLessonEntity(): OralLessonEntity? {
        // Decodes the string again on each call; nothing is cached.
        return decodeOralLesson(oralLesson)
    }

    /**
     * 第二关时比较章节列表的最后下标与 [getChapterCount]，其余阶段返回 true
     */
    fun isChaptersComplete(): Boolean {
        return if (isStageTwo()) {
            val lessonEntity = getLessonEntity()
            // A null entity or missing chapters gives 0, and an empty list gives -1. With three
            // chapters, lastIndex is 2, so the result is true only when getChapterCount() returns
            // 2.
            val chapters = lessonEntity?.teachEpisode?.chapters?.lastIndex ?: 0
            chapters == getChapterCount()
        } else {
            true
        }
    }

    fun isStageOne(): Boolean {
        return getStage() == LessonStage.Companion.PREVIEW
    }

    fun isStageTwo(): Boolean {
        return getStage() == LessonStage.Companion.TEACH
    }

    fun isStageThree(): Boolean {
        return getStage() == LessonStage.Companion.USE
    }

    fun onSeekBarChanged(seekBar: SeekBar) {
        // With max 0, 0f/0 would be NaN and roundToInt would throw, so that case returns 0.
        seekPercent = if (seekBar.max > 0) {
            (seekBar.progress * 1.0f / seekBar.max * 100).roundToInt()
        } else {
            0
        }
    }

    /**
     * Returns -1 until onSeekBarChanged has run once.
     */
    fun getSeekPercent() = seekPercent

    /**
     * Works from the channel argument, not the injected field.
     */
    fun setupProgress(channel: Int) {
        val category = LessonRoute.resolveCategory(channel)
        when (LessonRoute.toIntValue(channel)) {
            LessonStep.Companion.STEP_1, LessonStep.Companion.STEP_3 -> {
                // Invisible rather than gone, so the group keeps its space in the layout.
                progressBinding.progressGroup.isInvisible = true
                return
            }
        }
        // The update runs 100 ms later, so these views must still exist at that point.
        progressBinding.progressGroup.postDelayed({
            progressBinding.progressGroup.isVisible = true

            val updater = IndicatorUpdater(category)
            updater(progressBinding.progressState1, LessonStage.Companion.PREVIEW)
            updater(progressBinding.progressState2, LessonStage.Companion.TEACH)
            updater(progressBinding.progressState3, LessonStage.Companion.USE)
            updater(progressBinding.progressState4, LessonStage.Companion.END)

        }, 100)
    }

    /**
     * Compares the stage passed to the constructor with each indicator's stage. In invoke, the
     * parameter step hides the field, which is why this.step refers to the constructor value.
     */
    class IndicatorUpdater(private val step: Int) : (ImageView, Int) -> Unit {

        override fun invoke(ind: ImageView, step: Int) {
            updateIndicator(ind, step)
        }

        private fun updateIndicator(ind: ImageView, step: Int) {
            // Example with constructor stage 2: indicator stage 3 is hidden, stage 1 gets the
            // selected drawable, and stage 2 stays visible with null passed as its image.
            if (this.step < step) {
                ind.isInvisible = true
                return
            }
            ind.isVisible = true
            ind.setImageResOrClear(
                if (this.step > step) {
                    R.drawable.ic_ind_selected_48_f8cb5b
                } else {
                    null
                }
            )
        }
    }
}
