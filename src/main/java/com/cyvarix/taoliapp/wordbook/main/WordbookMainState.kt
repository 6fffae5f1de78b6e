/*
 * Immutable screen snapshot whose defaults are empty strings, no entity, study state 0 and card
 * color index -1.
 */
package com.cyvarix.taoliapp.wordbook.main

import com.cyvarix.taoliapp.feat.domain.entity.WordbookMainEntity

data class WordbookMainState(
    val from: String = "",
    val wordbookId: String = "",
    val wordbookMain: WordbookMainEntity? = null,
    val studyState: Int = 0,
    val cardColorIndex: Int = -1,
)
