/*
 * Describes one task as read by Gson, with JSON keys mapped onto other property names, such as
 * isFinish to isFinished and quantity to coinCount.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * duration and coinCount have no defaults, so every constructor call must supply them.
 */
data class TaskEntity(
    @SerializedName("id")
    val id: String = "0",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("imageUrl")
    val imgUrl: String = "",
    @SerializedName("isFinish")
    val isFinished: Boolean = false,
    @SerializedName("routerUrl")
    val routerUrl: String = "",
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("quantity")
    val coinCount: Int,
) : IProguard
