package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 单词的词义解释信息，包括例句等。
 */
data class Explanation(
    var exampleSentences: List<ExampleSentence>? = emptyList(),
    var expShow: Int? = 0,
    var expTranslate: Int? = 0,
    var explanation: String? = "",
    var explanationId: String? = "",
    var explanationSort: Int? = 0,
    var explanationTranslate: String? = "",
    var explanationUrl: String? = "",
    var imageShow: Int? = 0,
    var lang: String? = "",
    var partSpeech: String? = "",
    var sentenceContents: String? = "",
    var sentencePinyin: Int? = 0,
    var sentenceTranslate: Int? = 0
) : IProguard
