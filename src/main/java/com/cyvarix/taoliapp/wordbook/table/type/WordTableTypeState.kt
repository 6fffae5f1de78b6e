/*
 * Holds per-screen state for a wordbook word table: the wordbook id, the changed item position, a
 * handler counter, the chosen type, the word total, a request id and a selection flag.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import java.util.UUID

data class WordTableTypeState(
    val wordbookId: String = "",
    val itemChangedPosition: Int = -1,
    val itemsHandler: Int = 0,
    val type: Int = 0,
    val totalWords: Int = 0,
    val requestId: String = UUID.randomUUID().toString().replace("-", ""),
    val selectedItem: Boolean = false,
) {
    fun getTypeCode(): String? {
        // Types 1, 2 and 3 map to codes "0", "1" and "2"; the default type 0 and any other value
        // give null.
        return when (type) {
            1 -> {
                "0"
            }
            2 -> {
                "1"
            }
            3 -> {
                "2"
            }
            else -> {
                null
            }
        }
    }

    fun getNextItemsHandler(): Int {
        // Returns the counter plus one and leaves this instance unchanged, so callers must copy()
        // the result in.
        return itemsHandler + 1
    }
}
