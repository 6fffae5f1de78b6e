package com.cyvarix.taoliapp.study

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class StudyBridgeViewModel:MviViewModel<StudyBridgeState, StudyBridgeEffect, StudyBridgeEvent>() {

    init {
        setState(StudyBridgeState())
    }

    /**
     * The base handling runs first, then the event's field is replaced on a copy of the current
     * state.
     */
    override fun process(event: StudyBridgeEvent) {
        super.process(event)
        setState(
            when (event) {
                is StudyBridgeEvent.Refresh -> getState().copy(refresh = event.refreshing)
                is StudyBridgeEvent.SelectTypes -> getState().copy(typeIds = event.typeIds)
            }
        )
    }
}
