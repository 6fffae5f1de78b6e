/*
 * Gson-mapped record of a word, its pinyin and a stroke link.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The fields are nullable vars that default to null, so absent keys stay null.
 */
data class WordStrokeData(
    @SerializedName("word")
    var word:String?  = null,
    @SerializedName("pinyin")
    var pinyin:String? = null,
     @SerializedName("strokeUrl")
    var strokeUrl:String? = null
):IProguard
