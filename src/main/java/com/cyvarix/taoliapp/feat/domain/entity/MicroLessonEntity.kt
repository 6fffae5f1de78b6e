package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.firstNonBlank

/**
 * 微课
 */
data class MicroLessonEntity(
    val courseId: String = "",
    val videoId: String = "",
    @SerializedName("videoMpsUri")
    val _videoM3u8Url: String = "",
    @SerializedName("videoUri")
    val _videoMp4Url: String = "",
    val title: String = "",
    // 缩略图
    @SerializedName("picture")
    val coverUrl: String = "",
    // 点击次数
    @SerializedName("clickAmount")
    val _clickCount: Int? = 0,
) : IProguard {

  /**
   * Gson can write null into the field despite the default of 0, so this getter maps a missing or
   * null count to 0.
   */
  val clickCount: Int
    get() = _clickCount ?: 0

  /**
   * Picks between the M3U8 and MP4 addresses through firstNonBlank; either one may be empty
   * because both default to "".
   */
  val videoStreamUrl: String
    get() = firstNonBlank(_videoM3u8Url, _videoMp4Url)

}
