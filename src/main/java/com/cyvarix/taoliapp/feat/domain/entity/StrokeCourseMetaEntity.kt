/*
 * Gson-mapped course page metadata: nullable guide video and guide fields, plus banners read from
 * advertisingList and categories read from courseKindList, both lists defaulting to empty.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class StrokeCourseMetaEntity(
    val guideVideoId: String? = "",
    val guideVideoUrl: String? = "",
    val guideVideoTitle: String? = "",
    val guideVideoCoverUrl: String? = "",
    val guideVideoDuration: String? = "",
    val guideDesc: String? = "",
    val guideImgUrl: String? = "",
    val guideUrl: String? = "",
    @SerializedName("advertisingList")
    val banners: List<BannerEntity> = emptyList(),
    @SerializedName("courseKindList")
    val cats: List<StrokeCatEntity> = emptyList(),
) : IProguard {
    /**
     * Only the category count is printed; guide and banner fields are left out of the string.
     */
    override fun toString(): String {
        return "StrokeCourseMeta(cats.size=${cats.size}, )"
    }
}
