package com.cyvarix.taoliapp.user.vip.intro.v1.standard

import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import mapper.getMemberVipDateText
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.prefs.UserVipUpdater

class StandardVipIntroViewModel : MviViewModel<StandardVipIntroState, StandardVipIntroAction, StandardVipIntroEffect>() {

    init {
        state = StandardVipIntroState()
        state = state.copy(vipDate = UserCenter.currentUser().getMemberVipDateText())
    }

    override fun process(event: StandardVipIntroEffect) {
        super.process(event)
        when (event) {
            StandardVipIntroEffect.Cancelled -> {
                navToPolicy(false)
            }

            StandardVipIntroEffect.Pending -> {
                navToPolicy(true)
            }

            is StandardVipIntroEffect.VipTagSelected -> {
                state = state.copy(payVipTag = event.vipTag)
            }

            StandardVipIntroEffect.Dismissed -> {
                CoroutineLauncher.fetchApi(viewModelScope, {
                    AppContainer.memberRepository.getVipProducts(
                        LocaleUtils.getIso3CountryCode()
                    )
                }, {
                    setOnStart {
                        effect = StandardVipIntroAction.SetLoading(true)
                    }
                    setOnSingleFallback {
                        val mapperBenefits = it.associate {
                            it.typeTag to it.benefits?.sortedByDescending { it.hold }
                        }
                        val mapperRemarks = it.associate {
                            it.typeTag to it.remark
                        }
                        state = state.copy(products = it, benefitsMap = mapperBenefits, remarkMap = mapperRemarks)
                    }
                    setOnError {
                        updateToastEffect(it.errorMessage)
                    }
                    setOnSuspendAction {
                        effect = StandardVipIntroAction.SetLoading(false)
                    }
                })
            }

            is StandardVipIntroEffect.Failure -> {
                if (event.code == 1) {
                    UserVipUpdater.applyVipTag(UserCenter, state.payVipTag)

                    MembershipIntroTracker.INSTANCE.trackSuccessfulMembershipPage()

                    effect = StandardVipIntroAction.Close
                } else {
                    updateToastEffect(event.message)
                }
            }

            is StandardVipIntroEffect.Purchased -> {
                MembershipIntroTracker.INSTANCE.trackMembershipSubscribe(event.product.payPrice)

                state = state.copy(
                        payVipTag = event.product.typeTag
                    )
                effect = StandardVipIntroAction.SelectProduct(event.product)
            }
        }
    }


    private fun navToPolicy(isMember: Boolean) {
        val memberSubscription = IxrotorConfig.memberSubscriptionTermsUrl2
        val privacyPolicy = IxrotorConfig.privacyProtocolUrl2

        // Links not known yet: load the config first, then open the requested one
        if (memberSubscription.isBlank() || privacyPolicy.isBlank()) {
            CoroutineLauncher.fetchApi(viewModelScope, {
                AppContainer.memberRepository.getConfig()
            }, {
                setOnSingleFallback {
                    IxrotorConfig.applyConfig(it)
                    effect = if (isMember) StandardVipIntroAction.OpenLink(IxrotorConfig.memberSubscriptionTermsUrl2)
                        else StandardVipIntroAction.OpenUrl(IxrotorConfig.privacyProtocolUrl2)
                }
                setOnError {
                    updateToastEffect(it.errorMessage)
                }
            })
            return
        }

        effect = if (isMember) StandardVipIntroAction.OpenLink(memberSubscription)
            else StandardVipIntroAction.OpenUrl(privacyPolicy)
    }
}
