/*
 * Gson maps the JSON keys "coins" and "contents" onto a coin count and a description list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class BindPhoneConfigEntity(
    @SerializedName("coins")
    val coinCount: Int,
    @SerializedName("contents")
    val descList: List<String>,
) : IProguard
