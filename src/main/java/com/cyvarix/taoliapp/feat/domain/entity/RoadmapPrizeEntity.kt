/*
 * Holds one prize entry that Gson fills from server JSON, with serialized names mapping the server
 * keys onto fields. Null-tolerant getters turn missing strings into empty ones, and identity rests
 * on id alone.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

class RoadmapPrizeEntity(
    val id: String? = "",
    val category: Int?=-1, //奖励类别
    val name: String? = "", //标题
    @SerializedName("notes") val desc: String? = "", //内容描述
    @SerializedName("notesImg") val descImgUrl: String? = "",//描述图片
    @SerializedName("lightImg") val highlightImgUrl: String? = "",//点亮礼物的URL
    @SerializedName("grayingImg") val grayImgUrl: String? = "",//宝箱变灰的URL

    val rewardCoin: Int? = 0,// 奖励数量
    var state: Int = 0,// 宝箱状态


) : IProguard {
    val descCompat: String get() = desc ?: ""
    val imgUrl: String get() = highlightImgUrl ?: ""
    val nameCompat: String get() = name ?: ""


    /**
     * Two prizes are equal when their ids match, and two null ids also count as a match; hashCode
     * uses the same id, so equal prizes share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoadmapPrizeEntity

        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
