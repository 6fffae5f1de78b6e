/*
 * Shows text in a full-height bottom dialog by splitting it on newlines into one inflated item per
 * line, with a spacing view under every line except the last; the submit button only dismisses.
 */
package com.teldara.practise.dialog

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.R
import com.teldara.practise.databinding.DialogAbbreviatedArticleViewOriginalTextBinding
import com.teldara.practise.databinding.ItemAbbreviatedArticleContentBinding

class PracticeAbbreviatedArticleViewOriginalTextDialog(private val originalText: String?) :
    ViewBindingBottomDialogFragment<DialogAbbreviatedArticleViewOriginalTextBinding>(
        "PracticeAbbreviatedArticleViewOriginalTextDialog"
    ) {

    override fun getBindingInflater(): (LayoutInflater) -> DialogAbbreviatedArticleViewOriginalTextBinding =
        DialogAbbreviatedArticleViewOriginalTextBinding::inflate

    override fun bindingView() {
        setViewDisplay()
        setViewListener()
    }

    override fun provideWindowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun setViewDisplay() {
        // Null gives an empty list and an early return, leaving the container untouched; an empty
        // string still splits into one item with empty text.
        val list = originalText?.split("\n").orEmpty()
        if (list.isEmpty()) return
        // Cleared first so only the split lines show, even if binding runs again.
        binding.flTextContainer.removeAllViews()
        list.forEachIndexed { index, text ->
            val itemBinding = ItemAbbreviatedArticleContentBinding.bind(
                LayoutInflater.from(binding.flTextContainer.context).inflate(
                    R.layout.item_abbreviated_article_content, null
                )
            )
            // Example: three lines show spacing at indexes 0 and 1 but not 2.
            itemBinding.vSpacing.isVisible = index != (list.size - 1)
            itemBinding.tvDesc.text = text
            binding.flTextContainer.addView(itemBinding.root)
        }
    }


    private fun setViewListener() {
        binding.btnSubmit.setDebouncingClick {
            dismissAllowingStateLoss()
        }
    }


}
