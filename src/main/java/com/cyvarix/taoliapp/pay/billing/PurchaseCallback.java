package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;

import java.util.List;

import tn.k_2;

/**
 * Receives purchase updates, purchase errors and query results as separate calls.
 */
public interface PurchaseCallback {

    void onPurchasesUpdated(@k_2 List<BillingPurchaseResult> purchases);

    void onPurchaseError(@k_2 BillingResult billingResult);

    void onPurchasesQueried(@k_2 PurchasesResult queryPurchasesResult);
}
