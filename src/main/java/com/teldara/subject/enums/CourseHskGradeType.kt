/*
 * Maps HSK level codes 1 to 6 to constants labelled HSK1 to HSK6, with -1 for an unknown level.
 */
package com.teldara.subject.enums

/**
 * 课程HSK级别的枚举类型
 *
 */
enum class CourseHskGradeType(val type: Int, val desc: String) {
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
         * 获取枚举 通过状态
         */
        fun getEnum(type: Int): CourseHskGradeType {
            // Returns the first constant whose type equals the code. A code of 0 or 7 gives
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
