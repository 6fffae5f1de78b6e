/*
 * Holds one badge record that Gson fills from the JSON keys named below, with empty or zero
 * defaults for absent fields, and works out which badge image to show.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class UserAchievementEntity(
    /** 徽章名称 */
    @SerializedName("name")
    val name: String = "",
    /** 取得徽章时间 */
    @SerializedName("date")
    val time: String = "",
    val certificateDesc: String = "",
    @SerializedName("category")
    val category: Int = 0,
    /** 证书 URL */
    @SerializedName("certUrl")
    val certUrl: String = "",
    /** 灰色徽章 */
    @SerializedName("grayingImg")
    val grayingImg: String = "",
    /** 是否取得 */
    @SerializedName("isGet")
    val isGet: Boolean = false,
    /** 亮色徽章 */
    @SerializedName("lightImg")
    val lightImg: String = "",
    /** 未取得的说明文字 */
    @SerializedName("notes")
    val notes: String = ""
) : IProguard {
    /**
     * This has no backing field, so it is recomputed on each read and Gson never fills it. An
     * earned badge (isGet true) uses lightImg; otherwise it uses grayingImg, even if that URL is
     * empty.
     */
    val imgUrl: String
        get() = if (isGet) {
            lightImg
        } else {
            grayingImg
        }
}
