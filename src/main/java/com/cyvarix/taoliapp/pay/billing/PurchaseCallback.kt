package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult

/**
 * @Description 支付回调接口
 */
interface PurchaseCallback {
    /**
     * 客户端初始化结果
     * @param state 客户端初始化结果
     */
    fun onClientState(state: BillingResult)

    /**
     * 支付流程结果
     * @param results 支付流程结果
     */
    fun onPurchaseResult(results: List<BillingPurchaseResult>)

    /**
     * 查询
     * @param product 已购商品查询结果
     */
    fun onQueryProduct(product: PurchasesResult)
}
