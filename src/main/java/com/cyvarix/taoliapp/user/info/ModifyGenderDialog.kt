/*
 * Bottom dialog with three gender choices. Tapping one passes a code to callback (1 male, 2
 * female, 3 other) and then dismisses the dialog. Cancel only dismisses. If callback is not set
 * before a tap, the choice is dropped without notice.
 */
package com.cyvarix.taoliapp.user.info

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.UserModifyGenderDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class ModifyGenderDialog : ViewBindingBottomDialogFragment<UserModifyGenderDialogBinding>(
    "modify_gender"
) {
    var callback: ((gender: Int) -> Unit)? = null

    override fun bindingView() {
        binding.male.setDebouncingClick {
            callback?.invoke(1)
            dismiss()
        }
        binding.female.setDebouncingClick {
            callback?.invoke(2)
            dismiss()
        }
        binding.other.setDebouncingClick {
            callback?.invoke(3)
            dismiss()
        }
        binding.cancel.setDebouncingClick {
            dismiss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> UserModifyGenderDialogBinding =
        UserModifyGenderDialogBinding::inflate

}
