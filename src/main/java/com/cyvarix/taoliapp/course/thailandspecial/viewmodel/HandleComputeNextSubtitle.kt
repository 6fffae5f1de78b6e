/*
 * Finds the subtitle whose start-to-end range holds the play position and returns the index and
 * subtitle after it, or the caller's values when none matches.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import kotlin.ranges.LongRange

/**
 *@role 处理目标字幕
 */
fun handleComputeNextSubtitle(
    position: Long?,
    subtitleList: List<Subtitle?>?,
    targetPosition: Int,
    nextSubtitle: Subtitle?,
): Pair<Int?, Subtitle?> {
    val playPosition = position ?: 0L
    // Null, zero or negative positions and null or empty lists keep the caller's values.
    if (playPosition <= 0 || subtitleList.isNullOrEmpty()) {
        return Pair(targetPosition, nextSubtitle)
    }
    /**当前第几句字幕*/
    var current: Subtitle? = null
    run {
        subtitleList.forEach { subtitle ->
            subtitle ?: return@forEach
            // Both ends are inclusive and missing times read as 0, so the earliest listed match
            // wins.
            val playSpace = LongRange(subtitle.startTimeLong ?: 0L, subtitle.endTimeLong ?: 0L)
            if (playSpace.contains(playPosition)) {
                current = subtitle
                return@run
            }
        }
    }
    /**目标字幕*/
    val targetCurrent = current
    targetCurrent?.let { it ->
        val index = subtitleList.indexOf(current)
        /**下一句字幕*/
        val diff = index + 1
        // Clamped to the last index: with 3 subtitles and a match at index 2, diff 3 becomes 2, so
        // the last subtitle is returned again.
        val tempTargetPosition = (subtitleList.size - 1).coerceAtMost(diff)
        return Pair(tempTargetPosition, subtitleList[tempTargetPosition])
    }
    return Pair(targetPosition, nextSubtitle)
}
