/*
 * Holds one word of a practice item (its pinyin, characters and place) plus mutable state for the
 * chosen option, the fill type, answer display and correctness.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import com.teldara.practise.enums.PinyinWriteWordChildrenFillType
import com.teldara.practise.enums.SortStemChildrenFillType

data class WordExplain(
    var pinyin: String? = null,
    var position: Int? = null,
    var word: String? = null

    // 实际布局中的位置
    , var actualPosition: Int? = null

    // 当前选中的拼音选项的所在位置
    , var clickOptionActualPosition: Int? = null

    // 当前选中的选项的 ID
    , var clickOptionWordId: String? = null

    , var mSortStemChildrenFillType: SortStemChildrenFillType = SortStemChildrenFillType.TAG_UNKNOWN

    // 拼音写词语
    , var mPinyinWriteWordChildrenFillType: PinyinWriteWordChildrenFillType = PinyinWriteWordChildrenFillType.TAG_UNKNOWN

    // 是否显示正确答案
    , var isShowAnswer: Boolean = false

    // 回显答案时，用来判断是回显正确的答案还是错误的答案
    , var isCorrect: Boolean = false

    // 当前是否点击了
    , var isSelect: Boolean = false

    , var wordKey: String = ""

    // 在原文中的序号
    , var wordSerialNumber: Int? = null
) : IProguard {

    /**
     * Joins pinyin, word and position with bars, and nulls print as "null": pinyin "hao", word "好"
     * and position 2 give "hao|好|2".
     */
    val key: String
        get() = String.format("%s|%s|%s", pinyin, word, position)

    /**
     * Unlike key, this leaves out position, and a null pinyin or word also becomes "null".
     */
    fun getPinyinAndHanziCombination(separator: String = "|"): String {
        return pinyin + separator + word
    }
}
