/*
 * Mutable holder for one article's fields; every property has a default, so it can be constructed
 * with no arguments.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class ArticleContent(
    // 音频地址
    var audioUrl: String = "",
    var dialogDisplay: String = "",
    // 课件对话条数
    var dialogNum: Int = 0,
    var duration: Int = 0,
    var hskLevel: String = "",
    var id: String = "",
    var lang: String = "",
    var mode: Int = 0,
    var openPinyin: Int = 0,
    var picture: String = "",
    var pinyin: String = "",
    var subtitleList: List<Subtitle>? = emptyList(),
    var subtitleType: Int = 0,
    var title: String = "",
    var zhTitle: String = ""
) : IProguard
