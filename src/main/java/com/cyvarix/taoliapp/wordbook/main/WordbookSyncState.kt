package com.cyvarix.taoliapp.wordbook.main

/**
 * Idle and Done are singletons and carry no data; every other state names the wordbook it
 * concerns.
 */
sealed class WordbookSyncState{
    object Idle : WordbookSyncState()
    /**
     * Holds the day's review word count and whether the study progress is to be updated.
     */
    class WordbookItem(val dayReviewWordsCourse: Int, val wordbookId: String, val updateProgress: Boolean) : WordbookSyncState()
    class Progress(val wordbookId: String, val type: Int) : WordbookSyncState()
    class Paused(val wordbookId: String) : WordbookSyncState()
    class Failed(val wordbookId: String) : WordbookSyncState()
    object  Done : WordbookSyncState()
}
