/*
 * Outcomes of an entrance: dismissed, finished, or selected at an index.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

sealed class EntranceEntry {
    object Dismissed : EntranceEntry()
    class Selected(val index: Int) : EntranceEntry()
    object Finished : EntranceEntry()
}
