/*
 * Turns subscription products into the ordered rows that the VIP intro page renders, and fills in
 * each product's Google Play price and currency symbol. fetchProductDetails builds one SUBS query
 * per product id and passes them to BillingPayApi. matchStorePrice awaits that result and writes
 * the store price and symbol onto the matching entities in place. buildVipItems also changes the
 * same entities: it sets isSelected on every product before it emits the disclaimer, product
 * cards, margin or footer and, in full mode, the benefit rows.
 */
package com.cyvarix.taoliapp.user.vip.intro

import app.common.ChannelManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.extractFirstMatch
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.parseDoubleOrNull
import com.cyvarix.taoliapp.pay.billing.BillingPayApi

object VipIntroProductMapper {

    private const val TAG = "VipIntroProductMapper"

    var debugMode = false

    /**
     * 获取 Google Play 商品详情
     *
     * - 用于补充商品的本地化价格与货币信息；
     * - 该函数为挂起函数，调用方需在协程中调用。
     */
    suspend fun fetchProductDetails(ids: List<String>): ProductDetailsResult {
        // Every id becomes a subscription product, and the ids keep their order.
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .setProductId(it)
                .build()
        }
        // Suspends until BillingPayApi returns the store's result for the whole batch.
        return BillingPayApi.queryProductDetails(products)
    }

    /**
     * 将商品列表与权益列表合成为页面可渲染的 [VipIntroItem] 列表
     *
     * - 处理“选中项”联动与紧凑/完整布局差异；
     * - 将商品卡片、权益标题、权益文本/图片组织为统一顺序。
     *
     * @param products 拉取到的商品列表
     * @param selectedIndex 当前选中商品索引
     * @param compact 是否为紧凑模式
     */
    fun buildVipItems(
        products: List<VipProductEntity>,
        selectedIndex: Int,
        compact: Boolean = true
    ): List<VipIntroItem> {
        val list = mutableListOf<VipIntroItem>()

        // HEADER
        // 在紧凑模式下，首先展示续费/取消订阅提示
        if (compact) {
            // Only compact mode starts with the disclaimer row, so the product cards come first in
            // full mode.
            list.add(ofDisclaimer())
        }

        // TITLE
        // 顶部渲染商品卡片
        val selectedProduct = products.getOrNull(selectedIndex)
        // Selection is decided by typeTag, not by position. Every product whose typeTag equals the
        // selected one's is marked, so two products with the same tag are both selected.
        products.forEach {
            it.isSelected = it.typeTag == selectedProduct?.typeTag
        }
        // All products go into a single row, and that row draws every card.
        list.add(ofProducts(products))

        // 在紧凑模式下：
        // 需要留白增加
        if (compact) {
            // Google平台需要增加底部留白
            if (ChannelManager.isGooglePlay()) {
                // The extra margin is added only in compact mode and only on the Google Play
                // channel.
                list.add(ofMargin())
            }
        } else {
            // 在非紧凑模式下：添加 footer
            list.add(ofFooter())
        }

        if (!compact) {
            // 展示权益标题或权益列表的渲染有不同流程
            var hasBenefits = false
            // 明细内容中统一展示“权益”标题
            // 在非紧凑布局下，展示权益标题
            val benefitTitle =
                if (compact) ""
                else R.string.vip_intro_region_benefit_title.getStringResource()

            // CONTENT优先展示权益列表
            // 其次展示权益图片列表
            // 在紧凑模式下，不展示
            selectedProduct?.benefits?.let { benefits ->
                hasBenefits = true
                // A benefits list produces the title followed by one row for each benefit text. An
                // empty but non-null list still adds the title.
                list.add(ofBannerName(benefitTitle))
                benefits.forEach {
                    list.add(ofBenefit(it))
                }
            }
            // Without a benefits list, the title is added once, before the first image.
            selectedProduct?.benefitImgUrls?.forEach {
                // Once a title has been added, images follow without another one. For example,
                // with no benefits and two image URLs the rows are title, image, image.
                if (!hasBenefits) {
                    list.add(ofBannerName(benefitTitle))
                    hasBenefits = true
                }
                list.add(ofImage(it))
            }
        }

        return list
    }

    /**
     * Changes the given entities in place and returns nothing. Callers read payPriceOfGooglePlay
     * and symbolOfGooglePlay from the same objects afterwards.
     */
    suspend fun matchStorePrice(products: List<VipProductEntity>) {
        val detailWrapper = fetchProductDetails(products.map { it.productId })
        LogHelper.logDebug("matchStorePrice: detailWrapper > $detailWrapper", TAG)

        // If the detail list is null, no product changes. Only the first phase of the first offer
        // is used, and products that the store did not return keep their earlier values.
        detailWrapper.productDetailsList?.forEach { detail ->
            detail.subscriptionOfferDetails
                ?.firstOrNull()
                ?.let { it.pricingPhases.pricingPhaseList.firstOrNull() }
                ?.let { phase ->
                    products.firstOrNull { it.productId == detail.productId }
                        ?.let {
                            val formattedPrice = phase.formattedPrice
                            val priceValue =
                                formattedPrice.extractFirstMatch("[0-9]+([.]{1}[0-9]+){0,1}")
                            val priceUnit = formattedPrice.extractFirstMatch("[a-zA-Z]+")
                            // When no number is found, the product's price and symbol stay as they
                            // were.
                            if (!priceValue.isNullOrBlank()) {
                                val price = priceValue.parseDoubleOrNull()
                                val symbol = formattedPrice
                                    .replace(priceValue, "")
                                    .replace(priceUnit ?: "", "")
                                it.payPriceOfGooglePlay = price
                                it.symbolOfGooglePlay = symbol

                                LogHelper.logDebug(
                                    "matchStorePrice: ${it.typeTag} -> $price & $symbol",
                                    TAG
                                )
                            }
                        }
                }
        }
    }
}
