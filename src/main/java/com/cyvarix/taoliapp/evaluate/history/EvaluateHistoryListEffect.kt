/*
 * One-shot effects for the history list; ShowReportEffect carries the report id.
 */
package com.cyvarix.taoliapp.evaluate.history

sealed class EvaluateHistoryListEffect {
    class ShowReportEffect(val reportId: String) : EvaluateHistoryListEffect()
}
