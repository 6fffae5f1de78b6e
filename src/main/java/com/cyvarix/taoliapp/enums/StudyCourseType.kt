/*
 * Maps study page list codes 0 to 8 to labelled constants, matching PlateCourseType's codes and
 * labels; findByType resolves a code, and key and value alias type and desc.
 */
package com.cyvarix.taoliapp.enums

/**
 * 学习页面列表数据的类型
 */
enum class StudyCourseType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),     // 未知
    TYPE_0(0, "HSK课程"),
    TYPE_1(1, "英语口语课"),
    TYPE_2(2, "越南口语课"),
    TYPE_3(3, "HSK专项课(冲刺课)"),
    TYPE_4(4, "直播公开课"),
    TYPE_5(5, "书写课"),
    TYPE_6(6, "拼音课"),
    TYPE_7(7, "备考技巧课"),
    TYPE_8(8, "系统课");

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Codes outside 0 to 8 return TYPE_UNKNOWN.
         */
        fun findByType(type: Int): StudyCourseType = StudyCourseType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
