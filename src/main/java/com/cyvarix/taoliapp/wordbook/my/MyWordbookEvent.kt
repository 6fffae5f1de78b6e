/*
 * Inputs passed to MyWordbookViewModel.process: refresh the list, click an item, remove a book by
 * id, or open a book.
 */
package com.cyvarix.taoliapp.wordbook.my

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity

sealed class MyWordbookEvent {
    class RefreshEvent(
        var enabled: Boolean = false
    ) : MyWordbookEvent()

    class ItemClickEvent(val wordbook: WordbookEntity) : MyWordbookEvent()

    class RemoveBookEvent(val wordbookId: String) : MyWordbookEvent()

    class OpenWordbookEvent(val wordbook: WordbookEntity) : MyWordbookEvent()
}
