package com.cyvarix.taoliapp.wordbook.table.type

/**
 * Screen states other than showing loaded content.
 */
sealed class Status {
    object Loading : Status()
    object Empty : Status()
    class Error(val msg: String) : Status()
}
