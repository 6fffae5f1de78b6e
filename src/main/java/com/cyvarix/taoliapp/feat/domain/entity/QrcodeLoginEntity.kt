/*
 * Gson fills qrcodeId and isValid from the JSON keys "id" and "valid".
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class QrcodeLoginEntity(
    @SerializedName(value = "id") val qrcodeId: String,
    @SerializedName(value = "valid") val isValid: Boolean,
    val onceToken: String,
) : IProguard
