/*
 * Orders match items by position, and decides how submitting a reply proceeds. submitReplyOf
 * handles auto submits first, then refuses next-type actions, and otherwise sets isLoading to 1
 * and runs the default result check.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.common.util.LogHelper
import practice.match.PracticeMatchItem
import java.util.Comparator

class IndexFallbackComparator : Comparator<PracticeMatchItem> {
    override fun compare(o1: PracticeMatchItem?, o2: PracticeMatchItem?): Int {
        return compareValues(o1!!.position, o2!!.position)
    }
}

/**
 * 提交作答结果
 */
suspend fun PracticeViewModel.submitReplyOf(isAuto: Boolean) {
    // An auto submit with action 0 checks results when results or entities exist; otherwise it
    // skips to the next question.
    if (isAuto && practiceState.submitAction == 0) {
        if (practiceState.isOralResult || practiceState.hasSubmitEntities) {
            setState(practiceState.copy(isLoading = 1))
            checkNotOralTypeResultOf(true)
        } else {
            skipToNextQuestionOf(true)
        }
        return
    }

    // While a reply is answered, an auto submit only stops an oral recording; anything else is
    // logged and dropped.
    if (isAuto && practiceState.currentReply?.isAnyAnswered == true) {
        if (practiceState.currentReply?.isAnsweredOral == true) {
            stopRecordOf(true)
        } else {
            LogHelper.logDebug("submitReply: isAuto and evaluating, ignore", tag)
        }
        return
    }

    // 如果是下一步或查看结果，则不允许在这里提交
    if (SUBMIT_STATE_STATE_HELPER.isNextAction(practiceState.submitAction)) {
        LogHelper.logDebug("submitReply: isAuto=$isAuto, action is next and ignore", tag)
        return
    }
    setState(practiceState.copy(isLoading = 1))
    checkNotOralTypeResultDefault()
}
