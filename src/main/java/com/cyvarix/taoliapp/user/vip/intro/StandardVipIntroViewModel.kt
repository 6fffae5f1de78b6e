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

class StandardVipIntroViewModel :
    MviViewModel<StandardVipIntroState, StandardVipIntroEffect, StandardVipIntroEvent>() {
    init {
        setState(StandardVipIntroState())
        setState(state.copy(vipValidDate = UserCenter.userEntity?.vipValidDate ?: ""))
    }

    override fun process(event: StandardVipIntroEvent) {
        super.process(event)
        when (event) {
            StandardVipIntroEvent.FetchVipInfo -> {
                fetchApi(
                    viewModelScope, api = { RepoModule.provideMember().getVipProducts() }
                ) {
                    onStart {
                        setEffect(StandardVipIntroEffect.Loading(true))
                    }
                    onSuccess {
                        setState(
                            state.copy(
                                products = it,
                                benefits = it.associate { p ->
                                    p.typeTag to p.benefits?.sortedByDescending { b -> b.hold }
                                },
                                remarks = it.associate { p ->
                                    p.typeTag to p.remark
                                }
                            )
                        )
                    }
                    onFailed { error ->
                        setEffect(StandardVipIntroEffect.Toast(error.errorMessage))
                    }
                    onFinally {
                        setEffect(StandardVipIntroEffect.Loading(false))
                    }
                }
            }

            is StandardVipIntroEvent.VipTypeSelected -> {
                setState(state.copy(payVipTag = event.vipTag))
            }

            StandardVipIntroEvent.PrivacyPolicyClicked ->
                navToPolicy(false)

            StandardVipIntroEvent.SubscriptionTermsClicked ->
                navToPolicy(true)

            is StandardVipIntroEvent.SubscribeClicked -> {
                StandardVipIntroStat.subscribeClick(event.pay.payPrice)
                setState(state.copy(payVipTag = event.pay.typeTag))
                setEffect(StandardVipIntroEffect.NavToPay(event.pay))
            }

            is StandardVipIntroEvent.PayResultUpdated -> {
                if (event.result == 1) {
                    // Extend the locally cached membership by the purchased period
                    val day = 1000 * 60 * 60 * 24L
                    val month = 31 * day
                    val (dayLength, validDays) = when (state.payVipTag) {
                        "monthly" -> month to 31
                        "quarter" -> 3 * month to 93
                        "year" -> 365 * day to 365
                        else -> 0L to 0
                    }

                    updateUserEntity(UserCenter, UserEntity::vipTypeTag, state.payVipTag)
                    updateUserEntity(UserCenter, UserEntity::vipState, 1)
                    val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                    updateUserEntity(
                        UserCenter,
                        UserEntity::vipValidDate,
                        format.format(Date(TimeUtils.getNowMills() + dayLength))
                    )
                    updateUserEntity(UserCenter, UserEntity::vipValidDays, validDays)
                    StandardVipIntroStat.purchaseSuccess()
                    setEffect(StandardVipIntroEffect.NavToFeedback)
                } else {
                    setEffect(StandardVipIntroEffect.Toast(event.msg))
                }
            }
        }
    }

    private fun navToPolicy(isSubscriptionTerms: Boolean) {
        if (IxrotorConfig.memberSubscriptionTermsUrl.isNotBlank() &&
            IxrotorConfig.privacyPolicyUrl.isNotBlank()
        ) {
            setEffect(
                if (isSubscriptionTerms) {
                    StandardVipIntroEffect.NavToSubscriptionTerms(IxrotorConfig.memberSubscriptionTermsUrl)
                } else {
                    StandardVipIntroEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
                }
            )
            return
        }
        fetchApi(
            viewModelScope, api = { RepoModule.provideMember().getConfig() }
        ) {
            onSuccess {
                IxrotorConfig.setConfigEntity(it)
                setEffect(
                    if (isSubscriptionTerms) {
                        StandardVipIntroEffect.NavToSubscriptionTerms(IxrotorConfig.memberSubscriptionTermsUrl)
                    } else {
                        StandardVipIntroEffect.NavToPrivacyPolicy(IxrotorConfig.privacyPolicyUrl)
                    }
                )
            }
            onFailed { e ->
                setEffect(StandardVipIntroEffect.Toast(e.errorMessage))
            }
        }
    }
}
