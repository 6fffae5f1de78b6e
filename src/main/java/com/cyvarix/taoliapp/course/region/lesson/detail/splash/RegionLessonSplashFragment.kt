/*
 * Shows a transition screen between lesson parts: on creation it sends the lesson's ids, entity
 * and step flags to its view model, then fills the part label, description, cover and icon from
 * the episode and lesson entity it observes in the view state. The part label is chosen by flag
 * tests, while cover, text and icon are chosen by exact equality on the episode. Back resumes the
 * lesson and Continue logs a click before moving the lesson flow to the second step; both go
 * through lessonViewModel, not the splash view model.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import app.lesson.LessonStep
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonEvent
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepSplashFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.hasFlag
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import app.common.BuildTypeManager
import app.lesson.LessonStage
import image.ImageLoader
import com.github.florent37.viewanimator.ViewAnimator

/**
 * Registered with ARouter under this path, so it can be created by route instead of by class
 * reference.
 */
@Route(path = "/app/course/region/lesson/detail/splash")
class RegionLessonSplashFragment :
    RegionLessonStepFragment<CourseRegionLessonDetailStepSplashFragmentBinding, RegionLessonSplashState, RankCard, EntranceEntry, RegionLessonSplashViewModel>() {

    val logTag = "RegionLessonSplashFragment"

    override val viewModel: RegionLessonSplashViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionLessonDetailStepSplashFragmentBinding =
        { inflater, group, b ->
            CourseRegionLessonDetailStepSplashFragmentBinding.inflate(
                inflater,
                group,
                b
            )
        }

    /**
     * Effects are ignored; the splash reacts only to view state.
     */
    override fun renderViewEffect(effect: RankCard) {}

    override fun observeViewStateCustom() {
        observeSplashState()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a lesson entity nothing can be shown, so the branch below closes the activity
        // instead of sending the event; episode receives the raw step flags.
        getOralLessonEntity()?.let { lesson ->
            viewModel.process(
                EntranceEntry
                    .Dismissed(
                        courseId = this.courseId,
                        unitId = this.unitId,
                        unitIndex = this.unitIndex,
                        lessonId = this.lessonId,
                        lessonIndex = this.lessonIndex,
                        isLocked = this.isLastLesson,
                        lesson = lesson,
                        requestId = this.requestId,
                        episode = this.getStepFlags()
                    )
            )
        } ?: run {
            LogHelper.logDebug(
                "initVm: _lesson is null",
                logTag,
                !BuildTypeManager.isRuntimeRelease()
            )
            // No event is sent on this path, so the view state keeps its initial values and
            // bindSplash never gets past its guard.
            finishActivity()
        }
    }

    private fun observeSplashState() {
        // Selects only episode and lessonEntity from the state and hands that pair to bindSplash.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionLessonSplashState::episode,
            RegionLessonSplashState::lessonEntity
        ) { episode, lessonEntity ->
            bindSplash(episode, lessonEntity)
        }
    }

    private fun bindSplash(episode: Int, lessonEntity: RegionLessonEntity?) {
        // Returns until the state holds a nonzero episode and an entity, so nothing is bound
        // before the Dismissed event has been processed.
        if (episode == 0 || lessonEntity == null) return

        // Checks run in order: USE, then TEACH, else part one. For an episode carrying both bits,
        // USE wins and Part 03 is shown.
        val (partIndex, partName) = when {
            episode.hasFlag(LessonStage.Companion.USE) -> {
                "Part 03" to R.string.course_oral_lesson_detail_part3_name.getStringResource()
            }

            // Reads getStepFlags() again instead of episode; onCreate put that same value into
            // episode.
            getStepFlags().hasFlag(LessonStage.Companion.TEACH) -> {
                "Part 02" to R.string.course_oral_lesson_detail_part2_name.getStringResource()
            }

            else -> {
                "Part 01" to R.string.course_oral_lesson_detail_part1_name.getStringResource()
            }
        }

        binding.splashIndex.text = partIndex
        binding.splashName.text = partName
        // Cover, text and icon match the episode exactly, so an episode that has the USE bit plus
        // other bits gets the Part 03 label with the preview cover, text and icon.
        binding.splashDesc.text = descText(lessonEntity, episode)

        ImageLoader.with(this).loadUrl(coverUrl(lessonEntity, episode)).into(binding.splashCover)
        ImageLoader.with(this).loadDrawable(episode.iconDrawableRes()).into(binding.splashIcon)

        // Runs after the views are filled, each time a state passes the guard above.
        playSplashAnimation()
    }

    private fun playSplashAnimation() {
        // Debug runtime builds skip this; otherwise board, cover and icon pulse through the scale
        // keyframes 0.9, 1, 1.1, 1, 0.9, 1 over 400 ms at a linear rate.
        if (!BuildTypeManager.isRuntimeDebug) {
            ViewAnimator.animate(
                binding.splashBoard,
                binding.splashCover,
                binding.splashIcon
            )
                .scale(0.9f, 1f, 1.1f, 1f, 0.9f, 1f)
                .duration(400)
                .interpolator(LinearInterpolator())
                .start()
        }
    }

    // 262144: use step, 131072: teach step, anything else: preview
    fun coverUrl(entity: RegionLessonEntity, episode: Int): String = when (episode) {
        // A branch matches only when episode equals that constant alone, with no other bits set.
        LessonStage.Companion.USE -> entity.useCoverUrl
        LessonStage.Companion.TEACH -> entity.teachCoverUrl
        else -> entity.previewCoverUrl
    }

    /**
     * Same branch rule as coverUrl, here picking the description.
     */
    fun descText(entity: RegionLessonEntity, episode: Int): String = when (episode) {
        LessonStage.Companion.USE -> entity.useDesc
        LessonStage.Companion.TEACH -> entity.teachDesc
        else -> entity.previewDesc
    }

    /**
     * Maps an episode value to its icon drawable by the same exact-match rule as coverUrl.
     */
    private fun Int.iconDrawableRes(): Int = when (this) {
        LessonStage.Companion.USE -> {
            R.drawable.course_oral_lesson_ic_oral
        }

        LessonStage.Companion.TEACH -> {
            R.drawable.course_oral_lesson_ic_teach
        }

        else -> {
            R.drawable.course_oral_lesson_ic_preview
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Uses a safe call, so nothing is shown if the fragment has no activity at this point.
        activity?.showViews(binding.splashBack)

        ImageLoader.with(this).loadDrawable(R.drawable.bg_top_mask_gray_end_white).into(binding.introBg)

        // Sends Resume to lessonViewModel rather than to the splash view model, leaving the next
        // move to that flow.
        binding.splashBack.setDebouncingClick {
            lessonViewModel.process(RegionLessonEvent.Resume)
        }

        binding.splashAction.setDebouncingClick {
            // Tracking runs before the step change and records getNextStageOrder for the current
            // step flags.
            CourseVideoTracker.clickTransitionContinue(
                courseId = courseId,
                unitId = unitId,
                lessonId = lessonId,
                chapterNo = LessonStage.Companion.INSTANCE.getNextStageOrder(getStepFlags())
            )
            // Moves the lesson flow to STEP_2 no matter which part this splash introduced.
            lessonViewModel.process(RegionLessonEvent.StepUpdated(LessonStep.Companion.STEP_2))
        }
    }
}
