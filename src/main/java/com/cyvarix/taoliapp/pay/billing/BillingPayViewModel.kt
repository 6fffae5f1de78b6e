/*
 * Runs one Google Play purchase against a server-side business order. A PayParams request creates
 * the order, and BillingPayHelper then opens the billing flow. A returned purchase is pre-reported
 * to the server with state 0, handed to BillingPayApi.processPurchase, and reported again with
 * state 1. Before each report the order state is saved through PayManager, and it is removed only
 * after the final report replies SUCCESS. The isPaying flag blocks overlapping purchases. Every
 * outcome reaches the UI as a PayEvent.Failed effect whose code tells success from failure.
 */
package com.cyvarix.taoliapp.pay.billing

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderEntity
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.fetchApi
import app.pay.PayManager
import app.prefs.UserCenter
import container.AppContainer

class BillingPayViewModel : MviViewModel<BillingPayState, PayEvent, PayRequest>() {

    /**
     * Built on first use, so the string resources are read only once some message is needed; keys
     * are BillingResponseCode values.
     */
    private val errorMessages: Map<Int, String> by lazy { buildErrorMessages() }

    /**
     * A response code missing from buildErrorMessages yields an empty message rather than null.
     */
    private fun getErrorMessage(code: Int): String {
        return errorMessages[code] ?: ""
    }

    init {
        state = BillingPayState()
    }

