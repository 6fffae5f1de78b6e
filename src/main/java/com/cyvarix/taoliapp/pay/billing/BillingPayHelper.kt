/*
 * Drives Google Play Billing through BillingPayApi, where every public entry point first connects
 * and does its work only inside the connection listener. A purchase goes from connect, to a
 * product-detail query in a coroutine on AppCoroutineScope, to a billing flow launched from the
 * top activity, and a BillingCallback is notified at each stage. continuePurchases runs the same
 * connect-then-query cycle for both in-app and subscription types and hands only PURCHASED items
 * to BillingPayApi.processPurchases. Conversion helpers flatten detail results into
 * GooglePayProductDetail rows and turn the first row's currency into a three-letter country code.
 */
package com.cyvarix.taoliapp.pay.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.cyvarix.taoliapp.feat.domain.entity.GooglePayProductDetail
import com.cyvarix.taoliapp.fx.common.util.CurrencyCountries
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.common.util.logDebug
import app.net.AppCoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

object BillingPayHelper {
    /**
     * 拉取支付流程
     */
    private fun payWithProduct(
        orderId: String,
        serialNum: String,
        product: Product,
        callback: BillingCallback<Purchase>?,
    ) {
        pay(
            orderId,
            serialNum,
            listOf(product),
            PurchaseCallbackAdapter(callback)
        )
    }

    /**
     * Builds one Product from the id and type and passes it to payWithProduct, which wraps the
     * single-purchase callback in PurchaseCallbackAdapter so the list-based pay pipeline can
     * report to it; userId travels as pay's orderId argument and reaches launchBillingFlow as its
     * userId.
     */
    fun payProduct(
        userId: String,
        orderNum: String,
        productId: String,
        productType: String,
        callback: BillingCallback<Purchase>?,
    ) {
        val product = Product.newBuilder()
            .setProductType(productType)
            .setProductId(productId)
            .build()
        payWithProduct(userId, orderNum, product, callback)
    }

