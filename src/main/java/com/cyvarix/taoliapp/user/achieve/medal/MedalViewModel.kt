/*
 * Holds the medal screen state and loads achievements when asked. A FlagEvent starts a fetch in
 * viewModelScope. A non-null result replaces dataList in a copied state, which the fragment
 * observes.
 */
package com.cyvarix.taoliapp.user.achieve.medal

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.net.CoroutineLauncher

class MedalViewModel : MviViewModel<MedalState, MedalViewEffect, MedalEvent>() {

    init {
        // Sets the starting state so the copy in fetchMedals always has a value to build on.
        state = MedalState()
    }

    override fun process(event: MedalEvent) {
        super.process(event)
        when (event) {
            is MedalEvent.FlagEvent -> {
                // 请求数据
                fetchMedals()
            }
        }
    }

    private fun fetchMedals() {
        CoroutineLauncher.fetchApi(
            viewModelScope, {
                AppContainer.memberRepository().fetchAchievements(312)
            }
        ) {
            onSingleFallback {
                // A null result keeps the previous list unchanged.
                it?.also {
                    state = state.copy(dataList = it)
                }
            }
        }
    }

}
