/*
 * Holds one immutable snapshot of the report screen's state; changes are made by copying it with
 * new values, and the defaults describe an empty screen.
 */
package com.cyvarix.taoliapp.wordbook.report

import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity

data class WordbookReportState(
    val wordbookId:String = "",
    val requestId:String = "",
    val bean:WordbookReportEntity = WordbookReportEntity(),
    val itemChangedPosition:Int = -1,
    val itemsHandler:Int = 0,
    val playReportAudioEffect:Boolean = false,
    val isResume:Boolean = true,
    val isPopDialog:Boolean = false,
    val isShowTaskCompleteAlert:Boolean = false,
    val isPopAutoPartinDialog:Boolean = false,
    val updateTaskOnly:Boolean = false
) {
    /**
     * Derived on each read without changing itemsHandler, e.g. 0 gives 1.
     */
    val nextItemsHandler:Int
        get() = itemsHandler + 1
}
