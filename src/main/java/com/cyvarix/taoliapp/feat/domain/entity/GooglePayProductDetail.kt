/*
 * Holds a product's ID, formatted price and currency code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class GooglePayProductDetail(
    var productId: String? = "",
    var formattedPrice: String? = "",
    var priceCurrencyCode: String? = ""
) : IProguard
