/*
 * Bottom sheet that prompts the user to buy a course. Its title, description and button text can
 * be changed through update, which only stores them in fields. bindingView copies those fields
 * into the views, so update must be called before the view is bound. The buy button notifies
 * onItemClickListener and then dismisses, while the close area only dismisses.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.LayoutPurchaseCourseBottomBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class BuyCourseBottomDialogFragment : ViewBindingBottomDialogFragment<LayoutPurchaseCourseBottomBinding>(TAG) {

    companion object {
        const val TAG = "BuyCourseBottomDialogFragment"
    }

    var onItemClickListener: ((data: Any) -> Unit)? = null

    /**
     * An empty string means the text from the layout is kept.
     */
    private var title = ""
    private var content = ""
    private var buttonText = ""

    override fun getBindingInflater(): (LayoutInflater) -> LayoutPurchaseCourseBottomBinding =
        LayoutPurchaseCourseBottomBinding::inflate

    override fun bindingView() {
        // Each text is applied separately, so update("", "Desc", "") replaces only the
        // description.
        if (title.isNotEmpty()){
            binding.buyCourseBottomTitleTv.text = title
        }

        if (content.isNotEmpty()){
            binding.buyCourseBottomDescTv.text = content
        }

        if (buttonText.isNotEmpty()){
            binding.buyItNowTv.text = buttonText
        }

        binding.buyCourseBottomCloseFl.setDebouncingClick {
            dismissAllowingStateLoss()
        }

        binding.buyItNowTv.setDebouncingClick {
            // The data passed is always an empty string, and the listener runs before the sheet is
            // dismissed.
            onItemClickListener?.invoke("")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Changes no views, so calling it after the views are bound has no visible effect.
     */
    fun update(title: String, content: String, buttonText: String) {
        this.title = title
        this.content = content
        this.buttonText = buttonText
    }

}
