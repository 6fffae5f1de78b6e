/*
 * Drives the member subscription intro screen: it loads subscription products, tracks which one is
 * selected, and turns page events into state changes and one-shot actions. Products are first
 * shown from a local JSON cache and then replaced by a network list. On Google Play builds, that
 * list is priced against store data before it reaches state. `process` is the single entry point
 * for events. Payment results, purchase cancellations, promotion offers and policy links are each
 * handled by their own private helpers, which all write to the shared `state` and `effect`.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import stat.PipelineStat
import stat.SensorsProfile
import app.api2.MemberRepository
import app.api2.OrderApi
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.device.I18nExporter
import app.mapper.getMemberVipDate
import app.mapper.isMemberActive
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.prefs.VipPromotePrefs
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.updateUserEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import androidx.lifecycle.viewModelScope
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
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.pay.billing.BillingCallback
import com.cyvarix.taoliapp.pay.billing.BillingPayHelper
import com.cyvarix.taoliapp.pay.billing.ProductDetailsCallback
import com.cyvarix.taoliapp.user.vip.intro.VipIntroStat
import com.cyvarix.taoliapp.user.vip.intro.VipIntroProductMapper
import app.course2.toLceError
import app.prefs.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.fetchApi
import app.mapper.formatDate
import java.util.Locale

/**
 * Takes no constructor arguments: all initial data is read from `UserCenter` and `VipPromotePrefs`
 * in `init`.
 */
