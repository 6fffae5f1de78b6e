/*
 * Turns each PracticeEvent into a new copy of PracticeBridgeState, or into the NavigateBack effect
 * for ExitPage. Each event replaces only the fields it names, and the rest carry over from the
 * current state. The activity observes the state for the progress label and observes the effect to
 * close the page.
 */
package com.cyvarix.taoliapp.practice.bridge

import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import util.StateFlagUtils

class PracticeBridgeViewModel: MviViewModel<
        PracticeBridgeState,
        PracticeEffect,
        PracticeEvent
        >() {

    init {
        state = PracticeBridgeState()
    }

    override fun process(event: PracticeEvent) {
        // The base class handles the event before the reduction below.
        super.process(event)
        // PositionChanged updates index and size and also applies a true flag to countdownNotify,
        // the same way a started CountdownUpdated does.
        when (event) {
            is PracticeEvent.PositionChanged -> state = state.copy(
                    index = event.index,
                    size = event.size,
                    countdownNotify = StateFlagUtils.applyFlag(state.countdownNotify, true)
                )

            is PracticeEvent.CountdownUpdated -> state = state.copy(countdownNotify = StateFlagUtils.applyFlag(state.countdownNotify, event.started))

            is PracticeEvent.ProgressUpdated -> state = state.copy(evaluateTuple = event.position to event.completed)

            is PracticeEvent.LoadingChanged -> state = state.copy(isLoading = event.loading)

            PracticeEvent.ShowLoading -> state = state.copy(isShowLoading = true)

            PracticeEvent.HideLoading -> state = state.copy(isShowLoading = false)

            PracticeEvent.ShowError -> state = state.copy(isShowErrorPage = true)

            PracticeEvent.ShowDialog -> state = state.copy(isShowExitTipsDialog = true)

            // Refresh clears the error page and exit dialog flags but leaves both loading flags as
            // they are.
            PracticeEvent.Refresh -> state = state.copy(isShowErrorPage = false, isShowExitTipsDialog = false)

            // Only an effect is emitted here, and the state is left unchanged.
            PracticeEvent.ExitPage -> effect = PracticeEffect.NavigateBack
        }
    }
}
