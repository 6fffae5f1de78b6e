/*
 * Holds one practice option's data, mostly as nullable fields, along with mutable selection and
 * position state and a check for whether to show pinyin.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * practicalPosition and stemSortSentenceOptionPosition start at -1, and isSelect starts as false.
 */
data class PractiseOption(
    val audioUrl: String?,
    val content: List<StemContent>?,
    val contentLang: Int? = null,
    val contentLangs: List<ContentLang>?,
    var contentText: String?,
    val createBy: String?,
    val createTime: String?,
    val id: String?,
    val imgUrl: String?,
    val leftRight: Int? = null,//排题左右题库类型
    val pinyin: String?,
    val prefix: String?,
    val questionId: String?,
    val remark: String?,
    val sort: String?,
    val sortKey: String?,
    val suffix: String?,
    val updateBy: String?,
    val updateTime: String?,
    var word: String?,
    val wordExplain: List<WordExplain>?,
    val wordId: String?,
    val wordSoundId: String?,
    var isSelect: Boolean = false,
    var leftOptType: Int? = null,
    var rightOptType: Int? = null,
    var optionKey: String?,
    var optionStyle: Int? = null,
    var practicalPosition: Int = -1,
    var stemSortSentenceOptionPosition: Int = -1,
    var showPinyin: Int? = null,//是否展示拼音
    var displayPinyin: Int? = null//是否展示拼音
) : IProguard {
    /**
     * Returns true only when the deciding flag equals 1; showPinyin decides whenever it is set, so
     * showPinyin = 0 gives false even if displayPinyin is 1.
     */
    fun isDisplayPinyin(): Boolean {
        if (showPinyin != null) return showPinyin == 1
        // Reached only when showPinyin is null; a null displayPinyin also gives false.
        return displayPinyin == 1
    }
}
