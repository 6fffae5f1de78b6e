/*
 * Holds one word's data (pronunciation, sound and video links, explanations and strokes) as a
 * mutable data class whose nullable fields default to empty strings, zero or empty lists.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The generated equals, hashCode and copy cover every constructor property, including the
 * isPlaying and isSelectCheckTranslate flags, so toggling either flag changes equality; each
 * instance gets its own new types list.
 */
data class WordInfoItem(
    var expTranslate: Int? = 0, var explanationVideo: String? = "",
    var explanations: List<Explanation>? = emptyList(), // 解析列表
    var imageShow: Int? = 0, var important: Int? = 0, var isCollect: Int? = 0,
    var pinyin: String? = "", var realSoundUrl: String? = "", var sort: Int? = 0, var soundId: String? = "",
    var soundType: Int? = 0, var soundUrl: String? = "", var status: Int? = 0, var videoImage: String? = "",
    var word: String? = "", var wordId: String? = "", var wordStrokes: List<WordStroke>? = emptyList(),
    var isSelectCheckTranslate: Boolean = false, // 是否选中查看翻译
    var splitType: String? = "",
    var mode: Int? = 0,
    var types: MutableList<String>? = ArrayList(), var wordVo: RxChannelWordEntity? = null,
    var isPlaying: Boolean = false // 是否正在播放
) : IProguard {
}
