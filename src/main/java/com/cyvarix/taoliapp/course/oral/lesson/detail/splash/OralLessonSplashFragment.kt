/*
 * Shows the splash before a lesson stage. It fills the headline, description, cover and icon from
 * the lesson entity and the stage flags, animates the cover, and passes both button taps to
 * lessonDetailViewModel. onCreate must send InitEvent so the view model's state holds the lesson
 * and flags, and observeViewModelState renders only once both are set. The stage flags reach the
 * view through the state's episode field, while the headline also reads getStage() directly.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import app.lesson.LessonStep
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepEvent
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepFragment
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralVideoTracker
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepSplashFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.hasFlag
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import app.common.BuildTypeManager
import app.lesson.LessonStage
import image.ImageLoader
import com.github.florent37.viewanimator.ViewAnimator

/**
 * Registered with ARouter under this path so the fragment can be created by path lookup.
 */
@Route(path = "/app/course/ai/lesson/detail/splash")
class OralLessonSplashFragment :
    OralLessonStepFragment<CourseOralLessonDetailStepSplashFragmentBinding, OralLessonSplashState, OralLessonSplashEffect, OralLessonSplashEvent, OralLessonSplashViewModel>() {

    val logTag: String = "OralLessonSplashFragment"

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralLessonDetailStepSplashFragmentBinding =
        CourseOralLessonDetailStepSplashFragmentBinding::inflate

    /**
     * viewModels() ties this view model to the fragment's own ViewModelStore, not the activity's.
     */
    override val viewModel: OralLessonSplashViewModel by viewModels()

    /**
     * Effects are ignored, since the effect type declares no cases in its file.
     */
    override fun renderViewEffect(effect: OralLessonSplashEffect) {}

    override fun observeViewStateCustom() {
        observeViewModelState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init
        getLessonEntity()?.let {
            // unitIndex goes in as episode, lessonIndex as sequence, isLastLesson as locked and
            // getStage() as flags.
            viewModel.process(
                OralLessonSplashEvent.InitEvent(
                    courseId = courseId,
                    unitId = unitId,
                    episode = unitIndex,
                    lessonId = lessonId,
                    sequence = lessonIndex,
                    locked = isLastLesson,
                    lesson = it,
                    requestId = _requestId,
                    flags = getStage(),
                )
            )
        } ?: let {
            "initVm: _lesson is null".logDebug(logTag, !BuildTypeManager.isRelease())
            // Without a lesson nothing can be rendered, so the host activity is closed.
            finishActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the back control visible; skipped when the fragment has no activity.
        activity?.showViews(binding.splashBack)
        ImageLoader.with(this@OralLessonSplashFragment)
            .loadResource(R.drawable.bg_top_mask_gray_end_white)
            .into(binding.introBg)

        // Explicit fragment reference that the click lambdas below use to read the ids and stage.
        val tag = this@OralLessonSplashFragment

        // Back only sends Refresh to lessonDetailViewModel; this fragment closes nothing itself.
        binding.splashBack.setDebouncingClick {
            lessonDetailViewModel.process(OralLessonStepEvent.Refresh)
        }

        binding.splashAction.setDebouncingClick {
            // chapterNumber comes from getNextStageOrder of the current stage, the same derivation
            // the view model uses when it tracks the view.
            OralVideoTracker.trackTransitionContinue(
                courseId = tag.courseId,
                unitId = tag.unitId,
                lessonId = tag.lessonId,
                chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(tag.getStage()),
            )
            // The move to STEP_2 is left to lessonDetailViewModel; this fragment does not
            // navigate.
            lessonDetailViewModel.process(
                OralLessonStepEvent.StepUpdated(
                    LessonStep.Companion.STEP_2
                )
            )
        }
    }

    fun startCoverAnimation() {
        // When isRuntimeDebug is set there is no animation, and the views keep their normal scale.
        if (BuildTypeManager.isRuntimeDebug) return
        // All three views scale together through six keyframes, 0.9 up to 1.1 and back to 1.0,
        // over 400 ms at constant speed.
        ViewAnimator.animate(binding.splashBoard, binding.splashCover, binding.splashIcon)
            .scale(0.9f, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
            .duration(400)
            .interpolator(LinearInterpolator())
            .start()
    }

    private fun observeViewModelState() {
        // Bound to viewLifecycleOwner, so updates stop with the view. The default state has
        // episode 0 and lesson null, so the block returns early until InitEvent has been
        // processed.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            propA = OralLessonSplashState::episode,
            propB = OralLessonSplashState::lesson,
        ) { flags, entity ->
            if (flags == 0 || entity == null) return@observeMapped2

            // USE is tested on the state flags and TEACH on getStage(). If the flags hold USE, the
            // result is Part 03 whatever getStage() holds; otherwise a TEACH stage gives Part 02
            // and anything else gives Part 01.
            val (partIndex, partName) = if (flags.hasFlag(LessonStage.Companion.USE)) {
                "Part 03" to R.string.course_oral_lesson_detail_part3_name.getStringResource()
            } else {
                if (getStage().hasFlag(LessonStage.Companion.TEACH)) {
                    "Part 02" to R.string.course_oral_lesson_detail_part2_name.getStringResource()
                } else {
                    "Part 01" to R.string.course_oral_lesson_detail_part1_name.getStringResource()
                }
            }

            binding.splashIndex.text = partIndex
            binding.splashName.text = partName
            binding.splashDesc.text = getDescText(entity, flags)

            // The cover loads by URL and the icon by resource id, each picked by an exact match on
            // flags.
            ImageLoader.with(this@OralLessonSplashFragment)
                .loadUrl(getCoverUrl(entity, flags)).into(binding.splashCover)
            ImageLoader.with(this@OralLessonSplashFragment)
                .loadResource(getIconRes(flags)).into(binding.splashIcon)

            // Runs on every emission that passes the check, so each state change restarts the
            // pulse.
            startCoverAnimation()
        }
    }

    // The stage flag picks the cover, description and icon of the part.
    fun getCoverUrl(
        entity: OralLessonEntity,
        flags: Int,
    ): String = when (flags) {
        // when compares flags for equality, so only a value exactly equal to USE or TEACH picks
        // those covers. A value holding other bits as well falls to the preview cover.
        LessonStage.Companion.USE -> entity.getUseCoverUrl()
        LessonStage.Companion.TEACH -> entity.getTeachCoverUrl()
        else -> entity.getPreviewCoverUrl()
    }

    fun getDescText(
        entity: OralLessonEntity,
        flags: Int,
    ): String = when (flags) {
        // Same exact-match rule: flags equal to TEACH gives getTeachDesc(), and any value other
        // than USE or TEACH gives getPreviewDesc().
        LessonStage.Companion.USE -> entity.getUseDesc()
        LessonStage.Companion.TEACH -> entity.getTeachDesc()
        else -> entity.getPreviewDesc()
    }

    fun getIconRes(
        flags: Int,
    ): Int = when (flags) {
        // Returns a drawable id for ImageLoader.loadResource; the preview icon covers every value
        // other than exactly USE or TEACH.
        LessonStage.Companion.USE -> R.drawable.course_oral_lesson_ic_oral
        LessonStage.Companion.TEACH -> R.drawable.course_oral_lesson_ic_teach
        else -> R.drawable.course_oral_lesson_ic_preview
    }

}
