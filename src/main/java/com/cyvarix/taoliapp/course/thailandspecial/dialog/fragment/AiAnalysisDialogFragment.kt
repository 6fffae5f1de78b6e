/*
 * Confirmation dialog with a "do not remind" toggle, shown before AI analysis. Back presses and
 * outside touches cannot cancel it. Confirming saves the toggle to ExerciseReportCache, closes the
 * dialog and then runs the optional onOkClick.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment

import android.view.LayoutInflater
import com.cyvarix.taoliapp.course.thailandspecial.cache.ExerciseReportCache
import com.cyvarix.taoliapp.databinding.DialogAiAnalysisBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

class AiAnalysisDialogFragment(
    val onOkClick: (() -> Unit)? = null,
) : ViewBindingDialogFragment<DialogAiAnalysisBinding>(TAG) {

    companion object {
        const val TAG = "AiAnalysisDialogFragment"

    }

    init {
        isCancelable = false
    }

    var onItemClickListener: ((data: Any) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater) -> DialogAiAnalysisBinding =
        DialogAiAnalysisBinding::inflate

    override fun bindingView() {
        this.binding.llNotRemindCheck.setDebouncingClick(0L) {
            // The icon's selected flag is the only record of the choice and is read when the user
            // confirms.
            binding.ivNotRemindCheck.isSelected = !binding.ivNotRemindCheck.isSelected
        }
        this.binding.confirmPositive.setDebouncingClick {
            // The choice is saved before dismissing and before the callback, so onOkClick already
            // sees the stored preference.
            ExerciseReportCache.setUserAiAnalysisNotMorePrompts(binding.ivNotRemindCheck.isSelected)
            dismissAllowingStateLoss()
            this.onOkClick?.invoke()
        }
    }
}
