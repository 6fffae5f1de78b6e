package com.cyvarix.taoliapp.pay.billing;

import com.android.billingclient.api.ProductDetailsResult;
import com.cyvarix.taoliapp.feat.domain.entity.GooglePayProductDetail;

import java.util.List;

import tn.k_2;
import tn.l_2;

/**
 * Receives the result of a product details query. It has one success path and one error path.
 */
public interface ProductDetailsCallback {

    /**
     * The list may be null even on the success path.
     */
    void onProductDetailsLoaded(@k_2 ProductDetailsResult billingResult, @l_2 List<GooglePayProductDetail> productDetailsList);

    void onProductDetailsError(@l_2 ProductDetailsResult billingResult);
}
