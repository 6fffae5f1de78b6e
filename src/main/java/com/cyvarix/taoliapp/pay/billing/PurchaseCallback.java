/*
 * Receives purchase events: updated purchases as a non-null list, a billing error, or the result
 * of a purchase query.
 */
package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PurchaseCallback {

    void onPurchasesUpdated(@NotNull List<BillingPurchaseResult> purchases);

    void onPurchaseError(@NotNull BillingResult billingResult);

    void onPurchasesQueried(@NotNull PurchasesResult queryPurchasesResult);
}
