/*
 * Holds a course or chapter record read from JSON under the Gson names, with nullable raw fields
 * behind non-null getters that supply defaults. The compat getters merge overlapping fields, id
 * with courseId and title with name, and isFreeV2Compat combines payment type, purchase state and
 * type to decide free access.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程/章节核心信息抽象数据
 *
 */
data class CourseMetaEntity(
    @SerializedName("id")
    val _id: String? = "",
    @SerializedName("courseId")
    val _courseId: String? = "",

    /**
     * 课程分类，目前区分微课、直播课程
     * 1-微课 2-直播
     */
    @SerializedName("typeId")
    val _catType: Int? = 1,

    /**
     * 名称，title 为空时使用
     */
    @SerializedName("name")
    val _name: String? = "",

    /**
     * 章节、课程名称
     */
    @SerializedName("title")
    val _title: String? = "",
    @SerializedName("describes")
    val _desc: String? = "",
    @SerializedName("clickAmount")
    val _clickCount: String? = "0",
    @SerializedName("followCountStr")
    val _followCountFormatted: String? = "",
    @SerializedName("labelList")
    val _labels: List<String>? = null,

    /**
     * 课程、章节封面 - 竖版
     */
    @SerializedName("frontCoverUrl")
    val _portraitCoverUrl: String? = "",

    /**
     * 课程、章节封面 - 横版
     */
    @SerializedName("frontCoverBannerUrl")
    val _landscapeCoverUrl: String? = "",
    @SerializedName("free")
    val _isFree: Boolean? = true,

    /**
     * 课程的收费金额
     */
    @SerializedName("price")
    val _priceNum: Double? = null,

    /**
     * 当前用的购买情况
     *
     * ```
     * 1-已购买
     * ```
     */
    @SerializedName("purchaseStatus")
    val _purchaseState: Int? = 2,
    /**
     * 1-免费
     */
    @SerializedName("paymentType")
    val _paymentType: Int? = 0,
    @SerializedName("type")
    var type: Int = 0,
    var _lastStudyVideoId: String? = "",
    var _lastStudyVideoUrl: String? = "",
) : IProguard {

    // ---------- 兼容字段 ----------
    val idCompat: String get() = _id?.let { if (it.isNotBlank()) it else null } ?: _courseId ?: ""

    val nameCompat: String
        get() {
            // A blank or null title falls back to name, then to an empty string; title "  " with
            // name "Intro" gives "Intro".
            return _title?.let { if (!it.isNotBlank()) _name else it } ?: _name ?: ""
        }

    // ---------- 公开字段 ----------
    val catType: Int get() = _catType ?: 1
    /**
     * Unlike catType, keeps null so callers can tell a missing category from a micro course.
     */
    val catTypeNullable: Int? get() = _catType
    val labels: List<String> get() = _labels ?: emptyList()
    val portraitCoverUrl: String get() = _portraitCoverUrl ?: ""
    val landscapeCoverUrl: String get() = _landscapeCoverUrl ?: ""
    /**
     * Prefers the landscape cover; if it is blank, the portrait one is used even when that is
     * empty too.
     */
    val coverUrl: String get() = landscapeCoverUrl.let { if (it.isNotBlank()) it else portraitCoverUrl }
    val desc: String get() = _desc ?: ""

    val clickCount: String get() = _clickCount ?: "0"

    val followCountFormatted: String get() = _followCountFormatted ?: ""
    val priceNum: Double get() = _priceNum ?: 0.0
    /**
     * A null payment type reads as 3, which isFreeV2Compat does not treat as free.
     */
    val paymentTypeCompat: Int get() = _paymentType ?: 3
    val purchaseState: Int get() = _purchaseState ?: 2
    val isFreeV1: Boolean get() = _isFree ?: true
    val lastStudyVideoId: String get() = _lastStudyVideoId ?: ""
    val lastStudyVideoUrl: String get() = _lastStudyVideoUrl ?: ""

    /**
     * With paymentType 0, purchaseState 2 and type 2, this is false by default and true only when
     * showFollowFree is set.
     */
    fun isFreeV2Compat(showFollowFree: Boolean = false): Boolean {
        return paymentTypeCompat == 1 ||
                isPurchasedState || (type == 2 && showFollowFree)
    }

    val isMicroCatType: Boolean get() = catType == 1
    val isLiveCatType: Boolean get() = catType == 2
    /**
     * Only purchaseState 1 counts as bought; a null state reads as 2.
     */
    val isPurchasedState: Boolean get() = purchaseState == 1

}
