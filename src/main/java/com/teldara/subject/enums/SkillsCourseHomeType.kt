/*
 * Maps the skills-course home codes 0 to 2 to constants with labels. key and value just return
 * type and desc.
 */
package com.teldara.subject.enums

/**
 * 技巧课首页类型
 *
 */
enum class SkillsCourseHomeType(val type: Int, val desc: String) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_BASICS(0, "夯实基础"),// 技巧课基础
    TYPE_TUTORING(1, "弱项补习"),// 技巧课弱项补习
    TYPE_REVIEW(2, "考前复习");// 技巧课复习

    val key: Int
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * 获取枚举 通过状态
         */
        fun getEnum(type: Int): SkillsCourseHomeType {
            // This scans the entries in order, and an unmatched code returns TYPE_UNKNOWN rather
            // than null.
            for (age in entries) {
                if (type == age.type) {
                    return age
                }
            }
            return TYPE_UNKNOWN
        }
    }
}