    /**
     * 连接谷歌商店->查询商品详情->拉起支付
     * @param orderId 支付操作userId
     * @param serialNum 订单号
     */
    private fun pay(
        orderId: String,
        serialNum: String,
        products: List<Product>,
        callback: BillingCallback<List<Purchase>>?
    ) {
        // A dropped connection is reported through onSetupFailed with the locally built
        // SERVICE_DISCONNECTED result, since the service supplies no BillingResult in that case.
        BillingPayApi.connect(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                callback?.onSetupFailed(buildErrorResult())
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                callback?.onSetupFailed(billingResult)
                // The steps are chained: details are queried only after a successful setup, and
                // the billing flow starts only after a successful detail query, so a failing
                // result stops the chain once the callback has seen it.
                if (isBillingSuccess(billingResult)) {
                    // 加载商品数据
                    AppCoroutineScope.scope().launch {
                        // The detail query runs inside a coroutine on the app-wide scope, not
                        // directly on the listener callback.
                        val queryProductDetails = BillingPayApi.queryProductDetails(products)
                        callback?.onProductDetails(queryProductDetails)
                        if (isBillingSuccess(queryProductDetails.billingResult)) {
                            launchPurchaseFlow(orderId, serialNum, queryProductDetails, callback)
                        }
                    }
                }
            }

        })
    }

    /**
     * 拉起支付
     */
    private fun launchPurchaseFlow(
        userId: String,
        orderNo: String?,
        queryProductDetails: ProductDetailsResult,
        callback: BillingCallback<List<Purchase>>?
    ) {
        // If the detail list is null, the flow ends here and no further callback is invoked.
        val productDetailsList = queryProductDetails.productDetailsList ?: return
        getTopActivity()?.let {
            // launchBillingFlow returns a result straight away, and that result is passed to
            // onError; the purchases arrive later through the lambda, which forwards them to
            // onSuccess. When no top activity exists, only a debug line is logged and the callback
            // hears nothing.
            val errorResult = BillingPayApi.launchBillingFlow(
                it,
                userId,
                orderNo,
                productDetailsList
            ) { result, purchases -> callback?.onSuccess(result, purchases) }
            callback?.onError(errorResult)
        } ?: logDebug("打开支付: topActiveActivity为空", BillingPayApi::class.java.simpleName)
    }

    /**
     * Unlike pay, this runs the detail query whatever the setup result is, never launches a
     * billing flow, and reports only through onProductDetails.
     */
    fun queryProductDetails(
        products: List<Product>,
        callback: BillingCallback<List<Purchase>>?
    ) {
        BillingPayApi.connect(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                callback?.onSetupFailed(buildErrorResult())
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                AppCoroutineScope.scope().launch {
                    val queryProductDetails = BillingPayApi.queryProductDetails(products)
                    callback?.onProductDetails(queryProductDetails)
                }
            }

        })
    }

    /**
     * 继续之前的未完成订单
     */
    fun continuePurchases(callback: PurchaseCallback?) {
        // Each call of this lambda opens its own connection for one product type, and both calls
        // report to the same callback, so each callback method can fire once per type, in no fixed
        // order between the two.
        val continuing = { type: String ->
            BillingPayApi.connect(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    callback?.onPurchaseError(buildErrorResult())
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    callback?.onPurchaseError(billingResult)
                    if (isBillingSuccess(billingResult)) {
                        // 查询订单
                        AppCoroutineScope.scope().launch {
                            val purchases = BillingPayApi.queryPurchases(type)
                            callback?.onPurchasesQueried(purchases)
                            if (isBillingSuccess(purchases.billingResult)) {
                                // 处理订单
                                val purchaseList = ArrayList<Purchase>()
                                // Only PURCHASED entries are kept. For example, three queried
                                // purchases with one PENDING leave two for processPurchases.
                                for (purchase in purchases.purchasesList) {
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        purchaseList.add(purchase)
                                    }
                                }
                                // Processing runs in a further coroutine on the same scope, and
                                // onPurchasesUpdated receives whatever processPurchases returns.
                                AppCoroutineScope.scope().launch {
                                    val updatedList =
                                        BillingPayApi.processPurchases(type, purchaseList)
                                    callback?.onPurchasesUpdated(updatedList)
                                }
                            }
                        }
                    }
                }
            })
        }
        continuing(ProductType.INAPP)
        continuing(ProductType.SUBS)
    }

    /**
     * 转换商品详情
     */
    fun toPayProductDetails(product: ProductDetailsResult): List<GooglePayProductDetail> {
        // Flattens product, then offer, then pricing phase, producing one row per phase. For
        // example, a product with two offers of two phases each yields four rows sharing one
        // productId. Products without subscription offers add no rows, and a null or empty list
        // returns an empty list.
        val payProducts = ArrayList<GooglePayProductDetail>()
        val productDetailsList = product.productDetailsList
        if (!productDetailsList.isNullOrEmpty()) {
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                if (!subscriptionOfferDetails.isNullOrEmpty()) {
                    for (offerDetails in subscriptionOfferDetails) {
                        val pricingPhases = offerDetails.pricingPhases
                        val list = pricingPhases.pricingPhaseList
                        if (list.isNotEmpty()) {
                            for (pricingPhase in list) {
                                val formattedPrice = pricingPhase.formattedPrice
                                val countryCode = pricingPhase.priceCurrencyCode
                                payProducts.add(
                                    GooglePayProductDetail(
                                        productId,
                                        formattedPrice,
                                        countryCode
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return payProducts
    }

    /**
     * 获取国家代码
     */
    fun getCountryCode(payProducts: List<GooglePayProductDetail>?): String {
        // Returns an empty string when there are no products or when the currency maps to no
        // countries. Otherwise it takes the first product's currency and the first country the
        // mapping lists, and asks Locale for the three-letter ISO code, so "US" gives "USA". If
        // Locale cannot supply one, the exception it throws is caught and the empty string is
        // returned.
        if (payProducts.isNullOrEmpty()) {
            return ""
        }
        val priceCurrencyCode = payProducts.first().priceCurrencyCode
        val countryCodes =
            CurrencyCountries.getCountryCodes(priceCurrencyCode ?: "")
        if (countryCodes.isEmpty()) {
            return ""
        }
        val country = countryCodes.first()
        var countryCode = ""
        try {
            countryCode = Locale("", country).getISO3Country()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return countryCode
    }

    private fun buildErrorResult(): BillingResult {
        // The result carries only the SERVICE_DISCONNECTED response code, with no debug message,
        // and every disconnect handler here uses it.
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build()
    }

    // 将BillingCallback<Purchase>适配为 BillingCallback<List<Purchase>>
    class PurchaseCallbackAdapter(private val callback: BillingCallback<Purchase>?) :
        BillingCallback<List<Purchase>> {
        /**
         * Setup, detail and error events pass to the wrapped single-purchase callback unchanged.
         */
        override fun onSetupFailed(state: BillingResult) {
            callback?.onSetupFailed(state)
        }

        override fun onProductDetails(product: ProductDetailsResult) {
            callback?.onProductDetails(product)
        }

        override fun onError(result: BillingResult) {
            callback?.onError(result)
        }

        override fun onSuccess(result: BillingResult, t: List<Purchase>?) {
            // The list is reduced to its first purchase, so the wrapped callback gets null when
            // the list is null or empty, and any further purchases are dropped.
            val element = t?.getOrNull(0)
            callback?.onSuccess(result, element)
        }

    }
}
