/*
 * Carries one recall record that Gson fills from JSON; every field has a default, so absent keys
 * keep those values.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RecallEntity(
    @SerializedName("coins")
    val coins: Int = 0,
    @SerializedName("courseName")
    val courseName: String = "",
    @SerializedName("isRecall")
    val isRecall: Boolean = false,
    @SerializedName("level")
    val level: String = ""
) : IProguard
