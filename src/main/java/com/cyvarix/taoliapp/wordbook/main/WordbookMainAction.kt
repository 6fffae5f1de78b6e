/*
 * Defines the closed set of wordbook main screen actions. Singleton objects signal plain commands,
 * while OpenWordbook and SelectCardColor carry data.
 */
package com.cyvarix.taoliapp.wordbook.main

import com.cyvarix.taoliapp.feat.domain.entity.WordbookMainEntity

sealed class WordbookMainAction {

    internal object Dismiss : WordbookMainAction()

    object Back : WordbookMainAction()

    object Search : WordbookMainAction()

    /**
     * The wordbookMain field can be null, so a handler may only have the id and source tag to work
     * with.
     */
    class OpenWordbook(
        val from: String,
        val wordbookId: String,
        val wordbookMain: WordbookMainEntity?,
    ) : WordbookMainAction()

    internal object Close : WordbookMainAction()

    internal object Retry : WordbookMainAction()

    internal object Refresh : WordbookMainAction()

    object Reset : WordbookMainAction()

    class SelectCardColor(val cardColorIndex: Int) : WordbookMainAction()

    object Confirm : WordbookMainAction()

}
