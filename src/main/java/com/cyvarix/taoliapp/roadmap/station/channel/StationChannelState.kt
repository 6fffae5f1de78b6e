/*
 * Immutable snapshot of a study session: the episode list with a position index, study progress,
 * and timing fields. Derived members read the current episode, the end of the list, and durations
 * measured against the wall clock. Active time is the banked preActiveDuration plus any running
 * span since activeStartTimestamp.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity

data class StationChannelState(
    val gradeId: Long = 0L,
    val chapterId: Long = 0L,
    val index: Int = -1,
    val studyCount: Int = 0,
    val episodes: List<RxChannelEpisodeEntity> = emptyList(),
    val studyState: Int = 0,
    val isStudyAgain: Boolean = false,
    val stepPair: Pair<Int, Int> = 1 to 1,
    val vmStartTimestamp: Long = 0L,
    val preActiveDuration: Long = 0L,
    val activeStartTimestamp: Long = 0L,
    val isBackConfirmShowing: Boolean = false,
    val currentMergeStep: Int = 0,
    val types: List<String> = emptyList(),
    val mergeType: Int = 0,
    val stationsHandler: Int = 0
) {
    val stepFirst: Int get() = stepPair.first
    val nextStationsHandler: Int get() = stationsHandler + 1
    val stepSecond: Int get() = stepPair.second
    /**
     * Recomputed against the current time on every read; the default start of zero yields the full
     * epoch milliseconds.
     */
    val elapsedSinceVmStart: Long get() = System.currentTimeMillis() - vmStartTimestamp
    
    val isStudyFinished: Boolean
        get() = studyState == 3
        
    val isLastEpisode: Boolean
        get() = episodes.lastIndex == index
        
    fun getActiveDuration(): Long {
        // Zero means no span is running, so only banked time counts; e.g. 5000 banked and started
        // 1000 ms ago gives 6000.
        return if (activeStartTimestamp == 0L) {
            preActiveDuration
        } else {
            preActiveDuration + (System.currentTimeMillis() - activeStartTimestamp)
        }
    }
    
    fun getCurrentEpisode(): RxChannelEpisodeEntity? {
        // Gives null for the default index -1 or any index past the list.
        return episodes.getOrNull(index)
    }
}
