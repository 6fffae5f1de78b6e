/*
 * Stroke category read from JSON: the key "type" fills value and "typeName" fills name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class StrokeCatEntity(
    @SerializedName("type")
    val value: Int = 0,
    @SerializedName("typeName")
    val name: String = ""
) : IProguard
