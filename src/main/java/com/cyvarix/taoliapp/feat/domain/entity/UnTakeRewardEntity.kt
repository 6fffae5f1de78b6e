/*
 * Holds one reward entry whose fields Gson fills from JSON keys of the same names, as set by
 * @SerializedName.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so Kotlin also gives this class a no-argument constructor; recordId
 * defaults to "0", not an empty string.
 */
data class UnTakeRewardEntity(
    @SerializedName("code") val code: String = "",
    @SerializedName("day") val day: Int = 0,
    @SerializedName("isGet") val isGet: Boolean = false,
    @SerializedName("isOpen") val isOpen: Boolean = false,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("recordId") val recordId: String = "0",
    @SerializedName("title") val title: String = "",
) : IProguard
