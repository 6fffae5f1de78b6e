/*
 * Finds the subtitle covering a playback position, storing it and its index in caller-owned refs,
 * which are returned as they stand on a miss.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import kotlin.jvm.internal.Ref

suspend fun handleComputeSubtitle(
    position: Long?,
    subtitleList: List<Subtitle?>?,
    currentIndex: Ref.IntRef,
    currentSubtitle: Ref.ObjectRef<Subtitle?>
): Pair<Int?, Subtitle?> {
    // A null or non-positive position skips the search and returns the stored values.
    if (position == null || position <= 0) {
        return Pair(currentIndex.element, currentSubtitle.element)
    }
    subtitleList?.takeIf { it.isNotEmpty() }?.let { list ->
        list.find { it ->
            if (it == null) return@find false
            val startTime = it.startTimeLong ?: 0L
            val endTime = it.endTimeLong ?: 0L
            // Ends are inclusive: a subtitle from 1000 to 2000 matches positions 1000 and 2000.
            LongRange(startTime, endTime).contains(position)
        }?.also { subtitle ->
            currentIndex.element = list.indexOf(subtitle)
            currentSubtitle.element = list[currentIndex.element]
        }
    }
    return Pair(currentIndex.element, currentSubtitle.element)
}
