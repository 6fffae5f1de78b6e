/*
 * Reduces each StudyBridgeEvent into a copy of the current StudyBridgeState, starting from the
 * defaults assigned in init.
 */
package com.cyvarix.taoliapp.study

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class StudyBridgeViewModel:MviViewModel<StudyBridgeState, StudyBridgeEffect, StudyBridgeEvent>() {

    init {
        state = StudyBridgeState()
    }

    override fun process(event: StudyBridgeEvent) {
        super.process(event)
        // This when is an expression over a sealed class, so a new event subclass must get a
        // branch here to compile.
        state = when (event) {
                is StudyBridgeEvent.Refresh -> state.copy(refresh = event.refreshing)
                is StudyBridgeEvent.SelectTypes -> state.copy(typeIds = event.typeIds)
            }
    }
}
