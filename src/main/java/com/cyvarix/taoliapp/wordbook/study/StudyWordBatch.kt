/*
 * Describes one batch of study words for a wordbook together with paging and playback settings.
 * Every field has a default, so a bare instance can be built without arguments.
 */
package com.cyvarix.taoliapp.wordbook.study

import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import app.prefs.StudyPrefs
import java.util.UUID

/**
 * requestId defaults to a random UUID with its dashes removed (32 hex characters), and version
 * reads StudyPrefs.voiceTypeAtStudyWord; both are evaluated on each construction. copy() keeps the
 * existing values unless they are overridden.
 */
data class StudyWordBatch(
    val wordbookId: String = "",
    val position: Int = -1,
    val words: List<StudyWordItem> = emptyList(),
    val pages: Int = 0,
    val reviewCount: Int = -1,
    val completed: Boolean? = true,
    val autoPlay: Boolean = true,
    val showHint: Boolean = false,
    val offset: Int = 0,
    val limit: Int = 0,
    val requestId: String = UUID.randomUUID().toString().replace("-", ""),
    val timestamp: Long = 0L,
    val version: Int = StudyPrefs.voiceTypeAtStudyWord,
) {

    // One-based counterpart of pages
    val pageNumber: Int get() = pages + 1

    // 0 for the first position, 1 for any other
    val positionType: Int get() = if (position == 0) 0 else 1

    /**
     * Prints only requestId, wordbookId and the word list, followed by a trailing space; the other
     * fields are left out.
     */
    override fun toString(): String {
        return buildString {
            append("requestId= $requestId")
            append(" wordbookId= $wordbookId")
            append(" items= ${words}")
            append(' ')
        }.toString()
    }
}
