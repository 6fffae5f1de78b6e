/*
 * Holds the evaluation report screen's data as one immutable value; the derived flags read only
 * report and historyId, so a copy with a new historyId flips every history check.
 */
package com.cyvarix.taoliapp.evaluate.report

import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

data class EvaluateReportState(
    val from: String = "",
    val coin: Int = 0,
    val report: EvaluationReportEntity? = null,
    val avatarUrl: String? = null,
    val name: String? = null,
    val historyId: String = "",
    val evaluateThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
) {
    val hasReport: Boolean
        get() = report != null

    // no history id means the report is the latest one, not opened from history
    val isLatest: Boolean
        get() = historyId.isBlank()

    /**
     * A historyId of only whitespace, such as " ", counts as blank, so it is not history.
     */
    val isHistory: Boolean
        get() = historyId.isNotBlank()

    /**
     * Always equal to isLatest; both are true only when historyId is blank.
     */
    val isNotHistory: Boolean
        get() = !isHistory
}
