/*
 * Holds one answer to a question, with three derived views that parse comma-separated text into
 * numbers. matchIds and rankIds read answerText as Long ids, and rankIndies reads sortAnswers as
 * Ints. Each getter re-parses on every access and returns an empty list when its text is null,
 * blank or has any piece that fails to parse.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeAnswerEntity(
    val id: Long,
    val questionId: Long,
    val groupId: Long?,
    val sort: Int,
    val remark: String?,
    val answer: List<Any>?,
    val answerBelong: Int?,
    val answerText: String?,
    val sortAnswers: String?,
    val wordExplain: Zhuyins?,
    val optionId: Long?,
    val optionNumber: Int?
) : IProguard {
    /**
     * Yields exactly two ids: "12,34" gives [12, 34], while "12" or "1,2,3" gives an empty list.
     */
    val matchIds: List<Long>
        get() {
            return when {
                answerText.isNullOrBlank() -> emptyList()
                else -> {
                    val ids = mutableListOf<Long>()
                    val idStrs = answerText.split(",")
                    idStrs.forEach { str ->
                        try {
                            // Pieces that fail toLong are silently dropped here and then caught by
                            // the size check below; a space around a piece also makes it fail.
                            ids.add(str.toLong())
                        } catch (e: Exception) {
                        }
                    }
                    when {
                        ids.size != idStrs.size || ids.size != 2 -> emptyList()
                        else -> ids
                    }
                }
            }
        }

    val rankIds: List<Long>
        get() {
            return when {
                answerText.isNullOrBlank() -> emptyList()
                else -> {
                    val ids = mutableListOf<Long>()
                    val idStrs = answerText.split(",")
                    idStrs.forEach { str ->
                        try {
                            ids.add(str.toLong())
                        } catch (e: Exception) {
                        }
                    }
                    when {
                        // Any count of ids is accepted, but one bad piece such as "5,x" empties
                        // the whole result.
                        ids.size != idStrs.size -> emptyList()
                        else -> ids
                    }
                }
            }
        }

    val rankIndies: List<Int>
        get() {
            return when {
                sortAnswers.isNullOrBlank() -> emptyList()
                else -> {
                    val indies = mutableListOf<Int>()
                    val idStrs = sortAnswers.split(",")
                    idStrs.forEach { str ->
                        try {
                            indies.add(str.toInt())
                        } catch (e: Exception) {
                        }
                    }
                    when {
                        // Same rule for Ints: "2,0,1" gives [2, 0, 1], while a value beyond Int
                        // range fails toInt and empties the result.
                        indies.size != idStrs.size -> emptyList()
                        else -> indies
                    }
                }
            }
        }
}
