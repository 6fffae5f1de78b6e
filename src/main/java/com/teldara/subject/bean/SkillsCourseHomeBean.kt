/*
 * Carries three optional lists, a list of level numbers and a selected level; every field defaults
 * to null.
 */
package com.teldara.subject.bean

data class SkillsCourseHomeBean(
    val basics: List<TampingBasics>? = null,
    val hskLevels: List<Int>? = null,
    val review: List<BeforeExamReview>? = null,
    val selectLevel: Int? = null,
    val tutoring: List<WeaknessesTutoring>? = null,
)
