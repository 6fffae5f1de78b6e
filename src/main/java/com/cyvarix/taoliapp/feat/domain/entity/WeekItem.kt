/*
 * Holds one week entry read from JSON by Gson, using keys from SerializedName, and every field is
 * nullable and defaults to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class WeekItem(
    @SerializedName("week") var week: Int? = null,
    @SerializedName("weekName") var weekName: String? = null,
    @SerializedName("isLocation") var isLocation: Boolean? = null,
    @SerializedName("reportId") var reportId: String? = null
) : IProguard {}
