/*
 * Gson-mapped banner group whose raw nullable fields are read through getters that turn null into
 * defaults.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class BannerListWrapperEntity(
    @SerializedName("id")
    val _id: String? = "",
    @SerializedName("type")
    val _locationType: Int? = 0,
    @SerializedName("advertisingList")
    val _banners: List<BannerEntity>? = emptyList()
) : IProguard {

    /**
     * A null, empty or whitespace-only id all come back as an empty string.
     */
    fun getIdCompat() = _id?.ifBlank { null } ?: ""

    fun getLocationType() = _locationType ?: 0

    fun getBannerOfSingle() = _banners?.firstOrNull()

    fun getBannerOfMulti() = _banners ?: emptyList()
}
