/*
 * Answer record keyed to a question and group; every content field is nullable, and wordExplain
 * holds PractiseAnnotationEntity pinyin notes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

data class PractiseAnswerEntity(
    val id: Long,
    val questionId: Long,
    val groupId: Long,
    val sort: Int,
    val remark: String?,
    val answer: List<Any>?,
    val answerBelong: Int?,
    val answerText: String?,
    val sortAnswers: String?,
    val wordExplain: List<PractiseAnnotationEntity>?,
    val optionId: Long?,
    val optionNumber: Int?
)
