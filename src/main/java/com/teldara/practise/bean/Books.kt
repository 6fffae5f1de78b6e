/*
 * Describes one book with its word counts, learned days, cover, title and level; every field is
 * nullable and defaults to null.
 */
package com.teldara.practise.bean

data class Books(
    val allWords: Int? = null,
    val coverImg: String? = null,
    val id: String? = null,
    val learnedDays: Int? = null,
    val learnedWords: Int? = null,
    val level: Int? = null,
    val scStatisKey: String? = null,
    val title: String? = null,
    val todayLearned: Int? = null
)
