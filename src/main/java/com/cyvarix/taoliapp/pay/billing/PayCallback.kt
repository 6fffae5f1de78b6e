/*
 * Callback contract for the billing steps: client state, opening payment, the payment result with
 * data of type T, and product-detail queries.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult

/**
 *@Description 产品查询和支付的流程回调
 */
interface PayCallback<T> {
    fun onClientState(state: BillingResult)

    fun onOpenPay(result: BillingResult)

    fun onPayResult(result: BillingResult, data: T)

    fun onQueryProduct(product: ProductDetailsResult)
}
