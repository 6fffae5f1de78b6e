package com.cyvarix.taoliapp.user.vip.intro.member

import stat.PipelineStat
import stat.SensorsProfile
import androidx.lifecycle.viewModelScope
import api.ApiFactory
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.LocaleEntity
import com.cyvarix.taoliapp.feat.domain.entity.MemberVipPromoteEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.ExceptionReporter
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.ResUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.Lce
import com.cyvarix.taoliapp.fx.mvi.lce.LoadingStyle
import com.cyvarix.taoliapp.fx.mvi.lce.isError
import com.cyvarix.taoliapp.fx.mvi.lce.lceLoading
import com.cyvarix.taoliapp.pay.billing.BillingCallback
import com.cyvarix.taoliapp.pay.billing.BillingPayHelper
import com.cyvarix.taoliapp.pay.billing.ProductDetailsCallback
import com.cyvarix.taoliapp.user.vip.intro.VipIntroStat
import com.cyvarix.taoliapp.user.vip.intro.VipProductHelper
import common.CacheSerializer
import common.RegionManager
import app.course2.toLceError
import app.prefs.AppConfig
import config.PlayServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lang.LanguageManager
import log.pretty.Logger
import app.net.fetchApi
import serialization.JsonProvider
import store.ConfigStore
import store.DebugSwitch
import store.UserStore
import store.VipPreferences
import datetime.DateFormatter
import userinfo.VipInfo
import java.util.Locale

