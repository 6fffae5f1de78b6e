/*
 * Maps mock exam codes 0 to 2 to labelled constants, resolved through findByType, with key and
 * value aliasing type and desc.
 */
package com.cyvarix.taoliapp.enums

/**
 * 课程模拟考类型（0、1、2）
 */
enum class CourseMockExamType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),     // 未知
    TYPE_0(0, "水平等级测试"),
    TYPE_1(1, "模拟考"),
    TYPE_2(2, "全真模拟考");

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Any code outside 0 to 2, such as 3, falls back to TYPE_UNKNOWN.
         */
        fun findByType(type: Int): CourseMockExamType = CourseMockExamType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
