/*
 * Carries one live or video card read from JSON, where annotated fields take the key named in
 * @SerializedName and streamUri, shareNum, likeNum and collectNum match by their own names.
 * likeState reads the key likeStatus, freeTrialOfSecond reads freeTrial, and isVipOnly derives its
 * answer from playRestrict.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * countdown defaults to -1 and playRestrict to null, while the other numeric fields default to 0.
 */
data class LiveCardEntity(
    // 视频的开始时间
    @SerializedName("beginTime")
    val beginTime: String = "",
    @SerializedName("liveId")
    val liveId: String = "",
    @SerializedName("liveStatus")
    val liveStatus: Int = 0,
    // 视频的封面图
    @SerializedName("picture")
    val picture: String = "",
    @SerializedName("quantity")
    val quantity: Long = 0,
    @SerializedName("reservationStatus")
    val reservationStatus: Int = 0,
    // 视频的标题
    @SerializedName("title")
    val title: String = "",
    @SerializedName("countdown")
    val countdown: Long = -1,
    // 视频的地址
    @SerializedName("videoUri")
    val videoUri: String? = "",
    // 直播的视频流地址
    val streamUri: String? = "",
    // 视频Id
    @SerializedName("videoId")
    val videoId: String = "",
    // 被分享量
    val shareNum: Long? = 0L,

    // 点赞状态
    @SerializedName("likeStatus")
    var likeState: Int? = 0,

    val likeNum: Long? = 0L,
    // 被收藏量
    val collectNum: Long? = 0L,
    // 播放限制
    @SerializedName("playRestrict")
    var playRestrict: Int? = null,
    @SerializedName("freeTrial")
    var freeTrialOfSecond: Int? = 0
) : IProguard {
    /**
     * True only when playRestrict is exactly 1; the null default, 0 or any other value gives
     * false.
     */
    fun isVipOnly() = playRestrict == 1
}
