/*
 * Maps mock exam type codes 0 to 2 to constants with display names, with -1 meaning unknown.
 */
package com.teldara.subject.enums

/**
 * 课程测试类型  枚举类型
 *
 */
enum class CourseMockExamType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_0(0, "水平等级测试"),
    TYPE_1(1, "模拟考"),
    TYPE_2(2, "全真模拟考");

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * 获取枚举 通过状态
         */
        fun getEnum(type: Int): CourseMockExamType {
            // Any code outside 0 to 2 yields TYPE_UNKNOWN, and so does -1 itself.
            for (age in entries) {
                if (type == age.type) {
                    return age
                }
            }
            return TYPE_UNKNOWN
        }
    }
}
