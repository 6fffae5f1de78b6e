/*
 * Binds the three row kinds of my word books for a multi-type adapter. Each provider claims one
 * item type: 1 for a group header, 2 for the book being studied and 3 for a waiting book. The
 * adapter must give each item the matching type. All three read the same MyWordbookItem; the book
 * rows use its wordbook and the header uses its title.
 */
package com.cyvarix.taoliapp.wordbook.my

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator

/** A group header of my word books (item type 1): its title. */
class WordbookSectionProvider : BaseItemProvider<MyWordbookItem>() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.wordbook_my_item_header

    override fun convert(helper: BaseViewHolder, item: MyWordbookItem) {
        helper.setText(R.id.tv_header, item.title)
    }
}

/** A book being studied (item type 2): cover, name, studied of all words and the word list link. */
class StudyingWordbookProvider : BaseItemProvider<MyWordbookItem>() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.wordbook_my_item_wordbook_studying

    override fun convert(helper: BaseViewHolder, item: MyWordbookItem) {
        // A book row without a wordbook skips binding.
        val book = item.wordbook ?: return
        helper.setText(R.id.tv_book_name, book.bookName)
        helper.setText(R.id.tv_study_progress, "${book.studiedWordCount}/${book.wordCount}")
        helper.getView<LinearProgressIndicator>(R.id.lpi_progress).apply {
            // A book with zero words would give the bar a max of 0; coercing to 1 keeps the max
            // valid, so a 0/0 book shows an empty bar.
            max = book.wordCount.coerceAtLeast(1)
            progress = book.studiedWordCount
        }
        helper.getView<TextView>(R.id.tv_word_list).setText(R.string.wordbook_words_list)
        // Glide loads the cover through the provider's context, so the request is tied to that
        // context.
        Glide.with(context).load(book.picUrl).into(helper.getView<ShapeableImageView>(R.id.iv_book))
    }
}

/** A book not being studied (item type 3): cover, name, its word count, "go study" and delete. */
class WordbookItemProvider : BaseItemProvider<MyWordbookItem>() {
    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.wordbook_my_item_wordbook_waiting

    override fun convert(helper: BaseViewHolder, item: MyWordbookItem) {
        val book = item.wordbook ?: return
        helper.setText(R.id.tv_book_name, book.bookName)
        // Waiting books show only their word count, formatted by the string resource, instead of
        // studied over total.
        helper.setText(R.id.tv_study_progress, getFormattedString(R.string.wordbook_count_words, book.wordCount))
        helper.getView<TextView>(R.id.tv_go_study).setText(R.string.wordbook_study_new_words)
        Glide.with(context).load(book.picUrl).into(helper.getView<ShapeableImageView>(R.id.iv_book))
    }
}
