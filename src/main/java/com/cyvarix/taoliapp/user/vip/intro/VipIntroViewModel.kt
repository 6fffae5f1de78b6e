/*
 * Holds the VIP intro tab index and turns events into state or effects. The initial route and tab
 * changes set tabIndex, and a close click records analytics and then emits Dismiss.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class VipIntroViewModel: MviViewModel<VipIntroState, VipIntroEffect, VipIntroEvent>() {

    init {
        state = VipIntroState()
    }

    override fun process(event: VipIntroEvent) {
        super.process(event)
        when(event) {
            is VipIntroEvent.InitPageSet -> {
                state = state.copy(tabIndex = resolvePageType(event.initPage))
            }
            VipIntroEvent.CloseClicked -> {
                VipIntroAnalytics.INSTANCE.trackClickReturn()
                effect = VipIntroEffect.Dismiss
            }
            is VipIntroEvent.TypeChanged -> {
                state = state.copy(tabIndex = event.type)
            }
        }
    }

    fun resolvePageType(initPage: String): Int {
        // Only these two routes open tab 1. Any other string, including an empty one, gives tab 0.
        return if (initPage == "/app/user/vip/intro/pop-oral" || initPage == "/app/user/vip/intro/region") {
            1
        } else {
            0
        }
    }
}
