/*
 * Receives the outcome of a product details query: the result with a possibly null list of mapped
 * product details, or an error.
 */
package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.ProductDetailsResult;
import com.cyvarix.taoliapp.feat.domain.entity.GooglePayProductDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailsCallback {

    void onProductDetailsLoaded(@NotNull ProductDetailsResult billingResult, @Nullable List<GooglePayProductDetail> productDetailsList);

    /**
     * Unlike the success path, the result passed here may be null.
     */
    void onProductDetailsError(@Nullable ProductDetailsResult billingResult);
}
