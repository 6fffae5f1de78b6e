/*
 * Models one VIP plan as Gson maps it from the server, then reconciles the server's prices with
 * the Google Play price and currency symbol, which are mutable and set after mapping. All derived
 * getters are recomputed on every read. payPrice picks the Google Play price when it is positive,
 * otherwise the server price. coverPrice, the discount checks, the discount percentages and the
 * monthly average are all built on payPrice. Equality and hashing also use payPrice, so they
 * change once a Google Play price is stored.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser
import java.util.Objects
import app.config.isIntegerOne
import app.mapper.getVipDurationMonths
import kotlin.math.roundToInt

/**
 * VIP产品信息对象<p>
 *
 */
data class VipProductEntity(

    /**
     * VIP 套餐id。
     */
    val id: String,

    /**
     * VIP 套餐名称。
     */
    val name: String,

    /**
     * VIP 套餐代码。
     */
    @SerializedName("code")
    val typeTag: String,

    /**
     * VIP 套餐划线价。
     */
    @SerializedName("underlinedPrice")
    val _coverPrice: Double?,

    /**
     * VIP 套餐的支付价格，由后台提供。
     */
    @SerializedName("price")
    val payPriceOfServer: Double,

    /**
     * VIP 套餐的支付价格，由GooglePlay提供。
     */
    var payPriceOfGooglePlay: Double? = null,

    /**
     * VIP 套餐的货币符号。
     * 由后台提供
     */
    @SerializedName("symbol")
    val symbolOfServer: String? = "",

    /**
     * VIP 套餐的货币符号。
     * 由GooglePlay提供
     */
    var symbolOfGooglePlay: String? = "",

    /**
     * VIP 套餐的整体折扣率。
     */
    val discountRate: String? = "",

    /**
     * VIP 套餐折扣的截止日期。
     */
    @SerializedName("offerDeadline")
    val discountRateDeadline: String? = "",

    /**
     * VIP 套餐关联的课程id。
     */
    val courseId: String? = "",

    /**
     * VIP 套餐关联的商品id。
     */
    @SerializedName("productTag")
    val productId: String,

    /**
     * VIP 套餐的详情头部图片网址。
     */
    @SerializedName("headImages")
    val headerImgUrls: List<String>? = null,

    /**
     * VIP 套餐的详情页权益介绍。
     */
    val benefits: List<VipBenefitEntity>? = null,

    /**
     * VIP 套餐的详情页权益图片网址。
     */
    @SerializedName("describeImages")
    val benefitImgUrls: List<String>? = null,

    /**
     * VIP 套餐试用天数。
     */
    val freeDays: Int? = 0,

    /**
     * VIP 套餐的备注说明。
     */
    val remark: String? = null,

    /**
     * VIP 套餐是否默认选中。
     */
    @SerializedName("defSelected")
    val _defSelected: Int? = 0,

    /**
     * VIP 套餐是否选中。
     */
    @SerializedName("selected")
    var isSelected: Boolean = false,

    /**
     * VIP 套餐(权益)购买情况
     * - 0：未购买
     * - 1：已购买
     */
    @SerializedName("isBuy")
    var purchaseState: Int,

    /**
     * VIP 套餐(权益)到期时间。
     */
    @SerializedName("expirationTime")
    var purchaseExpireTime: String,

    ) : IProguard {

    val coverPrice: Double
        get() {
        // A missing strikethrough price or Google Play price counts as 0.0.
        val originPrice = this._coverPrice ?: 0.0
        val currencyPrice = this.payPriceOfGooglePlay ?: 0.0

        // The strikethrough price moves by the gap between the server and Google Play prices. For
        // example, cover 30, server 20 and Play 25 give 30 - 20 + 25 = 35, so the gap of 10 stays.
        // Otherwise the raw strikethrough price is returned, which is 0.0 when it is absent.
        return if (originPrice > 0.0 && currencyPrice > 0.0) {
            originPrice - this.payPriceOfServer + currencyPrice
        } else {
            originPrice
        }
    }

    val coverPriceStr: String
        get() {
        val price = coverPrice
        // A zero or negative strikethrough price becomes an empty string rather than "0.0".
        return if (price > 0.0) {
            price.toString()
        } else {
            ""
        }
    }

    val currency: String
        get() {
        // The Google Play symbol wins, then the server symbol, then "$". The !! is needed because
        // a var property cannot be smart-cast, while the val symbolOfServer can be.
        if (!this.symbolOfGooglePlay.isNullOrBlank()) {
            return this.symbolOfGooglePlay!!
        }

        if (!this.symbolOfServer.isNullOrBlank()) {
            return this.symbolOfServer
        }

        return "$"
    }

    /**
     * 是否有折扣
     */
    val hasDiscount: Boolean
        get() {
        return !this.discountRate.isNullOrBlank()
    }

    /**
     * 是否有价格折扣
     */
    val hasPriceDiscount: Boolean
        get() {
        // This compares against payPrice, so it uses the Google Play price whenever that price is
        // positive.
        return coverPrice > payPrice
    }

    /**
     * 获取整数形式的折扣率（折扣率 × 100）
     */
    val discountRateInt: Int
        get() {
        // For example, "0.85" gives 85. A null or unparsable rate falls back to 0f and gives 0.
        return (StringParser.parseFloatOrDefault(this.discountRate, 0f) * 100).roundToInt()
    }

    val monthAverageConsume: Double
        get() {
        // payPrice is divided by the month count that getVipDurationMonths returns for typeTag.
        // For example, 60 over 12 months gives 5.0.
        return this.payPrice / getVipDurationMonths(this.typeTag)
    }

    val payPrice: Double
        get() {

        // 如果google play的价格为0或者空，就返回服务器的价格
        val currencyPrice = if ((this.payPriceOfGooglePlay ?: 0.0) > 0.0) {
            this.payPriceOfGooglePlay
        } else {
            null
        }

        return currencyPrice ?: this.payPriceOfServer
    }

    val priceDiscountRate: Int
        get() {
        // For example, a payPrice of 20 against a coverPrice of 30 gives 66.67, which rounds to
        // 67.
        val rate = (this.payPrice / this.coverPrice) * 100
        return rate.roundToInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same runtime class matches.
        if (other?.javaClass != javaClass) return false

        other as VipProductEntity
        // Only name, payPrice and productId are compared. Selection, purchase state and image
        // lists are ignored.
        return this.name == other.name && this.payPrice == other.payPrice
                && this.productId == other.productId
    }

    /**
     * Uses the same three fields as equals, so the hash changes when payPriceOfGooglePlay is
     * assigned.
     */
    override fun hashCode(): Int {
        return Objects.hash(name, payPrice, productId)
    }

    fun isPurchased(): Boolean = purchaseState.isIntegerOne()

    /**
     * A null value or any value other than 1 means the plan is not selected by default.
     */
    fun isDefSelected(): Boolean = _defSelected == 1

    override fun toString(): String {
        // Lists every constructor field but none of the derived prices.
        return "VipProductEntity(id=$id, name=$name, typeTag=$typeTag, _coverPrice=$_coverPrice" +
                ", payPriceOfServer=$payPriceOfServer, payPriceOfGooglePlay=$payPriceOfGooglePlay" +
                ", symbolOfServer=$symbolOfServer, symbolOfGooglePlay=$symbolOfGooglePlay" +
                ", discountRate=$discountRate, discountRateDeadline=$discountRateDeadline, courseId=$courseId" +
                ", productId=$productId, headerImgUrls=$headerImgUrls, benefits=$benefits, benefitImgUrls=" +
                "$benefitImgUrls, freeDays=$freeDays, remark=$remark, _defSelected=$_defSelected, isSelected=" +
                "$isSelected, purchaseState=$purchaseState, purchaseExpireTime=$purchaseExpireTime)"
    }

}
