/*
 * Maps a playback position onto a list of timed subtitles and publishes the matching entry, or the
 * one before or after it, as an (index, subtitle) pair. Each public compute call launches a
 * coroutine in viewModelScope and hands the search to a private handler that runs on
 * Dispatchers.IO. The result is then written to that call's own LiveData on the main thread. All
 * three handlers use the same rule: the first non-null subtitle whose inclusive start-to-end range
 * holds the position. No state is kept between calls, so the caller passes the position and the
 * list every time.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async.Logger2
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListenFullTextViewModel : BaseViewModel() {

    companion object {
        /**
         * Prefix for the error messages the handlers send to Logger2.
         */
        const val TAG = "ListenFullTextViewModel"
    }

    /**
     * Provides the current subtitle based on playback position
     * Returns a pair of (index, subtitle) for the current playback position
     */
    val subtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()

    /**
     * Provides the previous subtitle based on playback position
     * Returns a pair of (index, subtitle) for the previous item
     */
    val previousSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()

    /**
     * Provides the next subtitle based on playback position
     * Returns a pair of (index, subtitle) for the next item
     */
    val nextSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()

    /**
     * Finds a subtitle based on position and subtitle list.
     * A position in the gap between two subtitles resolves to the neighbouring subtitle.
     * @param position Playback position
     * @param subtitleList List of subtitles to search through
     * @return The matching subtitle or null if not found
     */
    private fun findSubtitle(position: Long?, subtitleList: List<Subtitle?>?): Subtitle? {
        // Stays null when the list is null or empty, or the position is null. It also stays null
        // when the position lies before the first or after the last subtitle: with ranges
        // 500..1000 and 2000..3000, positions 100 and 3500 both return null.
        var currentSubtitle: Subtitle? = null

        if (!subtitleList.isNullOrEmpty() && position != null) {
            for (index in subtitleList.indices) {
                // Null entries are skipped, and a missing time counts as 0, so an entry with start
                // 500 and no end gives the empty range 500..0, which matches nothing directly.
                val subtitle = subtitleList[index] ?: continue
                val startTime = subtitle.startTimeLong ?: 0L
                val endTime = subtitle.endTimeLong ?: 0L

                // LongRange includes both ends, so a position equal to the start or end time
                // matches.
                if (LongRange(startTime, endTime).contains(position)) {
                    currentSubtitle = subtitle
                }

                if (currentSubtitle == null) {
                    if (position < startTime) {
                        // getOrNull returns null both before the list's start and for a null
                        // entry, and either case moves on to the next index.
                        val previousSubtitle = subtitleList.getOrNull(index - 1)
                        if (previousSubtitle == null) {
                            continue
                        }
                        if (LongRange(
                                previousSubtitle.endTimeLong ?: 0,
                                startTime
                            ).contains(position)
                        ) {
                            currentSubtitle = previousSubtitle
                        }
                    } else if (position > endTime) {
                        // With ranges 0..1000 and 2000..3000, position 1500 fails the direct test
                        // at index 0 and comes here because 1500 > 1000. The range 1000..2000 then
                        // holds it, so the gap resolves to the following subtitle.
                        val nextSubtitle = subtitleList.getOrNull(index + 1)
                        if (nextSubtitle == null) {
                            continue
                        }
                        if (LongRange(
                                endTime, nextSubtitle.startTimeLong ?: 0
                            ).contains(position)
                        ) {
                            currentSubtitle = nextSubtitle
                        }
                    }
                }

                // Stops at the first hit so later entries cannot replace it.
                if (currentSubtitle != null) {
                    break
                }
            }
        }

        return currentSubtitle
    }

    /**
     * Handles computing the next subtitle based on playback position
     */
    private suspend fun handleComputeNextSubtitle(
        position: Long?,
        subtitleList: List<Subtitle?>?
    ): Pair<Int, Subtitle?> {

        // (-1, null) is the no-match result, and the catch block returns whatever these hold when
        // the failure happened.
        var index = -1
        var subtitle: Subtitle? = null

        return try {
            // The search runs off the main thread, and the pair is handed back to the caller's
            // coroutine.
            withContext(Dispatchers.IO) {
                // A position of 0 or less gives no match, even when a subtitle starts at 0.
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val currentSubtitle =
                        subtitleList.find {
                            it != null && LongRange(
                                it.startTimeLong ?: 0, it.endTimeLong ?: 0
                            ).contains(position)
                        }
                    if (currentSubtitle != null) {
                        // indexOf compares by equality, so when two entries are equal the first
                        // one's index is used.
                        val currentIndex = subtitleList.indexOf(currentSubtitle)
                        // Clamped to the last index: in a list of 5 with the match at index 4, the
                        // next index is 4 again, so the last subtitle is its own next. The entry
                        // at the chosen index may itself be null.
                        val nextIndex =
                            min(subtitleList.size - 1, currentIndex + 1)
                        index = nextIndex
                        subtitle = subtitleList[nextIndex]
                    }
                }

                return@withContext Pair(index, subtitle)
            }
        } catch (e: Exception) {
            // Logs and returns instead of rethrowing, so the LiveData still receives a pair.
            Logger2.error("$TAG Error handling compute next subtitle:", e)
            Pair(index, subtitle)
        }
    }

    /**
     * Handles computing the previous subtitle based on playback position
     */
    private suspend fun handleComputePreviousSubtitle(
        position: Long?,
        subtitleList: List<Subtitle?>?
    ): Pair<Int, Subtitle?> {

        var index = -1
        var subtitle: Subtitle? = null

        return try {
            withContext(Dispatchers.IO) {
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val currentSubtitle =
                        subtitleList.find {
                            it != null && LongRange(
                                it.startTimeLong ?: 0,
                                it.endTimeLong ?: 0
                            ).contains(position)
                        }
                    if (currentSubtitle != null) {
                        val currentIndex = subtitleList.indexOf(currentSubtitle)
                        // Clamped at 0: when the match is at index 0, the previous pair is (0,
                        // first subtitle), the match itself.
                        val previousIndex =
                            max(0, currentIndex - 1)
                        index = previousIndex
                        subtitle = subtitleList[previousIndex]
                    }
                }

                return@withContext Pair(index, subtitle)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG Error handling compute previous subtitle:", e)
            Pair(index, subtitle)
        }
    }

    /**
     * Handles computing the current subtitle based on playback position
     */
    private suspend fun handleComputeSubtitle(
        position: Long?,
        subtitleList: List<Subtitle?>?
    ): Pair<Int, Subtitle?> {

        var index = -1
        var subtitle: Subtitle? = null

        return try {
            withContext(Dispatchers.IO) {
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val currentSubtitle =
                        subtitleList.find {
                            it != null && LongRange(
                                it.startTimeLong ?: 0, it.endTimeLong ?: 0
                            ).contains(position)
                        }
                    if (currentSubtitle != null) {
                        // A position in a gap between subtitles leaves (-1, null) here, unlike
                        // findSubtitle, which picks the following subtitle.
                        index = subtitleList.indexOf(currentSubtitle)
                        subtitle = subtitleList[index]
                    }
                }

                return@withContext Pair(index, subtitle)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG Error handling compute current subtitle:", e)
            Pair(index, subtitle)
        }
    }

    /**
     * Computes the next subtitle based on current position
     */
    fun computeNextSubtitle(position: Long?, subtitleList: List<Subtitle?>?) {
        // viewModelScope runs on the main thread, so value can be set directly, and the coroutine
        // is cancelled when the ViewModel is cleared. A newer call does not cancel an older one,
        // so overlapping calls post their results in the order they finish.
        viewModelScope.launch {
            val subtitlePair = handleComputeNextSubtitle(position, subtitleList)
            nextSubtitlePairLiveData.value = subtitlePair
        }
    }

    /**
     * Computes the previous subtitle based on current position
     */
    fun computePreviousSubtitle(position: Long?, subtitleList: List<Subtitle?>?) {
        // Same flow as computeNextSubtitle, feeding previousSubtitlePairLiveData.
        viewModelScope.launch {
            val subtitlePair = handleComputePreviousSubtitle(position, subtitleList)
            previousSubtitlePairLiveData.value = subtitlePair
        }
    }

    /**
     * Computes the current subtitle based on playback position
     */
    fun computeSubtitle(position: Long?, subtitleList: List<Subtitle?>?) {
        // Same flow as computeNextSubtitle, feeding subtitlePairLiveData; observers receive (-1,
        // null) when nothing matches.
        viewModelScope.launch {
            val subtitlePair = handleComputeSubtitle(position, subtitleList)
            subtitlePairLiveData.value = subtitlePair
        }
    }
}
