/*
 * Gives the PurchaseCallback methods onPurchaseError and onPurchasesQueried empty default bodies,
 * so subclasses override only the callbacks they use.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult

/**
 * 适配器类，提供PurchaseCallback接口的默认空实现
 * 允许实现类只重写需要的方法
 */
abstract class BillingCallbackAdapter : PurchaseCallback {
    override fun onPurchaseError(state: BillingResult) {
        // 默认空实现，子类可选择性重写
    }

    override fun onPurchasesQueried(product: PurchasesResult) {
        // 默认空实现，子类可选择性重写
    }
}
