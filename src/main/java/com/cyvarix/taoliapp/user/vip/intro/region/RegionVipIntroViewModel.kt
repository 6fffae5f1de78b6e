/*
 * Drives the region VIP intro screen as an MVI view model: events passed to process either replace
 * the state with a copy or emit one-shot effects for the view. Product prices are fetched on load
 * and whenever the screen becomes visible, and the response rebuilds the product types, display
 * items and pay tag. Policy links come from the config store; if either URL is blank, the config
 * is fetched and stored first. A payment error other than code 1 can fetch a cancel-pay promotion
 * whose record id is later used to build the payment page URL, guarded by a persisted flag.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

import androidx.lifecycle.viewModelScope
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.config.SingleParamCallbacks
import app.device.I18nExporter
import container.AppContainer
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig
import app.api2.OrderApi
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig as ConfigStore
import app.prefs.VipPromotePrefs
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.user.vip.intro.VipIntroProductMapper
import stat.PipelineStat

class RegionVipIntroViewModel : MviViewModel<RegionVipIntroState2, RegionVipIntroEffect, RegionVipIntroState>() {

    private val tag: String = RegionVipIntroViewModel::class.java.simpleName

    init {
        // The promote flag is seeded from preferences, so if a promotion was shown in an earlier
        // session, the ErrorState branch skips the promotion fetch.
        state = RegionVipIntroState2(
                isPromoteDisplayed = VipPromotePrefs.isRegionPromoteDisplayed
            )
    }

    override fun process(event: RegionVipIntroState) {
        super.process(event)
        when (event) {
            RegionVipIntroState.LoadingState -> {
                fetchVipProducts()
            }

            is RegionVipIntroState.VipTagState -> {
                // Flags are changed in place on the existing product objects, so the copy below
                // replaces only typesHandler and payVipTag while types keeps the same list.
                state.types.forEach {
                    it.isSelected = it.typeTag == event.vipTag
                }

                state = state.copy(
                        typesHandler = state.getNextTypesHandler(),
                        payVipTag = event.vipTag
                    )
            }

            RegionVipIntroState.IdleState -> navToPolicy(false)

            RegionVipIntroState.NoNetworkState -> navToPolicy(true)

            is RegionVipIntroState.SuccessState -> {
                // Users who already bought get no payment effect; only debug or preview runtimes
                // show a toast.
                if (state.isRegionVip) {
                    if (BuildTypeManager.isRuntimeDebugOrPreview()) {
                        "测试环境提示: 用户已购买".showToastMessageLong()
                    }
                } else {
                    RegionVipAnalytics.INSTANCE.trackClickBuy()
                    // If no product matches, the click is still tracked but no payment effect is
                    // emitted.
                    val v = state.findMatchingProduct()
                    if (v != null) {
                        effect = RegionVipIntroEffect.PaymentEffect(v.id, v.payPrice, v.productId)
                    }
                }
            }

            is RegionVipIntroState.ErrorState -> {
                // Code 1 dismisses the screen; any other code shows the message and, if no
                // promotion has been displayed yet, asks for the cancel-pay promotion.
                if (event.code == 1) {
                    effect = RegionVipIntroEffect.DismissEffect
                } else {
                    updateToastEffect(event.msg)

                    // 取消支付，且没有开启弹窗抄底推广
                    if (!state.isPromoteDisplayed) {
                        promoteIfCancelPay()
                    }
                }
            }

            RegionVipIntroState.EmptyState -> {
                effect = RegionVipIntroEffect.RefreshEffect
            }

            is RegionVipIntroState.LoadingVisibleState -> {
                // Both branches record analytics before choosing the effect; visible opens the
                // payment page for the stored promotion record id, which stays empty until a
                // promotion has been applied.
                val effect = if (event.visible) {
                    RegionVipAnalytics.INSTANCE.trackClickUse()
                    RegionVipIntroEffect.OpenUrlEffect(buildPaymentUrl(state.promoteRecordId))
                } else {
                    RegionVipAnalytics.INSTANCE.trackClickDismiss()
                    RegionVipIntroEffect.CloseEffect
                }
                this.effect = effect
            }

            is RegionVipIntroState.VipVisibleState -> {
                if (event.visible) {
                    effect = RegionVipIntroEffect.OpenUrlEffect(buildPaymentUrl(state.promoteRecordId))
                } else {
                    RegionVipAnalytics.INSTANCE.trackEmpty()
                }
            }
        }
    }

    /**
     * A page view is tracked on every activation, but products are refetched only when visible is
     * exactly true; null and false skip the fetch.
     */
    override fun active(isFirst: Boolean?, visible: Boolean?) {
        super.active(isFirst, visible)

        RegionVipAnalytics.INSTANCE.trackViewPage()

        if (visible == true) {
            fetchVipProducts()
        }

        PipelineStat.trackMemberPageView(false)
    }

    /**
     * 获取 VIP 定价
     */
    fun fetchVipProducts() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            // The Google Play channel sends the device's ISO3 country code; every other channel
            // sends the fixed code.
            val countryIso3Code = if (ChannelManager.isGooglePlay()) {
                LocaleUtils.getIso3CountryCode()
            } else {
                "CHN" // 固定给中国区的价格
            }

            AppContainer.mainApi().getVipProducts(countryIso3Code, false)
        }) {
            fetchVipProductsApi(this)
        }
    }

    /**
     * The loading toggle is shown on start and hidden on finish, and the single result is passed
     * to updateProducts with isPreNetwork set to true.
     */
    private fun fetchVipProductsApi(d: SingleParamCallbacks<List<VipProductEntity>>) {
        d.onStart {
            showLoading()
        }

        d.onSingleFallback {
            updateProducts(it, true)
        }

        d.onError {
            showFetchError(it)
        }

        d.onFinish {
            hideLoading()
        }
    }

    private fun showLoading() {
        effect = RegionVipIntroEffect.ToggleEffect(true)
    }

    private fun hideLoading() {
        effect = RegionVipIntroEffect.ToggleEffect(false)
    }

    private fun showFetchError(e: IxrotorException) {
        updateToastEffect(e.errorMessage)
    }

    /**
     * Purchase status, selection and pay tag all come from the list. Example: three products with
     * only index 2 default-selected give checkedIndex 2 and that product's tag. With no default,
     * checkedIndex is 0 and the first product is chosen. With an empty list, checkedIndex is 0,
     * the previous pay tag is kept and isRegionVip is false.
     */
    fun updateProducts(list: List<VipProductEntity>, isPreNetwork: Boolean) {
        var defPayVipTag: String = state.payVipTag
        val selectedIndex = list.indexOfFirst { it.isDefSelected() }
        val checkedIndex = if (selectedIndex == -1) 0 else selectedIndex

        var isRegionVip: Boolean
        var regionVipDate = ""
        // The first purchased product decides region VIP status, and its expiry time becomes the
        // text of regionVipDate; without one, the date stays empty.
        list.find { it.isPurchased() }.apply {
            isRegionVip = this != null

            if (isRegionVip) {
                regionVipDate = this?.purchaseExpireTime.toString()
            }
        }

        // Selection flags are reset from isDefSelected, and the last default-selected product wins
        // the pay tag; with none, the first product is selected and takes the pay tag.
        list.forEach {
            it.isSelected = it.isDefSelected()

            if (it.isDefSelected()) {
                defPayVipTag = it.typeTag
            }
        }
        if (selectedIndex == -1) {
            list.firstOrNull()?.let {
                it.isSelected = true
                defPayVipTag = it.typeTag
            }
        }

        state = state.copy(
                isRegionVip = isRegionVip,
                regionVipDate = regionVipDate,
                types = list,
                items = VipIntroProductMapper.buildVipItems(list, checkedIndex, false),
                payVipTag = defPayVipTag
            )
    }

    /**
     * The channel value from the prefs config is followed by a payment path with fixed query
     * parameters; only language and record_id change between calls.
     */
    private fun buildPaymentUrl(recordId: String?): String {
        return buildString {
            append(IxrotorConfig.channel)
            append("payment/")
            append("?language=" + I18nExporter.getCurrentLanguage())
            append("&platform=1")
            append("&record_id=" + recordId)
            append("&isConsumerType=1")
            append("&from=native-record-course-gift")
            append("&channel_source=WL_H5")
        }
    }

    /**
     * fromProtocol true shares the subscription terms URL and false opens the privacy policy link.
     * If either URL is blank, the config is fetched again before the effect is chosen.
     */
    private fun navToPolicy(fromProtocol: Boolean) {
        if (ConfigStore.memberSubscriptionTermsUrl.isBlank() ||
            ConfigStore.privacyPolicyUrl.isBlank()
        ) {
            CoroutineLauncher.fetchApi(viewModelScope, {
                AppContainer.mainApi().getConfig()
            }) {
                fetchPolicyApi(fromProtocol, this)
            }
        } else {
            val effect = if (fromProtocol) {
                RegionVipIntroEffect.ShareEffect(ConfigStore.memberSubscriptionTermsUrl)
            } else {
                RegionVipIntroEffect.OpenLinkEffect(ConfigStore.privacyPolicyUrl)
            }
            this.effect = effect
        }
    }

    private fun fetchPolicyApi(fromProtocol: Boolean, d: SingleParamCallbacks<ConfigEntity>) {
        d.onSingleFallback {
            // The entity is stored first so the getters below read the newly fetched URLs.
            ConfigStore.setConfigEntity(it)
            val effect = if (fromProtocol) {
                RegionVipIntroEffect.ShareEffect(ConfigStore.memberSubscriptionTermsUrl)
            } else {
                RegionVipIntroEffect.OpenLinkEffect(ConfigStore.privacyPolicyUrl)
            }
            this.effect = effect
        }

        d.onError {
            showPolicyError(it)
        }
    }

    private fun showPolicyError(e: IxrotorException) {
        updateToastEffect(e.errorMessage)
    }

    private fun promoteIfCancelPay() {
        CoroutineLauncher.fetchApi(viewModelScope, {
            // The course id is empty when findMatchingProduct returns null.
            val courseId = state.findMatchingProduct()?.courseId ?: ""
            OrderApi.getVipPromotion(false, courseId)
        }) {
            fetchCancelPayPromotion(this)
        }
    }

    private fun fetchCancelPayPromotion(d: SingleParamCallbacks<MemberVipPromoteEntity>) {
        // 弹窗抄底推广 API
        d.onSingleAction {
            val result = it?.recordId
            // A promotion is applied only when the entity exists and has a non-blank record id.
            // Otherwise, and on any error, the fallback runs, and it acts only in runtime debug
            // builds.
            if (it != null && !result.isNullOrBlank()) {
                applyPromotionEntity(it)
            } else {
                // 兜底数据
                promoteWithTestData()
            }
        }

        d.onError {
            onCancelPayError(it)
        }
    }

    private fun onCancelPayError(error: IxrotorException) {
        // 任何异常下都展示抄底推广
        promoteWithTestData()
    }

    private fun applyPromotionEntity(entity: MemberVipPromoteEntity) {
        // The flag is saved and set in state before the countdown is checked, so a zero countdown
        // still marks the promotion as displayed and blocks later fetches.
        VipPromotePrefs.isRegionPromoteDisplayed = true
        state = state.copy(isPromoteDisplayed = true, promoteRecordId = entity.recordId.orEmpty())

        // Example: countDownSecond 60 records a dialog view and emits TimestampEffect(60); 0 or a
        // negative value is only logged.
        if (entity.countDownSecond > 0) {
            RegionVipAnalytics.INSTANCE.trackViewLimitDialog()
            effect = RegionVipIntroEffect.TimestampEffect(entity.countDownSecond)
        } else {
            "navToPromotion: countDownSecond=${entity.countDownSecond} <=0, ignore".logDebug(tag = tag)
        }
    }

    private fun promoteWithTestData() {
        // Outside runtime debug this does nothing, so an empty or failed promotion response shows
        // no dialog.
        if (BuildTypeManager.isRuntimeDebug) {
            val entity = MemberVipPromoteEntity("2024-03-02 14:16:34", "2024-03-02 14:16:34", "2024-03-02 14:17:34", "1234567890")
            applyPromotionEntity(entity)
        }
    }
}
