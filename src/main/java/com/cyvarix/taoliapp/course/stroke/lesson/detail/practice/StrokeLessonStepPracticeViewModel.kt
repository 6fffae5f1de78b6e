/*
 * View model for the practice screen; init installs an empty state and process passes every event
 * to MviViewModel.process without changing state here.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.practice

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class StrokeLessonStepPracticeViewModel :
    MviViewModel<StrokeLessonStepPracticeState, StrokeLessonStepPracticeEffect, StrokeLessonStepPracticeEvent>() {

    init {
        state = StrokeLessonStepPracticeState()
    }

    override fun process(event: StrokeLessonStepPracticeEvent) {
        super.process(event)
    }
}
