/*
 * Holds string lists that Gson fills from a JSON object keyed HSK1 to HSK6 and OTHER.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Gson matches each field by its SerializedName key, not by position, so the field order does not
 * matter, and a key missing from the JSON leaves its list null.
 */
data class VocabularyBean(
    @SerializedName("HSK1")
    var hsk1: List<String>? = null,
    @SerializedName("OTHER")
    var other: List<String>? = null,
    @SerializedName("HSK3")
    var hsk3: List<String>? = null,
    @SerializedName("HSK2")
    var hsk2: List<String>? = null,
    @SerializedName("HSK5")
    var hsk5: List<String>? = null,
    @SerializedName("HSK4")
    var hsk4: List<String>? = null,
    @SerializedName("HSK6")
    var hsk6: List<String>? = null
) : IProguard
