/*
 * Bottom dialog that collects a promotion code and passes the typed text to a callback on confirm.
 */
package com.cyvarix.taoliapp.user.vip.promotion

import android.view.LayoutInflater

import com.cyvarix.taoliapp.databinding.VipPromotionCodeDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

/**
 * onConfirm is a var, so it can be assigned after construction; while it is null, tapping confirm
 * does nothing.
 */
class PromotionCodeDialog @JvmOverloads constructor(
    var onConfirm: ((text: String) -> Unit)? = null,
) : ViewBindingBottomDialogFragment<VipPromotionCodeDialogBinding>("PromotionCodeDialog") {
    override fun getBindingInflater(): (LayoutInflater) -> VipPromotionCodeDialogBinding =
        VipPromotionCodeDialogBinding::inflate

    override fun bindingView() {
        binding.confirm.setDebouncedClickListener {
            // The raw text is passed on untrimmed, so it may be empty.
            onConfirm?.invoke(binding.input.text.toString())
        }
    }
}
