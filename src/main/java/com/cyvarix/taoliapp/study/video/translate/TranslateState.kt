/*
 * Immutable snapshot of the translation screen: a sentence, its segments and a cursor index into
 * them. Derived getters expose the segment at that cursor and its hanzi.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState

data class TranslateState(
    val sentence: SentenceCapEntity = SentenceCapEntity(),
    val segments: List<SegmentCapEntity> = ArrayList(),
    val index: Int = 0,
    val voicePlaying: Boolean = false,
    val translateFetchState: LceFetchState<SegmentCapEntity> = LceFetchState.Init
) {
    /**
     * 当前语段
     */
    val currentSegment: SegmentCapEntity?
        get() {
            // getOrNull returns null for an empty list, a negative index or an index past the end,
            // so currentHanzi then yields an empty string instead of throwing.
            return segments.getOrNull(index)
        }

    /**
     * 当前语段的汉字
     */
    val currentHanzi: String
        get() = currentSegment?.hanzi ?: ""

    override fun toString(): String {
        // Prints only the sentence's hanzi, not the whole sentence object.
        return "TranslateState(sentence=${sentence.hanzi}, index=$index, voicePlaying=$voicePlaying, translateFetchState=$translateFetchState, segments=$segments)"
    }
}
