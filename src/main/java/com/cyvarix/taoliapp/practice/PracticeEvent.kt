/*
 * Events of the practice screen as a sealed hierarchy, so a when expression over them can be
 * exhaustive. Object cases carry no data, and class cases carry one or two values.
 */
package com.cyvarix.taoliapp.practice

sealed class PracticeEvent {
    object Back : PracticeEvent()
    object Refresh : PracticeEvent()
    object Submit : PracticeEvent()
    class PageChanged(val page: Int) : PracticeEvent()
    class ScoreUpdated(val score: Int) : PracticeEvent()
    class TimeLeftChanged(val timeLeft: Int) : PracticeEvent()
    class QuestionIndexChanged(val index: Int) : PracticeEvent()
    class RankItemClicked(val isReply: Boolean, val position: Int) : PracticeEvent() {
        override fun toString(): String {
            return "RankItemClicked(isReply=$isReply, position=$position)"
        }
    }

    class ReplySubmitted(val isAuto: Boolean) : PracticeEvent() {
        override fun toString(): String {
            // hashCode is not overridden here, so it is identity-based, and two events with the
            // same isAuto print different strings.
            return "PracticeEvent\$ReplySubmitted@${hashCode()}(isAuto=$isAuto)"
        }
    }

    class AnswerStatusChanged(val isCorrect: Boolean, val isManual: Boolean) : PracticeEvent()

    class ParamsUpdated(val paramMap: Map<String, Any>) : PracticeEvent()
    class EnabledToggled(val isEnabled: Boolean) : PracticeEvent()
    object Finish : PracticeEvent()
    object Skip : PracticeEvent()
    object Close : PracticeEvent()
}
