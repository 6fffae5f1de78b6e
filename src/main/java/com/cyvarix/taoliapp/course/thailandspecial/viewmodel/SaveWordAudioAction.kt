package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import audio.WordAudioStore

class SaveWordAudioAction(
    private val sentenceId: String,
    private val data: String,
) {

    /**
     * Stores the audio data under its sentence id.
     */
    suspend operator fun invoke() {
        WordAudioStore.save(sentenceId, data)
    }

}
