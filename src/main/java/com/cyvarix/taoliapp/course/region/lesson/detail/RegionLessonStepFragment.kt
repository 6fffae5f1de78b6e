/*
 * Base fragment for each lesson step screen. Route arguments are injected in onCreate. The packed
 * channel integer is split through LessonFlags into a step count and a stage flag, which drive the
 * step checks and the progress header. onViewCreated binds the progress layout and sizes its bar,
 * so setupProgress must run after it. The activity-scoped view model is shared by all fragments of
 * the same activity, and progress keeps the last seek bar percentage.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.lesson.LessonStage
import app.lesson.LessonStep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailLayoutProgressBinding
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlin.math.roundToInt
import app.region.LessonFlags
import app.route.RouterExt
import app.common2.Formatter

abstract class RegionLessonStepFragment<VB : ViewBinding, STATE, EFFECT, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> : MviFragment2<VB, STATE, EFFECT, EVENT, VM>() {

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
     * Holds a serialized RegionLessonEntity, possibly Base64-encoded, which only
     * getOralLessonEntity reads.
     */
    @Autowired(name = "oral_lesson")
    @JvmField
    var oralLesson: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var requestId: String = ""

    @Autowired(name = "channel")
    @JvmField
    var channel: Int = 0

    @Autowired(name = "is_en_video")
    @JvmField
    var isEnVideo: Boolean = true

    @Autowired(name = "video_speed")
    @JvmField
    var videoSpeed: Float = 1.0F

    val lessonViewModel: RegionLessonDetailViewModel by activityViewModels()

    /**
     * Stays -1 until updateProgressFromSeekBar first runs. After that it is a rounded percentage,
     * and only this class can write it.
     */
    var progress: Int = -1
        private set

    fun getTotalSteps(): Int {
        return LessonFlags.lowByte(channel)
    }

    fun getStepFlags(): Int {
        return LessonFlags.episodeType(channel)
    }

    /**
     * Returns null when oralLesson is blank or decodes to blank text. Otherwise it decodes Base64
     * where needed and deserializes the result as RegionLessonEntity. Each call decodes and parses
     * again, because nothing is cached.
     */
    fun getOralLessonEntity(): RegionLessonEntity? {
        return if (!oralLesson.isNullOrBlank()) {
            oralLesson.decodeBase64IfEncoded()?.takeIf { !it.isBlank() }?.let {
                Formatter.serializer().decodeType<RegionLessonEntity>(
                    it,
                    object : TypeToken<RegionLessonEntity>() {}.type
                )
            }
        } else {
            null
        }
    }

    /**
     * Only the teach stage is checked, and every other stage counts as matching. A missing entity,
     * episode or chapter list counts as 0. For example, 4 chapters give lastIndex 3, which matches
     * only a step count of 3.
     */
    fun isChapterCountMatching(): Boolean {
        if (!isSecondStep()) return true
        return (getOralLessonEntity()?.teachEpisode?.chapters?.lastIndex ?: 0) == getTotalSteps()
    }

    // Step flags: 65536, 131072, 262144 and 524288 mark the four lesson steps
    fun isFirstStep(): Boolean {
        return LessonStage.Companion.PREVIEW == getStepFlags()
    }

    fun isSecondStep(): Boolean {
        return LessonStage.Companion.TEACH == getStepFlags()
    }

    fun isThirdStep(): Boolean {
        return LessonStage.Companion.USE == getStepFlags()
    }

    /**
     * A hook that does nothing by default and that subclasses may override.
     */
    open fun onVideoStateChanged(newState: Boolean) {}

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBinding: CourseRegionLessonDetailLayoutProgressBinding

    /**
     * An indicator whose stage value is at or below level is shown, and one strictly below level
     * also gets the selected drawable. Indicators above level are INVISIBLE, so they keep their
     * layout space. For example, with level 2: i=1 is ticked, i=2 is visible with no image, and
     * i=3 is hidden.
     */
    private class IndicatorUpdater(private val level: Int) {
        fun updateIndicator(ind: ImageView, i: Int) {
            if (level >= i) {
                ind.visibility = View.VISIBLE
                ind.setImageResOrClear(
                    if (level > i) R.drawable.ic_ind_selected_48_f8cb5b else null
                )
            } else {
                ind.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reads the stage from the channel argument, not from the field. It needs progressBinding to
     * be set already.
     */
    fun setupProgress(channel: Int) {
        val level = LessonFlags.episodeType(channel)
        when (LessonFlags.getIntValue(channel)) {
            // These lesson types show no step progress
            LessonStep.Companion.STEP_1, LessonStep.Companion.STEP_3 -> {
                progressBinding.progressGroup.visibility = View.INVISIBLE
                return
            }
        }

        // Posted with a 100 ms delay on the group's own queue, so the indicators are updated later
        // and not during this call.
        progressBinding.progressGroup.postDelayed({
            progressBinding.progressGroup.visibility = View.VISIBLE
            val updater = IndicatorUpdater(level)
            updater.updateIndicator(progressBinding.progressState1, LessonStage.Companion.PREVIEW)
            updater.updateIndicator(progressBinding.progressState2, LessonStage.Companion.TEACH)
            updater.updateIndicator(progressBinding.progressState3, LessonStage.Companion.USE)
            updater.updateIndicator(progressBinding.progressState4, LessonStage.Companion.END)
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated, which reads the injected channel
        // through getStepFlags.
        RouterExt.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化进度条
        val progressBinding = CourseRegionLessonDetailLayoutProgressBinding.bind(binding.root)
        progressBinding.progressTotal.max = RegionLessonDetailLayout.getContentWidth()
        // Stages already passed fill the bar: 0 for preview or any other stage, the avatar size
        // for teach, and the avatar size plus the middle width for use.
        progressBinding.progressTotal.progress = when (getStepFlags()) {
            LessonStage.Companion.TEACH -> RegionLessonDetailLayout.getAvatarSize()
            LessonStage.Companion.USE -> RegionLessonDetailLayout.getAvatarSize() + RegionLessonDetailLayout.getMiddleWidth()
            else -> 0
        }
        // The field is assigned only after the bar is configured.
        this.progressBinding = progressBinding
        BarUtils.addMarginTopEqualStatusBarHeight(progressBinding.progressAnchor1)
    }

    fun updateProgressFromSeekBar(seekBar: SeekBar) {
        // For example, progress 37 with max 120 gives 30.83, which rounds to 31. A max of 0 or
        // less yields 0, so the code never divides by it.
        progress = if (seekBar.max > 0) {
            (seekBar.progress * 1F / seekBar.max * 100).roundToInt()
        } else {
            0
        }
    }
}
