/*
 * Holds the data for one live card. The fields liveState, isVipOnly and freeTrialOfSecond are var,
 * so they can change after construction.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * If endTime is not passed, it is set at construction to countDownTime seconds past now, in
 * milliseconds. With the default countDownTime of -1, that is one second before construction.
 */
data class LiveCardLocalEntity(
    val liveId: String = "",
    val liveCover: String = "",
    val liveDesc: String = "",
    var liveState: Int = 0,
    val startTime: String = "",
    val hot: Long = 0,
    val playCount: Long = 0,
    val viewCount: Long = 0,
    val countDownTime: Long = -1,
    val bookCount: Long = 200,
    val streamVideoUrl: String? = null,
    val videoId: String = "",
    val endTime: Long = 1000 * countDownTime + System.currentTimeMillis(),
    val shareNum: Int = 0,
    val likeNum: Int = 0,
    val isLiked: Boolean = false,
    val collectNum: Int = 0,
    var isVipOnly: Boolean = false,
    var freeTrialOfSecond: Int? = 0,
) : IProguard
