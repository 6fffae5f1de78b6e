/*
 * Shows a stroke course guide built from a course that arrives as a routed string extra. onCreate
 * injects the extra and wires the play and back buttons to events. It then parses the course and
 * sends it to the view model as Initialized, or finishes the screen when parsing yields nothing.
 * The view model keeps the course in its state, and the course part of that state is bound to the
 * text and image views. Effects come back through renderViewEffect, which opens the video player
 * or finishes the screen.
 */
package com.cyvarix.taoliapp.course.stroke.guide

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseStrokeGuideActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import image.ImageLoader
import app.common2.Formatter
import app.route.AppRoutes
import app.route.injectActivity

@Route(path = "/app/course/stroke/guide")
class StrokeCourseGuideActivity :
    MviActivity2<CourseStrokeGuideActivityBinding, StrokeCourseGuideState, GuideEffect, GuideEvent, StrokeCourseGuideViewModel>() {

    /**
     * Carries the generic entity type that the JSON decoder in parseCourse needs.
     */
    class CourseTypeToken : TypeToken<StrokeCourseMetaEntity>()

    private val tag = "StrokeCourseGuideActivity"
    override val viewModel: StrokeCourseGuideViewModel by viewModels()
    @Autowired(name = "stroke_course")
    @JvmField
    var courseJson: String = ""

    override val bindingInflater: (LayoutInflater) -> CourseStrokeGuideActivityBinding
        get() = CourseStrokeGuideActivityBinding::inflate

    /**
     * Returns null for a blank extra or for a blank result from decodeBase64IfEncoded, so only
     * non-blank text reaches the JSON decoder; the decoder's own result may also be null.
     */
    private fun parseCourse(): StrokeCourseMetaEntity? {
        return courseJson
            .takeIf { it.isNotBlank() }
            ?.decodeBase64IfEncoded()
            ?.takeIf { it.isNotBlank() }
            ?.let { Formatter.jsonHelper.decodeType<StrokeCourseMetaEntity?>(it, CourseTypeToken().type) }
    }

    /**
     * A null course ends the screen instead of leaving an empty guide on show.
     */
    private fun initVm() {
        parseCourse()
            ?.let { course ->
                viewModel.process(GuideEvent.Initialized(course))
            }
            ?: run {
                "initVm: course is null, finish".logW(tag)
                finish()
            }
    }

    override fun renderViewEffect(effect: GuideEffect) {
        when (effect) {
            GuideEffect.Finish -> finish()

            is GuideEffect.PlayVideo -> {
                AppRoutes.MediaRoutes.VideoRoutes.VideoPlayerRoute.openVideoPlayer(
                    from = "stroke-course-guide",
                    videoId = effect.videoId,
                    videoUrl = effect.videoUrl,
                )
            }
        }
    }

    /**
     * Binds the views from the course field mapped out of the view state.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(this, StrokeCourseGuideState::course) { course ->
            bindCourse(course)
        }
    }

    /**
     * A null course, as in the initial state, leaves the views untouched.
     */
    private fun bindCourse(course: StrokeCourseMetaEntity?) {
        course?.let {
            binding.desc.text = it.guideDesc.orEmpty()
            ImageLoader.with(this)
                .url(it.guideVideoCoverUrl ?: "")
                .into(binding.img)

            binding.videoTitle.text = it.guideVideoTitle.orEmpty()
            ImageLoader.with(this)
                .url(it.guideVideoCoverUrl ?: "")
                .into(binding.cover)

            binding.videoDurationText.text = it.guideVideoDuration
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before initVm, which reads courseJson.
        injectActivity()
        setTitleBarTitle(R.string.action_guide)
        titleBar?.lineView?.visibility = View.INVISIBLE

        binding.playIcon.setDebouncingClicks {
            viewModel.process(GuideEvent.PlayClick)
        }

        binding.action.setDebouncingClicks {
            viewModel.process(GuideEvent.BackClick)
        }

        initVm()
    }
}
