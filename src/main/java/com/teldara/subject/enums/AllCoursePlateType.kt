/*
 * Maps the integer codes of course plate categories to enum constants with display names, and
 * turns a code back into its constant.
 */
package com.teldara.subject.enums

/**
 * 全部课程板块 枚举类型
 *
 */
enum class AllCoursePlateType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "HSK基础课"),
    TYPE_1(1, "口语专项"),
    TYPE_2(2, "从零开始"),
    TYPE_3(3, "直播公开课"),
    TYPE_4(4, "HSK冲刺课"),
    TYPE_5(5, "来华留学"),
    TYPE_6(6, "备考技巧课"),
    TYPE_7(7, "系统提分课"),
    TYPE_8(8, "书写课"),
    TYPE_9(9, "拼音课");

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * 获取枚举 通过状态
         */
        fun getEnum(type: Int): AllCoursePlateType {
            // This scans the entries in order. An unmatched code, such as 10, falls through to
            // TYPE_UNKNOWN, so callers never get null.
            for (age in entries) {
                if (type == age.type) {
                    return age
                }
            }
            return TYPE_UNKNOWN
        }
    }
}
