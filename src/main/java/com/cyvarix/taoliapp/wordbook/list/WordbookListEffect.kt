/*
 * One-shot signal telling the activity to open the chosen wordbook.
 */
package com.cyvarix.taoliapp.wordbook.list

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity

sealed class WordbookListEffect {

  class OpenWordbook(val wordbook: WordbookEntity): WordbookListEffect()

}
