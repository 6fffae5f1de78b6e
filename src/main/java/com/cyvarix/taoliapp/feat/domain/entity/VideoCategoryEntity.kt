/*
 * Holds one video category parsed by Gson, with its child categories nested as the same type, so a
 * category tree can go to any depth.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The JSON keys childList, dictValue and dictLabel fill types, tagId and tagName, and tagId
 * defaults to an empty string rather than null.
 */
data class VideoCategoryEntity(
    var id: Int = -999,
    var languageCode: String? = null,
    var name: String? = null,
    var parentId: Int = 0,
    var parentName: String? = null,
    var purpose: Int = 0,
    var isSelected: Boolean = false,
    @SerializedName("childList")
    var types: List<VideoCategoryEntity>? = null,
    @SerializedName("dictValue")
    var tagId: String = "",
    @SerializedName("dictLabel")
    var tagName: String? = null,
) : IProguard {

}
