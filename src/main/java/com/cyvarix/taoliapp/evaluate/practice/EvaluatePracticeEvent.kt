/*
 * Events the practice view model accepts; ResetEvent ends the splashing state.
 */
package com.cyvarix.taoliapp.evaluate.practice

sealed class EvaluatePracticeEvent {
    object ResetEvent : EvaluatePracticeEvent()
}
