/*
 * Holds a book list plus an integer learning-record value; both may be null.
 */
package com.teldara.practise.bean

data class Book(
    val books: List<Books>? = null,
    val haveLearningRecord: Int? = null
)
