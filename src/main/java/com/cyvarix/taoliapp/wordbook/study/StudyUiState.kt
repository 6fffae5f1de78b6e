/*
 * Lists the outcomes the study screen can render. Loaded and Failed carry a result code and
 * request id, and Idle is a singleton.
 */
package com.cyvarix.taoliapp.wordbook.study

sealed class StudyUiState {
    object Idle : StudyUiState()
    class Loaded(val code: Int, val requestId: String, val timestamp: Long) : StudyUiState()
    class Failed(val code: Int, val requestId: String) : StudyUiState()
    class Indexed(val index: Int) : StudyUiState()
    class Toggled(val enabled: Boolean) : StudyUiState()
}
