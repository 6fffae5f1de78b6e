/*
 * Makes the client-state and purchase-query callbacks no-ops, so subclasses only need to implement
 * onPurchaseResult.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult

/**
 * @Description 支付回调接口的默认实现
 */
abstract class PurchaseCallbackAdapter : PurchaseCallback {
    override fun onClientState(state: BillingResult) {
    }

    override fun onQueryProduct(product: PurchasesResult) {
    }
}