class MemberVipIntroViewModel() :
    MviViewModel<MemberVipIntroState, MemberVipIntroAction, MemberVipIntroEffect>() {
    private val tag: String = "MemberVipIntroViewModel"
    private var vipProductsJson: String = ""
    private var oemNo: String = ""
    private var countryCode: String = ""

    private var locale: LocaleEntity? = null


    init {
        val vipState = VipInfo.isVip(UserStore.getUser())
        val paidVipState = VipInfo.isPaidVip(UserStore.getUser())
        val vipDate = VipInfo.getVipDate(UserStore.getUser())
        val vipTag = UserStore.getUser()?.getMemberVipTag().orEmpty()
        val isSubscriptionPromotionDisplayed = VipPreferences.isPromoteDisplayed()
        // 初始化 State
        state = MemberVipIntroState(
                vipTag = vipTag,
                isVip = vipState,
                isPaidVip = paidVipState,
                vipDate = vipDate,
                isPromoteDisplayed = isSubscriptionPromotionDisplayed,
            )
    }

    /**
     * 异步更新国家区域码
     */
    private fun fetchAreaCode(callback: (String?) -> Unit) {
        viewModelScope.fetchApi({
            ApiFactory.getUserApi().fetchLocale()
        }) {
            // The locale is stored even when its area code is empty, but the area code is saved
            // and passed on only when it is non-empty; null tells the caller to fall back.
            onSuccess { entity ->
                setLocale(entity)
                val areaCode = entity.getOemNo().orEmpty()
                if (areaCode.isNotEmpty()) {
                    setOemNo(areaCode)
                    RegionManager.saveOemNo(areaCode)
                    callback(areaCode)
                } else {
                    callback(null)
                }
            }
            onError {
                it.printStackTrace()
                callback(null)
            }
        }
    }

    /**
     * 获取三位国家码(需要时先从网络获取区域码)
     */
    private fun resolveCountryCode(callback: (String?) -> Unit) {
        val defaultCode = RegionManager.getDefaultCountryCode()
        if (RegionManager.isAreaCodeEnabled()) {
            // The callback always fires exactly once, with the three-letter code or the default
            // code, whether the fetch fails, returns an empty area code or the conversion throws.
            fetchAreaCode { areaCode ->
                if (!areaCode.isNullOrEmpty()) {
                    try {
                        // isO3Country turns a two-letter region into its three-letter form and
                        // throws when no three-letter code exists, so the default country code is
                        // used in that case.
                        callback(Locale("", areaCode).isO3Country)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(defaultCode)
                    }
                } else {
                    callback(defaultCode)
                }
            }
        } else {
            callback(defaultCode)
        }
    }

    /**
     * 先展示本地缓存的商品，再从网络获取
     */
    private fun loadVipProducts(areaCode: String = "") {
        // The cached list is shown first so the page is not empty while the network request runs.
        // An empty or unreadable cache is skipped, and the fetch happens in both cases.
        viewModelScope.launch {
            val list = loadVipProductsCache()
            if (!list.isNullOrEmpty()) {
                mapVipProducts(list, false)
            }
            fetchVipProducts(areaCode)
        }
    }

    /**
     * 读取本地缓存的会员订阅商品
     */
    private suspend fun loadVipProductsCache(): List<VipProductEntity>? = withContext(Dispatchers.IO) {
        CacheSerializer.read(VipPreferences.getVipProductsCache()) { json ->
            val type = object : TypeToken<List<VipProductEntity>>() {}.type
            JsonProvider.get().fromJson<List<VipProductEntity>>(json, type)
        }
    }

    /**
     * 异步获取订阅商品信息
     */
    private fun fetchVipProducts(areaCode: String = "") {
        // The debug JSON is cleared before each fetch so a failed or non-debug request does not
        // leave an earlier reply behind.
        vipProductsJson = ""
        // An empty area code falls back to the system's three-letter country code for the request,
        // while countryCode keeps the raw argument, which can stay empty.
        val codeStr = areaCode.ifEmpty {
            LocaleUtils.getIso3CountryCode()
        }
        Logger.info("$tag fetchVipProducts countryCode=$codeStr, is03Country:$areaCode, systemCountryISOCode:${LocaleUtils.getIso3CountryCode()}")
        countryCode = areaCode
        viewModelScope.fetchApi({
            val resp = ApiFactory.getUserApi().fetchVipProducts(codeStr)
            val logEnabled = DebugSwitch.isEnabled()
            if (resp.getContent() != null && logEnabled) {
                setVipProductsJson(GsonUtils.toJson(resp.getData()))
                Logger.info("$tag fetchVipProducts vipProductsJson:${getVipProductsJson()}")
            }
            resp
        }) {
            onStart {
                // An error state is kept rather than replaced by loading or a new error, so an
                // earlier failure is not hidden by a spinner from a later request. Success still
                // replaces it.
                if (!state.products.isError) {
                    state = state.copy(products = lceLoading(LoadingStyle.create()))
                }
            }
            onSuccess {
                mapVipProducts(it, true)
            }
            onError {
                if (!state.products.isError) {
                    state = state.copy(products = it.toLceError())
                }
            }
        }
    }

    /**
     * 匹配 Google 商品信息，并更新商品列表及默认选中的商品
     */
    private suspend fun mapVipProducts(data: List<VipProductEntity>, isOnline: Boolean) {
        // Google product data is merged only when billing is enabled and Play services are
        // present. If the merge throws, the unmatched list is used and the error is reported, so
        // the page still shows products.
        val matchedData = if (VipProductHelper.isGoogleBillingEnabled() && PlayServices.isAvailable()) {
            try {
                data.toMutableList().also { VipProductHelper.matchGoogleProducts(it) }
            } catch (e: Exception) {
                ExceptionReporter.report(e)
                data
            }
        } else {
            data
        }
        // The first product flagged as default is selected. If none is flagged, index 0 is used.
        // With an empty list the tags below become empty strings.
        val selectedIndex = matchedData.indexOfFirst { it.isDefSelected() }.takeIf { it != -1 } ?: 0
        val currentState = state
        // The tag is read from the unmatched data at the same index, which assumes the merge keeps
        // the order and length of the list.
        val selectedTag = data.getOrNull(selectedIndex)?.getTypeTag().orEmpty()
        state = currentState.copy(
                payVipTag = selectedTag,
                productList = matchedData,
                products = Lce.Content(TimeUtils.getNowMills(), true),
                productGroups = VipProductHelper.buildProductGroups(matchedData, selectedIndex),
                productRemarks = matchedData.associate { it.getTypeTag() to it.getRemark() },
            )
        effect = MemberVipIntroAction.ShowTag(matchedData.getOrNull(selectedIndex)?.getTypeTag().orEmpty())
        // Only server replies are cached again, so a cached list is never written back over
        // itself.
        if (isOnline) {
            cacheVipProducts(matchedData)
        }
    }

    /**
     * 异步缓存会员订阅商品
     */
    private fun cacheVipProducts(list: List<VipProductEntity>) {
        // An empty list is never cached, so an empty reply does not erase the last good cache.
        if (list.isNotEmpty()) {
            viewModelScope.launch {
                CacheSerializer.write(list) { VipPreferences.saveVipProductsCache(it) }
            }
        }
    }

    fun getLocale(): LocaleEntity? {
        return locale
    }

    fun getOemNo(): String {
        return oemNo
    }

    fun getCountryCode(): String {
        return countryCode
    }

    fun getVipProductsJson(): String {
        return vipProductsJson
    }

    fun setLocale(locale: LocaleEntity?) {
        this.locale = locale
    }

    fun setOemNo(oemNo: String) {
        this.oemNo = oemNo
    }

    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    fun setVipProductsJson(vipProductsJson: String) {
        this.vipProductsJson = vipProductsJson
    }


    override fun process(event: MemberVipIntroEffect) {
        super.process(event)
        // On Idle, products can load up to three times: at once from the cached country code, from
        // the area-code lookup, and first from the local cache inside each load. Each network
        // reply replaces the list, so the last reply to arrive decides what is shown.
        when (event) {
            is MemberVipIntroEffect.Idle -> {
                // 获取国家码
                val isoCountry = RegionManager.getCountryCode()
                if (isoCountry.isNotEmpty()) {
                    try {
                        val locale = Locale("", isoCountry)
                        val isO3Country = locale.isO3Country
                        loadVipProducts(isO3Country.orEmpty())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadVipProducts()
                    }
                }

                // 获取区域码
                resolveCountryCode { code ->
                    loadVipProducts(code.orEmpty())
                }
            }

            is MemberVipIntroEffect.ProductSelected -> {
                MemberVipIntroTracker.trackProductSelected(event.product.getId(), event.product.getProductId())
                selectVipProduct(event.product.getTypeTag())
            }

            is MemberVipIntroEffect.ProductPicked -> {
                onProductClicked(event.product)
            }

            MemberVipIntroEffect.Success -> {
                effect = MemberVipIntroAction.Refresh
            }

            MemberVipIntroEffect.Unselected -> {
                VipIntroStat.onClose()
                effect = MemberVipIntroAction.Dismiss
            }

            is MemberVipIntroEffect.Visible -> {
                val action = if (event.visible) {
                    MemberVipIntroTracker.trackBenefitOpen()
                    MemberVipIntroAction.OpenBenefit(buildPaymentUrl(state.promoteRecordId))
                } else {
                    MemberVipIntroTracker.trackBenefitClose()
                    MemberVipIntroAction.Restore
                }
                effect = action
            }

            is MemberVipIntroEffect.Done -> {
                if (event.visible) {
                    effect = MemberVipIntroAction.OpenBenefit(buildPaymentUrl(state.promoteRecordId))
                } else {
                    MemberVipIntroTracker.trackPromotionClose()
                }
            }

            MemberVipIntroEffect.Reset -> {
                effect = MemberVipIntroAction.OpenUrl("https://support.google.com/googleplay/answer/4646404?hl=en-GB&co=GENIE.Platform%3DAndroid&oco=1")
            }

            is MemberVipIntroEffect.Enabled -> {
                state = state.copy(isProtocolAgreed = event.enabled)
            }

            is MemberVipIntroEffect.ShowMessage -> {
                handlePayResult(event.code, event.message)
            }

            MemberVipIntroEffect.Empty -> {
                navToPolicy(true)
            }

            MemberVipIntroEffect.Loading -> {
                navToPolicy(false)
            }

            is MemberVipIntroEffect.Failure -> {
                submitCancelPayReason(event.count, event.message, event.code)
            }
        }
    }

    /**
     * 处理支付结果：1 为成功，否则提示并尝试展示促销
     */
    fun handlePayResult(code: Int, message: String) {
        // Code 1 means success. Any other code shows the message, and the promotion is tried only
        // once, guarded by isPromoteDisplayed.
        if (code == 1) {
            handlePaySuccess()
        } else {
            updateToastEffect(message)
            if (!state.isPromoteDisplayed) {
                promoteIfCancelPay()
            }
        }
    }

    /**
     * 支付成功后刷新用户信息
     */
    private fun handlePaySuccess() {
        viewModelScope.fetchApi({
            ApiFactory.getUserApi().fetchUser()
        }) {
            onStart {
                showLoadingDialog()
            }
            onSuccess { user ->
                effect = getVipGoogleAgreementEffect()
                SensorsProfile.setProfiles(
                    "member", true,
                    "member_type", user.getMemberVipTag().orEmpty(),
                    "member_start", TimeUtils.getNowString(),
                    "member_end", user.getMemberVipDate()
                )
            }
            onError {
                updateToastEffect(it.errorMessage)
            }
            onFinish {
                hideLoadingDialog()
            }
        }
    }

    /**
     * 点击商品
     * @param bean VipProductEntity
     */
    private fun onProductClicked(bean: VipProductEntity) {
        MemberVipIntroTracker.trackProductClick(bean.getPayPrice())
        // A paid, active member gets a tip with the expiry date instead of a new selection. A free
        // member falls through to the canSelectProduct check.
        if (state.isVip && state.isPaidVip) {
            updateToastEffect(
                ResUtils.getString(
                    R.string.vip_intro_state_subscribed_tips,
                    DateFormatter.format(state.vipDate)
                )
            )
        } else if (state.canSelectProduct) {
            state = state.copy(payVipTag = bean.getTypeTag())
            effect = MemberVipIntroAction.SelectProduct(bean)
        }
    }

    /**
     * 选择商品
     * @param targetTag String
     */
    fun selectVipProduct(targetTag: String) {
        val currentProductList = state.productList
        val selectedIndex = currentProductList.indexOfFirst {
            it.getTypeTag() == targetTag
        }
        // An unknown tag leaves the state unchanged and emits no ShowTag.
        if (selectedIndex == -1) {
            LogHelper.debug("selectVipProduct: $targetTag is not exists", tag)
            return
        }

        state = state.copy(
                payVipTag = targetTag,
                productGroups = VipProductHelper.buildProductGroups(state.productList, selectedIndex, true)
            )
        effect = MemberVipIntroAction.ShowTag(targetTag)

        LogHelper.debug("selectVipProduct: selectedIndex=$selectedIndex", tag)
        // The lookup below only logs, and the state above is already set when it runs.
        val product = state.productGroups.firstOrNull { it.products.isNotEmpty() }
        product?.products?.let { list ->
            val index = list.indexOfFirst { it.isSelected() }
            LogHelper.debug("selectVipProduct: selectedIndex=$selectedIndex and result=$index", tag)
            return
        }
        LogHelper.debug("selectVipProduct: $targetTag is not exists", tag)
    }


    /**
     * 进行页面跳转处理
     * @param isProtocol Boolean: true: 服务协议, false: 隐私协议
     */
    private fun navToPolicy(isProtocol: Boolean) {
        // 检验链接是否为空(如果为空，则需要进行网络处理)
        val agreementUrl = ConfigStore.getAgreementUrl()
        val privacyUrl = ConfigStore.getPrivacyUrl()

        // If either link is missing, the config is fetched and saved first, so the chosen link is
        // read after saving. If the fetch fails, a toast is shown and nothing opens.
        if (agreementUrl.isBlank() || privacyUrl.isBlank()) {
            viewModelScope.fetchApi({
                ApiFactory.getUserApi().fetchConfig()
            }) {
                onSuccess {
                    ConfigStore.saveConfig(it)
                    openPolicy(isProtocol)
                }
                onError {
                    updateToastEffect(it.errorMessage)
                }
            }
        } else {
            openPolicy(isProtocol)
        }


    }

    private fun openPolicy(isProtocol: Boolean) {
        effect = when (isProtocol) {
                true -> MemberVipIntroAction.OpenAgreement(ConfigStore.getAgreementUrl())
                false -> MemberVipIntroAction.OpenPrivacy(ConfigStore.getPrivacyUrl())
            }
    }

    // 拼接 H5 支付链接
    fun buildPaymentUrl(recordId: String?): String {
        // The base URL is used as given, so it must end with a slash to join "payment/".
        val baseUrl = ConfigStore.getH5BaseUrl()
        val languageCode = "?language=" + LanguageManager.getLanguage()
        val platform = "&platform=1"
        // A null recordId becomes the text "null" in the query string.
        val record = "&record_id=$recordId"
        return baseUrl + "payment/" + languageCode + platform + record + "&channel_source=WL_H5"
    }


    /**
     * 取消支付后获取促销信息，没有则走调试流程
     */
    private fun promoteIfCancelPay() {
        viewModelScope.fetchApi({
            // With no selected product, an empty course id is sent.
            val courseId = state.selectedProduct
            ApiFactory.getPayApi().fetchPromotion(true, courseId?.getCourseId().orEmpty())
        }) {
            onResult { data ->
                if (data != null && !data.getRecordId().isNullOrBlank()) {
                    navToPromotion(data)
                } else {
                    promoteDebug()
                }
            }
            onError {
                promoteDebug()
            }
        }
    }


    private fun submitCancelPayReason(count: Int, message: String, errCode: Int?) {
        viewModelScope.fetchApi({
            ApiFactory.getPayApi().submitCancelReason(count, message, errCode)
        }) {
            onStart {
                showLoadingDialog()
            }
            // Retry is emitted when the request finishes, whether it succeeded or failed.
            onFinish {
                hideLoadingDialog()
                effect = MemberVipIntroAction.Retry
            }
        }
    }


    // 当前选中商品的价格信息
    fun getVipGoogleAgreementEffect(): MemberVipIntroAction.ShowPrice {
        MemberVipIntroTracker.trackPurchaseClick()
        return MemberVipIntroAction.ShowPrice(
            state.selectedProduct?.getProductId().orEmpty(),
            state.selectedProduct?.getPayPrice() ?: 0.0,
            LanguageUtils.getSystemLanguage()
        )
    }

    /**
     * 调试环境下使用模拟数据展示促销
     */
    private fun promoteDebug() {
        if (AppConfig.isDebug()) {
            navToPromotion(
                MemberVipPromoteEntity(
                    "2024-03-02 14:16:34",
                    "2024-03-02 14:16:34",
                    "2024-03-02 14:17:34",
                    "1234567890"
                )
            )
        }
    }

    private fun navToPromotion(data: MemberVipPromoteEntity) {
        // Marked as shown, both stored and in state, before the countdown check, so a promotion
        // with no time left still counts as displayed and is not requested again.
        VipPreferences.setPromoteDisplayed(true)
        // promoteRecordId is what buildPaymentUrl later sends as record_id when the benefit page
        // opens.
        state = state.copy(isPromoteDisplayed = true, promoteRecordId = data.getRecordId())
        if (data.getCountDownSecond() > 0L) {
            MemberVipIntroTracker.trackPromotionShow()
            effect = MemberVipIntroAction.ShowCountdown(
                    data.getCountDownSecond()
                )
        } else {
            LogHelper.warn("navToPromotion: countDownSecond=$data.countDownSecond <=0, ignore", tag)
        }
    }

    override fun active(
        fastShow: Boolean?,
        immersion: Boolean?
    ) {
        super.active(fastShow, immersion)
        MemberVipIntroTracker.trackPageShow()
        PipelineStat.setVipIntroActive(true)
    }

    /**
     * 查询Google订阅商品信息
     */
    fun buyProducts(callback: ProductDetailsCallback?) {
        BillingPayHelper.queryProducts(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("subs")
                    .setProductId(
                        if (AppConfig.isYearlySubscription()) {
                            "subscribe_taolichinese_plus_annually"
                        } else "subscribe_ixrotor_chinese_plus_monthly"
                    )
                    .build()
            ),
            object : BillingCallback<List<Purchase>?> {
                override fun onBillingResult(result: BillingResult) {
                    Logger.info("$tag onClientState")
                }

                override fun onClientState(state: BillingResult) {
                    Logger.info("$tag onClientState")
                    // Only response code -1 reports failure. Other client states give no callback
                    // here.
                    when (state.responseCode) {
                        -1 -> {
                            callback?.onFailure(null)
                        }

                        else -> {}
                    }
                }

                override fun onProductDetails(productDetails: ProductDetailsResult) {
                    Logger.info("$tag onClientState")
                    // A null or empty details list is reported as failure along with the raw
                    // result.
                    if (productDetails.getProductDetailsList().isNullOrEmpty()) {
                        callback?.onFailure(productDetails)
                    } else {
                        val list =
                            BillingPayHelper.toGooglePayProductDetails(productDetails)
                        callback?.onSuccess(productDetails, list)
                    }
                }

                override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
                    Logger.info("$tag onClientState")
                }

            })
    }


}
