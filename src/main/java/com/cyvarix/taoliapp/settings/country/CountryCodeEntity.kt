/*
 * Country record parsed from JSON by Gson, with a display name chosen by language.
 */
package com.cyvarix.taoliapp.settings.country

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class CountryCodeEntity(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("enName")
    val enName: String = "",
    @SerializedName("eninitial")
    val eninitial: String = "",
    @SerializedName("initial")
    val initial: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("pinyin")
    val pinyin: String = "",
    @SerializedName("shortEn")
    val shortEn: String = "",
    val isCn: Boolean = false
) : IProguard {
    /**
     * Gives name when isCn is true, else enName; the view model's grouping stamps isCn on each
     * copy it shows.
     */
    val countryName: String
        get() = if (isCn) name else enName
}
