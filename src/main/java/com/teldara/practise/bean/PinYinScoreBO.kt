/*
 * Carries pinyin, a score that defaults to null, a list of syllable entries and a mutable word.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class PinYinScoreBO(
    val pinyin: String?,
    val score: Int? = null,
    val syllableBOList: List<SyllableBO?>?,
    var word: String?
) : IProguard
