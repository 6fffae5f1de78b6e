package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Option of a parent stem question. Most server fields are nullable and may be absent. The
 * trailing var fields hold client-side state: selection, correctness and positions. A position of
 * -1 means it has not been assigned yet. isSelect and isCorrect start false.
 */
data class ParentStemPractiseOption constructor(
    val id: String?, // 选项ID
    val questionId: String?, // 真题id 可能为空
    val contentLangs: List<ContentLang>?, // 中外语 可能为空
    val contentText: String?,
    val content: List<StemContent>?, // 可能为空
    val sort: String?,
    val word: String?, // 文字：语气词，汉字，拼音，词语，句子
    val pinyin: String?, // 拼音
    val audioUrl: String?, // 音频URL
    val imgUrl: String?, // 图片URL
    val contentLang: Int? = null, // 选项语言
    val wordExplain: List<WordExplain>?,
    var fatherStemType: Int? = null, // 父提干type
    var optionKey: String?, // 选项键
    var isSelect: Boolean = false, // 是否被选择，默认 false
    var practicalPosition: Int = -1, // 父提干位置
    var fatherOptionPosition: Int = -1, // 父提干选项位置
    var isCorrect: Boolean = false, // 是否正确，默认 false
) : IProguard
