/*
 * Carries nullable counts, modes and a subject code, plus a more-questions flag that defaults to
 * false.
 */
package com.teldara.practise.bean

data class WrongQuestionBookBean(
    val everyNum: Int? = null,
    val hasMoreQuestions: Boolean = false,
    val setMode: Int? = null,
    val solvedNum: Int? = null,
    val sortMode: Int? = null,
    val subjectCode: String? = null,
    val total: Int? = null
)
