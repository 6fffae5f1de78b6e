/*
 * Gson-mapped pinyin score for one Chinese character: its pinyin, an integer score and a
 * per-syllable detail list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so a missing JSON key yields empty text, zero or an empty list.
 */
data class PinYinScoreBO(
    /**
     * 拼音
     */
    @SerializedName("pinyin")
    val pinyin: String = "",
    /**
     * 评分
     */
    @SerializedName("score")
    val score: Int = 0,
    /**
     * 音节详情
     */
    @SerializedName("syllableBOList")
    val syllableBOList: List<SyllableBO> = emptyList(),
    /**
     * 汉字
     */
    @SerializedName("word")
    val word: String = ""
) : IProguard
