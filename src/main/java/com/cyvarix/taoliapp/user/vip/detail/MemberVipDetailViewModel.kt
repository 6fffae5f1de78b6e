/*
 * Drives a VIP membership detail screen in an MVI style: process maps each incoming action to
 * analytics calls, effects or network requests, and the results come back as state changes or
 * one-shot effects. State is built from the cached current user, and afterwards only its benefits
 * and vipDate fields are patched. Every request runs through CoroutineLauncher.fetchApi in
 * viewModelScope, whose second lambda attaches handlers to a SingleParamCallbacks receiver through
 * the matching load method. Protocol URLs are read from the shared IxrotorConfig, which is
 * reloaded from the server when either URL is blank.
 */
package com.cyvarix.taoliapp.user.vip.detail

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer
import app.mapper.getMemberVipDate
import app.mapper.getVipTypeCode
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.net.CoroutineLauncher
import app.api2.MemberRepository
import app.config.SingleParamCallbacks

class MemberVipDetailViewModel : MviViewModel<MemberVipDetailState, MemberVipEffect, MemberVipAction>() {

    /**
     * Builds the initial state synchronously from UserCenter. With no logged-in user, the string
     * fields fall back to empty strings, while vipTagState and vipDate come from mapper extensions
     * called on a null receiver.
     */
    init {
        val user = UserCenter.currentUser()
        val displayUserId = user?.displayUserId ?: ""
        state = MemberVipDetailState(
                    userId = displayUserId,
                    username = UserCenter.nickname,
                    userAvatarUrl = UserCenter.currentUser()?.avatarUrl ?: "",
                    vipTag = UserCenter.currentUser()?.memberVipTag ?: "",
                    vipTagState = UserCenter.currentUser().getVipTypeCode(),
                    vipDate = UserCenter.currentUser().getMemberVipDate(),
                    vipTrialName = UserCenter.currentUser()?.memberVipName ?: "",
            )
    }


