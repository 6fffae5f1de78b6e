/*
 * Holds two flags for a billing screen: whether a payment or a load is in progress.
 */
package com.cyvarix.taoliapp.pay.billing

data class BillingPayState(
    val isPaying: Boolean = false,
    val isLoading: Boolean = false,
)
