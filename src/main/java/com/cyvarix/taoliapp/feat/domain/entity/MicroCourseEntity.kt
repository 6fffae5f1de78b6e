/*
 * Holds one course record that Gson fills from JSON. Each wire field maps through @SerializedName
 * to a nullable backing property whose name starts with an underscore. A matching non-null getter
 * reads it and falls back to zero, false, an empty string or an empty list. The getters have no
 * backing fields, so every read recomputes from the stored values and the entity never changes
 * after parsing.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and fields
 * missing from the JSON keep these defaults; an explicit JSON null still stores null.
 */
data class MicroCourseEntity(
    @SerializedName("id") val _id: String? = "",
    @SerializedName("typeId") val _typeId: Int? = 0,
    @SerializedName("openType") val _openType: Int? = 0,
    val name: String = "",
    @SerializedName("describes") val _desc: String? = "",
    @SerializedName("frontCoverUrl") val _coverUrl: String? = "",
    @SerializedName("introduceImg") val _introImgUrl: String? = "",
    @SerializedName("introduce") val _introText: String? = "",
    @SerializedName("difficulty") val _diffTags: List<*>? = null,
    @SerializedName("studentLevel") val _levelTags: List<*>? = null,
    @SerializedName("clickAmount") val _clickAmount: Int? = 0,
    @SerializedName("clickAmountStr") val _clickAmountStr: String? = "",
    @SerializedName("commentAmount") val _commentAmount: Int? = 0,
    @SerializedName("laud") val _isLaud: Boolean? = false,
    @SerializedName("laudAmount") val _laudAmount: Int? = 0,
    @SerializedName("audition") val _isAudition: Boolean? = false,
    @SerializedName("auditionCnt") val _auditionCnt: Int? = 0,
    @SerializedName("status") val _status: Int? = 0,
    @SerializedName("payStatus") val _payStatus: Int? = 0,
    @SerializedName("buyThis") val _isBuyThis: Boolean? = false,
    @SerializedName("price") val _price: Double? = 0.0,
    @SerializedName("productTag") val _productTag: String? = "",
    @SerializedName("classList") val _lessons: List<CourseMetaEntity>? = null,
) : IProguard {

    /**
     * For example, a payload with "typeId": null yields typeIdCompat 0.
     */
    val typeIdCompat get() = _typeId ?: 0
    val openTypeCompat get() = _openType ?: 0
    val idCompat get() = _id ?: ""
    val desc get() = _desc ?: ""
    val coverUrl get() = _coverUrl ?: ""
    val introImgUrl get() = _introImgUrl ?: ""
    val introText get() = _introText ?: ""

    /**
     * Elements that are not strings become empty and blank ones are dropped.
     */
    val diffTags: List<String>
        get() = _diffTags?.map { it as? String ?: "" }
            ?.filter { !it.isBlank() } ?: emptyList()

    /**
     * Elements that are not strings become empty and blank ones are dropped.
     */
    val levelTags: List<String>
        get() = _levelTags?.map { it as? String ?: "" }
            ?.filter { !it.isBlank() } ?: emptyList()

    /**
     * clickCountStr is read separately from clickCount, and neither is derived from the other.
     */
    val clickCount get() = _clickAmount ?: 0
    val clickCountStr get() = _clickAmountStr ?: ""
    val commentCount get() = _commentAmount ?: 0

    val laudCount get() = _laudAmount ?: 0
    val auditionCount get() = _auditionCnt ?: 0

    val isLaud get() = _isLaud ?: false
    val isAudition get() = _isAudition ?: false
    val isBuyThis get() = _isBuyThis ?: false

    val state get() = _status ?: 0
    val payState get() = _payStatus ?: 0

    /**
     * A missing or null price reads as 0.0, the same value as a price of zero.
     */
    val priceNum get() = _price ?: 0.0

    val productTagCompat get() = _productTag ?: ""

    /**
     * An absent or null classList gives an empty list, so callers can iterate without a null
     * check.
     */
    val lessons: List<CourseMetaEntity>
        get() = _lessons ?: emptyList()
}
