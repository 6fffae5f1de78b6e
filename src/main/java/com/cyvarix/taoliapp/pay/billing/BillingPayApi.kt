/*
 * Wraps one shared Google Play BillingClient behind a singleton. Callers call connect first: it
 * decides under lock whether a client must be built, then builds and connects it on the main
 * thread and records the outcome in isCreating and isConnected. The query, acknowledge and consume
 * methods read billingClient directly. When it is null they return a BILLING_UNAVAILABLE result
 * instead of throwing. Purchase updates from the client go to the listener that launchBillingFlow
 * last stored, and processPurchase(s) acknowledge subscriptions but consume every other product
 * type.
 */
package com.cyvarix.taoliapp.pay.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 支付相关的接口
 */
object BillingPayApi {

    private const val TAG = "BillingPayApi"

    /**
     * 是否正在创建BillingClient
     */
    private var isCreating = false

    /**
     * 是否已创建
     */
    private var isConnected = false

    /**
     * 计费连接
     */
    private var billingClient: BillingClient? = null

    /**
     * 计费状态侦听器
     */
    private var stateListener: BillingClientStateListener? = null

    /**
     * 购买更新侦听器
     */
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null

    /**
     * Guards isCreating, isConnected and the stateListener assignment in connect, in disconnect
     * and in the two connection callbacks; the other methods read billingClient without it.
     */
    private val lock = Any()