    /**
     * Passes false to getUserEntity, and loadUser registers only a success handler, so this
     * request never toggles loading.
     */
    private fun fetchUserData() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            AppContainer.memberRepository.getUserEntity(false)
        }, {
            loadUser(this)
        })
    }

    /**
     * 发送Effect
     */
    private fun emitEffect(effect: MemberVipEffect) {
        this.effect = effect
    }

    /**
     * 更新View状态
     */
    private fun updateState(update: MemberVipDetailState.() -> MemberVipDetailState) {
        // Applies the lambda to the current state and reassigns the result, so each change
        // replaces the whole state object.
        state = state.update()
    }

    // 打开协议页面，协议地址缺失时先拉取配置
    private fun requestConfig(isUser: Boolean) {
        // Cached URLs are used only when both are non-blank. For example, a set user URL with a
        // blank privacy URL still triggers a config fetch, even when the user protocol is
        // requested.
        if (!IxrotorConfig.userProtocolUrl.isBlank() && !IxrotorConfig.privacyProtocolUrl.isBlank()) {
            if (isUser) {
                emitEffect(MemberVipEffect.ShowUrl(IxrotorConfig.userProtocolUrl))
            } else {
                emitEffect(MemberVipEffect.OpenUrl(IxrotorConfig.privacyProtocolUrl))
            }
            return
        }
        CoroutineLauncher.fetchApi(viewModelScope, {
            MemberRepository.getConfig()
        }, {
            loadConfig(isUser, this)
        })
    }

    private fun loadConfig(isUser: Boolean, callbacks: SingleParamCallbacks<ConfigEntity>) {
        // applyConfig must run before IxrotorConfig is read, so that the effect carries the
        // freshly loaded URL.
        callbacks.onSingleFallback { config ->
            IxrotorConfig.applyConfig(config)
            if (isUser) {
                emitEffect(MemberVipEffect.ShowUrl(IxrotorConfig.userProtocolUrl))
            } else {
                emitEffect(MemberVipEffect.OpenUrl(IxrotorConfig.privacyProtocolUrl))
            }
        }
        callbacks.onError { error ->
            showError(error)
        }
    }

    /**
     * 获取会员权益
     */
    private fun requestBenefits() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            MemberRepository.fetchBenefits()
        }, {
            loadBenefits(this)
        })
    }

    private fun loadBenefits(callbacks: SingleParamCallbacks<List<BenefitEntity>>) {
        // SetLoading true and false bracket the request. On success the benefits list replaces the
        // one in state, and on error its message is shown as a toast.
        callbacks.onStart {
            emitEffect(MemberVipEffect.SetLoading(true))
        }
        callbacks.onSingleFallback { benefits ->
            updateState { copy(benefits = benefits) }
        }
        callbacks.onError { error ->
            emitEffect(MemberVipEffect.ShowToast(error.errorMessage))
        }
        callbacks.onFinish {
            emitEffect(MemberVipEffect.SetLoading(false))
        }
    }

    // 刷新数据
    private fun refreshVipProduct() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            // The ISO3 country code from the current locale selects which products the repository
            // returns.
            MemberRepository.getVipProducts(LocaleUtils.getIso3CountryCode())
        }, {
            loadVipProducts(this)
        })
    }

    private fun loadVipProducts(callbacks: SingleParamCallbacks<List<VipProductEntity>>) {
        callbacks.onStart {
            emitEffect(MemberVipEffect.SetLoading(true))
        }
        // The floating-layer view is tracked first, and the products then reach the view through
        // an effect rather than being stored in state.
        callbacks.onSingleFallback { products ->
            VipDetailAnalytics.INSTANCE.trackViewFloatingLayer()
            emitEffect(MemberVipEffect.ShowProducts(products))
        }
        callbacks.onError { error ->
            emitEffect(MemberVipEffect.ShowToast(error.errorMessage))
        }
        callbacks.onFinish {
            emitEffect(MemberVipEffect.SetLoading(false))
        }
    }

    private fun loadUser(callbacks: SingleParamCallbacks<UserEntity>) {
        callbacks.onSingleFallback { userEntity ->
            val memberVipDateStr = userEntity.memberVipDateStr
            // vipDate changes only for a non-null, non-blank string, which replaces the date as
            // is. A null or whitespace-only value keeps the mapper-derived initial date.
            if (memberVipDateStr != null) {
                val date = if (memberVipDateStr.isBlank()) null else memberVipDateStr
                date?.let { updateState { copy(vipDate = it) } }
            }
        }
    }


    override fun process(event: MemberVipAction) {
        // super.process runs first for every action, then each branch below triggers its own
        // analytics, effect or request.
        super.process(event)
        when (event) {
            MemberVipAction.Cancel -> {
                requestBenefits()
            }

            MemberVipAction.Refresh -> {
                VipDetailAnalytics.INSTANCE.trackClickService()
                emitEffect(MemberVipEffect.Dismiss)
            }

            MemberVipAction.Reset -> {
                VipDetailAnalytics.INSTANCE.trackClickRenewal()
                refreshVipProduct()
            }

            // 开通会员
            is MemberVipAction.Purchased -> {
                // The chosen product's payPrice is tracked before BuyProduct hands the product to
                // the view.
                VipDetailAnalytics.INSTANCE.trackClickFloatingSubscribe(event.product.payPrice)
                emitEffect(MemberVipEffect.BuyProduct(event.product))
            }

            // Restore opens the privacy protocol, while Loaded shows the user protocol, both
            // through requestConfig.
            MemberVipAction.Restore -> {
                requestConfig(false)
            }

            MemberVipAction.Loaded -> {
                requestConfig(true)
            }

            is MemberVipAction.Failure -> {
                // Code 1 refetches the user so that vipDate can be refreshed, and any other code
                // shows event.message as a toast.
                if (event.code == 1) {
                    fetchUserData()
                } else {
                    emitEffect(MemberVipEffect.ShowToast(event.message))
                }
            }
        }
    }

    private fun showError(error: IxrotorException) {
        emitEffect(MemberVipEffect.ShowToast(error.errorMessage))
    }


}
