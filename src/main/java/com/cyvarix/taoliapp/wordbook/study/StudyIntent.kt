/*
 * Lists the user actions a study screen can send, as a sealed hierarchy so that a when over it can
 * be exhaustive. Actions without parameters are singleton objects.
 */
package com.cyvarix.taoliapp.wordbook.study

import com.yuyakaido.android.cardstackview.Direction

sealed class StudyIntent {
    class SeekTo(val position: Int) : StudyIntent()
    class Swipe(val direction: Direction, val wordStudyAction: WordStudyAction, val wordId: String) : StudyIntent()
    class Answer(val choice: Int) : StudyIntent()
    class Play(val wordId: String) : StudyIntent()
    class Skip(val wordIndex: Int) : StudyIntent()
    class Jump(val index: Int) : StudyIntent()
    /**
     * delayMillis defaults to 0, so a Delay built without it carries no wait.
     */
    class Delay(val index: Int, val delayMillis: Long = 0L, val wordId: String) : StudyIntent()
    class Mark(val index: Int, val wordId: String) : StudyIntent()
    class SelectWordbook(val wordbookId: String, val position: Int) : StudyIntent()

    object Exit : StudyIntent()
    object Dismiss : StudyIntent()

    class SetAutoPlay(val enabled: Boolean) : StudyIntent()
    class SetMuted(val muted: Boolean) : StudyIntent()

    object Retry : StudyIntent()
}
