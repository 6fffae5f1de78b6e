/*
 * A bottom dialog that shows a title, a description and an action button, and reports a tap on
 * that button through onItemClickListener before closing itself. update only stores the three
 * strings, and bindingView copies them into the views. Values passed to update therefore appear
 * only if bindingView reads them afterwards. A close area dismisses the dialog without calling the
 * listener.
 */
package com.teldara.practise.dialog

import android.view.LayoutInflater
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.databinding.LayoutSubscribeDialogBinding

class SubscribeBottomDialogFragment : ViewBindingBottomDialogFragment<LayoutSubscribeDialogBinding>(
    TAG
) {

    companion object {
        const val TAG = "SubscribeBottomDialogFragment"

    }

    var onItemClickListener: ((Any) -> Unit)? = null

    private var title: String = ""
    private var content: String = ""
    private var buttonText: String = ""


    override fun getBindingInflater(): (LayoutInflater) -> LayoutSubscribeDialogBinding =
        LayoutSubscribeDialogBinding::inflate


    override fun bindingView() {

        // An empty string keeps the text already set by the layout, so callers can override only
        // some of the three texts.
        if (title.isNotEmpty())
            binding.buyCourseBottomTitleTv.text = title
        if (content.isNotEmpty())
            binding.buyCourseBottomDescTv.text = content
        if (buttonText.isNotEmpty())
            binding.buyItNowTv.text = buttonText
        binding.buyCourseBottomCloseFl.setDebouncedClick {
            dismissAllowingStateLoss()
        }
        binding.buyItNowTv.setDebouncedClick {
            // The listener always receives an empty string as its argument, so it learns only that
            // the button was tapped. The dialog then closes.
            onItemClickListener?.invoke("")
            dismissAllowingStateLoss()
        }
    }


    fun update(title: String, content: String, buttonText: String) {
        this.title = title
        this.content = content
        this.buttonText = buttonText
    }


}