    /**
     * 启动BILLING支付流程
     * 需配合[connect]配合使用
     */
    fun launchBillingFlow(
        activity: Activity,
        userId: String,
        orderNum: String?,
        productDetailsList: List<ProductDetails>,
        purchasesUpdatedListener: PurchasesUpdatedListener
    ): BillingResult {
        // 如果productDetailsList为空，则返回
        if (productDetailsList.isEmpty()) {
            // An empty list returns ERROR before the listener is stored or the client is touched.
            return buildErrorResult()
        }
        // Stored before the null-client check, so it replaces the previous listener even when this
        // call then returns unavailable; the client's own listener forwards to whatever is stored
        // here when an update arrives.
        this.purchasesUpdatedListener = purchasesUpdatedListener
        val client = billingClient ?: return buildUnavailableResult()
        val params =
            BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(userId)
                .setObfuscatedProfileId(orderNum)
                .setProductDetailsParamsList(
                    productDetailsList.map { productDetails ->
                        val builder =
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                                productDetails
                            )
                        // Only subscriptions get an offer token, and only from the first offer: a
                        // product with offers [A, B] launches with A's token, and a blank or
                        // missing token leaves it unset.
                        if (productDetails.productType == BillingClient.ProductType.SUBS) {
                            val offerToken =
                                productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken
                            if (!offerToken.isNullOrBlank()) {
                                builder.setOfferToken(offerToken)
                            }
                        }
                        builder.build()
                    },
                ).build()
        // A null return from launchBillingFlow is reported as BILLING_UNAVAILABLE rather than
        // passed on.
        return client.launchBillingFlow(activity, params) ?: buildUnavailableResult()
    }

    /**
     * 获取商品详情
     * 需配合[connect]配合使用
     */
    suspend fun queryProductDetails(productList: List<QueryProductDetailsParams.Product>): ProductDetailsResult {
        // An empty product list yields ERROR with a null details list and never reaches the
        // client.
        if (productList.isEmpty()) {
            return ProductDetailsResult(buildErrorResult(), null)
        }
        // billingClient is read inside the IO block, so a disconnect before this point gives the
        // unavailable result.
        return withContext(Dispatchers.IO) {
            val client = billingClient ?: return@withContext ProductDetailsResult(
                buildUnavailableResult(),
                null
            )
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
                .build()
            client.queryProductDetails(params) ?: ProductDetailsResult(buildUnavailableResult(), null)
        }
    }

    /**
     * 获取商品详情(回调方式)
     * 需配合[connect]配合使用
     */
    fun queryProductDetailsWithCallback(
        products: List<QueryProductDetailsParams.Product>,
        callback: BillingCallback<List<Purchase>?>?
    ) {
        // With no client this returns silently and the callback is never invoked, so callers get
        // no result at all in that case.
        val client = billingClient ?: return
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The raw result and list are rewrapped as a ProductDetailsResult and passed to the
        // callback's onProductDetails, even though the callback is typed for purchases.
        client.queryProductDetailsAsync(params) { result, list ->
            // 分发ProductDetails
            callback?.onProductDetails(ProductDetailsResult(result, list))
        }
    }

    /**
     * 获取已购买的订单
     * 需配合[connect]配合使用
     */
    suspend fun queryPurchases(productType: String): PurchasesResult {
        // A blank product type yields ERROR with an empty list, so callers can iterate
        // purchasesList without a null check.
        if (productType.isBlank()) {
            return PurchasesResult(buildErrorResult(), emptyList())
        }
        return withContext(Dispatchers.IO) {
            val client = billingClient ?: return@withContext PurchasesResult(
                buildUnavailableResult(),
                emptyList()
            )
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            client.queryPurchasesAsync(params)
                ?: PurchasesResult(buildUnavailableResult(), emptyList())
        }
    }

    /**
     * 创建一个错误的[BillingResult]
     */
    fun buildErrorResult(debugMessage: String = ""): BillingResult {
        // Builds the ERROR result that the input checks in this object return before any client
        // call.
        return BillingResult
            .newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ERROR)
            .setDebugMessage(debugMessage)
            .build()
    }

    /**
     * 创建一个OK的[BillingResult]
     */
    fun buildOkResult(): BillingResult {
        return BillingResult
            .newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK)
            .build()
    }

    /**
     * 创建一个结果为不可用的[BillingResult]
     */
    fun buildUnavailableResult(): BillingResult {
        return BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()
    }

    /**
     * 确认订单(如果为[BillingClient.ProductType.SUBS],则需要调用该方法)
     */
    suspend fun acknowledgePurchase(purchase: Purchase): BillingPurchaseResult {
        // The acknowledge runs on IO, and its result is paired with the purchase so callers can
        // match outcomes to purchases.
        val result = withContext(Dispatchers.IO) {
            val client = billingClient ?: return@withContext buildUnavailableResult()
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.acknowledgePurchase(params) ?: buildUnavailableResult()
        }
        return BillingPurchaseResult(purchase, result)
    }

    /**
     * 确认订单(如果为[BillingClient.ProductType.SUBS],则需要调用该方法)
     */
    suspend fun acknowledgePurchases(purchases: List<Purchase>): List<BillingPurchaseResult> {
        // Acknowledges one at a time, each awaited before the next; a failure does not stop the
        // loop, so the output has one result per input purchase, in order.
        val processResults = mutableListOf<BillingPurchaseResult>()
        purchases.forEach { purchase ->
            processResults.add(acknowledgePurchase(purchase))
        }
        return processResults
    }

    /**
     * 订单处理
     */
    suspend fun processPurchase(
        productType: String,
        purchase: Purchase,
    ): BillingPurchaseResult {
        // SUBS goes to acknowledge; any other type string, including blank or unknown, goes to
        // consume.
        return if (productType == BillingClient.ProductType.SUBS) {
            acknowledgePurchase(purchase)
        } else {
            consumePurchase(purchase)
        }
    }

    /**
     * 订单列表处理
     */
    suspend fun processPurchases(
        productType: String,
        purchases: List<Purchase>,
    ): List<BillingPurchaseResult> {
        return if (productType == BillingClient.ProductType.SUBS) {
            acknowledgePurchases(purchases)
        } else {
            consumePurchases(purchases)
        }
    }

    /**
     * 消耗订单
     */
    suspend fun consumePurchase(purchase: Purchase): BillingPurchaseResult {
        val result = withContext(Dispatchers.IO) {
            // Without a client, a ConsumeResult with no purchase token stands in so the code below
            // can read billingResult the same way.
            val client = billingClient ?: return@withContext ConsumeResult(buildUnavailableResult(), null)
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.consumePurchase(params) ?: ConsumeResult(buildUnavailableResult(), null)
        }
        // Only the BillingResult is kept; the purchase token returned by the consume call is
        // dropped.
        return BillingPurchaseResult(purchase, result.billingResult)
    }

    /**
     * 消耗订单
     */
    suspend fun consumePurchases(purchases: List<Purchase>): List<BillingPurchaseResult> {
        // Runs sequentially like acknowledgePurchases: one result per purchase, in input order,
        // with failures included.
        val purchaseResults = mutableListOf<BillingPurchaseResult>()
        purchases.forEach { purchase ->
            val result = consumePurchase(purchase)
            purchaseResults.add(result)
        }
        return purchaseResults
    }

    /**
     * 创建BillingClient
     */
    private fun createBillingClient() {
        "BillingClient创建中...".logDebug(TAG)
        // An existing client is reused, so only connect's gating prevents a second startConnection
        // on it; a new client's listener reads purchasesUpdatedListener when each update arrives,
        // so a later launchBillingFlow redirects updates.
        val client = billingClient ?: BillingClient
            .newBuilder(IxrotorApplication.application)
            .setListener { result, list ->
                purchasesUpdatedListener?.onPurchasesUpdated(result, list)
            }
            .enablePendingPurchases().build()
        billingClient = client
        // 连接BillingClient
        client?.startConnection(object : BillingClientStateListener {
            // Both flags are cleared under the lock, so the next connect rebuilds. The caller's
            // listener is invoked after the lock is released.
            override fun onBillingServiceDisconnected() {
                synchronized(lock) {
                    isCreating = false
                    isConnected = false
                    "BillingClient断开连接".logDebug(TAG)
                }
                stateListener?.onBillingServiceDisconnected()
            }

            // isCreating is cleared whatever the outcome, so a failed setup lets a later connect
            // try again; isConnected reflects only this result.
            override fun onBillingSetupFinished(result: BillingResult) {
                synchronized(lock) {
                    isCreating = false
                    isConnected = isBillingSuccess(result)
                    "BillingClient创建结果: $isConnected".logDebug(TAG)
                }
                stateListener?.onBillingSetupFinished(result)
            }
        })
    }

    /**
     * 连接BillingClient
     */
    fun connect(stateListener: BillingClientStateListener? = null) {
        // The decision is made under the lock, but the client is built outside it so the lock is
        // not held while posting to the main thread.
        var taskFlag = false
        synchronized(lock) {
            // Three cases follow. If a client is connected, nothing is built and the listener gets
            // a synthesized OK. If creation is in progress, nothing is built and the new listener
            // receives the pending setup callback. Otherwise, creation starts.
            val invalidConnection = billingClient == null || !isConnected
            taskFlag = invalidConnection && !isCreating
            // Every call replaces the stored listener, and passing null clears it, so only the
            // latest caller hears setup and disconnect events.
            this@BillingPayApi.stateListener = stateListener
            if (!taskFlag) {
                if (!invalidConnection && stateListener != null) {
                    // This listener runs while the lock is held, so it must not call connect or
                    // disconnect from another thread and wait on it.
                    stateListener.onBillingSetupFinished(buildOkResult())
                }
                "BillingClient不需要创建, 是否已创建: ${!invalidConnection}, 是否创建中: $isCreating".logDebug(TAG)
            } else { // 需要任务处理
                // Set before the lock is released so that concurrent connect calls see creation in
                // progress and do not start a second one.
                isCreating = true
            }
        }
        if (!taskFlag) {
            return
        }
        // 在主线程中创建BillingClient
        MainThreadUtils.runOnMainThread {
            // BillingClient is built and connected on the main thread even when connect is called
            // from another thread.
            createBillingClient()
        }
    }

    /**
     * 取消连接
     */
    fun disconnect() {
        // Ends and discards the client so the next connect builds a fresh one; a setup callback
        // still pending from the old client can still change the flags afterwards.
        synchronized(lock) {
            billingClient?.endConnection()
            billingClient = null
            isConnected = false
            isCreating = false
            "BillingClient断开连接".logDebug(TAG)
        }
    }
}
