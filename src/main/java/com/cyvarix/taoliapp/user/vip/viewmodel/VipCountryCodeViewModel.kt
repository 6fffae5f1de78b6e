/*
 * Asks the billing library for the details of one subscription product and publishes a country
 * code taken from the result into priceLiveData. fetchPrice builds an anonymous
 * ProductDetailsCallback, queryProductDetails wraps it in a ProductQueryCallback and passes the
 * query to BillingPayHelper, and ProductQueryCallback turns the billing events into success or
 * error calls on that callback. The value posted is whatever BillingPayHelper.getCountryCode
 * returns for the loaded details. Failures are only logged, so observers simply receive no new
 * value.
 */
package com.cyvarix.taoliapp.user.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.cyvarix.taoliapp.feat.domain.entity.GooglePayProductDetail
import com.cyvarix.taoliapp.pay.billing.BillingCallback
import com.cyvarix.taoliapp.pay.billing.BillingPayHelper
import com.cyvarix.taoliapp.pay.billing.ProductDetailsCallback
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.common.BuildTypeManager
import app.async.Logger2

class VipCountryCodeViewModel : BaseViewModel() {

    /**
     * Set through value, not postValue, so onProductDetailsLoaded has to run on the main thread
     * for the assignment to be allowed.
     */
    val priceLiveData = MutableLiveData<String>()

    private fun queryProductDetails(callback: ProductDetailsCallback,) {
        BillingPayHelper.queryProductDetails(
            listOf(QueryProductDetailsParams.Product.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .setProductId(
                    if (BuildTypeManager.isRelease()) {
                        "subscribe_taolichinese_plus_annually"
                    } else {
                        "subscribe_ixrotor_chinese_plus_monthly"
                    }
                )
                .build()),
            ProductQueryCallback(callback = callback)
        )
    }

    fun fetchPrice() {
        queryProductDetails(object : ProductDetailsCallback {
            override fun onProductDetailsLoaded(
                productDetailsResult: ProductDetailsResult,
                productDetails: List<GooglePayProductDetail>?,
            ) {
                Logger2.log("VipCountryCodeViewModel onProductDetailsSuccess")
                val countryCode = BillingPayHelper.getCountryCode(productDetails)
                priceLiveData.value = countryCode

            }

            override fun onProductDetailsError(productDetailsResult: ProductDetailsResult?) {
                Logger2.log("VipCountryCodeViewModel onProductDetailsFail")
            }

        })
    }

    /**
     * The callback is nullable; when it is null, every event is only logged.
     */
    class ProductQueryCallback(private val callback: ProductDetailsCallback?) :
        BillingCallback<List<Purchase>> {

        override fun onSetupFailed(billingResult: BillingResult) {
            Logger2.log("VipCountryCodeViewModel onClientState")

            // Only SERVICE_DISCONNECTED reaches the caller, as an error with a null result; any
            // other setup failure code is logged and dropped, so fetchPrice never hears about it.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    callback?.onProductDetailsError(null)
                }
            }
        }

        override fun onProductDetails(productDetailsResult: ProductDetailsResult) {
            Logger2.log("VipCountryCodeViewModel onClientState")
            // A null or empty product list counts as an error, so onProductDetailsLoaded is only
            // called when the billing result holds at least one product.
            if (productDetailsResult.productDetailsList.isNullOrEmpty()) {
                callback?.onProductDetailsError(productDetailsResult)
            } else {
                val productDetails =
                    BillingPayHelper.toPayProductDetails(productDetailsResult)
                callback?.onProductDetailsLoaded(productDetailsResult, productDetails)
            }
        }

        /**
         * Purchase-flow events have no role in a price query, so this and onSuccess only log.
         */
        override fun onError(msg: BillingResult) {
            Logger2.log("VipCountryCodeViewModel onClientState")
        }


        override fun onSuccess(result: BillingResult, data: List<Purchase>?) {
            Logger2.log("VipCountryCodeViewModel onClientState")
        }

    }

    companion object {
        const val TAG = "VipCountryCodeViewModel"
    }
}
