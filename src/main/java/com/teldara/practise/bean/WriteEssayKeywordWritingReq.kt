/*
 * Immutable answer and keywords pair, carried inside the AI evaluation parameters.
 */
package com.teldara.practise.bean

data class WriteEssayKeywordWritingReq(
    val answer: String? = null,
    val keywords: String? = null
)
