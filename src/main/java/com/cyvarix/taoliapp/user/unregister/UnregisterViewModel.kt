/*
 * Turns a Submit event into an account-unbind request and, in the request's fallback callback,
 * logs the user out and emits Completed.
 */
package com.cyvarix.taoliapp.user.unregister

import app.common2.UserManager
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.net.fetchApi
import container.AppContainer

class UnregisterViewModel : MviViewModel<UnregisterState, UnregisterEffect, UnregisterEvent>() {
    init {
        state = UnregisterState()
    }

    override fun process(event: UnregisterEvent) {
        super.process(event)

        when(event) {
            is UnregisterEvent.Submit -> fetchUnregister()
        }
    }

    /**
     * 接口：注销账户
     */
    private fun fetchUnregister() {
        viewModelScope.fetchApi({
            AppContainer.memberRepository.unbindAccount()
        }) {
            onStart { showLoadingDialog() }
            // Logout runs before Completed is set, so the local session is already cleared when
            // the effect is published.
            onSingleFallback {
                UserManager.logout()
                effect = UnregisterEffect.Completed
            }
            // The retry predicate answers true for every failure.
            canRetry { true }
            onError { hideLoadingDialog() }
        }
    }
}
