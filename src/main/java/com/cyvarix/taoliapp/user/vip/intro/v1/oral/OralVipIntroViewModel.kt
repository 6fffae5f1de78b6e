/*
 * Turns screen events into state updates and one-shot effects for a VIP purchase screen. process
 * forwards each event to super.process, then dispatches on its type. Loading goes through
 * fetchVipInfo, which wraps the request in Loading effects and preselects default products.
 * Product selection and payment share state: SelectProduct sets the isSelected flags and
 * payVipTag, and ClickPay reads the selected product back to emit PayOrder. Policy clicks use the
 * cached URLs, or fetch the remote config first when either URL is blank.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral

import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.Finish
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.Loading
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.OpenAgreement
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.OpenPrivacy
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.PayOrder
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEffect.PaySuccess
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroEvent.LoadVipInfo
import app.common.ChannelManager
import container.AppContainer
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.net.fetchApi

class OralVipIntroViewModel : MviViewModel<OralVipIntroState, OralVipIntroEffect, OralVipIntroEvent>() {
    init {
        state = OralVipIntroState()
    }

    override fun process(event: OralVipIntroEvent) {
        super.process(event)
        if (event == LoadVipInfo) {
            fetchVipInfo()
        } else if (event is OralVipIntroEvent.SelectProduct) {
            // Flags change on the same item objects, so only the copy below publishes a new state.
            // Exactly the items whose typeTag equals vipTag end up selected, or none if no tag
            // matches.
            state.types.forEach {
                it.isSelected = (it.typeTag == event.vipTag)
            }
            state = state.copy(typesHandler = state.getTypesHandlerNext(), payVipTag = event.vipTag)
        } else if (event == OralVipIntroEvent.ClickPrivacy) {
            navToPolicy(false)
        } else if (event == OralVipIntroEvent.ClickAgreement) {
            navToPolicy(true)
        } else if (event is OralVipIntroEvent.ClickPay) {
            OralVipAnalytics.INSTANCE.trackClickSubscribe()
            // The click is tracked even when no product is selected, but in that case no PayOrder
            // is emitted.
            state.findSelectedProduct()?.let {
                effect = PayOrder(it.id, it.payPrice, it.productId)
            }
        } else if (event is OralVipIntroEvent.PayResult) {
            // Only code 1 counts as success. It sets oralVipState to 1 on the current user,
            // skipping this when there is none, and then emits PaySuccess. Any other code shows
            // msg as a toast.
            if (event.code == 1) {
                UserCenter.currentUser()?.let {
                    it.oralVipState = 1
                    UserCenter.updateUser(it)
                }
                effect = PaySuccess
            } else {
                updateToastEffect(event.msg)
            }
        } else if (event == OralVipIntroEvent.Back) {
            effect = Finish
        }
    }

    fun fetchVipInfo() {
        viewModelScope.fetchApi({
            // The country defaults to "CHN". Only the Google Play channel sends the device
            // locale's ISO3 code instead.
            var iso3 = "CHN"
            if (ChannelManager.isGooglePlay()) {
                iso3 = LocaleUtils.getIso3CountryCode()
            }
            AppContainer.memberRepository.getVipProducts(iso3, false)
        }) {
            onStart { effect = Loading(true) }
            onSingleFallback { list ->
                var selectedTypeTag: String = state.payVipTag
                val stateNext = state
                list.forEach {
                    it.isSelected = (it.isDefSelected())
                    if (it.isDefSelected()) {
                        selectedTypeTag = it.typeTag
                    }
                }
                state = stateNext.copy(types = list, payVipTag = selectedTypeTag)
            }
            onError { error -> updateToastEffect(error.errorMessage) }
            // Clears the loading flag that onStart set.
            onSuspendAction { effect = Loading(false) }
        }
    }

    private fun navToPolicy(forAgreement: Boolean) {
        // If either URL is blank, both URLs are refreshed from the remote config before the chosen
        // one is emitted. Otherwise the cached URL is emitted at once, without a request.
        if (IxrotorConfig.memberSubscriptionTermsUrl.isBlank()
            || IxrotorConfig.privacyProtocolUrl.isBlank()) {
            viewModelScope.fetchApi({
                AppContainer.memberRepository.getConfig()
            }) {
                onSingleFallback {
                    IxrotorConfig.applyConfig(it)
                    effect = if (forAgreement) {
                        OpenAgreement(IxrotorConfig.memberSubscriptionTermsUrl)
                    } else {
                        OpenPrivacy(IxrotorConfig.privacyProtocolUrl)
                    }
                }
                onError { e -> updateToastEffect(e.errorMessage) }
            }
        } else {
            effect = if (forAgreement) {
                OpenAgreement(IxrotorConfig.memberSubscriptionTermsUrl)
            } else {
                OpenPrivacy(IxrotorConfig.privacyProtocolUrl)
            }
        }
    }
}
