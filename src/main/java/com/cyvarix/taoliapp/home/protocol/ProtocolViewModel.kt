/*
 * Handles the consent screen's events. A choice is saved and written to the agree field of the
 * state, and the activity reacts to that field. A tap on a link resolves both document URLs
 * through ensureConfig, then emits an effect carrying the localized URL of the tapped document.
 * ensureConfig uses the stored URLs when both are present. Otherwise it fetches the config first,
 * and a failed fetch becomes an ErrorEffect.
 */
package com.cyvarix.taoliapp.home.protocol

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import app.common2.localizedPath
import container.AppContainer
import app.net.CoroutineLauncher
import org.greenrobot.eventbus.EventBus
import app.prefs.IxrotorConfig

class ProtocolViewModel : MviViewModel<ProtocolState, ProtocolEffect, ProtocolEvent>() {

    init {
        // Starts with agree set to null, so the activity does nothing until a button is pressed.
        state = ProtocolState()
    }

    override fun process(event: ProtocolEvent) {
        super.process(event)
        when (event) {
            is ProtocolEvent.AgreeChanged -> {
                // The choice is stored in both cases, but the SDK start and the PROTOCOL_AGREED
                // event follow only an agreement.
                IxrotorConfig.setProtocolAgreed(event.agreed)
                if (event.agreed) {
                    IxrotorApplication.initAllSdks(true)
                    // 发送协议消息
                    EventBus.getDefault().post(EventCenter.PROTOCOL_AGREED())
                }
                // The state changes only after the choice is saved and any SDK start has run, so a
                // render triggered by it follows the saved choice.
                state = state.copy(agree = event.agreed)
            }

            ProtocolEvent.UserAgreementClicked -> {
                // The callback receives both URLs; each branch uses only the one for its own
                // document.
                ensureConfig { userProtocolUrl, _ ->
                    effect = ProtocolEffect.UserAgreementEffect(userProtocolUrl.localizedPath())
                }
            }

            ProtocolEvent.PrivacyPolicyClicked -> {
                ensureConfig { _, privacyPolicyUrl ->
                    effect = ProtocolEffect.PrivacyPolicyEffect(privacyPolicyUrl.localizedPath())
                }
            }
        }
    }

    /**
     * 确保协议链接已加载，再以用户协议和隐私政策链接回调
     *
     * @param callback     接收用户协议链接和隐私政策链接
     */
     fun ensureConfig(callback: (String, String) -> Unit) {
        val userProtocol = IxrotorConfig.userProtocolUrl
        val privacyProtocol = IxrotorConfig.privacyProtocolUrl

        // A fetch happens if either URL is blank. For example, if the user URL is stored but the
        // privacy URL is blank, the config is still fetched. The callback then reads both URLs
        // again from IxrotorConfig after applyConfig, not the earlier local copies.
        if (userProtocol.isBlank() || privacyProtocol.isBlank()) {
            CoroutineLauncher.fetchApi(viewModelScope,
                { AppContainer.getMemberRepository().getConfig() },
                {
                    onSingleFallback { data ->
                        IxrotorConfig.applyConfig(data)
                        callback(IxrotorConfig.userProtocolUrl, IxrotorConfig.privacyProtocolUrl)
                    }
                    // On failure the callback never runs; the activity receives an error effect
                    // instead.
                    onError { exception: IxrotorException ->
                        effect = ProtocolEffect.ErrorEffect(exception.errorCode, exception.errorMessage)
                    }
                })
        } else {
            // When both URLs are stored, the callback runs at once, without any network request.
            callback(userProtocol, privacyProtocol)
        }
    }
}
