/*
 * Drives the evaluation intro screen. On creation it picks a coin value from the login state and
 * starts fetching the evaluation count. After that it maps each click intent to an effect. State
 * is replaced with copies, and effects are set either directly or after a 100 ms delay in
 * viewModelScope.
 */
package com.cyvarix.taoliapp.evaluate.intro

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import app.prefs.UserCenter
import container.AppContainer

class EvaluateIntroViewModel : MviViewModel<EvaluateIntroState, EvaluateIntroEffect, EvaluateIntroIntent>() {

    init {
        // Coin is 0 only for a logged-in user who already has a ixrotorGradeCode; logged-out users
        // or a null current user get 50.
        val coin=if(UserCenter.isLoggedIn()){
            if(UserCenter.currentUser?.ixrotorGradeCode!=null) 0 else 50
        } else {
            50
        }
        // State is set before the fetch starts, so the callback's copy keeps this coin value.
        state = EvaluateIntroState(coin = coin)

        fetchEvaluateCount()
    }

    fun fetchEvaluateCount() {
        viewModelScope.fetchApi(
            apiFn = {
                AppContainer.behaviorRepository().getRawString()
            },
            callbacks = {
                onSingleFallback { count ->
                    state = state.copy(evaluateCount = StringParser.parseLongOrDefault(count, 0L))
                }
            }
        )
    }

    override fun process(event: EvaluateIntroIntent) {
        // The base implementation runs first for every intent.
        super.process(event)
        when (event) {
            EvaluateIntroIntent.ClickBackIntent -> {
                effect = EvaluateIntroEffect.FinishEffect
            }

            EvaluateIntroIntent.ClickStartIntent -> {
                effect = EvaluateIntroEffect.DismissEffect
            }

            EvaluateIntroIntent.ClickEvaluateIntent -> {
                // The effect arrives 100 ms later. If the view model is cleared first,
                // viewModelScope cancels the coroutine and no effect is set.
                viewModelScope.launch {
                    delay(100)
                    effect = EvaluateIntroEffect.OpenEvaluateEffect
                }
            }

            EvaluateIntroIntent.ClickCloseIntent -> {
                viewModelScope.launch {
                    delay(100)
                    effect = EvaluateIntroEffect.FinishEffect
                }
            }

            EvaluateIntroIntent.ClickFinishIntent -> {
                effect = EvaluateIntroEffect.FinishEffect
            }

            EvaluateIntroIntent.ClickHistoryIntent -> {
                effect = EvaluateIntroEffect.OpenHistoryEffect
            }
        }
    }

}
