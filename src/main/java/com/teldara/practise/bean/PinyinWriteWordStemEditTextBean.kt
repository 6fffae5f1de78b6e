/*
 * Holds mutable state for one text input tied to an option; both positions default to -1, the
 * input to an empty string and isCorrect to false.
 */
package com.teldara.practise.bean

data class PinyinWriteWordStemEditTextBean(
    var wordExplainPosition: Int = -1, // 汉字解释的位置
    var optionPosition: Int = -1, // 父提干选项位置
    var optionId: String? = null, // 选项id
    var mPractiseOption: PractiseOption? = null, // 提干选项
    var inputContent: String = "", // 输入的内容
    var isCorrect: Boolean = false, // 是否正确
)
