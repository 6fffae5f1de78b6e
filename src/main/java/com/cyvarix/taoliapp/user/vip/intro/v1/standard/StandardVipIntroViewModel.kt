/*
 * Turns the standard VIP intro screen's events into state changes and one-off actions. The
 * Dismissed event loads the products for the device's ISO3 country code and builds per-tag benefit
 * and remark maps. Purchased and VipTagSelected record payVipTag. A later Failure with code 1
 * writes that tag to the user, so a tag should be set first. Cancelled and Pending open the
 * privacy or subscription-terms link, loading the config first when either link is blank.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.standard

import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.mapper.getMemberVipDate
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.prefs.applyVipTag

class StandardVipIntroViewModel : MviViewModel<StandardVipIntroState, StandardVipIntroAction, StandardVipIntroEffect>() {

    init {
        state = StandardVipIntroState()
        // The VIP date is filled in after the default state is built, so the initial state already
        // carries it.
        state = state.copy(vipDate = UserCenter.currentUser().getMemberVipDate())
    }

    /**
     * The base class handles the event first; the branches below only add to that.
     */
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
                    onStart {
                        effect = StandardVipIntroAction.SetLoading(true)
                    }
                    onSingleFallback {
                        // Benefits are sorted by hold from highest to lowest, and a null list
                        // becomes empty. If two products share a typeTag, associate keeps the last
                        // one.
                        val mapperBenefits = it.associate {
                            it.typeTag to (it.benefits?.sortedByDescending { it.hold } ?: emptyList())
                        }
                        val mapperRemarks = it.associate {
                            it.typeTag to (it.remark ?: "")
                        }
                        state = state.copy(products = it, benefitsMap = mapperBenefits, remarkMap = mapperRemarks)
                    }
                    onError {
                        updateToastEffect(it.errorMessage)
                    }
                    onSuspendAction {
                        // This is paired with the SetLoading(true) in onStart, so the loading
                        // indicator is cleared after the request ends.
                        effect = StandardVipIntroAction.SetLoading(false)
                    }
                })
            }

            is StandardVipIntroEffect.Failure -> {
                // Code 1 stores the pay tag on the user, tracks the event and closes the screen;
                // any other code only shows event.message.
                if (event.code == 1) {
                    UserCenter.applyVipTag(state.payVipTag)

                    MembershipIntroTracker.instance.trackSuccessfulMembershipPage()

                    effect = StandardVipIntroAction.Close
                } else {
                    updateToastEffect(event.message)
                }
            }

            is StandardVipIntroEffect.Purchased -> {
                MembershipIntroTracker.instance.trackMembershipSubscribe(event.product.payPrice)

                // The tag is recorded before the action is emitted, so a Failure with code 1 that
                // follows applies this product's tag.
                state = state.copy(
                        payVipTag = event.product.typeTag
                    )
                effect = StandardVipIntroAction.SelectProduct(event.product)
            }
        }
    }


    /**
     * When isMember is true the subscription terms open through OpenLink; when it is false the
     * privacy policy opens through OpenUrl.
     */
    private fun navToPolicy(isMember: Boolean) {
        val memberSubscription = IxrotorConfig.memberSubscriptionTermsUrl
        val privacyPolicy = IxrotorConfig.privacyProtocolUrl

        // Links not known yet: load the config first, then open the requested one
        if (memberSubscription.isBlank() || privacyPolicy.isBlank()) {
            CoroutineLauncher.fetchApi(viewModelScope, {
                AppContainer.memberRepository.getConfig()
            }, {
                onSingleFallback {
                    IxrotorConfig.applyConfig(it)
                    // The URLs are read from IxrotorConfig again after applyConfig, so the newly
                    // loaded values are used.
                    effect = if (isMember) StandardVipIntroAction.OpenLink(IxrotorConfig.memberSubscriptionTermsUrl)
                        else StandardVipIntroAction.OpenUrl(IxrotorConfig.privacyProtocolUrl)
                }
                onError {
                    updateToastEffect(it.errorMessage)
                }
            })
            // This returns so that no link action is sent with a blank URL while the config is
            // loading.
            return
        }

        effect = if (isMember) StandardVipIntroAction.OpenLink(memberSubscription)
            else StandardVipIntroAction.OpenUrl(privacyPolicy)
    }
}
