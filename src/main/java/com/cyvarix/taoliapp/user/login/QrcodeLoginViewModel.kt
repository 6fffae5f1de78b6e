/*
 * Holds the QR code login ids and turns screen events into a server call that approves or refuses
 * the login, then reports the outcome as a LoginEvent effect. Authorized must be processed first,
 * because both calls read qrcodeId and onceToken from state. The last argument of sendVerifyCode
 * is true for approval and false for refusal.
 */
package com.cyvarix.taoliapp.user.login

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.net.AppCoroutineScope
import app.net.fetchApi
import kotlinx.coroutines.launch

class QrcodeLoginViewModel : MviViewModel<QrcodeLoginState, LoginEvent, QrcodeLoginEvent>() {

    init {
        state = QrcodeLoginState()
    }

    private fun emitEffect(event: LoginEvent) {
        effect = event
    }

    /**
     * Runs on viewModelScope with a loading dialog shown from onStart until onFinish. On success
     * it asks the screen to navigate.
     */
    fun confirmLogin() {
        viewModelScope.fetchApi({
            val memberRepository = AppContainer.getMemberRepository()
            val qrcodeId = state.qrcodeId
            val onceToken = state.onceToken
            memberRepository.sendVerifyCode(qrcodeId, onceToken, true)
        }) {
            onStart {
                showLoadingDialog()
            }

            onSuccess {
                emitEffect(LoginEvent.Navigate)
            }

            canRetry {
                true
            }

            onError {
                // 登录出错则直接结束登录
                emitEffect(LoginEvent.Dismiss)
            }
            onFinish {
                hideLoadingDialog()
            }
        }
    }

    fun rejectLogin() {
        // 取消授权请求的无论成功失败都结束掉本次登录即可
        AppCoroutineScope.getScope().launch {
            runCatching {
                val memberRepository = AppContainer.getMemberRepository()
                val qrcodeId = state.qrcodeId
                val onceToken = state.onceToken
                memberRepository.sendVerifyCode(qrcodeId, onceToken, false)
            }
        }
        // Dismiss is emitted at once, without waiting for the request launched above.
        emitEffect(LoginEvent.Dismiss)
    }

    override fun process(event: QrcodeLoginEvent) {
        // The base class handles the event first; after that, Authorized only updates state, while
        // the other three each start a request.
        super.process(event)
        when (event) {
            is QrcodeLoginEvent.Authorized -> state = state.copy(event.qrcodeId, event.onceToken)
            is QrcodeLoginEvent.Idle -> confirmLogin()
            is QrcodeLoginEvent.Cancelled -> rejectLogin()
            is QrcodeLoginEvent.Verified -> rejectLogin()
        }
    }
}
