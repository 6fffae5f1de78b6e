/*
 * Bottom dialog for editing the nickname, with a window 130 dp high. Clear empties the field.
 * Submit hands the raw text to listener and dismisses. setInputTextDelayed fills in a starting
 * value after the dialog is shown.
 */
package com.cyvarix.taoliapp.user.info

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.DialogModifyNicknameBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.postToMainThreadDelayed
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class ModifyNicknameDialog : ViewBindingBottomDialogFragment<DialogModifyNicknameBinding>(
    "modify_nickname",
) {
    var listener: ((text: String?) -> Unit)? = null

    override fun bindingView() {
        binding.clearInput.setDebouncingClick {
            binding.input.setText("")
        }
        binding.submit.setDebouncingClick {
            // The text can be null or empty and is not trimmed or checked here; listener must
            // validate it.
            listener?.invoke(binding.input.text?.toString())
            dismiss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogModifyNicknameBinding =
        DialogModifyNicknameBinding::inflate

    override fun provideWindowHeight(): Int {
        return dpToPx(130)
    }

    /**
     * Waits 200 ms on the main thread before setting the text. Any exception from the binding or
     * setText is swallowed, so if the view is already gone the call simply does nothing.
     */
    fun setInputTextDelayed(text: String) {
        postToMainThreadDelayed(200) {
            try {
                binding.input.setText(text)
            } catch (e: Exception) {
            }
        }
    }
}
