/*
 * Describes one reward entry read by Gson, with code, title, days, quantity, reward id and claimed
 * and open flags; every field has a default, so absent keys leave empty, zero or false values.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RewardAdditionEntity(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("days")
    val days: Int = 0,

    @SerializedName("isGet")
    val isGet: Boolean = false,

    @SerializedName("isOpen")
    val isOpen: Boolean = false,

    @SerializedName("quantity")
    val quantity: Int = 0, // 奖励数量

    @SerializedName("rewardId")
    val rewardId: String = "0",

    @SerializedName("title")
    val title: String = ""
) : IProguard
