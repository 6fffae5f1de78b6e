package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResult;

import tn.k_2;
import tn.l_2;

/**
 * Generic billing callback. T is the type of the payload delivered on success, and that payload
 * may be null.
 */
public interface BillingCallback<T> {

    /**
     * Delivers raw product details before any success or error.
     */
    void onProductDetails(@k_2 ProductDetailsResult productDetailsResult);

    void onSetupFailed(@k_2 BillingResult billingResult);

    void onSuccess(@k_2 BillingResult billingResult, @l_2 T t);

    void onError(@k_2 BillingResult billingResult);
}
