/*
 * Holds the nullable, mutable JSON fields of a translation result (value list, requestId, lang and
 * renderImage), plus a decodedBytes array that defaults to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ImageTranslateBean(
    @SerializedName("value") var value: List<ImageTranslateValue>? = null,
    @SerializedName("requestId") var requestId: String? = null,
    @SerializedName("lang") var lang: String? = null,
    @SerializedName("renderImage") var renderImage: String? = null,
    var decodedBytes: ByteArray? = null
) : IProguard
