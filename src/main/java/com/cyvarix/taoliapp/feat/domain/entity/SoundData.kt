/*
 * Holds one sound record for a word, parsed from JSON by Gson: its ids, the word with its pinyin
 * and split form, the sound fields, and a list of explanations.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null.
 * isDefault is an Int flag rather than a Boolean, so readers must compare it as a number.
 */
data class SoundData(
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "wordId")
    var wordId: String? = null,
    @SerializedName(value = "word")
    var word: String? = null,
    @SerializedName(value = "sound")
    var sound: String? = null,
    @SerializedName(value = "soundUrl")
    var soundUrl: String? = null,
    @SerializedName(value = "realSoundUrl")
    var realSoundUrl: String? = null,
    @SerializedName(value = "isDefault")
    var isDefault: Int? = null,
    @SerializedName(value = "explanationList")
    var explanationList: List<ExplanationData>? = null,
    @SerializedName(value = "pinyin")
    var pinyin: String? = null,
    @SerializedName(value = "splitWord")
    var splitWord: String? = null,
) : IProguard
