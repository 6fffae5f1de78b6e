package com.cyvarix.taoliapp.wordbook.main

/**
 * Idle and Done are singletons and carry no data; every other state names the wordbook it
 * concerns.
 */
sealed class WordbookSyncState{
    object Idle : WordbookSyncState()
    /**
     * Holds the list position and whether that wordbook is selected.
     */
    class WordbookItem(val position:Int,val wordbookId: String,val selected: Boolean) : WordbookSyncState()
    class Progress(val wordbookId: String, val count: Int) : WordbookSyncState()
    class Paused(val wordbookId: String) : WordbookSyncState()
    class Failed(val wordbookId: String) : WordbookSyncState()
    object  Done : WordbookSyncState()
}
