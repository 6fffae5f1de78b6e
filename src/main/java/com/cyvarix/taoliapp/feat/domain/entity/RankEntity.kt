/*
 * Holds one leaderboard row that Gson reads from JSON, mapping keys such as userName to name and
 * isOneself to isMe, with defaults for missing values and a derived initial letter.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.getRankColors

data class RankEntity(
    @SerializedName("userName")     val name: String = "",
    @SerializedName("avatar")       val avatar: String = "",
    val flag: String = "",
    @SerializedName("exp")          val exp: Long = 0,
    @SerializedName("isOneself")    val isMe: Boolean = false,
    val nameColor: Int = getRankColors().first(),

    @SerializedName("mid")      val mid: String = "",
) : IProguard {
    /**
     * Gives "" for a blank name, otherwise the uppercased first character of the trimmed name, so
     * " bob" gives "B".
     */
    val firstUpper: String
        get() =
            if (name.isBlank()) ""
            else name.trim().firstOrNull()?.toString()?.uppercase().orEmpty()
}
