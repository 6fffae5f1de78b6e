/*
 * Pairs a syllable with an integer pronunciation accuracy, mapped by Gson from same-named JSON
 * keys.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SyllableBO(
    @SerializedName("pronAccuracy")
    val pronAccuracy: Int = 0,
    @SerializedName("syllable")
    val syllable: String = ""
): IProguard
