/*
 * Defines the closed set of one-off signals for the wordbook report screen, each subclass carrying
 * only the data its handler needs, so a when over this sealed type can cover every case without an
 * else branch.
 */
package com.cyvarix.taoliapp.wordbook.report

import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTaskEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookWordReportEntity

sealed class WordbookReportEvent{
    class ReportFlagEvent(val value:Boolean):WordbookReportEvent()
    class PlayAudioEvent(val wordbookId:String,val requestId:String,val timestamp:Long, val autoPlay: Boolean):WordbookReportEvent()
    class ClockInReportEvent(val value: ClockInReportEntity?):WordbookReportEvent()
    class TaskResultEvent(val resultInfo:TaskPartinResultModel):WordbookReportEvent()
    class TaskClickEvent(val item: WordbookTaskEntity):WordbookReportEvent()
    /**
     * This is a singleton because dismissal carries no data.
     */
    object DismissEvent:WordbookReportEvent()
    class PositionEvent(val value:Int):WordbookReportEvent()
    /**
     * Mark, unmark and revisit events carry the list position together with the entry, so a
     * handler can update that single row.
     */
    class WordMarkedEvent(val position: Int, val item: WordbookWordReportEntity): WordbookReportEvent()
    class WordUnmarkedEvent(val position: Int, val item: WordbookWordReportEntity): WordbookReportEvent()
    class WordRevisitedEvent(val position: Int, val item: WordbookWordReportEntity): WordbookReportEvent()
}
