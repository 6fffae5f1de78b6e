/*
 * Hosts the practice step of a stroke lesson by embedding practice content as a child fragment and
 * tracking it through a bridge view model scoped to the activity. The bridge's index and size
 * drive a progress label and `updateProgress`. Its `NavigateBack` effect moves the lesson on to
 * the end step, as does the debug-only shortcut. Lesson-level moves go through `detailViewModel`.
 * `onViewCreated` registers both bridge observers before it adds the child.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.BuildTypeManager
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonEvent
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepPracticeFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEffect
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent

@Route(path = "/app/course/stroke/lesson-detail/practice")
class StrokeLessonStepPracticeFragment :
    StrokeLessonStepFragment<CourseStrokeLessonStepPracticeFragmentBinding, StrokeLessonStepPracticeState, StrokeLessonStepPracticeEffect, StrokeLessonStepPracticeEvent, StrokeLessonStepPracticeViewModel>() {

    override fun getStepName(): String {
        return "/app/course/stroke/lesson-detail/practice"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseStrokeLessonStepPracticeFragmentBinding {
        return CourseStrokeLessonStepPracticeFragmentBinding::inflate
    }

    /**
     * Scoped to this fragment, so it is recreated with each new instance of the step.
     */
    private val practiceViewModel by viewModels<StrokeLessonStepPracticeViewModel>()


    override val viewModel: StrokeLessonStepPracticeViewModel
        get() = practiceViewModel

    /**
     * Activity-scoped, so every fragment in the same activity that asks for this type gets the
     * same instance and sees the same practice state.
     */
    private val bridgeViewModel by activityViewModels<PracticeBridgeViewModel>()

    /**
     * Switches the lesson to its end step by sending the end step's route path, rather than
     * navigating itself.
     */
    fun navigateToEnd() {
        detailViewModel.process(StrokeLessonEvent.StepUpdatedEvent("/app/course/stroke/lesson-detail/end"))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.showViews(binding.practiceBack)
        binding.practiceBack.setDebouncingClick {
            // Sends the lesson back to its start event instead of popping this fragment.
            detailViewModel.process(StrokeLessonEvent.StartEvent)
        }

        binding.mockNextAction.setDebouncingClick {
            "/app/course/stroke/lesson-report".navigate()
            finishActivity()
        }
        // Shown only in runtime debug builds. `isInvisible` keeps the button's layout space when
        // it is hidden.
        binding.mockNextAction.isInvisible = !BuildTypeManager.isRuntimeDebug
        binding.mockNextAction.setDebouncingClick {
            navigateToEnd()
        }


        observeViewState7()
        observeViewEffect3()

        addPracticeFragment()
    }

    override fun observeViewStateCustom() {
    }

    private fun observeViewState7() {
        // Clears the bridge's loading flag before observing, so the step does not begin in a
        // loading state.
        bridgeViewModel.process(PracticeEvent.LoadingChanged(false))
        bridgeViewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            PracticeBridgeState::index,
            PracticeBridgeState::size,
        ) { index, count ->
            binding.practiceMenu.text = if (count > 0) "${index + 1}/$count" else ""
            binding.practiceMenu.isInvisible = !BuildTypeManager.isRuntimeDebug
            // For index 0 and size 5, the label shows "1/5" and progress is updated with (1, 5).
            // With size 0 the label is blank, but progress still receives index + 1 and 0.
            updateProgress(index + 1, count)
        }
    }

    private fun observeViewEffect3() {
        bridgeViewModel.viewEffect.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                // A back request from the practice content ends the lesson step instead of leaving
                // the screen.
                PracticeEffect.NavigateBack -> {
                    navigateToEnd()
                }
            }
        }
    }

    private fun createPracticeFragment(): Fragment {
        return AppRoutes.PracticeRoutes.openPracticeContent(
            from = "stroke-lesson-detail",
            courseId = this@StrokeLessonStepPracticeFragment.courseId,
            lessonId = this@StrokeLessonStepPracticeFragment.lessonId,
        )
    }

    private fun addPracticeFragment() {
        val childFm = childFragmentManager
        // After recreation the fragment manager restores the existing child, so this check
        // prevents stacking a second practice fragment in the container.
        if (childFm.findFragmentById(R.id.practiceContainer) != null) return
        childFm.beginTransaction().apply {
            // A new child is added only when the container has none. commitAllowingStateLoss lets
            // the add run even after state is saved, though it may then be lost on restore.
            add(R.id.practiceContainer, createPracticeFragment())
        }.commitAllowingStateLoss()
    }

    /**
     * Effects from this step's own view model are ignored; all reactions come from the bridge.
     */
    override fun renderViewEffect(effect: StrokeLessonStepPracticeEffect) {
    }
}
