/*
 * Holds the exchange screen's MVI state, starting from a default ExchangeState, and runs
 * base-class processing first for every event.
 */
package com.cyvarix.taoliapp.user.coin.exchange

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class ExchangeViewModel : MviViewModel<
        ExchangeState,
        ExchangeEffect,
        ExchangeEvent>() {

    init {
        val initialState = ExchangeState()
        // The state is assigned in init, so it exists before any observer reads it.
        state = initialState
    }

    override fun process(event: ExchangeEvent) {
        super.process(event)
        when (event) {
            is ExchangeEvent.TaskClicked -> {
            }
        }
    }

}
