/*
 * Pairs a Play Billing BillingResult with the Purchase it produced, which may be null.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class BillingPurchaseResult(
    val purchase: Purchase? = null,
    val billingResult: BillingResult
)
