/*
 * Pinyin note parsed by Gson; position is 1-based, so index turns position 3 into offset 2, and
 * length mirrors word.length.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName

data class PractiseAnnotationEntity(
    @SerializedName("position")
    val position: Int,
    @SerializedName("pinyin")
    val spell: String,
    val word: String
) {
    /**
     * word[index]
     */
    val index get() = position - 1

    /**
     * word.length
     */
    val length get() = word.length
}
