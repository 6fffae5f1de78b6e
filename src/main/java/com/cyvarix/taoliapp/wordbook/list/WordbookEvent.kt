/*
 * Sealed list events: a toggle holding a mutable checked flag, and a selected wordbook.
 */
package com.cyvarix.taoliapp.wordbook.list

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity

sealed class WordbookEvent {
    class Toggle(var checked: Boolean = false) : WordbookEvent() {

    }

    // 单词本选中回调
    class WordbookSelected(val wordbook: WordbookEntity) : WordbookEvent()
}
