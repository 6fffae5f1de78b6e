/*
 * Events for the word table: a refresh, a wordbook choice by index and id, batch delete or collect
 * by word ids, and row actions that carry an adapter position and, except for removal, the row
 * item.
 */
package com.cyvarix.taoliapp.wordbook.table.type

sealed class WordTableTypeEvent {
    object Refresh : WordTableTypeEvent()

    class WordbookSelect(val index: Int, val wordbookId: String) : WordTableTypeEvent()

    class DeleteWords(val wordsId: List<String>) : WordTableTypeEvent()
    class CollectWords(val wordsId: List<String>) : WordTableTypeEvent()

    class ItemRemove(val position: Int) : WordTableTypeEvent()
    class ItemCollect(val position: Int, val item: WordTableItem) : WordTableTypeEvent()
    class ItemPass(val position: Int, val item: WordTableItem) : WordTableTypeEvent()

    class ItemClick(val position: Int, val item: WordTableItem) : WordTableTypeEvent()
}
