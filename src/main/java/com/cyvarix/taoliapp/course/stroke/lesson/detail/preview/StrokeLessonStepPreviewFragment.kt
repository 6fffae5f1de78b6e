/*
 * Drives the preview step of a stroke lesson: a banner of images, a title and description, a next
 * button that carries a crown when the lesson is not free, and a floating third-party entry. When
 * the view is created it wires the back and next buttons, builds the banner, binds the float
 * entry, and sends a StepSelected event built from the parsed lesson detail. Each view-state
 * property is observed on its own and pushed into a single view, and float-entry taps go back to
 * the view model as events. `thirdPartFloatEntryBinding` has to be bound in
 * onPostInflateViewBinding before onViewCreated calls setupFloatEntry.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.preview

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.course2.setupPager
import app.widget.text.clearDrawables
import app.widget.text.setDrawableStart
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonEvent
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepPreviewFragmentBinding
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import stat.PipelineStat
import thirdpart.ThirdPartFloatEntryRender
import thirdpart.bindFloatEntry
import thirdpart.setEntryVisible
import thirdpart.setGroupVisibility
import thirdpart.updateTeacher

@Route(path = "/app/course/stroke/lesson-detail/preview")
class StrokeLessonStepPreviewFragment : StrokeLessonStepFragment<CourseStrokeLessonStepPreviewFragmentBinding, StrokeLessonStepPreviewState, StrokeLessonStepPreviewEffect, StrokeLessonStepPreviewEvent, StrokeLessonStepPreviewViewModel>() {

    override fun getStepName(): String {
        return "/app/course/stroke/lesson-detail/preview"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseStrokeLessonStepPreviewFragmentBinding = CourseStrokeLessonStepPreviewFragmentBinding::inflate

    /**
     * Lazy, so the adapter is first built when setupBanners hands it to the banner, and the same
     * instance is kept after that.
     */
    val bannerAdapter by lazy { createBannerAdapter() }

    /**
     * This is a lateinit field, so reading it before onPostInflateViewBinding assigns it throws.
     */
    lateinit var thirdPartFloatEntryBinding: ThirdPartFloatEntryBinding

    /**
     * Used as the close callback of the float entry. It passes the collapse flag from the entry
     * straight through to the view model.
     */
    private fun onToggleChanged(shouldCollapse: Boolean) {
        viewModel.process(
            StrokeLessonStepPreviewEvent.FloatEntryDismissRequested(shouldCollapse)
        )
    }

    private fun onActionOneClick() {
        viewModel.process(StrokeLessonStepPreviewEvent.FloatEntryExpanded)
    }

    private fun onActionTwoClick() {
        viewModel.process(StrokeLessonStepPreviewEvent.FloatEntryClicked)
    }

    override val viewModel: StrokeLessonStepPreviewViewModel by viewModels()

    private fun createBannerAdapter() =
        StrokeLessonStepPreviewBannerAdapter()

    override fun observeViewStateCustom() {
        observeTitleDesc()
        observeImgUrls()
        observeIsFree()
        observeFloatEntry()
    }

    override fun onPostInflateViewBinding() {
        super.onPostInflateViewBinding()
        // The float-entry views are looked up by ID inside the root of the step layout, so that
        // layout must include them.
        thirdPartFloatEntryBinding = ThirdPartFloatEntryBinding.bind(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.showViews(binding.previewBack)

        binding.previewBack.setDebouncingClick {
            // Back goes to the shared lesson view model and not to this step's own view model.
            detailViewModel.process(StrokeLessonEvent.StartEvent)
        }

        binding.previewNextAction.setDebouncingClick {
            // The step is advanced on the shared lesson view model first, and the study-start stat
            // is sent afterwards.
            detailViewModel.process(StrokeLessonEvent.StepUpdatedEvent("/app/course/stroke/lesson-detail/video"))
            val state = viewModel.viewState.value
            // isPaid is the inverse of isFree. It falls back to false when there is no state yet
            // or isFree is null.
            PipelineStat.trackStartCourseStudy(
                courseName = "\u4e66\u5199\u8bfe",
                courseCat = "\u7efc\u5408\u8bfe",
                courseId = courseId,
                isPaid = state?.isFree?.not() ?: false,
            )
        }

        setupBanners()
        setupFloatEntry()

        sendLessonInit()
    }

    private fun sendLessonInit() {
        // When the lesson detail cannot be parsed, no StepSelected event is sent, so the view
        // model gets no lesson to load.
        val detail = parseStrokeLessonDetail() ?: return
        viewModel.process(
            StrokeLessonStepPreviewEvent.StepSelected(
                courseId,
                lessonId,
                detail
            )
        )
    }

    fun updateCrownIcon(isFree: Boolean) {
        // The crown drawable shows only for paid lessons. Free lessons have every compound
        // drawable cleared from the button text.
        if (isFree) {
            binding.previewNextActionText.clearDrawables()
        } else {
            binding.previewNextActionText.setDrawableStart(R.drawable.ic_tag_crown)
        }
    }

    fun onImgUrlsChanged(t: List<String>) {
        binding.previewBanners.refreshData(t)
    }

    private fun observeImgUrls() {
        // The mapped observer is tied to viewLifecycleOwner, so image updates stop once the view
        // is destroyed.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, StrokeLessonStepPreviewState::imgUrls) {
            onImgUrlsChanged(it)
        }
    }

    fun setTitleAndDesc(title: String, desc: String) {
        binding.previewTitle.setText(title)
        binding.previewDesc.setText(desc)
    }

    fun observeIsFree() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, StrokeLessonStepPreviewState::isFree) {
            updateCrownIcon(it)
        }
    }

    private fun observeTitleDesc() {
        // Title and description are observed as a pair, so both text views are set together from
        // the same state.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            StrokeLessonStepPreviewState::title,
            StrokeLessonStepPreviewState::desc
        ) { title, desc ->
            setTitleAndDesc(title, desc)
        }
    }

    private fun setupBanners() {
        binding.previewBanners.apply {
            setAdapter(bannerAdapter)
            // The pager is set up before the lifecycle is attached and create() is called on the
            // banner.
            setupPager(1)
            // Bind the banner to the lifecycle owner of the view tree it is attached to
            findViewTreeLifecycleOwner()?.lifecycle?.let { setLifecycleRegistry(it) }
            create()
        }
    }

    private fun observeFloatEntry() {
        // Unlike the other observers, this one uses the fragment itself as the lifecycle owner.
        viewModel.viewState.observeMapped1(this, StrokeLessonStepPreviewState::strokeThirdPartFloatEntryUiState) {
            onFloatEntryStateChanged(it)
        }
    }

    fun onFloatEntryStateChanged(it: ThirdPartFloatEntryUiState?) {
        // A null state or a null entry hides the whole entry, whatever isVisible says. Otherwise
        // the collapse state and teacher are applied before visibility.
        if (it?.entry != null) {
            thirdPartFloatEntryBinding.setGroupVisibility(it.isCollapsed)
            thirdPartFloatEntryBinding.updateTeacher(
                context = requireContext(),
                entity = it.entry
            )
            thirdPartFloatEntryBinding.setEntryVisible(it.isVisible)
        } else {
            thirdPartFloatEntryBinding.setEntryVisible(visible = false)
        }
    }

    override fun renderViewEffect(effect: StrokeLessonStepPreviewEffect) {
        when (effect) {
            is StrokeLessonStepPreviewEffect.NavigateToUrl -> {
                // NavigateToUrl is the only effect handled here, and it opens the URL through the
                // float-entry renderer.
                ThirdPartFloatEntryRender.openLink(effect.url)
            }
        }
    }

    private fun setupFloatEntry() {
        // The close, expand and start callbacks turn into FloatEntryDismissRequested,
        // FloatEntryExpanded and FloatEntryClicked events. The title bar height is passed as the
        // status bar height.
        thirdPartFloatEntryBinding.bindFloatEntry(
            context = requireContext(),
            tagId = 366,
            courseId = courseId,
            lessonId = lessonId,
            statusBarHeight = UxResources.titleBarHeight,
            hasCloseBtn = true,
            closeBlock = this::onToggleChanged,
            expandBlock = this::onActionOneClick,
            startBlock = this::onActionTwoClick
        )
    }
}
