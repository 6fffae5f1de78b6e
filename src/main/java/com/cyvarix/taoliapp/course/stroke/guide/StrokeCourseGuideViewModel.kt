/*
 * Holds the guide screen state and turns each event into a state change or an effect.
 */
package com.cyvarix.taoliapp.course.stroke.guide

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.launch

class StrokeCourseGuideViewModel : MviViewModel<StrokeCourseGuideState, GuideEffect, GuideEvent>() {
    init {
        state = StrokeCourseGuideState()
        fetchGuide()
    }

    fun fetchGuide() {
        viewModelScope.launch {

        }
    }

    /**
     * Initialized stores the course. PlayClick emits PlayVideo from the stored course, sending a
     * missing id or URL as an empty string, and does nothing before a course is set. BackClick
     * always emits Finish.
     */
    override fun process(event: GuideEvent) {
        super.process(event)
        when (event) {
            is GuideEvent.Initialized -> {
                state = state.copy(course = event.course)
            }

            GuideEvent.PlayClick -> {
                val course = state.course
                course?.let {
                    effect = GuideEffect.PlayVideo(
                            videoId = it.guideVideoId.orEmpty(),
                            videoUrl = it.guideVideoUrl.orEmpty()
                        )
                }
            }

            GuideEvent.BackClick -> {
                effect = GuideEffect.Finish
            }
        }
    }
}
