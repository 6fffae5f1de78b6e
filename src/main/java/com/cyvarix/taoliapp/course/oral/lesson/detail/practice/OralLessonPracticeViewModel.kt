/*
 * Starts from a default OralLessonPracticeState and passes every event unchanged to the
 * MviViewModel base.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.practice

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class OralLessonPracticeViewModel : MviViewModel<OralLessonPracticeState, PracticeBase, PracticeHolder>() {

    init {
        state = OralLessonPracticeState()
    }

    override fun process(event: PracticeHolder) {
        super.process(event)
    }

}
