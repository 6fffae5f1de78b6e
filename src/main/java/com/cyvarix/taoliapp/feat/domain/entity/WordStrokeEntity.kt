/*
 * Gson-mapped record of a word with its pinyin and stroke-order link, kept as non-null strings.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The link is read from the JSON key strokeUri, and every field defaults to an empty string.
 */
data class WordStrokeEntity(

    /**
     * 拼音
     */
    @SerializedName("pinyin")
    val pinyin: String = "",
    /**
     * 笔顺链接
     */
    @SerializedName("strokeUri")
    val strokeUri: String = "",
    /**
     * 词语
     */
    @SerializedName("word")
    val word: String = "",
) : IProguard
