/*
 * Models one subtitle line of an article, with text, pinyin, translation, speaker and timing;
 * every property has a default, so an instance can be built with no arguments.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class Subtitle(
    var articleId: String = "",
    var content: String = "",
    var endTime: String = "",
    var endTimeLong: Long? = 0,
    var lang: String = "",
    var pinyin: String = "",
    var sort: Int = 0,
    var speaker: String = "",
    var speakerAvatar: String = "",
    var startTime: String = "",
    var startTimeLong: Long? = 0,
    var baseTime:Long? = 0,
    var translation: String = "",
    var version: Int = 0,
    var wordExplain: List<WordExplain>? = emptyList(),
    var articleSubtitleId: String? = null
): IProguard
