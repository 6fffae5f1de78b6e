/*
 * Holds one parsed response for a live-detail screen: lists of icons, live entries and playbacks,
 * each field mapped to its JSON key through Gson's SerializedName. Every constructor parameter has
 * a default, so a key absent from the JSON leaves an empty list, an empty string or zero.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class LiveDetailListEntity(
  @SerializedName("icons")
  val icons: List<Icon> = emptyList(),
  @SerializedName("liveVos")
  val liveVos: List<LiveVo> = emptyList(),
  @SerializedName("playbacks")
  val playbacks: List<Playback> = emptyList()
) : IProguard {
  /**
   * All three fields are nullable, so callers must handle null even though each defaults to an
   * empty string.
   */
  data class Icon(
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("linkUri")
    val linkUri: String? = "",
    @SerializedName("title")
    val title: String? = ""
  ) : IProguard

  data class LiveVo(
    @SerializedName("beginTime")
    val beginTime: String = "",
    @SerializedName("emcee")
    val emcee: String = "",          // 主持人
    @SerializedName("images")
    val images: String = "",
    @SerializedName("liveId")
    val liveId: String = "",
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("videoId")
    val videoId: String = ""
  ) : IProguard

  /**
   * Has the same fields as LiveVo, plus videoUri and streamUri.
   */
  data class Playback(
    @SerializedName("beginTime")
    val beginTime: String = "",     // 直播开始时间
    @SerializedName("emcee")
    val emcee: String = "",         // 主持人
    @SerializedName("images")
    val images: String = "",
    @SerializedName("liveId")
    val liveId: String = "",
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("title")
    val title: String = "",         // 标题
    @SerializedName("videoId")
    val videoId: String = "",       // 视频ID
    @SerializedName("videoUri")
    val videoUri: String = "",      // 视频地址
    @SerializedName("streamUri")
    val streamUri: String = ""      // 播流地址
  ) : IProguard
}
