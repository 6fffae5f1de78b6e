/*
 * Receives Billing purchase updates and turns each successful purchase into a settled or reported
 * order through PayManager. Only results with response code OK are handled, and if none remain it
 * only runs the stored-order settlement sweep. Otherwise it disconnects BillingPayApi and looks up
 * each purchase's orderId in the "pay" store. A readable stored entry is settled; otherwise a
 * fresh entry is built and reported. It then ends with the same settlement sweep.
 */
package app.pay

import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import app.common.MmkvWrapper
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderStateEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.pay.billing.BillingCallbackAdapter
import com.cyvarix.taoliapp.pay.billing.BillingPayApi
import com.cyvarix.taoliapp.pay.billing.BillingPurchaseResult

class PurchaseUpdateListener : BillingCallbackAdapter() {

    companion object {
        /**
         * A result without a purchase adds an empty string to the joined order-id list in the log.
         */
        private fun purchaseOrderId(purchaseResult: BillingPurchaseResult): CharSequence =
            purchaseResult.purchase?.orderId.orEmpty()
    }

    override fun onPurchasesUpdated(purchases: List<BillingPurchaseResult>) {
        val filteredPurchases = purchases.filter {
            it.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }.ifEmpty {
            PayManager.settleUnprocessedEntry()
            return
        }

        "Billing订单${
            filteredPurchases.joinToString(
                transform = ::purchaseOrderId
            )
        }确认消费成功".logDebug("PayManager")

        BillingPayApi.disconnect()

        MmkvWrapper.getMmkv(PayManager.STORE_NAME)?.apply {
            filteredPurchases.forEach {
                it.purchase?.let { purchase ->
                    getString(purchase.orderId, "")?.takeIf { !it.isBlank() }?.let {
                        val payState = (ARouter.getInstance()
                            .build("/app/exporter/serialization")
                            .navigation() as? SerializationProvider)
                            ?.deserializeAs(it, PayOrderStateEntity::class.java)

                        // If deserialization returns null, this let yields null and the elvis
                        // below runs. An unreadable stored entry is therefore handled like a
                        // missing one, and a new entry is reported.
                        payState?.let {
                            // 订单有缓存数据
                            "Billing订单${purchase.orderId}有缓存数据：$payState".logDebug("PayManager")
                            PayManager.settleOrderEntry(
                                payState
                            )
                        }
                    } ?: run {
                        // 订单没有缓存数据
                        val payState = PayOrderStateEntity(
                            type = 1,
                            purchaseToken = purchase.purchaseToken,
                            ixrotorProductId = purchase.products[0],
                            payOrderId = purchase.orderId.orEmpty(),
                            productId = purchase.products[0],
                            packageName = purchase.packageName,
                            userId = UserCenter.userIdOrVisitor
                        )

                        "Billing订单${purchase.orderId}无缓存数据，现有数据：$payState".logDebug("PayManager")
                        // The first product id fills both product fields and userIdOrVisitor
                        // supplies the user. reportOrderEntry sends this entry without writing it
                        // to the store.
                        PayManager.reportOrderEntry(payState)
                    }

                }
            }
        }

        // Runs after the per-purchase work so that any other stored entries flagged unprocessed
        // are settled as well.
        PayManager.settleUnprocessedEntry()
    }
}
