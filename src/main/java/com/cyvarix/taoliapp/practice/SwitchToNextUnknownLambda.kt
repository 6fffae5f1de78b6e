/*
 * Advances the practice after a reply. It first fetches content for the step. It then either sets
 * the report effect on the last question or switches question.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.common.util.LogHelper
import app.common.BuildTypeManager
import kotlinx.coroutines.CoroutineScope

internal class SwitchToNextUnknownLambda(
    private val enabled: Boolean,
    private val model: PracticeViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val isUnknown = !enabled
        // A disabled flag marks an unknown reply and sends -1, while enabled sends 0.
        val replyResult = if (isUnknown) -1 else 0
        // The timing covers only fetchContentByStep and is logged only for unknown replies.
        val start = System.currentTimeMillis()
        model.fetchContentByStep(replyResult)
        if (isUnknown) {
            LogHelper.logDebug(
                message = "unknown: gap=${System.currentTimeMillis() - start}ms",
                tag = model.tag,
                logEx = BuildTypeManager.isRuntimePreview()
            )
        }
        // The last-question check runs after the fetch, so it sees any state that call updated.
        if (model.practiceState.isLastQuestion()) {
            model.setEffectOf(model.createReportEffect())
        } else {
            model.switchQuestionByCheck(replyResult)
        }
    }

}
