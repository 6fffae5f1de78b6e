/*
 * Declares the one-shot effects for the evaluation history screen; OpenReport carries reportId.
 */
package com.cyvarix.taoliapp.evaluate.history

sealed class EvaluateHistoryEffect {

    class OpenReport(val reportId: String) : EvaluateHistoryEffect()
}
