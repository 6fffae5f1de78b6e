/*
 * Gson model of one medal, holding a lit and a grayed image, a certificate link, notes and whether
 * the user has it; each SerializedName key equals its property name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class UserMedalEntity(
    val imgUrl: String = "",
    val time: String = "",
    @SerializedName("category")
    val category: Int = 0,
    @SerializedName("certUrl")
    val certUrl: String = "",
    @SerializedName("grayingImg")
    val grayingImg: String = "",
    @SerializedName("isGet")
    val isGet: Boolean = false,
    @SerializedName("lightImg")
    val lightImg: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("notes")
    val notes: String = ""

) : IProguard
