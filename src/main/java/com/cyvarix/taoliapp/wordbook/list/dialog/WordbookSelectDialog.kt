/*
 * Bottom sheet that shows one wordbook's cover, name, description, word count, learner count and
 * three learner avatars, and runs onConfirm when its select button is tapped. The book and the
 * callback come in through the constructor. onViewCreated wires the button, then fills the views
 * once through bindWordbook. onDismiss drops the callback, so the dialog stops holding the
 * caller's lambda.
 */
package com.cyvarix.taoliapp.wordbook.list.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookSelectDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

import image.ImageLoader

class WordbookSelectDialog(
    val wordbook: WordbookEntity? = null,
    var onConfirm: (() -> Unit)? = null,
) : ViewBindingBottomDialogFragment<WordbookSelectDialogBinding>(
    tag = "WordbookSelectDialog"
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its book and callback with the old screen, so it
        // closes instead of showing an empty card whose button opens nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> WordbookSelectDialogBinding {
        return WordbookSelectDialogBinding::inflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing it on close releases the caller's lambda and whatever that lambda captures.
        onConfirm = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.select.setDebouncingClicks {
            // onConfirm runs before the dismiss because onDismiss sets it to null.
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }

        bindWordbook(wordbook)
    }

    fun bindWordbook(wordbook: WordbookEntity?) {
        // A null book returns early and leaves every view as inflated from the layout.
        wordbook ?: return

        ImageLoader.with(requireContext())
            .load(wordbook.picUrl)
            .placeholder(R.drawable.wordbook_ic_book_cover)
            .into(binding.cover)
        binding.name.text = wordbook.bookName
        binding.desc.text = wordbook.bookDesc
        binding.count.text = getFormattedString(R.string.wordbook_count_words, wordbook.wordCount)
        binding.completed.text =
            getFormattedString(R.string.count_on_studying, wordbook.learningPeople)
        // Slot i takes avatarUrls[i]; with two URLs, avatar1 and avatar2 load them and avatar3
        // loads an empty string, as every slot does when the list is null, with the default avatar
        // as placeholder.
        listOf(binding.avatar1, binding.avatar2, binding.avatar3)
            .forEachIndexed { index, item ->
                ImageLoader.with(requireContext())
                    .load(wordbook.avatarUrls?.getOrNull(index) ?: "")
                    .placeholder(UxResources.defaultAvatarDrawable)
                    .into(item)
            }
    }

    /**
     * Left empty; the views are filled by bindWordbook, called from onViewCreated.
     */
    override fun bindingView() {

    }
}
