/*
 * Describes a gift item by title, price, currency, preview text and link; every field may be null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class GoodsGift(
    val currency: String? = null,
    val oriPrice: Double? = null,
    val previewContent: String? = null,
    val title: String? = null,
    val url: String? = null
) : IProguard
