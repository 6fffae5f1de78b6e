/*
 * Keeps Billing order states in the MMKV store "pay", one serialized PayOrderStateEntity per
 * payOrderId, and sends them to the server through AppContainer.orderApi. initialize connects
 * Billing and then calls restorePayState, which registers PurchaseUpdateListener and re-reports
 * every stored entry flagged unreported. Settling an order copies it with state = 1, saves that
 * copy and reports it. A report answered with SUCCESS, or failing with error code 050009, deletes
 * the stored entry, so in any other outcome the entry stays in the store. Every read and save goes
 * through a SerializationProvider fetched from ARouter, and each step quietly does nothing when
 * that provider or the store is unavailable.
 */
package app.pay

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.common.MmkvWrapper
import app.config.SingleParamCallbacks
import app.device.StripeExporter
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher.fetchApi
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.pay.billing.BillingPayApi
import com.cyvarix.taoliapp.pay.billing.BillingPayHelper
import container.AppContainer
import java.util.Locale

object PayManager {

    const val LOG_TAG = "PayManager"

    const val STORE_NAME = "pay"

    /**
     * These public entry points only forward to private helpers; PurchaseUpdateListener uses all
     * three.
     */
    fun reportOrderEntry(payState: PayOrderStateEntity) {
        reportOrder(payState)
    }

    fun settleUnprocessedEntry() {
        settleUnprocessedOrders()
    }

    fun settleOrderEntry(payState: PayOrderStateEntity) {
        markOrderSettled(payState)
    }

    /**
     * 上报订单
     */
    private fun reportOrder(payState: PayOrderStateEntity) {
        // The copy sent to the server carries type = 1, but the stored entry is left as it
        // was, so a report that never succeeds is found again by reportPendingOrders on the next
        // start.
        val reportState = payState.copy(type = 1)

        // The request runs in AppCoroutineScope, and reportOrderApi attaches the start, result and
        // error handlers to the callback receiver.
        fetchApi(AppCoroutineScope.scope(), {
            AppContainer.orderApi.reportPayState(reportState)
        }, {
            reportOrderApi(payState, this)
        })
    }

    /**
     * 上报订单API
     */
    private fun reportOrderApi(payState: PayOrderStateEntity, fetchApi: SingleParamCallbacks<String>) {
        fetchApi.onStart {
            logReportStart(payState)
        }
        fetchApi.onSingleFallback {
            "PayManager>>> Billing订单${payState.payOrderId}，上报结果$it".logDebug()
            // The result is compared case-insensitively, so "success" or "Success" also delete the
            // entry; any other text leaves it stored.
            when (it.uppercase(Locale.ROOT)) {
                "SUCCESS" -> removeOrderState(payState)
            }
        }
        fetchApi.onError {
            logReportFailure(payState, it)
        }
    }

    /**
     * 记录上报开始操作
     */
    private fun logReportStart(payState: PayOrderStateEntity) {
        "PayManager>>> Billing订单${payState.payOrderId}，开始上报：$payState".logDebug()
    }

    /**
     * 记录上报失败操作
     */
    private fun logReportFailure(payState: PayOrderStateEntity, fetchApi: IxrotorException) {
        "Billing订单${payState.payOrderId}，上报失败：${fetchApi.errorCode}${fetchApi.errorMessage}".logDebug(
            LOG_TAG
        )

        // Apart from a SUCCESS result, this is the only error code that deletes the stored entry;
        // every other error keeps it.
        if (fetchApi.errorCode == "050009") removeOrderState(payState)
    }

    /**
     * 标记消息为已消费
     */
    private fun markOrderSettled(payState: PayOrderStateEntity) {
        // Shadows the parameter so that the saved copy and the reported copy both carry state = 1.
        val payState = payState.copy(state = 1)
        // Saving comes before reporting, so the settled state is already stored even if the report
        // never completes.
        saveOrderState(payState)
        reportOrder(payState)
    }

    /**
     * 结算未消费订单
     */
    private fun settleUnprocessedOrders() {
        // Each key is handled on its own: a blank value, a missing provider or a null
        // deserialization skips that key without stopping the loop.
        MmkvWrapper.getMmkv(STORE_NAME)?.apply {
            allKeys()?.forEach { payOrderId ->
                getString(payOrderId, "")?.takeIf {
                    !it.isBlank()
                }?.let {
                    val payStateExt = ARouter.getInstance()
                        .build("/app/exporter/serialization").navigation() as? SerializationProvider

                    payStateExt?.deserializeAs(
                        it, PayOrderStateEntity::class.java
                    )?.takeIf { it.unprocessed }?.apply {
                        "Billing订单『${this.payOrderId}』，未消费数据：$this".logDebug(LOG_TAG)
                        // Writes the entry back under the same key with state = 1 and starts its
                        // report.
                        markOrderSettled(this)
                    }
                }
            }
        }
    }

