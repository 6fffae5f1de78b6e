/*
 * Describes one live replay item; Gson fills it from JSON, reading the key "cover" into coverUrl
 * and the other fields by their own names.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default. The nullable fields, such as streamVideoUrl and the counters,
 * still let callers tell a JSON null apart from a value.
 */
data class ReplayEntity(
    @SerializedName("cover")
    val coverUrl: String = "",
    val title: String = "",
    val hostName: String = "",
    val startTime: String = "",
    val playCount: Long = 0L,
    /**
     * 回放视频地址
     */
    val streamVideoUrl: String? = "",
    val videoId: String = "",
    /**
     * 分享数
     */
    val shareNum: Long? = 0L,
    /**
     * 是否点赞
     */
    val isLiked: Boolean? = false,
    /**
     * 点赞数
     */
    val likeNum: Long? = 0L,
    /**
     * 收藏数
     */
    val collectNum: Long? = 0L,
) : IProguard
