package com.cyvarix.taoliapp.wordbook.table.type

/**
 * User intents sent to the table screen.
 */
sealed class Action {
    object Refresh : Action()

    class WordbookSelect(val index: Int, val wordbookId: String) : Action()

    class DeleteWords(val wordsId: List<String>) : Action()
    class CollectWords(val wordsId: List<String>) : Action()

    /**
     * position is the adapter index of the row acted on.
     */
    class ItemRemove(val position: Int) : Action()
    class ItemCollect(val position: Int, val item: WordTableItem) : Action()
    class ItemPass(val position: Int, val item: WordTableItem) : Action()

    class ItemClick(val position: Int, val item: WordTableItem) : Action()
}
