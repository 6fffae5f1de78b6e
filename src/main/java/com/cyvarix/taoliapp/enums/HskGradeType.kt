/*
 * Maps HSK grade codes 1 to 6 to constants with the same codes and labels as CourseHskGradeType;
 * findByType resolves a code.
 */
package com.cyvarix.taoliapp.enums

/**
 * 等级类型（1、2、3、4、5、6）
 * 不包含0
 */
enum class HskGradeType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_1(1, "HSK1"),
    TYPE_2(2, "HSK2"),
    TYPE_3(3, "HSK3"),
    TYPE_4(4, "HSK4"),
    TYPE_5(5, "HSK5"),
    TYPE_6(6, "HSK6");

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Returns the first constant whose type matches; 0 or 7 give TYPE_UNKNOWN.
         */
        fun findByType(type: Int): HskGradeType = HskGradeType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
