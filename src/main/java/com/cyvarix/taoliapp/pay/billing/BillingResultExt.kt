/*
 * Tests a BillingResult's response code. Only OK counts as success, and every other code counts as
 * an error, so the two predicates always return opposite values.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

fun isBillingError(result: BillingResult): Boolean = result.responseCode != BillingClient.BillingResponseCode.OK

fun isBillingSuccess(result: BillingResult): Boolean = result.responseCode == BillingClient.BillingResponseCode.OK
