/*
 * Finds the subtitle before the one covering a playback position, storing it in caller-owned refs
 * that are returned unchanged on a miss.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import kotlin.jvm.internal.Ref

suspend fun handleComputePreviousSubtitle(
    position: Long?,
    subtitleList: List<Subtitle?>?,
    previousIndex: Ref.IntRef,
    previousSubtitle: Ref.ObjectRef<Subtitle?>
): Pair<Int?, Subtitle?> {
    if (position == null || position <= 0) {
        return Pair(previousIndex.element, previousSubtitle.element)
    }
    // The first subtitle whose inclusive time range holds the position wins; missing times count
    // as 0.
    subtitleList?.takeIf { it.isNotEmpty() }?.let { list ->
        list.find { it ->
            if (it == null) return@find false
            val startTime = it.startTimeLong ?: 0L
            val endTime = it.endTimeLong ?: 0L
            LongRange(startTime, endTime).contains(position)
        }?.also { currentSubtitle ->
            previousIndex.element = (list.indexOf(currentSubtitle) - 1).coerceAtLeast(0)
            previousSubtitle.element = list[previousIndex.element]
        }
    }
    return Pair(previousIndex.element, previousSubtitle.element)
}
