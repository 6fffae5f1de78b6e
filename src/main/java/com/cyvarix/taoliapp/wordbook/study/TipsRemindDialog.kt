/*
 * Shows a tips dialog whose texts come from a NoteDialogConfig. bindingView fills the views, sets
 * the checkbox from initiallyChecked and wires debounced clicks. Each button runs its callback, if
 * one is set, then dismisses allowing state loss, so a click after the host has saved its state
 * still closes the dialog.
 */
package com.cyvarix.taoliapp.wordbook.study

import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.databinding.DialogTipsConfirmBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

/**
 * tips 弹框
 */
class TipsRemindDialog(val initiallyChecked: Boolean, private val tipsRemindForm: NoteDialogConfig) :
    ViewBindingDialogFragment<DialogTipsConfirmBinding>("TipsRemind") {
    override fun getBindingInflater(): (LayoutInflater) -> DialogTipsConfirmBinding = DialogTipsConfirmBinding::inflate

    override fun bindingView() {
        binding.tvTitle.setText(tipsRemindForm.title)
        binding.tvDesc.setText(tipsRemindForm.passNoteTitle)
        binding.tvNoRemind.setText(tipsRemindForm.neverRemindText)
        binding.tvConfirm.setText(tipsRemindForm.confirmText)
        binding.btnCancel.setText(tipsRemindForm.cancelText)
        binding.ivCheck.isSelected = initiallyChecked
        // With the checkbox hidden, the title and its label are hidden too, leaving the
        // description and the buttons.
        if (!tipsRemindForm.showRemindCheckbox) hideOptionalViews()

        binding.tvConfirm.setDebouncedClickListener {
            // Reports the checkbox state at click time, after any toggles.
            tipsRemindForm.onCheckChanged?.invoke(binding.ivCheck.isSelected)
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setDebouncedClickListener {
            tipsRemindForm.onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        binding.ivCheck.setDebouncedClickListener {
            // Flips only the view's selected flag, and nothing is reported until confirm.
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }
    }

    fun hideOptionalViews() {
        binding.run {
            tvTitle.visibility = View.GONE
            ivCheck.visibility = View.GONE
            tvNoRemind.visibility = View.GONE
        }
    }
}
