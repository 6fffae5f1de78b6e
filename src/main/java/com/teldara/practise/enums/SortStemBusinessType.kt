/*
 * Maps integer codes to the two sentence-building question kinds, resolved by getEnum.
 */
package com.teldara.practise.enums

/**
 * 业务类型
 */
enum class SortStemBusinessType(val type: Int, val desc: String) {
    TYPE_FILL_COMPLETE_SENTENCE(1, "填空成句"),
    TYPE_SORT_WORDS_COMPLETE_SENTENCE(2, "排词成句");

    fun getKey(): Int = type

    fun getValue(): String = desc

    companion object {
        fun getEnum(code: Int): SortStemBusinessType {
            // Any unmatched code, such as 0 or 3, falls back to TYPE_FILL_COMPLETE_SENTENCE.
            return values().find { code == it.type } ?: TYPE_FILL_COMPLETE_SENTENCE
        }
    }
}
