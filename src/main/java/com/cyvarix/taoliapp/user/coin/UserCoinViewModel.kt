/*
 * Turns coin page intents into analytics calls, navigation effects and network reloads started in
 * viewModelScope through CoroutineLauncher.fetchApi. Fetched points replace both task lists in
 * state, while the user load only advances the coin counter. State is always replaced through
 * copy, not edited in place.
 */
package com.cyvarix.taoliapp.user.coin

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.common2.appendSuffix
import container.AppContainer
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig

class UserCoinViewModel : MviViewModel<UserCoinState, UserCoinEffect, UserCoinIntent>() {

    init {
        state = UserCoinState()
    }

    fun loadUserCoin() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            AppContainer.userApi().getUserEntity(false, true)
        }, {
            onSuspendAction {
                // Nothing from the fetched user is stored; only the counter moves, e.g. from 0 to
                // 1.
                state = state.copy(coinHandler = state.nextCoinHandler)
            }
        })
    }

    fun loadUserPoints() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            AppContainer.userApi().fetchUserCoin()
        }, {
            onSingleFallback {
                // Both lists are overwritten from one result; userCoinEntity is left as it was.
                state = state.copy(exchangeTasks = it.exchangeTasks, tasks = it.tasks)
            }

            canRetry { true }
        })
    }

    override fun process(event: UserCoinIntent) {
        super.process(event)

        when (event) {
            // Action event
            UserCoinIntent.RuleClick -> {
                CoinAnalytics.clickRule()
                // The analytics event is recorded before the effect is set.
                effect = UserCoinEffect.OpenRulePage(IxrotorConfig.coinDescriptionUrl.appendSuffix())
            }

            is UserCoinIntent.ReloadPoints -> {
                loadUserPoints()
            }

            UserCoinIntent.CoinDetailClick -> {
                CoinAnalytics.clickDetail()
                effect = UserCoinEffect.OpenDetailPage(IxrotorConfig.coinRecordUrl.appendSuffix()
)
            }

            is UserCoinIntent.ReloadCoin -> {
                loadUserCoin()
            }
        }
    }
}
