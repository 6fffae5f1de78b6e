/*
 * Holds EvaluatePracticeState, starting with isSplashing true. process lets the MviViewModel base
 * handle each event first, then turns ResetEvent into a state copy with isSplashing false.
 */
package com.cyvarix.taoliapp.evaluate.practice

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class EvaluatePracticeViewModel : MviViewModel<EvaluatePracticeState, EvaluatePracticeEffect, EvaluatePracticeEvent>() {

    init {
        state = EvaluatePracticeState()
    }

    override fun process(event: EvaluatePracticeEvent) {
        super.process(event)
        when (event) {
            EvaluatePracticeEvent.ResetEvent -> state = state.copy(isSplashing = false)
        }
    }
}
