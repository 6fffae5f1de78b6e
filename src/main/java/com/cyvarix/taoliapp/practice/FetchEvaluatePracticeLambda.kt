/*
 * Submits an evaluation for the current practice and question to the practice service, turning the
 * integer mode into an unknown flag and an optional correctness flag.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

internal class FetchEvaluatePracticeLambda(
    private val mode: Int?,
    private val model: PracticeViewModel,
) {

    suspend operator fun invoke(): IxrotorResp<EvaluatePracticeEntity> {
        // -1 and -2 both submit the answer as unknown
        val unknown = mode == -1 || mode == -2
        return AppContainer.practiceService().submitEvaluation(
            model.practiceState.practiceId(),
            model.practiceState.questionId(),
            unknown,
            if (mode != null && !unknown) mode == 1 else null
        )
    }

}
