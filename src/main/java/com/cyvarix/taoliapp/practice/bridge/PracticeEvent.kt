/*
 * Inputs to PracticeBridgeViewModel.process. The object events carry no data and only switch
 * flags. The class events carry a position, a size or a boolean, which the view model copies into
 * state.
 */
package com.cyvarix.taoliapp.practice.bridge

sealed class PracticeEvent {
    object Refresh : PracticeEvent()
    object ShowLoading : PracticeEvent()
    object ExitPage : PracticeEvent()
    object ShowDialog : PracticeEvent()
    object ShowError : PracticeEvent()
    class CountdownUpdated(val started: Boolean) : PracticeEvent() {

        /**
         * Shows the started flag under the label isStart, with the hash code, so log lines tell
         * instances apart.
         */
        override fun toString(): String =
            "CountdownUpdated\$CountdownUpdated@${hashCode()}(isStart=$started)"

        companion object {
            /**
             * Shorthand for CountdownUpdated(true) and CountdownUpdated(false).
             */
            fun startEvent(): CountdownUpdated = CountdownUpdated(true)
            fun stopEvent(): CountdownUpdated = CountdownUpdated(false)
        }
    }
    class ProgressUpdated(val position: Int, val completed: Boolean) : PracticeEvent()
    class PositionChanged(val index: Int, val size: Int) : PracticeEvent()
    class LoadingChanged(val loading: Boolean) : PracticeEvent()
    object HideLoading: PracticeEvent()
}
