/*
 * Carries one word's translation data: original and translated text, pinyin, explanations, HSK
 * grade, images, speech URL and two integer statuses, each nullable but defaulting to empty or
 * zero.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordTranslateInfo(
    var basicExplain: String? = "", //词语释义
    var collectStatus: Int? = 0,
    var hskGrade: String? = "",
    var imgList: List<String>? = emptyList(),
    var originalText: String? = "", //原文
    var pinyin: String? = "",
    var speakUrl: String? = "", //当前语音播报
    var translateStatus: Int? = 0,
    var translationText: String? = "", //译文
    var webExplain: String? = "",
) : IProguard
