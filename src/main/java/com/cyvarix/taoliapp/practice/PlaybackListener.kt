package com.cyvarix.taoliapp.practice

import app.audio.AudioPlayerListener

class PlaybackListener(private val model: PracticeViewModel) : AudioPlayerListener {
        /**
         * When audio stops, every playing or selected marker is cleared, so no stem, reply or
         * match stays highlighted after the sound.
         */
        override fun onStop() {
            model.practiceState.currentStem?.let {
                if (it.isPlayingAudio) {
                    model.setStemPlaying(false)
                }
            }
            model.practiceState.currentReply?.let {
                if (it.isSelected) {
                    model.selectReplyOption(-1)
                }
            }
            if (model.practiceState.isMatchType) {
                model.selectMatchIndex(-1)
            }
            if (model.practiceState.isResultMatch) {
                model.selectResultMatch(-1)
            }
        }
    }
