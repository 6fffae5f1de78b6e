/*
 * Immutable list state holding an integer type, default 0, and wrappers, default null.
 */
package com.cyvarix.taoliapp.wordbook.list

import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity

data class WordbookListState(
    val type: Int = 0,
    val wordbookListWrappers: List<WordbookListWrapperEntity>? = null
)
