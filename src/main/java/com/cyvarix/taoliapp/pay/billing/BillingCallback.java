/*
 * Generic callback for billing operations: setup failure, product details, and a typed success
 * result or an error, each carrying the billing client's result.
 */
package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BillingCallback<T> {

    void onProductDetails(@NotNull ProductDetailsResult productDetailsResult);

    void onSetupFailed(@NotNull BillingResult billingResult);

    /**
     * The typed payload may be null even on success.
     */
    void onSuccess(@NotNull BillingResult billingResult, @Nullable T t);

    void onError(@NotNull BillingResult billingResult);
}
