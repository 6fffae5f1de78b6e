/*
 * Turns screen events into state changes and one-off effects for the oral VIP intro flow.
 * fetchVipInfo loads products and preselects the default ones. Selecting a tag marks one product
 * and records payVipTag. Subscribing emits NavToPay from state.type. A pay result of 1 updates the
 * stored user's oralVipState. Policy links read IxrotorConfig and load the config first when
 * either URL is blank.
 */
package com.cyvarix.taoliapp.user.vip.intro

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class OralVipIntroViewModel : MviViewModel<OralVipIntroState, OralVipIntroEffect, OralVipIntroEvent>() {
    init {
        state = OralVipIntroState()
    }

    override fun process(event: OralVipIntroEvent) {
        super.process(event)
        when (event) {
            OralVipIntroEvent.FetchVipInfo -> {
                fetchVipInfo()
            }

            is OralVipIntroEvent.VipTypeSelected -> {
                // Flags are changed in place on the existing list, so the copy below passes
                // typesNotify as typesHandler rather than a new list.
                state.types.forEach { it.selected = it.typeTag == event.vipTag }
                state = state.copy(typesHandler = state.typesNotify, payVipTag = event.vipTag)
            }

            OralVipIntroEvent.PrivacyPolicyClicked -> {
                navToPolicy(false)
            }

            OralVipIntroEvent.SubscriptionTermsClicked -> {
                navToPolicy(true)
            }

            is OralVipIntroEvent.SubscribeClicked -> {
                OralVipIntroStat.subscribeClick()
                // When state.type is null, the click is recorded by the stat call but no effect is
                // emitted.
                state.type?.let {
                    effect = OralVipIntroEffect.NavToPay(it.id, it.payPrice, it.productId)
                }
            }

            is OralVipIntroEvent.PayResultUpdated -> {
                // Only a result of exactly 1 counts as paid. The user entity is reassigned so that
                // oralVipState = 1 is written back to UserCenter. With no stored user, the flow
                // still goes to feedback.
                effect = if (event.result == 1) {
                    UserCenter.userEntity?.let {
                        it.oralVipState = 1
                        UserCenter.userEntity = it
                    }
                    OralVipIntroEffect.NavToFeedback
                } else OralVipIntroEffect.Toast(event.msg)
            }

            OralVipIntroEvent.GotoClicked -> {
                effect = OralVipIntroEffect.NavToStudy
            }
        }
    }

    private fun fetchVipInfo() {
        viewModelScope.fetchApi({ RepoModule.provideMember().getVipProducts(false) }) {
            onStart {
                effect = OralVipIntroEffect.Loading(true)
            }
            onSuccess { types ->
                var defVipTag = state.payVipTag
                types.forEach {
                    it.selected = it.isDefSelected()
                    if (it.isDefSelected()) defVipTag = it.typeTag
                }
                state = state.copy(types = types, payVipTag = defVipTag)
            }
            onFailed {
                effect = OralVipIntroEffect.Toast(it.errorMessage)
            }
            onFinally {
                effect = OralVipIntroEffect.Loading(false)
            }
        }
    }

    private fun navToPolicy(isSubscriptionTerms: Boolean) {
        // Policy URLs are missing locally: load the config first, then navigate
        if (IxrotorConfig.memberSubscriptionTermsUrl.isBlank() || IxrotorConfig.privacyPolicyUrl.isBlank()) {
            viewModelScope.fetchApi({ RepoModule.provideMember().getConfig() }) {
                onSuccess {
                    // The config is stored before the URLs are read, so the effect carries the
                    // freshly loaded values.
                    IxrotorConfig.configEntity = it
                    effect = if (isSubscriptionTerms) OralVipIntroEffect.NavToSubscriptionTerms(
                        IxrotorConfig.memberSubscriptionTermsUrl
                    ) else OralVipIntroEffect.NavToPrivacyPolicy(
                        IxrotorConfig.privacyPolicyUrl
                    )
                }
                onFailed {
                    effect = OralVipIntroEffect.Toast(it.errorMessage)
                }
            }
            // Returning here stops a navigation effect with a blank URL before the config arrives.
            return
        }
        effect = if (isSubscriptionTerms) OralVipIntroEffect.NavToSubscriptionTerms(IxrotorConfig.memberSubscriptionTermsUrl)
        else OralVipIntroEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
    }
}
