/*
 * Drives the standard VIP detail screen as an MVI view model: each StandardVipDetailEvent passed
 * to process either replaces the state through copy or emits a one-shot effect for the screen. The
 * initial state comes from UserCenter's cached user. Requests run through fetchApi on
 * viewModelScope, with MemberRepository supplying benefits and products and RepoModule's member
 * source supplying the refreshed user and the config. Loading effects bracket the benefit and
 * product requests, and failures become Toast effects. Policy navigation reads URLs from the
 * shared IxrotorConfig.
 */
package com.cyvarix.taoliapp.user.vip.detail

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.repository.MemberRepository
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.mapper.getVipTypeCode

class StandardVipDetailViewModel :
    MviViewModel<StandardVipDetailState, StandardVipDetailEffect, StandardVipDetailEvent>() {
    init {
        // With no cached user entity, the avatar and valid date fall back to empty strings, while
        // the name still comes from UserCenter.nickname.
        state = StandardVipDetailState(
                avatar = UserCenter.userEntity?.avatarUrl ?: "",
                name = UserCenter.nickname,
                validDate = UserCenter.userEntity?.memberVipDateStr ?: "",
                viewState = UserCenter.userEntity.getVipTypeCode()
            )
    }

    override fun process(event: StandardVipDetailEvent) {
        // The base handling runs before the event-specific branch below.
        super.process(event)
        when (event) {
            StandardVipDetailEvent.FeatVipInfo -> {
                viewModelScope.fetchApi({ MemberRepository.getVipBenefits() }) {
                    onStart {
                        effect = StandardVipDetailEffect.Loading(true)
                    }
                    onSuccess {
                        // Only the benefits field is replaced, so the header fields from init stay
                        // as they are.
                        state = state.copy(benefits = it)
                    }
                    onFailed {
                        effect = StandardVipDetailEffect.Toast(it.errorMessage)
                    }
                    onFinally {
                        effect = StandardVipDetailEffect.Loading(false)
                    }
                }
            }

            StandardVipDetailEvent.ClickFeedback ->{
                StandardVipDetailStat.feedbackClick()
                effect = StandardVipDetailEffect.FeedbackDialog
            }

            StandardVipDetailEvent.ClickVipRenew -> {
                StandardVipDetailStat.renewClick()
                viewModelScope.fetchApi({ MemberRepository.getVipProducts() }) {
                    onStart {
                        effect = StandardVipDetailEffect.Loading(true)
                    }
                    onSuccess {
                        // The pay-dialog view is recorded only when the product list has loaded,
                        // right before the dialog effect carries it.
                        StandardVipDetailStat.payDialogView()
                        effect = StandardVipDetailEffect.VipPayDialog(it)
                    }
                    onFailed {
                        effect = StandardVipDetailEffect.Toast(it.errorMessage)
                    }
                    onFinally {
                        effect = StandardVipDetailEffect.Loading(false)
                    }

                }
            }

            is StandardVipDetailEvent.VipPay -> {
                // The renew-pay click is logged with the chosen price before the pay effect is
                // handed to the screen.
                StandardVipDetailStat.renewPayClick(event.pay.payPrice)
                effect = StandardVipDetailEffect.VipPay(event.pay)
            }

            StandardVipDetailEvent.NavToPrivacyPolicy -> {
                navToPolicy(false)
            }

            StandardVipDetailEvent.NavToUserAgreement -> {
                navToPolicy(true)
            }

            is StandardVipDetailEvent.VipPayResult -> {
                // Only a result of 1 counts as paid and triggers a user refresh; any other value
                // just shows event.msg.
                if (event.result == 1) {
                    viewModelScope.fetchApi(
                        { RepoModule.provideMember().getUserEntity(false) }) {
                        // This refresh has no loading or failure handlers, so a failed refresh
                        // leaves the old valid date without telling the user.
                        onSuccess {
                            val vipValidDate = it.memberVipDateStr
                            // A null date from the refreshed user keeps the current validDate
                            // instead of blanking it.
                            if (null != vipValidDate) state = state.copy(validDate = vipValidDate)
                        }
                    }
                } else {
                    effect = StandardVipDetailEffect.Toast(event.msg)
                }
            }
        }
    }

    private fun navToPolicy(isUserAgree: Boolean) {
        // Policy URLs not loaded yet: fetch the config before navigating
        if (IxrotorConfig.userAgreementUrl.isBlank() || IxrotorConfig.privacyPolicyUrl.isBlank()) {
            viewModelScope.fetchApi(
                { RepoModule.provideMember().getConfig() }) {
                onSuccess {
                    // The fetched config is stored in the shared IxrotorConfig, so later calls
                    // take the direct branch once both URLs are non-blank.
                    IxrotorConfig.configEntity = it
                    effect = if (isUserAgree) StandardVipDetailEffect.NavToUserAgreement(
                            IxrotorConfig.userAgreementUrl
                        ) else StandardVipDetailEffect.NavToPrivacyPolicy(
                            IxrotorConfig.privacyPolicyUrl
                        )
                }
                onFailed {
                    effect = StandardVipDetailEffect.Toast(it.errorMessage)
                }

            }

        } else {
            // Both URLs are already present here, so navigation happens at once without a request.
            effect = if (isUserAgree) StandardVipDetailEffect.NavToUserAgreement(IxrotorConfig.userAgreementUrl)
                else StandardVipDetailEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
        }
    }
}
