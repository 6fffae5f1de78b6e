/*
 * Passes a sentence id and its data string to WordAudioCache for saving when invoked.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import cache.WordAudioCache

class SaveWordAudioAction(
    private val sentenceId: String,
    private val data: String,
) {

    suspend operator fun invoke() {
        WordAudioCache.save(sentenceId, data)
    }

}
