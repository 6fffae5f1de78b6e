/*
 * Carries one page address that Gson reads from the pageUrl key, empty by default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class WebUrlEntity(
    @SerializedName("pageUrl") val pageUrl: String = ""
) : IProguard
