/*
 * Sealed set of screen events; every variant except Start is a stateless singleton object.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

sealed class EvaluateHanziEvent {

    object Retry : EvaluateHanziEvent()

    object Exit : EvaluateHanziEvent()

    /**
     * Only event with a payload: wordbook id, request id and study word.
     */
    class Start(
        val wordbookId: String,
        val requestId: String,
        val word: StudyWordItem
    ) : EvaluateHanziEvent()

    object Complete : EvaluateHanziEvent()

    object Cancel : EvaluateHanziEvent()

    object Fail : EvaluateHanziEvent()

}
