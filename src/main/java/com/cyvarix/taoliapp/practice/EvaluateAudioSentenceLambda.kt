/*
 * Forwards a sentence evaluation result, which may be null, straight to the practice view model.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

internal class EvaluateAudioSentenceLambda(
    private val model: PracticeViewModel,
) {

    suspend operator fun invoke(entity: SentenceCapEntity?) {
        model.applySentenceEvaluation(entity)
    }

}
