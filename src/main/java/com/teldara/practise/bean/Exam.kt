/*
 * Holds an optional list of Exams, which defaults to null rather than empty.
 */
package com.teldara.practise.bean

data class Exam(
    val exams: List<Exams>? = null
)
