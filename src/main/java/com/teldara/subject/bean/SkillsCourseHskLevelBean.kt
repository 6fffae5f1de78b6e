/*
 * Pairs a name with an integer level; both are required, non-null and mutable.
 */
package com.teldara.subject.bean

data class SkillsCourseHskLevelBean(
    var name: String, var level: Int
)
