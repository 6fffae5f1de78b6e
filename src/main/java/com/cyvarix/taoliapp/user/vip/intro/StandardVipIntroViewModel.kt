package com.cyvarix.taoliapp.user.vip.intro

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.local.updateUserEntity
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import java.util.Date

/**
 * Turns screen events into state copies and one-shot effects for the VIP intro screen; the
 * selected plan tag kept in state links a subscribe tap to the later pay result.
 */
class StandardVipIntroViewModel :
    MviViewModel<StandardVipIntroState, StandardVipIntroEffect, StandardVipIntroEvent>() {
    init {
        state = StandardVipIntroState()
        // The expiry text comes from the cached user and falls back to an empty string when no
        // user is cached; the base state has to be set first so that copy has something to copy.
        state = state.copy(expirationTime = UserCenter.userEntity?.memberVipDateStr ?: "")
    }

    override fun process(event: StandardVipIntroEvent) {
        super.process(event)
        when (event) {
            StandardVipIntroEvent.FetchVipInfo -> {
                // Loading(true) is emitted in onStart and Loading(false) in onFinally, so the
                // indicator is started and cleared by the same request.
                viewModelScope.fetchApi({ RepoModule.provideMember().getVipProducts() }) {
                    onStart {
                        effect = StandardVipIntroEffect.Loading(true)
                    }
                    onSuccess {
                        // Maps are keyed by typeTag, and if two products share a tag, associate
                        // keeps the later one. Null benefits or remarks become empty, and benefits
                        // are ordered by hold from highest to lowest.
                        state = state.copy(
                                types = it,
                                benefitsMap = it.associate { p ->
                                    p.typeTag to p.benefits.orEmpty().sortedByDescending { b -> b.hold }
                                },
                                remarkMap = it.associate { p ->
                                    p.typeTag to p.remark.orEmpty()
                                }
                            )
                    }
                    onFailed { error ->
                        effect = StandardVipIntroEffect.Toast(error.errorMessage)
                    }
                    onFinally {
                        effect = StandardVipIntroEffect.Loading(false)
                    }
                }
            }

            is StandardVipIntroEvent.VipTypeSelected -> {
                // Only the tag is stored here; PayResultUpdated reads it later to pick the
                // purchased period.
                state = state.copy(payVipTag = event.vipTag)
            }

            StandardVipIntroEvent.PrivacyPolicyClicked ->
                navToPolicy(false)

            StandardVipIntroEvent.SubscriptionTermsClicked ->
                navToPolicy(true)

            is StandardVipIntroEvent.SubscribeClicked -> {
                StandardVipIntroStat.subscribeClick(event.pay.payPrice)
                // This overwrites any earlier selection, so the period applied after payment is
                // always the plan last subscribed.
                state = state.copy(payVipTag = event.pay.typeTag)
                effect = StandardVipIntroEffect.NavToPay(event.pay)
            }

            is StandardVipIntroEvent.PayResultUpdated -> {
                // Only a result of 1 counts as success; any other value shows the message that
                // came with the event.
                if (event.result == 1) {
                    // Extend the locally cached membership by the purchased period
                    val day = 1000 * 60 * 60 * 24L
                    val month = 31 * day
                    // A month is fixed at 31 days, so "quarter" gives 93 days, which is 93 ×
                    // 86,400,000 = 8,035,200,000 ms. A tag not listed gives zero length and zero
                    // days, leaving the expiry at the current time.
                    val (dayLength, validDays) = when (state.payVipTag) {
                        "monthly" -> month to 31
                        "quarter" -> 3 * month to 93
                        "year" -> 365 * day to 365
                        else -> 0L to 0
                    }

                    UserCenter.updateUserEntity(UserEntity::memberVipTag, state.payVipTag)
                    UserCenter.updateUserEntity(UserEntity::memberVipState, 1)
                    // The new expiry is counted from the current time, not from any earlier expiry
                    // date.
                    val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                    UserCenter.updateUserEntity(UserEntity::memberVipDateStr,
                        format.format(Date(TimeUtils.getNowMills() + dayLength))
                    )
                    UserCenter.updateUserEntity(UserEntity::memberVipDays, validDays)
                    StandardVipIntroStat.purchaseSuccess()
                    effect = StandardVipIntroEffect.NavToFeedback
                } else {
                    effect = StandardVipIntroEffect.Toast(event.msg)
                }
            }
        }
    }

    private fun navToPolicy(isSubscriptionTerms: Boolean) {
        // The cached URLs are used only when both are non-blank; if either is blank, the config is
        // fetched again, even when the requested URL is already present.
        if (IxrotorConfig.memberSubscriptionTermsUrl.isNotBlank() &&
            IxrotorConfig.privacyPolicyUrl.isNotBlank()
        ) {
            effect = if (isSubscriptionTerms) {
                    StandardVipIntroEffect.NavToSubscriptionTerms(IxrotorConfig.memberSubscriptionTermsUrl)
                } else {
                    StandardVipIntroEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
                }
            return
        }
        viewModelScope.fetchApi({ RepoModule.provideMember().getConfig() }) {
            onSuccess {
                // The fetched config is stored before the URL is read, so the navigation uses the
                // fresh values.
                IxrotorConfig.setConfigEntity(it)
                effect = if (isSubscriptionTerms) {
                        StandardVipIntroEffect.NavToSubscriptionTerms(IxrotorConfig.memberSubscriptionTermsUrl)
                    } else {
                        StandardVipIntroEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
                    }
            }
            onFailed { e ->
                effect = StandardVipIntroEffect.Toast(e.errorMessage)
            }
        }
    }
}
