/*
 * Holds one purchasable VIP product, derives display and discount values from its pay price and
 * optional crossed-out price, and compares products only by name, pay price and product id.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import java.util.Objects
import kotlin.math.roundToInt

data class StandardVipProductEntity(

    val id: String,
    val name: String,
    @SerializedName("code")
    val typeTag: String,
    @SerializedName("underlinedPrice")
    val _coverPrice: Double?,
    @SerializedName("price")
    val payPrice: Double,
    @SerializedName("productTag")
    val productId: String,

    val benefits: List<VipBenefitEntity>? = null,

    val remark: String? = null,
    @SerializedName("defSelected")
    val _defSelected: Int? = 0,

    var selected: Boolean = false // 是否选择
) {

    /**
     * Only 1 counts as default-selected, and null or 0 do not.
     */
    fun isDefSelected() = _defSelected == 1

    fun getCoverPrice() = _coverPrice ?: 0.0

    fun getCoverPriceStr() =
        if (getCoverPrice() > 0.0) {
            getCoverPrice().toString()
        } else {
            ""
        }

    val hasDiscount: Boolean
        get() = getCoverPrice() > payPrice

    /**
     * Pay price as a rounded percentage of cover price, for example 30.0 against 50.0 gives 60.
     */
    fun getDiscountRatio() = (payPrice / getCoverPrice() * 100).roundToInt()

    /**
     * Products with equal name, pay price and product id count as equal even if id or selected
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }
        other as StandardVipProductEntity
        if (name != other.name) return false
        if (payPrice != other.payPrice) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(name, payPrice, productId)
    }
}
