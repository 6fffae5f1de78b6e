package com.cyvarix.taoliapp.practice

import app.audio.AudioPlayerListener

class PlaybackListener(private val model: PracticeViewModel) : AudioPlayerListener {
        /**
         * When audio stops, every playing or selected marker is cleared, so no stem or reply stays
         * highlighted after the sound.
         */
        override fun onStop() {
            model.practiceState.currentStem()?.let {
                if (it.isAudioPlaying) {
                    model.setStemPlaying(false)
                }
            }
            model.practiceState.currentReply()?.let {
                if (it.selected) {
                    model.selectReplyOption(-1)
                }
            }
            if (model.practiceState.isMatchStage() && model.practiceState.hasPlayingMatch()) {
                model.setMatchPlaying(-1)
            }
        }
    }
