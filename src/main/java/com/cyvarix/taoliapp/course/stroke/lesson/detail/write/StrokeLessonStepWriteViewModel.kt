/*
 * Runs the stroke-writing step. process() receives StrokeLessonStepState events, keeps the
 * lesson's word strokes, and loads stroke data for the selected character into an immutable
 * StrokeLessonStepWriteState. Selecting an index fetches stroke JSON from the wordbook remote
 * source on viewModelScope, caches it per word in strokeCache, and publishes it as a
 * HanziMattEntity. Later events move the numeric state field between stages; RetryState also plays
 * a sound and emits WordCompleted. ErrorState advances to the next character until none remain,
 * then emits AllStepsDone.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.write

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import kotlinx.coroutines.launch

class StrokeLessonStepWriteViewModel : MviViewModel<StrokeLessonStepWriteState, StrokeLessonStepWriteEffect, StrokeLessonStepState>() {

    /**
     * Stroke JSON keyed by word, so reselecting a character skips the network. Entries are added
     * after a successful fetch and removed when a fetch fails.
     */
    private val strokeCache = ArrayMap<String, String>()

    init {
        state = StrokeLessonStepWriteState()
    }

    /**
     * Stores index as selectedIndex at once, then loads stroke data asynchronously. Returns true
     * only when index has no entry in strokes. It returns false when a load was launched, even if
     * the launch then skips a blank strokeUri; with 3 strokes, index 3 returns true.
     */
    fun selectedHanzi(index: Int): Boolean {
        state = state.copy(
                selectedIndex = index
            )

        val wordStroke = state.strokes.getOrNull(index)
        if (wordStroke == null) {
            return true
        }
        viewModelScope.launch {
            // With a blank strokeUri nothing is fetched, and hanziMatt stays as it was from the
            // previous selection.
            if (wordStroke.strokeUri.isBlank()) return@launch
            val strokeUri = wordStroke.strokeUri
            val word = wordStroke.word
            val cachedJson = strokeCache[word]
            // A non-blank cached JSON is used directly, setting state to 4 without a network call.
            if (cachedJson != null && !cachedJson.isBlank()) {
                val hanziMatt = HanziMattEntity(word, strokeCache[word].orEmpty())
                state = state.copy(
                        hanziMatt = hanziMatt,
                        state = 4,
                        isEmptyData = false,
                    )
                return@launch
            }
            // 获取笔顺数据
            try {
                val repository = AppContainer.instance.wordbookRemoteDataSource()
                // The fetched result is serialised again with Gson, cached under word and paired
                // with the word in a HanziMattEntity.
                val wordbookStrokeJson = repository.fetchHanzi(strokeUri)
                val json = GsonUtils.toJson(wordbookStrokeJson)
                strokeCache[word] = json
                val hanziMatt = HanziMattEntity(word, json.orEmpty())
                // Another character may have been picked while the fetch ran. A stale result is
                // kept out of state but has already been cached for later.
                if (state.selectedIndex != index) return@launch
                state = state.copy(
                        hanziMatt = hanziMatt,
                        state = 4,
                        isEmptyData = false,
                    )
            } catch (e: Exception) {
                // On a fetch failure for the still-selected index the state gets an empty HanziMattEntity
                // and isEmptyData, and the cache entry is dropped so the next selection retries.
                if (state.selectedIndex == index) state = state.copy(
                        state = 0,
                        isEmptyData = true,
                        hanziMatt = HanziMattEntity("", "",),
                    )
                strokeCache.remove(word)
            }
        }
        return false
    }

    /**
     * Marks the step visible after the base class handles activation; inactive() does the reverse
     * with isVisible false.
     */
    override fun active(firstFlag: Boolean?, secondFlag: Boolean?) {
        super.active(firstFlag, secondFlag)
        state = state.copy(
                isVisible = true,
            )
    }

    /**
     * Base handling runs first, then each event type maps to a state change, a selection or an
     * effect.
     */
    override fun process(event: StrokeLessonStepState) {
        super.process(event)
        when (event) {
            is StrokeLessonStepState.LessonLoadedState -> {
                val strokes = event.lesson.wordStrokes
                // A lesson with null or empty wordStrokes emits NoStrokesFound and leaves the
                // previous strokes in place.
                if (strokes.isNullOrEmpty()) {
                    effect = StrokeLessonStepWriteEffect.NoStrokesFound
                    return
                }
                state = state.copy(
                        strokes = strokes,
                    )
            }

            is StrokeLessonStepState.SelectedState -> {
                selectedHanzi(event.index)
            }

            is StrokeLessonStepState.ToggleState -> {
                state = state.copy(
                        isReady = event.flag,
                    )
            }

            is StrokeLessonStepState.StartState -> {
                // The Start, Finish, Empty and Retry branches change state only when hanziMatt is
                // not empty: Start sets 4, Finish and Empty set 2, Retry sets 5.
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(
                            state = 4,
                        )
                }
            }

            is StrokeLessonStepState.FinishState -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(
                            state = 2,
                        )
                }
            }

            is StrokeLessonStepState.EmptyState -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(
                            state = 2,
                        )
                }
            }

            is StrokeLessonStepState.RetryState -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(
                            state = 5,
                        )
                    // The sound starts with no completion callback, so WordCompleted is emitted
                    // right away rather than after playback ends.
                    playAudioEffect()

                    effect = StrokeLessonStepWriteEffect.WordCompleted
                }
            }

            StrokeLessonStepState.ErrorState -> {
                // Moves to the next character; with 3 strokes and selectedIndex 2, newIndex 3 is
                // out of range, so AllStepsDone is emitted instead.
                val newIndex = state.selectedIndex + 1
                if (newIndex < state.strokes.size) {
                    selectedHanzi(newIndex)
                } else {
                    effect = StrokeLessonStepWriteEffect.AllStepsDone
                }
            }
        }
    }

    override fun inactive(flag: Boolean?) {
        super.inactive(flag)
        state = state.copy(
                isVisible = false,
            )
    }

    /**
     * Plays the raw finish sound through AudioPlayerManager. If onFinished is given, it runs from
     * the listener's onStop.
     */
    fun playAudioEffect(onFinished: (() -> Unit)? = null) {

        val audioManager = AudioPlayerManager
        audioManager.playRawResource(R.raw.audio_wordbook_hanzi_finish, object : AudioPlayerListener {
            override fun onStop() {
                onFinished?.invoke()
            }
        })
    }
}
