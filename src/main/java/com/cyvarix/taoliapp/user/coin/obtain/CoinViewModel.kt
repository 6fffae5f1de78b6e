/*
 * Turns coin-task clicks into two analytics calls followed by a navigation effect.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.user.coin.CoinAnalytics

class CoinViewModel : MviViewModel<CoinState, CoinObtainEffect, CoinEvent>() {

    init {
        state = CoinState()
    }

    override fun process(event: CoinEvent) {
        // The base class handles the event first, then the task-specific branch runs.
        super.process(event)

        when (event) {
            is CoinEvent.TaskClicked -> {
                val task = event.task

                // A blank or whitespace-only router URL becomes null, so the click does nothing:
                // no analytics and no navigation.
                val uri = task.routerUrl.takeIf { !it.isBlank() }


                if (uri != null) {
                    // Both analytics calls take the task's event name and run before the navigate
                    // effect is set.
                    CoinAnalytics.doTask(task.eventName)
                    CoinAnalytics.clickTask(task.eventName)


                    effect = CoinObtainEffect.NavigateEffect(uri)
                }
            }

            is CoinEvent.FlagEvent -> {
            }
        }
    }

}
