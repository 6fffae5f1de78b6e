/*
 * A dialog with one line of text and one button. update must run before the views are bound,
 * because bindingView copies the stored strings into the views only once. A button click calls
 * onItemClickListener and then dismisses. onDismissListener runs from onDestroyView, so it fires
 * on every teardown, including the one after the button click. Both listeners receive an empty
 * string.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.DialogSimpleTextBtnBinding
import com.cyvarix.taoliapp.fx.common.util.adapter.setOnThrottleClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

class IxroTorSimpleTextFragment : ViewBindingDialogFragment<DialogSimpleTextBtnBinding>(
    "IxroTorSimpleText"
) {

    companion object {
        const val TAG = "IxroTorSimpleTextFragment"
    }

    private var content = ""
    private var buttonText = ""

    var onItemClickListener: ((Any) -> Unit)? = null
    var onDismissListener: ((Any) -> Unit)? = null

    override fun bindingView() {

        binding.ixroTorSimpleTextTv.text = content
        binding.ixroTorSimpleTextBtn.text = buttonText
        binding.ixroTorSimpleTextBtn.setOnThrottleClickListener {
            onItemClickListener?.invoke("")
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogSimpleTextBtnBinding {
        return DialogSimpleTextBtnBinding::inflate
    }

    /**
     * The dismiss callback is invoked before super tears the view down.
     */
    override fun onDestroyView() {
        onDismissListener?.invoke("")
        super.onDestroyView()
    }

    fun update(content: String, buttonText: String) {
        this.content = content
        this.buttonText = buttonText
    }
}