class MemberVipIntroViewModel() :
    MviViewModel<MemberVipIntroState, MemberVipIntroAction, MemberVipIntroEffect>() {
    private val tag: String = "MemberVipIntroViewModel"
    /**
     * Cleared at the start of every product fetch and refilled only when the response has content
     * and `AppConfig.countryCode` is on. Otherwise it stays empty after a fetch.
     */
    private var vipProductsJson: String = ""
    /**
     * Filled only by `fetchAreaCode`, and only when the locale response carries a non-empty value.
     */
    private var oemNo: String = ""
    /**
     * Holds the `areaCode` argument of the last `fetchVipProducts` call as given, so it can be
     * empty even though the request itself fell back to the system ISO3 code.
     */
    private var countryCode: String = ""

    private var locale: LocaleEntity? = null


    init {
        // The membership flags and expiry date captured here are not refreshed later in this
        // class. `onProductClicked` relies on them to decide whether the user is already
        // subscribed.
        val vipState = UserCenter.currentUser().isMemberActive()
        val paidVipState = UserCenter.currentUser().isPaidMember()
        val vipDate = UserCenter.currentUser().getMemberVipDate()
        val vipTag = UserCenter.currentUser()?.memberVipTag.orEmpty()
        // Read from prefs rather than defaulting to false, so a promotion already shown in an
        // earlier session is not offered again after a cancelled payment.
        val isSubscriptionPromotionDisplayed = VipPromotePrefs.isMemberPromoteDisplayed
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
        // Each outcome reaches `callback` exactly once: the code when non-empty, or null for an
        // empty code or a failed request.
        viewModelScope.fetchApi({
            MemberRepository.fetchLocale()
        }) {
            onSingleAction { entity ->
                setLocale(entity)
                val areaCode = entity.oemNo.orEmpty()
                if (areaCode.isNotEmpty()) {
                    setOemNo(areaCode)
                    // Writes the value into the persisted user entity as well as this ViewModel's
                    // field, so it outlives this screen.
                    com.cyvarix.taoliapp.feat.domain.local.UserCenter.updateUserEntity(UserEntity::oemNo, areaCode)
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
        val defaultCode = LocaleUtils.getIso3CountryCode()
        // When the flag is off, no network call is made and the device's ISO3 code is returned at
        // once.
        if (AppConfig.countryCode) {
            fetchAreaCode { areaCode ->
                if (!areaCode.isNullOrEmpty()) {
                    try {
                        // Converts a two-letter region into its three-letter form, for example
                        // "US" to "USA". `isO3Country` throws when no three-letter code exists,
                        // and that case falls back to the device code.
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
        // The cache read and the network fetch run in order inside one coroutine. Cached products,
        // if any, appear first and are then overwritten when the fetch succeeds.
        viewModelScope.launch {
            val list = loadVipProductsCache()
            // A missing, blank or unparsable cache yields null and is skipped, so the screen waits
            // for the network result.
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
        // Runs on the IO dispatcher. A blank pref returns null without parsing, and a JSON parse
        // failure is caught by `runCatching` and also returns null.
        VipPromotePrefs.vipTypes.takeIf { it.isNotBlank() }?.let { json ->
            val type = object : TypeToken<List<VipProductEntity>>() {}.type
            runCatching { GsonUtils.fromJson<List<VipProductEntity>>(json, type) }.getOrNull()
        }
    }

    /**
     * 异步获取订阅商品信息
     */
    private fun fetchVipProducts(areaCode: String = "") {
        vipProductsJson = ""
        // An empty `areaCode` means "unknown", so the request uses the system ISO3 code instead.
        val codeStr = areaCode.ifEmpty {
            LocaleUtils.getIso3CountryCode()
        }
        logInfo("$tag fetchVipProducts countryCode=$codeStr, is03Country:$areaCode, systemCountryISOCode:${LocaleUtils.getIso3CountryCode()}")
        countryCode = areaCode
        viewModelScope.fetchApi({
            val resp = MemberRepository.getVipProducts(codeStr, false)
            val logEnabled = AppConfig.countryCode
            // The response object is returned unchanged whether or not this block runs; the block
            // only records it as JSON for logging.
            if (resp.getContent() != null && logEnabled) {
                setVipProductsJson(GsonUtils.toJson(resp.getData()))
                logInfo("$tag fetchVipProducts vipProductsJson:${getVipProductsJson()}")
            }
            resp
        }) {
            onStart {
                // Once an error is recorded, later fetches neither switch back to Loading nor
                // overwrite the error. Only a successful `mapVipProducts` call replaces it with
                // Content.
                if (state.productsFetchState !is LceFetchState.FetchError) {
                    state = state.copy(productsFetchState = LceFetchState.Loading(LceEvent.emptyLoad, ""))
                }
            }
            onSingleAction {
                // Passes `true` so that only network data, never cached data, is written back to
                // the cache.
                mapVipProducts(it, true)
            }
            onError {
                if (state.productsFetchState !is LceFetchState.FetchError) {
                    state = state.copy(productsFetchState = it.toLceError())
                }
            }
        }
    }

    /**
     * 匹配 Google 商品信息，并更新商品列表及默认选中的商品
     */
    private suspend fun mapVipProducts(data: List<VipProductEntity>, isOnline: Boolean) {
        // Store prices are matched on a mutable copy. If matching throws, the unmatched list is
        // used so the products still appear.
        val matchedData = if (ChannelManager.isGooglePlay()) {
            try {
                data.toMutableList().also { VipIntroProductMapper.matchStorePrice(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                data
            }
        } else {
            data
        }
        // Picks the first product flagged as default-selected, or index 0 if none is. For example,
        // flags [false, true, true] give 1, and an empty list gives 0, which then yields an empty
        // tag below.
        val selectedIndex = matchedData.indexOfFirst { it.isDefSelected() }.takeIf { it != -1 } ?: 0
        val currentState = state
        // The tag is read from `data` while `items` and the `ShowTag` effect use `matchedData`.
        // Both are looked up at the same `selectedIndex`.
        val selectedTag = data.getOrNull(selectedIndex)?.typeTag.orEmpty()
        // Every call marks the fetch as Content with the current time, which clears any earlier
        // Loading or FetchError state.
        state = currentState.copy(
                payVipTag = selectedTag,
                products = matchedData,
                productsFetchState = LceFetchState.Content(TimeUtils.getNowMills(), true),
                items = VipIntroProductMapper.buildVipItems(matchedData, selectedIndex),
                remarkMap = matchedData.associate { it.typeTag to it.remark.orEmpty() },
            )
        effect = MemberVipIntroAction.ShowTag(matchedData.getOrNull(selectedIndex)?.typeTag.orEmpty())
        if (isOnline) {
            cacheVipProducts(matchedData)
        }
    }

    /**
     * 异步缓存会员订阅商品
     */
    private fun cacheVipProducts(list: List<VipProductEntity>) {
        // An empty list never replaces an existing cache.
        if (list.isNotEmpty()) {
            viewModelScope.launch {
                VipPromotePrefs.vipTypes = GsonUtils.toJson(list)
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


    /**
     * The base class handles the event first, then this `when` maps each event to state changes,
     * tracking calls or an emitted action.
     */
    override fun process(event: MemberVipIntroEffect) {
        super.process(event)
        when (event) {
            is MemberVipIntroEffect.Idle -> {
                // 获取国家码
                val isoCountry = LocaleUtils.getCountryCode()
                // On Idle, products can be requested twice: once right away with the device
                // region's ISO3 code, and again when `resolveCountryCode` answers. If the device
                // region is empty, only the second request runs.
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

            is MemberVipIntroEffect.VipProductSelected -> {
                // Tapping a price only moves the selection. Purchasing goes through
                // `VipProductPicked`.
                MemberVipIntroTracker.clickProductPrice(event.product.id, event.product.productId)
                selectVipProduct(event.product.typeTag)
            }

            is MemberVipIntroEffect.VipProductPicked -> {
                onProductClicked(event.product)
            }

            // Only emits Refresh; user data is refreshed in `handlePaySuccess`, not here.
            MemberVipIntroEffect.Success -> {
                effect = MemberVipIntroAction.Refresh
            }

            MemberVipIntroEffect.VipProductUnselected -> {
                VipIntroStat.pageBack()
                effect = MemberVipIntroAction.Dismiss
            }

            is MemberVipIntroEffect.Visible -> {
                // In the retain dialog, a true value opens the H5 payment page for the current
                // promotion record, and a false value emits Restore.
                val action = if (event.visible) {
                    MemberVipIntroTracker.clickRetainDialogSubscribe()
                    MemberVipIntroAction.OpenBenefit(buildPaymentUrl(state.promoteRecordId))
                } else {
                    MemberVipIntroTracker.clickRetainDialogDismiss()
                    MemberVipIntroAction.Restore
                }
                effect = action
            }

            is MemberVipIntroEffect.Loading -> {
                // When `loading` is false, nothing is emitted; the give-up click is only tracked.
                if (event.loading) {
                    effect = MemberVipIntroAction.OpenBenefit(buildPaymentUrl(state.promoteRecordId))
                } else {
                    MemberVipIntroTracker.clickRetainDialogGiveUp()
                }
            }

            MemberVipIntroEffect.Reset -> {
                effect = MemberVipIntroAction.OpenUrl("https://support.google.com/googleplay/answer/4646404?hl=en-GB&co=GENIE.Platform%3DAndroid&oco=1")
            }

            is MemberVipIntroEffect.Enabled -> {
                // This flag gates `onProductClicked`: without agreement, picking a product has no
                // effect.
                state = state.copy(isProtocolAgreed = event.enabled)
            }

            is MemberVipIntroEffect.ShowMessage -> {
                handlePayResult(event.code, event.message)
            }

            MemberVipIntroEffect.Empty -> {
                navToPolicy(true)
            }

            MemberVipIntroEffect.Done -> {
                navToPolicy(false)
            }

            is MemberVipIntroEffect.Failure -> {
                // A missing count is sent as 0 and a missing message as an empty string, while the
                // error code is passed through as given, null included.
                submitCancelPayReason(event.count ?: 0, event.message.orEmpty(), event.code)
            }
        }
    }

    /**
     * 处理支付结果：1 为成功，否则提示并尝试展示促销
     */
    fun handlePayResult(code: Int, message: String) {
        // Any code other than 1 is treated as a failed or cancelled payment. The promotion request
        // is made at most once per state, because `navToPromotion` sets `isPromoteDisplayed`.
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
        // The loading dialog is shown on start and hidden in `onFinish`, whether the user request
        // succeeds or fails.
        viewModelScope.fetchApi({
            MemberRepository.getUserEntity()
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleAction { user ->
                effect = getVipGoogleAgreementEffect()
                SensorsProfile.profileSetKeyValues(
                    "member", true,
                    "member_type", user.memberVipTag.orEmpty(),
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
        MemberVipIntroTracker.clickSubscribeButton(bean.payPrice)
        // Users who are both active and paid members get a toast with their expiry date and cannot
        // start a purchase. Any other user must have agreed to the protocol first, or the click
        // does nothing.
        if (state.isVip && state.isPaidVip) {
            updateToastEffect(
                StringResUtils.getString(
                    R.string.vip_intro_state_subscribed_tips,
                    state.vipDate.formatDate()
                )
            )
        } else if (state.isProtocolAgreed) {
            state = state.copy(payVipTag = bean.typeTag)
            effect = MemberVipIntroAction.SelectProduct(bean)
        }
    }

    /**
     * 选择商品
     * @param targetTag String
     */
    fun selectVipProduct(targetTag: String) {
        val currentProductList = state.products
        val selectedIndex = currentProductList.indexOfFirst {
            it.typeTag == targetTag
        }
        // An unknown tag leaves state untouched and emits no action.
        if (selectedIndex == -1) {
            LogHelper.debug("selectVipProduct: $targetTag is not exists", tag)
            return
        }

        state = state.copy(
                payVipTag = targetTag,
                items = VipIntroProductMapper.buildVipItems(state.products, selectedIndex, true)
            )
        effect = MemberVipIntroAction.ShowTag(targetTag)

        LogHelper.debug("selectVipProduct: selectedIndex=$selectedIndex", tag)
        // Everything after this point only logs the selected index found in the rebuilt items. It
        // returns early when any item has products and does not change state.
        val product = state.items.firstOrNull { it.products.isNotEmpty() }
        product?.products?.let { list ->
            val index = list.indexOfFirst { it.isSelected }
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
        val agreementUrl = IxrotorConfig.memberSubscriptionTermsUrl
        val privacyUrl = IxrotorConfig.privacyPolicyUrl

        // If either URL is blank, the config is fetched once and stored before the link is opened.
        // A failed fetch shows a toast and opens nothing.
        if (agreementUrl.isBlank() || privacyUrl.isBlank()) {
            viewModelScope.fetchApi({
                MemberRepository.getConfig()
            }) {
                onSingleAction {
                    IxrotorConfig.setConfigEntity(it)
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
        // Reads the URLs from `IxrotorConfig` at call time, so after `navToPolicy` stores a
        // fetched config, the stored values are used.
        effect = when (isProtocol) {
                true -> MemberVipIntroAction.OpenAgreement(IxrotorConfig.memberSubscriptionTermsUrl)
                false -> MemberVipIntroAction.OpenPrivacy(IxrotorConfig.privacyPolicyUrl)
            }
    }

    // 拼接 H5 支付链接
    fun buildPaymentUrl(recordId: String?): String {
        val baseUrl = app.prefs.IxrotorConfig.channel
        val languageCode = "?language=" + I18nExporter.getCurrentLanguage()
        val platform = "&platform=1"
        val record = "&record_id=$recordId"
        return baseUrl + "payment/" + languageCode + platform + record + "&channel_source=WL_H5"
    }


    /**
     * 取消支付后获取促销信息，没有则走调试流程
     */
    private fun promoteIfCancelPay() {
        viewModelScope.fetchApi({
            // The promotion is requested for the course id of the product matching the current
            // `payVipTag`, or an empty id if none matches.
            val courseId = state.findPayVipProduct()
            OrderApi.getVipPromotion(true, courseId?.courseId.orEmpty())
        }) {
            onSingleAction { data ->
                if (data != null && !data.recordId.isNullOrBlank()) {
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
            OrderApi.submitFeedback(count, message, errCode)
        }) {
            onStart {
                showLoadingDialog()
            }
            // Runs after success and after failure alike, so Retry is always emitted once the
            // feedback call ends.
            onFinish {
                hideLoadingDialog()
                effect = MemberVipIntroAction.Retry
            }
        }
    }


    // 当前选中商品的价格信息
    fun getVipGoogleAgreementEffect(): MemberVipIntroAction.ShowPrice {
        MemberVipIntroTracker.viewSuccessfulMembershipPage()
        return MemberVipIntroAction.ShowPrice(
            state.findPayVipProduct()?.productId.orEmpty(),
            state.findPayVipProduct()?.payPrice ?: 0.0,
            LanguageUtils.getSystemLanguage()
        )
    }

    /**
     * 调试环境下使用模拟数据展示促销
     */
    private fun promoteDebug() {
        // In non-debug builds, this does nothing, so no promotion is shown.
        if (BuildTypeManager.isDebug()) {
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
        // The persisted flag is set before checking the countdown. Even when no popup is shown,
        // later cancelled payments, including in new instances, will not request a promotion.
        VipPromotePrefs.isMemberPromoteDisplayed = true
        state = state.copy(isPromoteDisplayed = true, promoteRecordId = data.recordId.orEmpty())
        // Only a positive countdown shows the popup; zero or negative values are logged and
        // dropped.
        if (data.countDownSecond > 0L) {
            MemberVipIntroTracker.viewLimitedTimePopup()
            effect = MemberVipIntroAction.ShowCountdown(
                    data.countDownSecond
                )
        } else {
            LogHelper.warn("navToPromotion: countDownSecond=${data.countDownSecond} <=0, ignore", tag)
        }
    }

    override fun active(
        fastShow: Boolean?,
        immersion: Boolean?
    ) {
        // Each activation records a page view with both trackers, after the base class has run.
        super.active(fastShow, immersion)
        MemberVipIntroTracker.viewMembershipPage()
        PipelineStat.trackMemberPageView(true)
    }

    /**
     * 查询Google订阅商品信息
     */
    fun buyProducts(callback: ProductDetailsCallback?) {
        // Queries a single subscription product whose id depends on
        // `AppConfig.isYearlySubscription`. The result goes to `callback` only through
        // `onSetupFailed` and `onProductDetails`.
        BillingPayHelper.queryProductDetails(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("subs")
                    .setProductId(
                        if (AppConfig.isYearlySubscription) {
                            "subscribe_taolichinese_plus_annually"
                        } else "subscribe_ixrotor_chinese_plus_monthly"
                    )
                    .build()
            ),
            object : BillingCallback<List<Purchase>> {
                // Purchase errors and successes are only logged and never forwarded to `callback`.
                override fun onError(result: BillingResult) {
                    logInfo("$tag onClientState")
                }

                override fun onSetupFailed(state: BillingResult) {
                    logInfo("$tag onClientState")
                    // Only response code -1 is reported to `callback`, with null details; every
                    // other setup failure is silently ignored.
                    when (state.responseCode) {
                        -1 -> {
                            callback?.onProductDetailsError(null)
                        }

                        else -> {}
                    }
                }

                override fun onProductDetails(productDetails: ProductDetailsResult) {
                    logInfo("$tag onClientState")
                    // A null or empty details list is reported as an error with the raw result;
                    // otherwise the details are converted and passed on with the raw result.
                    if (productDetails.productDetailsList.isNullOrEmpty()) {
                        callback?.onProductDetailsError(productDetails)
                    } else {
                        val list =
                            BillingPayHelper.toPayProductDetails(productDetails)
                        callback?.onProductDetailsLoaded(productDetails, list)
                    }
                }

                override fun onSuccess(result: BillingResult, purchases: List<Purchase>?) {
                    logInfo("$tag onClientState")
                }

            })
    }


}
