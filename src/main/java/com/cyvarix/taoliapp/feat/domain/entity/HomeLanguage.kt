/*
 * Holds one language entry that Gson reads from the JSON keys enable and lang; a key that is
 * absent stays null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeLanguage(

    @field:SerializedName("enable")
    val enable: Boolean? = null,

    @field:SerializedName("lang")
    val lang: String? = null
) : IProguard
