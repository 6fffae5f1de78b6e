/*
 * A Gson-mapped record read from the annotated JSON keys.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * All parameters have defaults, so building it with no arguments gives empty strings and status 0.
 */
data class FestivalSkipEntity(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("status")
    val status: Int = 0
) : IProguard
