/*
 * One-shot screen actions the view model emits: open a wordbook by entity or by id, or signal a
 * studying book.
 */
package com.cyvarix.taoliapp.wordbook.my

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity

sealed class MyWordbookEffect {
    class OpenWordbookEffect(val wordbook: WordbookEntity) : MyWordbookEffect()

    class OpenWordbookIdEffect(val wordbookId: String) : MyWordbookEffect()

    object StudyingEffect : MyWordbookEffect()
}
