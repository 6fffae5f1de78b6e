/*
 * One-off UI signals: loading toggle, count change, or dismiss.
 */
package com.cyvarix.taoliapp.user.rank

sealed class RankUiEvent {
    class LoadingFlag(var enabled: Boolean = false) : RankUiEvent()
    class CountUpdate(val count: Int) : RankUiEvent()
    object Dismiss : RankUiEvent()
}
