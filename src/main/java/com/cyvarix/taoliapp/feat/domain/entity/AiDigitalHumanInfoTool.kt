/*
 * Holds one tool entry whose name, path and icon strings Gson reads from the JSON keys Name, Path
 * and Icon.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field defaults to null, so a missing key leaves its property null.
 */
data class AiDigitalHumanInfoTool(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Path")
    var path: String? = null,
    @SerializedName("Icon")
    var icon: String? = null,
) : IProguard
