/*
 * Defines the sealed set of states and events for the alphabet screen. The objects are
 * payload-free signals such as empty, retry or dismiss, and the classes carry the value that
 * changed: an enabled flag, the selected pinyin, an index, a progress value or a lesson.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity

sealed class AlphabetState {

    object EmptyState : AlphabetState()
    object IdleState : AlphabetState()
    object RetryState : AlphabetState()
    object RefreshState : AlphabetState()
    object DismissState : AlphabetState()

    class EnabledState(val enabled: Boolean) : AlphabetState()

    class PinyinSelected(val pinyin: PinyinEntity) : AlphabetState()
    class IndexChanged(val index: Int) : AlphabetState()
    class ProgressChanged(val progress: Int) : AlphabetState()
    class LessonSelected(val lesson: PinyinLessonEntity) : AlphabetState()
}
