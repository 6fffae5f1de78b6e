/*
 * Shared base for every step screen of a stroke lesson. It receives a course id, a lesson id and a
 * possibly Base64-encoded lesson JSON through router injection, and draws a common progress header
 * inside the subclass's own root view. Once the view is created, the header is bound, the total
 * bar is sized from StrokeCourseDirector and the four step indicators are styled by comparing step
 * indexes with getStepName(). Subclasses report playback either through updateProgress, which maps
 * milliseconds onto the total bar, or through updateProgressFromSeekBar, which stores a rounded
 * percentage.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import app.route.RouterExt
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.BarUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonDetailLayoutProgressBinding
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.ux.UxResources
import stroke.StrokeCourseDirector
import kotlin.math.roundToInt
import app.common2.Formatter

/**
 * 笔顺演练 - 视频详情页 - 单步
 */
abstract class StrokeLessonStepFragment<VB, STATE, EFFECT, EVENT, VM> :
    MviFragment2<VB, STATE, EFFECT, EVENT, VM>()
    where
    VB : ViewBinding,
    EVENT : Any,
    VM : MviViewModel<STATE, EFFECT, EVENT> {

    // Scoped to the host activity, so all step fragments in that activity share one instance.
    val detailViewModel : StrokeLessonDetailViewModel by activityViewModels()

    @JvmField
    @Autowired(name = "course_id")
    var courseId: String = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: String = ""

    // Raw lesson payload; read it through parseStrokeLessonDetail rather than directly.
    @JvmField
    @Autowired(name = "stroke_lesson")
    var strokeLesson: String = ""

    // Returns null when the field is blank or when the decoded text is blank; otherwise it hands
    // the decoded text to the JSON helper. The local val shadows the field.
    fun parseStrokeLessonDetail(): StrokeLessonDetailEntity? {
        // 如果 strokeLesson 为空白，直接返回 null
        if (strokeLesson.isNullOrBlank()) return null

        // 如果 strokeLesson 转码后为空白
        val strokeLesson = strokeLesson.decodeBase64IfEncoded()
            .let { if (it.isNullOrBlank()) null else it }
            ?: return null

        // Json 转换
        return Formatter.jsonHelper().decode<StrokeLessonDetailEntity>(strokeLesson)
    }

    // Compared against route paths in setupProgress and setupTotalProgress; the preview path hides
    // the header, and any path other than write or practice starts the total bar at 0.
    abstract fun getStepName(): String

    // Assigned in onViewCreated; reading it earlier, for example calling updateProgress before the
    // view exists, throws UninitializedPropertyAccessException.
    lateinit var progressBinding : CourseStrokeLessonDetailLayoutProgressBinding

    /**
     * 当前单步播放进度百分比，未设置时为 -1
     */
    var progressPercent: Int = -1
        // Only updateProgressFromSeekBar writes it.
        private set

    /**
     * Fragment 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the @Autowired fields, which keep their empty defaults
        // until this call.
        RouterExt.injectFragment(this@StrokeLessonStepFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the progress layout onto the subclass's root, so every subclass layout must
        // contain these views.
        CourseStrokeLessonDetailLayoutProgressBinding
            .bind(binding.root)
            .also { progress ->
                progress.progressTotal.post {
                    // Posted to the bar's queue, so it runs after onViewCreated returns.
                    setupTotalProgress(progress, this@StrokeLessonStepFragment)
                }
            }.also { progressBinding = it }
        // Runs after the assignment above because it reads progressBinding.
        setupProgress(getStepName())

        BarUtils.addMarginTopEqualStatusBarHeight(progressBinding.progressAnchor1)
    }

    /**
     * 单步生命周期回调：进入、恢复、暂停、退出、可见性变化、销毁
     */

    fun onEnterStep() {}
    fun onResumeStep() {}
    fun onPauseStep() {}
    fun onExitStep() {}
    open fun onStepVisibilityChanged(visible: Boolean) {}
    fun onDestroyStep() {}

    private fun setupTotalProgress(
        progressBinding: CourseStrokeLessonDetailLayoutProgressBinding,
        step: StrokeLessonStepFragment<*, *, *, *, *>
    ) {
        // The director's content height becomes the bar's max, and the step picks the start. For
        // example, with left 200 and right 300, write starts at 200 and practice starts at 500.
        val stepAnchor = StrokeCourseDirector
        progressBinding.progressTotal.max = stepAnchor.contentHeight
        progressBinding.progressTotal.progress = when (step.getStepName()) {
            "/app/course/stroke/lesson-detail/write" -> {
                stepAnchor.leftPadding
            }
            "/app/course/stroke/lesson-detail/practice" -> {
                stepAnchor.leftPadding + stepAnchor.rightPadding
            }
            else -> 0
        }
    }

    /**
     * 进度条及各步骤图标
     *
     * 预览步骤隐藏进度条；其它步骤延迟 100ms 显示进度条，
     * 当前及之前的步骤为白色背景并显示图标，已完成的步骤显示选中图标，
     * 之后的步骤为灰色背景并隐藏图标
     */
    fun setupProgress(stepName: String) {
        if (stepName == "/app/course/stroke/lesson-detail/preview") {
            progressBinding.progressGroup?.visibility = View.INVISIBLE
        } else {
            // The body runs 100 ms later and reads progressBinding at that time.
            progressBinding.progressGroup.postDelayed({
                progressBinding.progressGroup?.visibility = View.VISIBLE
                val selectedIndex = StrokeCourseDirector.getStepIndex(stepName)
                // Example: with selectedIndex 2, an indicator at index 1 gets a white background
                // and the selected icon; index 2 gets white with null passed as the icon; index 3
                // gets gray and is hidden.
                fun setupInd(anchor: View, ind: ImageView, indStepName: String) {
                    val indIndex = StrokeCourseDirector.getStepIndex(indStepName)
                    ViewCompat.setBackground(
                        anchor,
                        DrawableCreator.Builder()
                            .setSolidColor(
                                if (selectedIndex >= indIndex) Color.WHITE else UxResources.colorGrayEeeef2
                            )
                            .setCornersRadius(dpToPxFloat(3))
                            .build()
                    )
                    if (selectedIndex >= indIndex) {
                        ind.visibility = View.VISIBLE
                        ind.setImageResOrClear(
                            if (selectedIndex > indIndex) R.drawable.ic_ind_selected_48_f8cb5b else null
                        )
                    } else {
                        ind.visibility = View.INVISIBLE
                    }
                }
                // 视频
                setupInd(
                    progressBinding.progressAnchor1,
                    progressBinding.progressState1,
                    "/app/course/stroke/lesson-detail/video"
                )

                // 书写
                setupInd(
                    progressBinding.progressAnchor2,
                    progressBinding.progressState2,
                    "/app/course/stroke/lesson-detail/write"
                )

                // 练习
                setupInd(
                    progressBinding.progressAnchor3,
                    progressBinding.progressState3,
                    "/app/course/stroke/lesson-detail/practice"
                )

                // 结束
                setupInd(
                    progressBinding.progressAnchor4,
                    progressBinding.progressState4,
                    "/app/course/stroke/lesson-detail/end"
                )

            }, 100)
        }
    }

    /**
     * 根据 seekBar 进度值，获取当前单步播放的时长百分比，赋值给 progressPercent 暂存
     * @param seekBar
     */
    fun updateProgressFromSeekBar(seekBar: SeekBar) {
        // A max of 0 or below yields 0 instead of dividing by zero. For example, progress 37 of
        // max 120 gives 30.83, which rounds to 31.
        progressPercent = if (seekBar.max <= 0) {
            0
        } else {
            (seekBar.progress * 1.0f / seekBar.max * 100).roundToInt()
        }
    }

    fun updateProgress(
        currentMs: Int,
        totalMs: Int,
    ) {
        val stepAnchor = StrokeCourseDirector
        // Mapping from milliseconds to a bar position is left entirely to
        // StrokeCourseDirector.getStepOffset for this step's name.
        progressBinding.progressTotal.progress = stepAnchor.getStepOffset(currentMs, totalMs, getStepName())
    }

}
