/*
 * Suspends for the given milliseconds, then scrolls the fragment to the unit index.
 */
package com.cyvarix.taoliapp.course.oral.unit

import kotlinx.coroutines.delay

private suspend fun scrollUnitToTopLambda(
    delay: Long,
    it: OralUnitListFragment,
    index: Int
) {
    delay(delay)
    it.scrollToUnitIndex(index)
}
