/*
 * Maps integer question-type codes to constants with Chinese labels; getEnum resolves a code by
 * scanning the constants.
 */
package com.teldara.practise.enums

/**
 * 练习题类型
 */
enum class PracticeQuestionType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_PARENT_QUESTIONS(1, "父题"),
    TYPE_CHILD_QUESTIONS(2, "子题"),
    TYPE_COMMON_QUESTIONS(3, "普通题目");

    fun getKey(): Int = type

    fun getValue(): String = desc

    companion object {
        fun getEnum(code: Int): PracticeQuestionType {
            // Codes not listed, such as 0 or 4, resolve to TYPE_UNKNOWN.
            return values().find { code == it.type } ?: TYPE_UNKNOWN
        }
    }
}
