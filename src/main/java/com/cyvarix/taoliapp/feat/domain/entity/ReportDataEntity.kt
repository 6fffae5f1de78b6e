/*
 * Carries a device id and a string report body, mapped to the JSON keys deviceId and reportBody.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ReportDataEntity(
    @SerializedName("deviceId")
    val deviceId: String,

    /**
     * 报告内容, 此处为字符串.
     */
    @SerializedName("reportBody")
    val reportBody: String
) : IProguard
