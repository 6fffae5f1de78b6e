/*
 * Holds StudyBridgeState and folds each StudyBridgeEvent into it by copying the current state with
 * only that event's fields replaced. The base MviViewModel process runs first, and then the new
 * state is assigned in a single step.
 */
package com.cyvarix.taoliapp.study.main

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class StudyBridgeViewModel : MviViewModel<StudyBridgeState, StudyBridgeEffect, StudyBridgeEvent>() {

    init {
        state = StudyBridgeState()
    }

    override fun process(event: StudyBridgeEvent) {
        super.process(event)

        val newState = when (event) {
            is StudyBridgeEvent.RefreshingChanged -> state.copy(isRefreshing = event.refreshing)
            is StudyBridgeEvent.TypeIdsChanged -> state.copy(typeIds = event.typeIds)
            is StudyBridgeEvent.DiffRangeChanged -> state.copy(
                diffType = event.type,
                diffMin = event.min,
                diffMax = event.max
            )
        }

        state = newState
    }
}
