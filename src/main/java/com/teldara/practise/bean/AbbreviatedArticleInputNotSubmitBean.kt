/*
 * Holds a mutable title and answer pair, both nullable and defaulting to null.
 */
package com.teldara.practise.bean

data class AbbreviatedArticleInputNotSubmitBean(
    var title: String? = null,
    var answer: String? = null
)
