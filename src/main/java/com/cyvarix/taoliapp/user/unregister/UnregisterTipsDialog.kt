/*
 * Shows the confirmation dialog for unregistering, with a note title and a two-part warning. The
 * confirm button counts down from 10 seconds and is enabled only when the countdown ends. Confirm
 * sends Submit to the activity-scoped UnregisterViewModel and closes the dialog. Cancel only
 * closes it.
 */
package com.cyvarix.taoliapp.user.unregister

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UnregisterTipDialogBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The tag "TipsRemind" is handed to the base dialog class.
 */
class UnregisterTipsDialog : ViewBindingDialogFragment<UnregisterTipDialogBinding>(
    tag = "TipsRemind",
) {
    override fun getBindingInflater(): (LayoutInflater) -> UnregisterTipDialogBinding =
        UnregisterTipDialogBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun bindingView() {
        with(binding) {
            tvTitle.text = R.string.wordbook_note.getStringResource()
            tvDesc.text = buildString {
                append(R.string.settings_unregister_tip1.getStringResource())
                appendLine()
                append(R.string.settings_unregister_tip2.getStringResource())
            }

            tvConfirm.setDebounceClickListener {
                // Submit goes to the shared view model; UnregisterActivity handles the Completed
                // effect that follows.
                unregisterViewModel.process(UnregisterEvent.Submit)
                // dismissAllowingStateLoss closes the dialog even if the host's state has already
                // been saved.
                dismissAllowingStateLoss()
            }

            btnCancel.setDebounceClickListener {
                dismissAllowingStateLoss()
            }

            // 倒计时结束后才允许确认
            viewLifecycleOwner.lifecycleScope.launch {
                var second = 10
                // Shows "10 s" down to "1 s", one per second, so confirm becomes usable after
                // about ten seconds.
                while (second > 0) {
                    binding.tvConfirm.text = "$second s"
                    second -= 1
                    delay(1000)
                }
                tvConfirm.text = R.string.confirm.getStringResource()
                // Nothing else in this class enables confirm, so until this point it keeps its
                // state from the layout.
                binding.tvConfirm.isEnabled = true
            }
        }
    }

    /**
     * Scoped to the host activity, so this is the same instance UnregisterActivity uses.
     */
    private val unregisterViewModel by activityViewModels<UnregisterViewModel>()
}
