/*
 * A change to a single row is signalled by its position plus an itemsHandler counter, so repeated
 * changes on the same row still differ.
 */
package com.cyvarix.taoliapp.user.collect.word

/**
 * 收藏的单词列表
 */
data class CollectedWordListState(
    val position: Int = 0,
    val itemChangedPosition: Int = -1,
    val itemsHandler: Int = 0,
) {
    val nextHandler: Int
        get() = itemsHandler + 1
}
