package com.cyvarix.taoliapp.course.pager

import kotlinx.coroutines.delay

// Waits for the given time, then scrolls the unit at the given position to the top.
internal suspend fun scrollUnitToTop(delayMillis: Long, fragment: CoursePagerOralFragment, position: Int) {
    // Being a suspending delay, cancelling the calling coroutine here skips the scroll entirely.
    delay(delayMillis)
    fragment.scrollToUnit(position)
}
