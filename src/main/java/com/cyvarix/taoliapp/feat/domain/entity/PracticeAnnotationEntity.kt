/*
 * Pairs a pinyin string with the word it annotates; Zhuyins names a list of these.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

typealias Zhuyins = List<PracticeAnnotationEntity>

data class PracticeAnnotationEntity(
    @SerializedName(value = "position") val position: Int,
    val pinyin: String, @SerializedName(value = "word") val hanzi: String
) : IProguard {
    // Converts position, counted from 1, to a 0-based index: position 3 gives 2.
    val index get() = position - 1
    val length: Int get() = hanzi.length
}
