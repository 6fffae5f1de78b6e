/*
 * Holds main-screen tab visibility as state and emits the living state as an effect. The living
 * state is fetched on demand when a Fetch event is processed.
 */
package com.cyvarix.taoliapp.home.main

import androidx.lifecycle.viewModelScope
import container.AppContainer
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.net.CoroutineLauncher

class MainViewModel : MviViewModel<MainState, MainEffect, MainEvent>() {

    init {
        state = MainState()
    }

    fun fetchLiveSate() {
        CoroutineLauncher.fetchApi(viewModelScope, { AppContainer.getLiveApi().getLivingState() }) {
            // Null data and a false flag both emit LiveState(false).
            onSingleFallback { data ->
                effect = MainEffect.LiveState(data?.liveState == true)
            }
        }
    }

    override fun process(event: MainEvent) {
        // The base class processes the event before this class's own handling runs.
        super.process(event)
        when (event) {
            is MainEvent.Fetch -> fetchLiveSate()
            is MainEvent.Refresh -> Unit
            is MainEvent.Reset -> effect = MainEffect.Idle
            is MainEvent.SetTabVisible -> state = state.copy(isTabVisible = event.tabVisible)
        }
    }
}
