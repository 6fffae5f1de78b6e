/*
 * Maps skills-course home section codes 0 to 2 to named constants; findByType resolves a code, and
 * key and value alias type and desc.
 */
package com.cyvarix.taoliapp.enums

/**
 * 备考技巧课程首页数据的类型
 */
enum class SkillsCourseHomeType(
    val type: Int,
    val desc: String
) {
    TYPE_UNKNOWN(-1, "未知"),
    TYPE_BASICS(0, "夯实基础"),          // 	夯实基础
    TYPE_TUTORING(1, "弱项补习"),       // 	弱项补习
    TYPE_REVIEW(2, "考前复习");          //考前复习

    val key: Int
        get() = type
    val value: String
        get() = desc

    companion object {
        /**
         * Codes other than 0, 1 or 2 return TYPE_UNKNOWN.
         */
        fun findByType(type: Int): SkillsCourseHomeType = SkillsCourseHomeType.values().find {
            type == it.type
        } ?: TYPE_UNKNOWN
    }
}
