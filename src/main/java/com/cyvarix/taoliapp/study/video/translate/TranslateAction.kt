/*
 * Events for the video translation flow: two carry an index, one of them also a sentence, and
 * three are singletons with no data. Because the class is sealed, a when over it needs no else
 * branch.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

sealed class TranslateAction {
    class UpdateSentence(val sentence: SentenceCapEntity, val index: Int) : TranslateAction() {
        override fun toString(): String {
            return "UpdateSentence(sentence=$sentence, index=$index)"
        }
    }

    class UpdateIndex(val index: Int) : TranslateAction() {
        override fun toString(): String {
            return "UpdateIndex(index=$index)"
        }
    }

    object Finished : TranslateAction()
    object Reset : TranslateAction()
    object Dismissed : TranslateAction()
}
