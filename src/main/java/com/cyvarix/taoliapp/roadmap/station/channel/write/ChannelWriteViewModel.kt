/*
 * Turns handwriting-screen events into state updates and one-off effects for a list of characters.
 * An episode supplies the stroke list, and a selection then loads that character's stroke data
 * from the per-word cache or the hanzi repository. Playback events change the numeric state only
 * once a character is loaded, and finishing also plays a bundled sound.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.write

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.launch
import container.AppContainer

class ChannelWriteViewModel : MviViewModel<ChannelWriteState, ChannelWriteEffect, ChannelWriteEvent>() {

    // word -> serialized stroke data
    private val hanziCache = ArrayMap<String, String>()

    init {
        state = ChannelWriteState()
    }

    /**
     * The base handling runs first. Every branch then writes state or effect at once, except
     * selection, whose loading finishes later in a coroutine.
     */
    override fun process(event: ChannelWriteEvent) {
        super.process(event)

        when (event) {
            is ChannelWriteEvent.SelectWord -> {
                selectedHanzi(event.index)
            }

            is ChannelWriteEvent.EpisodeLoaded -> {
                // Only the stroke list is stored and nothing is selected, so SelectWord must
                // follow to load a character. A null word or an empty list keeps the previous
                // strokes and emits NoStrokesEffect.
                val strokes = event.episode.word?.wordStrokes
                if (strokes.isNullOrEmpty()) {
                    effect = ChannelWriteEffect.NoStrokesEffect
                } else {
                    state = state.copy(strokes = strokes)
                }
            }

            is ChannelWriteEvent.ReadyChanged -> {
                state = state.copy(isReady = event.ready)
            }

            is ChannelWriteEvent.ResetEvent -> {
                // Reset, replay, retry and finish are ignored while hanziMatt reports empty.
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 4)
                }
            }

            is ChannelWriteEvent.ReplayEvent -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 2)
                }
            }

            is ChannelWriteEvent.RetryEvent -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 2)
                }
            }

            is ChannelWriteEvent.PlayFinished -> {
                if (!state.hanziMatt.isEmpty()) {
                    state = state.copy(state = 5)

                    playAudioEffect()

                    effect = ChannelWriteEffect.FinishEffect
                }
            }

            is ChannelWriteEvent.VisibilityChanged -> {
                state = state.copy(isVisible = event.visible)
            }

            ChannelWriteEvent.NextWord -> {
                // Moves forward without wrapping: with 3 strokes and selectIndex 2, the candidate
                // 3 is not below 3, so nothing happens.
                val selectIndex = state.selectIndex + 1
                if (selectIndex < state.strokes.size) {
                    selectedHanzi(selectIndex)
                }
            }
        }
    }

    /**
     * Records the index first, even when it is out of range. It returns true with no load if there
     * is no entry at that index, and otherwise starts a load and returns false.
     */
    private fun selectedHanzi(index: Int): Boolean {
        state = state.copy(selectIndex = index)
        val strokeEntity = state.strokes.getOrNull(index) ?: return true
        // The fetch runs in viewModelScope and stops when the ViewModel is cleared; a slower
        // earlier fetch that finishes after a later selection is dropped.
        viewModelScope.launch {
            // A blank strokeUri leaves hanziMatt and state unchanged.
            if (strokeEntity.strokeUri.isBlank()) {
                return@launch
            }
            val strokeUri = strokeEntity.strokeUri
            val word = strokeEntity.word
            // The cache is keyed by the character, not the URI, so entries with the same word
            // share one cached JSON string.
            val strokeContent = hanziCache[word]
            if (strokeContent.isNullOrBlank()) {
                try {
                    val strokes =
                        GsonUtils.toJson(AppContainer.hanziRepository().fetchHanzi(strokeUri))
                    // The cache is filled before the selection check, so a result that arrives
                    // after a later selection is still reused next time.
                    hanziCache[word] = strokes
                    if (state.selectIndex != index) return@launch
                    state = 
                        state.copy(
                            state = 4,
                            hanziMatt = HanziMattEntity(word, strokes ?: ""), isEmptyData = false
                        )
                    
                } catch (e: Exception) {
                    if (state.selectIndex != index) return@launch
                    state = 
                        state.copy(
                            state = 0,
                            hanziMatt = HanziMattEntity("", ""), isEmptyData = true
                        )
                    
                    // Removes any cached value for the word so the next selection fetches again.
                    hanziCache.remove(word)
                }
            } else {
                state = 
                    state.copy(
                        state = 4,
                        hanziMatt = HanziMattEntity(word, hanziCache[word] ?: ""), isEmptyData = false
                    )
                
            }
        }
        return false
    }

    /**
     * onStop runs when the player reports that the sound has stopped; PlayFinished passes none.
     */
    private fun playAudioEffect(onStop: (() -> Unit)? = null) {
        AudioPlayerManager.playRawResource(R.raw.audio_wordbook_hanzi_finish, object : AudioPlayerListener {
            override fun onStop() {
                onStop?.invoke()
            }
        })
    }
}
