/*
 * Holds code, img, username and uuid strings read from same-named JSON keys, each empty by
 * default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ImageCodeEntity(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("uuid")
    val uuid: String = ""
) : IProguard
