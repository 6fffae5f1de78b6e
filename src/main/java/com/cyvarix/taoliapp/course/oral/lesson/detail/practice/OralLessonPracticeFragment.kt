/*
 * Hosts a practice child fragment inside one oral lesson step and links it to the lesson flow.
 * onViewCreated wires the back and debug "next" buttons, then starts observing the activity-scoped
 * bridge view model, then adds the child fragment. The bridge's index and size drive the progress
 * label, and its NavigateBack effect, like the debug button, advances the lesson through
 * lessonDetailViewModel. The child fragment gets its question and chapter ids from the lesson
 * entity.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.practice

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.course2.encodeStringList
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepEvent
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepPracticeFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEffect
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent
import app.common.BuildTypeManager
import app.route.AppRoutes

@Route(path = "/app/course/ai/lesson/detail/practice")
class OralLessonPracticeFragment :
    OralLessonStepFragment<CourseOralLessonDetailStepPracticeFragmentBinding, OralLessonPracticeState, PracticeBase, PracticeHolder, OralLessonPracticeViewModel>() {

    override val viewModel: OralLessonPracticeViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    private val bridgeViewModel: PracticeBridgeViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralLessonDetailStepPracticeFragmentBinding {
        return CourseOralLessonDetailStepPracticeFragmentBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.showViews(binding.practiceBack)
        binding.practiceBack.setDebouncingClick {
            // The back button does not pop the fragment; it asks the lesson detail view model to
            // refresh.
            lessonDetailViewModel.process(OralLessonStepEvent.Refresh)
        }
        // The mock "next" action is only shown in runtime debug builds
        binding.mockNextAction.isInvisible = !BuildTypeManager.isRuntimeDebug
        binding.mockNextAction.setDebouncingClick {
            requestNextPractice()
        }
        // The observers use viewLifecycleOwner, so they are registered again each time the view is
        // recreated.
        observeBridgeState()
        observeBridgeEffect()
        addPracticeFragment()
    }

    /**
     * Effects from this step's own view model are ignored.
     */
    override fun renderViewEffect(effect: PracticeBase) {
    }

    override fun observeViewStateCustom() {}

    private fun observeBridgeState() {
        // Resets the bridge's loading flag to false before its state is observed.
        bridgeViewModel.process(PracticeEvent.LoadingChanged(false))
        bridgeViewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            PracticeBridgeState::index,
            PracticeBridgeState::size
        ) { index, count ->
            val text = if (count > 0) "${index + 1}/$count" else ""
            binding.practiceMenu.text = text
        }
    }

    fun observeBridgeEffect() {
        bridgeViewModel.viewEffect.observe(viewLifecycleOwner) { viewEffect ->
            when (viewEffect) {
                // A NavigateBack effect advances the lesson instead of going back.
                PracticeEffect.NavigateBack -> {
                    requestNextPractice()
                }
            }
        }
    }

    /**
     * Runs on every onViewCreated, and adds one practice fragment into practiceContainer
     * only when the container does not already hold one.
     */
    private fun addPracticeFragment() {
        if (childFragmentManager.findFragmentById(R.id.practiceContainer) != null) return
        childFragmentManager.beginTransaction().run {
            add(R.id.practiceContainer, createPracticeFragment())
            // commitAllowingStateLoss does not throw if the host state is already saved, but the
            // add can then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    fun requestNextPractice() {
        if (isChaptersComplete()) {
            // StepCompleted is sent only when isChaptersComplete() returns true, and it is always
            // sent before StepUpdated.
            lessonDetailViewModel.process(OralLessonStepEvent.StepCompleted(1024))
        }
        // StepUpdated is sent on every call, whether or not the chapters are complete.
        lessonDetailViewModel.process(OralLessonStepEvent.StepUpdated(1024 * 2))
    }

    private fun createPracticeFragment(): Fragment {
        val courseId = this.courseId
        val lessonId = this.lessonId
        val courseUnitId = this.unitId
        // A null lesson entity yields empty id lists. Both lists are taken with the same chapter
        // count and passed through encodeStringList.
        val id_practiceIds = encodeStringList(getLessonEntity()?.getTeachPracticeIds(getChapterCount()) ?: emptyList())
        val chapterIds = encodeStringList(getLessonEntity()?.getTeachPracticeChapterIds(getChapterCount()) ?: emptyList())
        return AppRoutes.PracticeRoutes.openPracticeContent(
            "oral-lesson-detail",
            courseId = courseId,
            lessonId = lessonId,
            unitId = courseUnitId,
            requestId = _requestId,
            questionIdList = id_practiceIds,
            chapterIdList = chapterIds,
        )
    }
}
