/*
 * Holds one example sentence with its pinyin, translation and word explanations; every property is
 * nullable and mutable.
 */
package com.cyvarix.taoliapp.feat.domain.entity


import com.cyvarix.taoliapp.fx.common.IProguard

data class ExampleSentence(
    var id: String? = "",
    var pinyin: String? = "",
    var sentence: String? = "",
    var translate: String? = "",
    var wordExplain: List<WordExplain>? = emptyList(),
    var wordId: String? = "",
    var soundType: Int? = 0,
    var realSoundUrl: String? = "",
) : IProguard {
    /**
     * For example, soundType 0 yields realSoundUrl, or "" if that is null; soundType 1 or null
     * yields "".
     */
    val soundUrl get() = if (soundType == 0) realSoundUrl ?: "" else ""
}