    /**
     * 监听应用的内支付消息
     */
    private fun listenBillingPurchases() {
        BillingPayHelper.continuePurchases(PurchaseUpdateListener())
    }

    /**
     * 上报挂起订单
     */
    private fun reportPendingOrders() {
        // Entries are collected first, and their reports are started only after the scan over the
        // store has finished.
        val pendingOrders = mutableListOf<PayOrderStateEntity>()

        MmkvWrapper.getMmkv(STORE_NAME)?.apply {
            allKeys()?.forEach { payOrderId ->
                getString(payOrderId, "")?.takeIf {
                    !it.isBlank()
                }?.let {
                    val payStateExt = ARouter.getInstance()
                        .build("/app/exporter/serialization").navigation() as? SerializationProvider

                    payStateExt?.deserializeAs(
                        it, PayOrderStateEntity::class.java
                    )?.apply {
                        if (unreported) {
                            pendingOrders.add(this)
                        }
                    }
                }
            }
        }

        pendingOrders.forEach { reportOrder(it) }
    }

    /**
     * 恢复支付状态
     */
    fun restorePayState() {
        // 监听Billing支付消息
        listenBillingPurchases()

        // 未上报的订单进行上报
        reportPendingOrders()
    }

    /**
     * 查找相同产品，用户ID一致的订单
     */
    fun findOrderByProduct(ixrotorProductId: String): PayOrderStateEntity? = MmkvWrapper.getMmkv(
        STORE_NAME
    )?.run {
        // Returns the first match in the store's key order. It returns null when nothing matches,
        // when the store is missing, or when every entry is blank or unreadable.
        allKeys()?.forEach { payOrderId ->
            getString(payOrderId, "")?.takeIf {
                !it.isBlank()
            }?.also {
                val payStateExt = ARouter.getInstance()
                    .build("/app/exporter/serialization").navigation() as? SerializationProvider

                payStateExt?.deserializeAs(
                    it, PayOrderStateEntity::class.java
                )?.apply {
                    if (this.ixrotorProductId == ixrotorProductId) {
                        // Both product and user must match, so an entry for the same product under
                        // a different user id is passed over.
                        if (this.userId == UserCenter.userIdOrEmpty) {
                            // return@run leaves the scan at once and makes this entry the
                            // function's result.
                            return@run this
                        }
                    }
                }
            }
        }

        null
    }

    const val GOOGLE_PLAY_HELP_URL =
        "https://support.google.com/googleplay/answer/4646404?hl=en-GB&co=GENIE.Platform%3DAndroid&oco=1"

    /**
     * 初始化
     */
    fun initialize(context: Context, debug: Boolean) {
        // Billing is connected before restorePayState registers the purchase listener and
        // re-reports pending orders.
        StripeExporter.initialize(context, debug)
        BillingPayApi.connect()
        restorePayState()
    }

    /**
     * 移除订单状态数据
     */
    fun removeOrderState(orderStateEntity: PayOrderStateEntity) {
        // Deletes only this key. The log line is written even when the store is unavailable.
        MmkvWrapper.getMmkv(STORE_NAME)?.apply {
            remove(orderStateEntity.payOrderId)
        }
        "Billing订单${orderStateEntity.payOrderId}移除状态数据：$orderStateEntity".logDebug(LOG_TAG)
    }

    /**
     * 保存订单状态数据
     */
    fun saveOrderState(orderStateEntity: PayOrderStateEntity) {
        MmkvWrapper.getMmkv(STORE_NAME)?.apply {
            val payStateExt = ARouter.getInstance()
                .build("/app/exporter/serialization").navigation() as? SerializationProvider

            // If the provider is missing or serialize returns null, nothing is stored and nothing
            // is logged; otherwise an existing entry under the same payOrderId is overwritten.
            payStateExt?.serialize(orderStateEntity).also { stringOrNull ->

                stringOrNull?.also {
                    putString(orderStateEntity.payOrderId, it)
                    "Billing订单${orderStateEntity.payOrderId}存储状态数据：$orderStateEntity".logDebug(
                        LOG_TAG
                    )
                }

            }
        }
    }
}
