/*
 * Actions on translated caption sentences: replacing the sentence at an index, moving to an index,
 * and voice, copy and collect taps.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

sealed class TranslateEvent {
    class UpdateSentence(val sentence: SentenceCapEntity, val index: Int) : TranslateEvent() {
        /**
         * Plain classes print no field values by default, so these overrides spell them out.
         */
        override fun toString(): String {
            return "UpdateSentence(sentence=$sentence, index=$index)"
        }
    }

    class UpdateIndex(val index: Int) : TranslateEvent() {
        override fun toString(): String {
            return "UpdateIndex(index=$index)"
        }
    }

    object VoiceClicked : TranslateEvent()
    object CopyClicked : TranslateEvent()
    object CollectClicked : TranslateEvent()
}
