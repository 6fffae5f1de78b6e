/*
 * Maps study course type codes 0 to 8 to constants with display names, with -1 for unknown. key
 * and value alias type and desc.
 */
package com.teldara.subject.enums

/**
 * 课程类型
 *
 */
enum class StudyCourseType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),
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
         * 获取枚举 通过状态
         */
        fun getEnum(type: Int): StudyCourseType {
            // Callers never get null: a code with no matching constant, for example 9, returns
            // TYPE_UNKNOWN.
            for (age in entries) {
                if (type == age.type) {
                    return age
                }
            }
            return TYPE_UNKNOWN
        }
    }
}
