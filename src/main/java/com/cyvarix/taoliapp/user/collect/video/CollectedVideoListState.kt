/*
 * Immutable list UI state whose nextPage is always itemsHandler plus one.
 */
package com.cyvarix.taoliapp.user.collect.video

data class CollectedVideoListState(
    val position: Int = 0,
    val itemChangedPosition: Int = -1,
    val itemsHandler: Int = 0
) {
    val nextPage: Int
        get() = itemsHandler + 1
}