    /**
     * Picks the effect code from the billing response: USER_CANCELED gives 0, ITEM_ALREADY_OWNED
     * gives -1, and any other code gives -2. Each carries the localized message for that response.
     */
    private fun handleBillingResultError(
        result: BillingResult,
        payParams: PayRequest.PayParams,
        entity: PayOrderEntity
    ) {
        viewModelScope.launch {
            val message = getErrorMessage(result.responseCode)
            when (result.responseCode) {
                BillingResponseCode.USER_CANCELED -> {
                    sendEffect(
                        0,
                        payParams.ixrotorProductId,
                        entity.num,
                        message
                    )
                }

                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    sendEffect(
                        -1,
                        payParams.ixrotorProductId,
                        entity.num,
                        message
                    )
                }

                else -> {
                    sendEffect(
                        -2,
                        payParams.ixrotorProductId,
                        entity.num,
                        message
                    )
                }
            }
            // Runs inside the launched coroutine after the effect is sent, so both flags are
            // cleared only once the effect has been sent.
            state = state.copy(isPaying = false, isLoading = false)
        }
    }

    // code: 1 paid, 0 canceled, -1 unconsumed or already owned, -2 failed
    private fun sendEffect(code: Int, ixrotorProductId: String, num: String = "", msg: String = "") {
        // Success also travels as PayEvent.Failed; only the code field, with 1 for paid, separates
        // it from the failures.
        effect = PayEvent.Failed(code, ixrotorProductId, num, msg)
    }

    /**
     * Sends the final report with state 1 after processPurchase has succeeded. If purchase is
     * null, nothing is reported and no effect is sent.
     */
    private fun purchaseSucceed(
        payParams: PayRequest.PayParams,
        entity: PayOrderEntity,
        purchase: Purchase?
    ) {
        purchase?.let { purchase ->
            var orderState = buildPayOrderState(payParams, entity, purchase, 1)
            viewModelScope.fetchApi({ AppContainer.getOrderApi().reportPayState(orderState) }
            ) {
                onStart {
                    "VM#上报后台订单：${orderState}".logDebug("BillingPayApi")
                    state = state.copy(isLoading = true)
                    // The positional copy(1) replaces the entity's first constructor parameter
                    // with 1. The result is saved before the request, so a failed report leaves
                    // the record in PayManager.
                    orderState = orderState.copy(1)
                    PayManager.saveOrderState(orderState)
                }
                onSingleFallback {
                    // The reply is compared case-insensitively, so "success" also passes. Any
                    // other reply sends -2 with the DEVELOPER_ERROR message and keeps the saved
                    // record.
                    if (it.uppercase() != "SUCCESS") {
                        "VM#上报后台失败, 订单：${orderState}".logDebug("BillingPayApi")
                        sendEffect(
                            -2,
                            payParams.ixrotorProductId,
                            entity.num,
                            errorMessages[BillingResponseCode.DEVELOPER_ERROR] ?: ""
                        )
                    } else {
                        "VM#上报后台成功, 订单：${orderState}".logDebug("BillingPayApi")
                        // Only this branch removes the saved record. It then sends code 1 with the
                        // message mapped to OK.
                        PayManager.removeOrderState(orderState)
                        sendEffect(
                            1,
                            payParams.ixrotorProductId,
                            entity.num,
                            getErrorMessage(BillingResponseCode.OK)
                        )
                    }
                }
                // A failed request sends -2 with the server's error message, and the saved record
                // is kept.
                onError { e ->
                    "VM#上报后台失败：${e.errorCode}${e.errorMessage}, 订单：${orderState}".logDebug("BillingPayApi")
                    sendEffect(
                        -2,
                        payParams.ixrotorProductId,
                        entity.num,
                        e.errorMessage
                    )
                }
                // Both flags are cleared here rather than in each branch above.
                onFinish {
                    state = state.copy(isPaying = false, isLoading = false)
                }
            }
        }
    }

    /**
     * The state argument is 0 for the pre-report from paySucceed and 1 for the final report from
     * purchaseSucceed.
     */
    private fun buildPayOrderState(
        payParams: PayRequest.PayParams,
        entity: PayOrderEntity,
        purchase: Purchase,
        state: Int
    ): PayOrderStateEntity {
        // A null Google order id becomes an empty string. The auto-renewal flag is 1 for
        // auto-renewable products and 0 otherwise; type 0 is this first report (a restored
        // order is reported again with type 1, see PayManager.reportOrder).
        return PayOrderStateEntity(
            type = 0,
            ixrotorProductId = payParams.ixrotorProductId,
            orderNum = entity.num,
            payOrderId = purchase.orderId ?: "",
            productId = payParams.payProductId,
            purchaseToken = purchase.purchaseToken,
            userId = UserCenter.userIdOrEmpty,
            _isAutoRenewal = if (payParams.isAutoRenewable) 1 else 0,
            state = state,
            packageName = purchase.packageName
        )
    }

    /**
     * Only PayParams starts a purchase; any other request goes to the base class alone.
     */
    override fun process(event: PayRequest) {
        super.process(event)
        when (event) {
            is PayRequest.PayParams -> {
                createOrder(event)
            }
        }
    }

    /**
     * Pre-reports the purchase with state 0 and processes it only after the server call completes.
     * Unlike purchaseSucceed, any reply counts as accepted here.
     */
    private fun paySucceed(
        payParams: PayRequest.PayParams,
        entity: PayOrderEntity,
        purchase: Purchase?
    ) {
        purchase?.let { purchase ->
            var orderState =
                buildPayOrderState(payParams, entity, purchase, 0)
            // This call sets no onFinish, so the flags stay set across the whole chain. They are
            // cleared by handleBillingResultError, by purchaseSucceed's onFinish, or by the
            // onError below.
            viewModelScope.fetchApi({ AppContainer.getOrderApi().reportPayState(orderState) }) {
                onStart {
                    "VM#预上报后台订单：${orderState}".logDebug("BillingPayApi")
                    state = state.copy(isLoading = true)
                    orderState = orderState.copy(0)
                    PayManager.saveOrderState(orderState)
                }
                onSingleFallback {
                    "VM#预上报后台成功, 订单：${orderState}".logDebug("BillingPayApi")
                    // The product type follows the same rule as startPay: SUBS when
                    // isAutoRenewable is true, INAPP otherwise. The processing call thus matches
                    // the flow that was purchased.
                    val result =
                        BillingPayApi.processPurchase(
                            if (payParams.isAutoRenewable) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP,
                            purchase
                        )
                    val res = result.billingResult
                    "VM#billing消费支付：${result} ".logDebug("BillingPayApi")
                    if (isBillingError(res)) {
                        handleBillingResultError(res, payParams, entity)
                    } else {
                        // Passes on the purchase returned by processPurchase, not the one from the
                        // billing flow, and that purchase may be null.
                        purchaseSucceed(payParams, entity, result.purchase)
                    }
                }
                onError { e ->
                    "VM#预上报后台失败：${e.errorCode}${e.errorMessage}, 订单：${orderState}".logDebug("BillingPayApi")
                    sendEffect(
                        -2,
                        payParams.ixrotorProductId,
                        entity.num,
                        e.errorMessage
                    )
                    state = state.copy(isPaying = false, isLoading = false)
                }
            }
        }
    }

    private fun createOrder(payParams: PayRequest.PayParams) {
        // A second PayParams arriving while a purchase runs is dropped with a log line only; no
        // effect is sent for it.
        if (state.isPaying) {
            "VM#TaoLi商品『${payParams.ixrotorProductId}』支付正在进行中...".logDebug("BillingPayApi")
            return
        }
        state = state.copy(isPaying = true, isLoading = true)
        // channel types 3 and 6 skip the check for an unhandled order
        if (payParams.channelType != 3 && payParams.channelType != 6) {
            // On other channels, an order already saved for the same product blocks a new one.
            // PayManager.restorePayState is called, and after a 2000 ms delay a -1 effect is sent
            // with empty num and msg. This branch returns without clearing isPaying or isLoading.
            PayManager.findOrderByProduct(payParams.ixrotorProductId)?.let {
                PayManager.restorePayState()
                viewModelScope.launch {
                    delay(2000)
                    "VM#TaoLi商品『${payParams.ixrotorProductId}』有未处理订单：${it}".logDebug("BillingPayApi")
                    sendEffect(-1, payParams.ixrotorProductId)
                }
                return
            }
        }
        // Asks the server for a business order built from the request fields. On success the
        // returned entity, whose num is the order number, goes to startPay.
        viewModelScope.fetchApi({
                AppContainer.getOrderApi().createPayOrder(
                    payParams.from,
                    payParams.channelType,
                    payParams.ixrotorProductId,
                    payParams.productTag,
                    payParams.tradeType,
                    payParams.orderType,
                    payParams.countryCode
                )
            }) {
            onStart {
                "VM#TaoLi商品『${payParams.ixrotorProductId}』开始创建商品『${payParams.payProductId}』业务订单".logDebug("BillingPayApi")
            }
            onSingleFallback { entity ->
                "VM#TaoLi商品『${payParams.ixrotorProductId}』创建商品『${payParams.payProductId}』业务订单成功: ${entity.num}".logDebug("BillingPayApi")
                startPay(payParams, entity)
            }
            onError { e ->
                if (e.errorCode == "051010") {
                    e.errorMessage.showToastMessageLong()
                }
                "VM#TaoLi商品『${payParams.ixrotorProductId}』创建商品『${payParams.payProductId}』业务订单失败: ${e.errorCode}-${e.errorMessage}".logDebug("BillingPayApi")
                state = state.copy(isPaying = false, isLoading = false)
                // Error code "0002" maps to -1 and every other code to -2. The num is empty
                // because no order exists yet.
                sendEffect(
                    if (e.errorCode == "0002") -1
                    else -2,
                    payParams.ixrotorProductId, "", e.errorMessage
                )
            }
        }
    }

    /**
     * Opens the billing flow tagged with the user id and the business order number. The product
     * type is SUBS for auto-renewable products and INAPP otherwise.
     */
    private fun startPay(payParams: PayRequest.PayParams, entity: PayOrderEntity) {
        BillingPayHelper.payProduct(
            UserCenter.userIdOrEmpty,
            entity.num,
            payParams.payProductId,
            if (payParams.isAutoRenewable) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP,
            object : BillingCallback<Purchase> {
                // A setup result that isBillingError does not reject is only logged, and the flow
                // goes on.
                override fun onSetupFailed(state: BillingResult) {
                    "VM#客户端状态：${state.responseCode}".logDebug("BillingPayApi")
                    if (isBillingError(state)) {
                        handleBillingResultError(state, payParams, entity)
                    }
                }

                // Product details are only inspected for errors here; the details themselves are
                // just logged.
                override fun onProductDetails(product: ProductDetailsResult) {
                    product.billingResult.let { res ->
                        "VM#查询商品『${payParams.payProductId}』详情：$product".logDebug("BillingPayApi")
                        if (isBillingError(res)) {
                            handleBillingResultError(res, payParams, entity)
                        }
                    }
                }

                override fun onError(result: BillingResult) {
                    "VM#打开支付: code=${result.responseCode}".logDebug("BillingPayApi")
                    if (isBillingError(result)) {
                        handleBillingResultError(result, payParams, entity)
                    } else {
                        // A non-error result here clears only isLoading, and isPaying stays set.
                        viewModelScope.launch {
                            state = state.copy(isLoading = false)
                        }
                    }
                }

                override fun onSuccess(result: BillingResult, data: Purchase?) {
                    "VM#支付结果: code=${result.responseCode}, data=${data}".logDebug("BillingPayApi")
                    if (isBillingError(result)) {
                        handleBillingResultError(result, payParams, entity)
                    } else {
                        // Non-error results go on to the pre-report. A null purchase ends the
                        // chain without any effect.
                        paySucceed(payParams, entity, data)
                    }
                }
            }
        )
    }

    /**
     * Maps each listed BillingResponseCode to a localized string; the trailing comments give the
     * numeric codes. OK is also mapped, and purchaseSucceed sends its message along with code 1.
     */
    private fun buildErrorMessages() = ArrayMap<Int, String>().apply {
        put(BillingResponseCode.SERVICE_TIMEOUT, R.string.billing_pay_service_timeout.getStringResource()) // -3 超时
        put(BillingResponseCode.FEATURE_NOT_SUPPORTED, R.string.billing_pay_feature_not_supported.getStringResource()) // -2 不支持
        put(BillingResponseCode.SERVICE_DISCONNECTED, R.string.billing_pay_service_disconnected.getStringResource()) // -1 断开连接
        put(BillingResponseCode.OK, R.string.billing_pay_ok.getStringResource()) // 0 成功
        put(BillingResponseCode.USER_CANCELED, R.string.billing_pay_user_canceled.getStringResource()) // 1 用户取消
        put(BillingResponseCode.SERVICE_UNAVAILABLE, R.string.billing_pay_service_unavailable.getStringResource()) // 2 服务不可
        put(BillingResponseCode.BILLING_UNAVAILABLE, R.string.billing_pay_billing_unavailable.getStringResource()) // 3 支付不可
        put(BillingResponseCode.ITEM_UNAVAILABLE, R.string.billing_pay_item_unavailable.getStringResource()) // 4 商品不可用
        put(BillingResponseCode.DEVELOPER_ERROR, R.string.billing_pay_developer_error.getStringResource()) // 5 开发者错误
        put(BillingResponseCode.ERROR, R.string.billing_pay_error.getStringResource()) // 6 错误
        put(BillingResponseCode.ITEM_ALREADY_OWNED, R.string.billing_pay_item_already_owned.getStringResource()) // 7 已拥有
        put(BillingResponseCode.ITEM_NOT_OWNED, R.string.billing_pay_item_not_owned.getStringResource()) // 8 没拥有
    }
}
