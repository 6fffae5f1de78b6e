/*
 * Defines the one-shot effects the report view model emits: a clock-in popup with an optional
 * report, a plain integer value, or a task to show.
 */
package com.cyvarix.taoliapp.wordbook.report

import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTaskEntity

sealed class WordbookReportViewEffect {
    class ShowClockInPopup constructor(val clockInReport: ClockInReportEntity?) : WordbookReportViewEffect()

    class ShowValue constructor(val value: Int) : WordbookReportViewEffect()

    class ShowTask constructor(val task: WordbookTaskEntity) : WordbookReportViewEffect()
}
