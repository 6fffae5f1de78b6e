package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only these two jump-type values are defined here, 1 and 2; any other value matches neither.
 */
const val BANNER_JUMP_TYPE_OUTDOOR = 1
const val BANNER_JUMP_TYPE_INDOOR = 2

/**
 * One banner or entry of an "advertisingList" (splash, home popup, discover, roadmap entries);
 * iconRes is a local icon that mock entries use in place of imgUrl.
 */
data class BannerEntity(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("advertisingId")
    val advertisingId: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val name: String = "",
    @SerializedName("languageCode")
    val languageCode: String? = null,
    @SerializedName("subtitle")
    val content: String = "",
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("jumpType")
    val jumpType: Int? = null,
    @SerializedName("extend")
    val extend: BannerExtendEntity? = null,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("jumpUrl")
    val routeUri: String = "",
    @Transient
    val iconRes: Int? = null,
) : IProguard {

    val idCompat: String
        get() = id?.ifBlank { null } ?: advertisingId ?: ""

    /**
     * The local icon when there is one, else the image url.
     */
    val imgUrlCompat: Any
        get() = iconRes ?: imgUrlCompat2

    val imgUrlCompat2: String
        get() = imgUrl ?: ""

    val routeUriStr: String
        get() = routeUri ?: ""
}
