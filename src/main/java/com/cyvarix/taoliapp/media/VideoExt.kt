/*
 * Derives screen-based sizes for two-column portrait covers and full-width 16:9 players, and
 * builds share-page URLs for videos and dubbers.
 */
package com.cyvarix.taoliapp.media

import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.manager.I18nManager

/**
 * Subtracts three margins (left, middle and right) and splits the rest into two columns. For
 * example, with a 1080 px screen and a margin of 48, (1080-144)/2 = 468.
 */
val videoCoverWidthF = (ScreenUtils.getScreenWidth() - 3 * Ux.margin16) / 2f

val videoCoverWidth = videoCoverWidthF.toInt()

/**
 * Dividing by 3/4 gives a 3:4 portrait cover, so 468 becomes 624.
 */
val videoCoverHeightF = videoCoverWidthF / (3f / 4)

val videoCoverHeight = videoCoverHeightF.toInt()

val videoWidth = ScreenUtils.getScreenWidth()

val videoWidthF = videoWidth.toFloat()

/**
 * For a 1080 px screen this gives 607.5, which toInt truncates to 607.
 */
val videoHeightF = videoWidthF * (9f / 16)

val videoHeight = videoHeightF.toInt()

/**
 * The base is concatenated directly with the id, and none of the values are URL-encoded.
 */
fun generateVideoH5Url(videoId: String, platformType: Int = 1, videoType: Int = 1): String {
    val videoShareUrlV2 = IxrotorConfig.videoShareUrlV2
    val language = "&language=${I18nManager.getLanguage()}"
    val platform = "&platform=${platformType}"
    val type = "&type=${videoType}"
    return "$videoShareUrlV2$videoId$language$platform$type"
}

/**
 * Dubber pages reuse the video URL builder with type 2.
 */
fun generateDubberH5Url(dubberId: String, platformType: Int = 1): String {
    return generateVideoH5Url(dubberId, platformType, 2)
}
