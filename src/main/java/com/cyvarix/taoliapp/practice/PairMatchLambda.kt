/*
 * Moves a match pager entry from fromIndex to toIndex in the practice view model. When animated,
 * it applies an unsettled layout, waits, then settles it. It then applies the final pagers and
 * selects an index.
 */
package com.cyvarix.taoliapp.practice

import kotlinx.coroutines.delay

internal class PairMatchLambda(
    private val useIndex: Boolean,
    private val index: Int,
    private val animated: Boolean,
    private val model: PracticeViewModel,
    private val fromIndex: Int,
    private val toIndex: Int,
    private val tuple: PracticeMatchTuple,
) {

    suspend operator fun invoke() {
        // When useIndex is false, -1 is passed as insertIndex and index is ignored.
        val insertIndex = if (useIndex) index else -1
        val pagers = if (animated) {
            // show the intermediate state first, then settle it after a short delay
            val tmpPagers = model.reshuffleMatchPagers(fromIndex = fromIndex, toIndex = toIndex, insertIndex = insertIndex)
            model.applyMatchPagersOf(tmpPagers, tuple, true)
            delay(200L)
            // The settled pass reuses tmpPagers, so the layout shown during the delay is the one
            // that gets settled.
            model.reshuffleMatchPagers(pagers = tmpPagers, settled = true)
        } else {
            model.reshuffleMatchPagers(fromIndex = fromIndex, toIndex = toIndex, insertIndex = insertIndex)
        }
        model.applyMatchPagersOf(pagers, tuple, false)
        // From 2 to 5, this selects 5 when animated and 2 otherwise.
        model.selectMatchIndexOfEvent(if (animated) toIndex else fromIndex)
    }

}
