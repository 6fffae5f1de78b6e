/*
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * these values present.
 */
package com.teldara.practise.bean

data class PracticeHomeV470Bean(
    val book: Book? = null,
    val dailyQuestion: DailyQuestion? = null,
    val exam: Exam? = null,
    val grade: Int? = null,
    val hearing: CourseType? = null,
    val read: CourseType? = null,
    val writing: CourseType? = null
)
