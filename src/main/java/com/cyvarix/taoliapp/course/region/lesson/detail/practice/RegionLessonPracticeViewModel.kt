/*
 * Drives the practice screen through MviViewModel and hands every event unchanged to the base
 * class's process.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.practice

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

/**
 * 区域课程练习
 */
class RegionLessonPracticeViewModel : MviViewModel<RegionLessonPracticeState, PracticeAction, PracticeEvent>() {

    override fun process(event: PracticeEvent) {
        super.process(event)
    }

    /**
     * Starts from the default state, so identifiers begin empty and positions at zero.
     */
    init {
        state = RegionLessonPracticeState()
    }
}
