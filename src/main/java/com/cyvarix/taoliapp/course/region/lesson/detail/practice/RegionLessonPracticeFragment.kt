/*
 * Runs the practice step of a region lesson by embedding a routed practice content fragment in a
 * child container, showing progress from the activity-scoped practice bridge, and reporting step
 * results to the lesson view model. On view creation it wires the back button and a debug-only
 * submit button, starts observing bridge state and effects, and then adds the child fragment if
 * none is there yet. Both the bridge's NavigateBack effect and the debug button lead to
 * submitPractice.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.BuildTypeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonEvent
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepPracticeFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEffect
import app.route.AppRoutes.PracticeRoutes
import app.course2.encodeStringList
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent as PracticeBridgeEvent

@Route(path = "/app/course/region/lesson/detail/practice")
class RegionLessonPracticeFragment :
    RegionLessonStepFragment<CourseRegionLessonDetailStepPracticeFragmentBinding, RegionLessonPracticeState, PracticeAction, PracticeEvent, RegionLessonPracticeViewModel>() {

    /**
     * Scoped to this fragment and handed to the base class through the viewModel override below.
     */
    private val pageViewModel: RegionLessonPracticeViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionLessonDetailStepPracticeFragmentBinding = CourseRegionLessonDetailStepPracticeFragmentBinding::inflate

    override val viewModel: RegionLessonPracticeViewModel get() = pageViewModel

    /**
     * Activity-scoped, so any fragment in the same activity that asks for this view model gets
     * this same instance.
     */
    private val bridgeVm: PracticeBridgeViewModel by activityViewModels()

    private val bridgeViewModel: PracticeBridgeViewModel
        get() = bridgeVm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.showViews(binding.practiceBack)
        binding.practiceBack.setDebouncingClick {
            lessonViewModel.process(RegionLessonEvent.Resume)
        }
        // isInvisible hides the button without collapsing its layout space, and only runtime debug
        // builds show it.
        binding.mockNextAction.isInvisible = !BuildTypeManager.isRuntimeDebug
        binding.mockNextAction.setDebouncingClick {
            submitPractice()
        }
        observeBridgeState()
        observeViewEffects()
        showPracticeFragment()
    }

    private fun observeBridgeState() {
        // Clears the bridge's loading flag before state observation begins.
        bridgeViewModel.process(PracticeBridgeEvent.LoadingChanged(false))
        // Reacts only to the index and size parts of the bridge state and passes them to the
        // progress label.
        bridgeViewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            PracticeBridgeState::index,
            PracticeBridgeState::size
        ) { index, size ->
            updatePracticeMenu(index, size)
        }
    }

    private fun observeViewEffects() {
        bridgeViewModel.viewEffect.observe(viewLifecycleOwner) { effect ->
            handleViewEffect(effect)
        }
    }

    private fun submitPractice() {
        // StepCompleted is sent only when the chapter count matches, while StepUpdated is sent
        // after it in every case.
        if (isChapterCountMatching()) {
            lessonViewModel.process(RegionLessonEvent.StepCompleted(1024))
        }
        lessonViewModel.process(RegionLessonEvent.StepUpdated(2048))
    }

    private fun showPracticeFragment() {
        // Once the child fragment is in the container, it is not added again, so recreating the
        // view cannot stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.practiceContainer) != null) return
        // commitAllowingStateLoss lets the add go through even if the host state has already been
        // saved.
        childFragmentManager.beginTransaction().apply {
            add(R.id.practiceContainer, createPracticeFragment())
        }.commitAllowingStateLoss()
    }

    private fun createPracticeFragment(): Fragment {
        // When no lesson entity is present, both lists are empty and the practice route still
        // opens with empty encoded lists.
        val ids = getOralLessonEntity()?.getTeachPracticeIds(getTotalSteps()) ?: emptyList()
        val practiceIds = encodeStringList(ids)

        val chapters = getOralLessonEntity()?.getTeachPracticeChapterIds(getTotalSteps()) ?: emptyList()
        val practiceChapters = encodeStringList(chapters)


        return PracticeRoutes.openPracticeContent(
            from = "oral-lesson-detail",
            lessonId = lessonId,
            questionIdList = practiceIds,
            chapterIdList = practiceChapters,
            courseId = courseId,
            unitId = unitId,
            requestId = requestId
        )
    }

    /**
     * PracticeEffect.NavigateBack is the only case handled, and it submits the practice.
     */
    private fun handleViewEffect(action: PracticeEffect) {
        when (action) {
            PracticeEffect.NavigateBack -> {
                submitPractice()
            }
        }
    }

    /**
     * The index is zero-based. With index 2 and size 5 the label reads "3/5", and with size 0 it
     * is blank.
     */
    private fun updatePracticeMenu(currentIndex: Int, sizeCount: Int) {
        binding.practiceMenu.text = if (sizeCount > 0) {
            "${currentIndex + 1}/${sizeCount}"
        } else {
            ""
        }
    }

    /**
     * Lesson actions from the page view model cause no UI change here.
     */
    override fun renderViewEffect(effect: PracticeAction) {
    }

    /**
     * Runs the base visibility handling first, then logs a practice page view when shown and a
     * leave event when hidden.
     */
    override fun visibilityIfNeed(visibility: Boolean) {
        super.visibilityIfNeed(visibility)
        if (visibility) {
            CourseVideoTracker.viewPracticePage(courseId, lessonId)
        } else {
            CourseVideoTracker.leavePracticePage(courseId, lessonId)
        }
    }

    override fun observeViewStateCustom() {}
}
