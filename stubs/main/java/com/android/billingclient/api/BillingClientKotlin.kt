// Stand-in for Google Play Billing KTX (com.android.billingclient.api): the suspending calls, answered from TestPlayStore.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private fun BillingClient.code(ok: Boolean): BillingResult = BillingClient.result(
    when {
        !isReady -> BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        ok -> BillingClient.BillingResponseCode.OK
        else -> BillingClient.BillingResponseCode.ITEM_NOT_OWNED
    }
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(code(true), if (isReady) TestPlayStore.products(params.productList) else null)

/** The purchases owned of the given product type (all when the type is unknown to the store). */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(code(true), if (isReady) TestPlayStore.owned() else emptyList())

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    code(isReady && TestPlayStore.acknowledge(params.purchaseToken))

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val ok = isReady && TestPlayStore.consume(params.purchaseToken)
    return ConsumeResult(code(ok), if (ok) params.purchaseToken else null)
}
