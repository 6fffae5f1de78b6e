/*
 * Pairs an optional answer with optional keywords. The answer can be reassigned, but the keywords
 * are fixed.
 */
package com.teldara.practise.bean

data class KeywordWritingReq(
    var answer: String? = null,//答案
    val keywords: String? = null,
)
