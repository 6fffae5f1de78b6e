/*
 * Turns events into new ChannelMergeState values, advancing one pinyin character per expected
 * option and revealing letters one stem at a time. Stem letter entities are mutated in place, and
 * each update bumps stemLettersHandler so consecutive states stay unequal. Audio goes through the
 * shared AudioPlayerManager with one lazily created listener whose onStop clears every playing
 * mark. Lifecycle callbacks stop playback on inactive and detach the listener on clear.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.merge

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChannelMergeViewModel : MviViewModel<ChannelMergeState, ChannelMergeEffect, ChannelMergeEvent>() {

    private val logTag = this::class.java.simpleName

    // Whether playback may be stopped when the screen becomes inactive
    var playbackActive = true
    // 播放开关
    var stemPlaybackActive = false

    init {
        state = ChannelMergeState()
    }

    private val playerListener by lazy { PlayerListener() }

    /**
     * With justRelease the listener is detached and the flag cleared without stopping the player;
     * otherwise the player stops only while playbackActive is set.
     */
    private fun stopAudio(justRelease: Boolean = false) {
        LogHelper.logDebug("stopAudio: justRelease=$justRelease", logTag)
        if (justRelease) {
            AudioPlayerManager.removeCallback(playerListener)
            playbackActive = false
        } else {
            if (playbackActive) {
                AudioPlayerManager.stop()
            }
        }
    }

    override fun active(animation: Boolean?, focused: Boolean?) {
        super.active(animation, focused)
        playbackActive = true
    }

    /**
     * Stops before clearing the flag, since stopAudio(false) does nothing once playbackActive is
     * false.
     */
    override fun inactive(animation: Boolean?) {
        super.inactive(animation)
        stopAudio(false)
        playbackActive = false
    }

    override fun onCleared() {
        super.onCleared()
        stopAudio(true)
    }
    fun advanceStem(optionIndex: Int) {
        // Only the expected option advances; any other index is ignored.
        if (optionIndex != state.optionIndex) return
        // Checked before charIndex is bumped: with 3 pinyin chars (lastIndex 2) and charIndex 1,
        // remaining is 1, so this answer finishes the stem.
        val isNextStem = state.stemPinyinRemaining == 1
        val newStemIndex = if (isNextStem) state.stemIndex + 1 else state.stemIndex

        val sl = state.stemLetters.apply { last().let { it.charIndex += 1 } }
        // Plays the stem just finished, still at the old stemIndex, then reveals the next letter
        // if the episode has one.
        if (isNextStem) playStemAudio(state.stemIndex)
        if (isNextStem) state.letters.getOrNull(state.stemIndex + 1)?.let { sl.add(it) }

        state = 
            state.copy(
                stemIndex = newStemIndex,
                stemLetters = sl,
                stemLettersHandler = state.nextStemHandler,
                optionIndex = optionIndex + 1
            )
        
    }

    override fun process(event: ChannelMergeEvent) {
        super.process(event)
        when (event) {
            is ChannelMergeEvent.EpisodeLoaded -> {
                // Episodes without a word or letters are ignored; the first letter starts the
                // revealed list.
                val letter =
                    event.episode.word?.letters ?: return
                val stemLetters = mutableListOf(letter.first())
                state = 
                    state.copy(
                        episode = event.episode, letters = letter, stemLetters = stemLetters,
                        optionChars = event.episode.word?.pinyinChars ?: emptyList()
                    )
                
            }

            is ChannelMergeEvent.LetterAnswered -> {
                advanceStem(event.index)
            }

            is ChannelMergeEvent.StemPlayRequested -> {
                playStemAudio(event.stemIndex)
            }
        }
    }

    fun playStemAudio(stemIndex: Int) {

        // 播放开关
        if(stemPlaybackActive){
            // With the switch on nothing plays: the stem is only marked playing, and onStop clears
            // the mark after 2000 ms.
            viewModelScope.launch {
                updateStemAudioState(stemIndex)
                delay(2000)  // 延迟重置 -1
                playerListener.onStop()
            }
            return
        }

        val letter = state.stemLetters.getOrNull(stemIndex)
        val audioUrl = letter?.audioUrl
        if (audioUrl == null || audioUrl.isBlank()) {
            LogHelper.logDebug("playStemAudio: audioUrl is blank", logTag)
            return
        }
        AudioPlayerManager.playUriString(audioUrl, playerListener)
        updateStemAudioState(stemIndex)
    }

    /**
     * Marks only the given index as playing, so -1 clears every mark; the handler bump keeps the
     * copy unequal to the old state.
     */
    fun updateStemAudioState(stemIndex: Int) {
        val processedStemLetters = state.stemLetters.apply {
            for ((i, item) in this.withIndex()) {
                item.isAudioPlaying = i == stemIndex
            }
        }
        state = state.copy(stemLetters = processedStemLetters, stemLettersHandler = state.nextStemHandler)
    }

    inner class PlayerListener : AudioPlayerListener {
        override fun onStop() {
            updateStemAudioState(-1)
        }
    }
}
