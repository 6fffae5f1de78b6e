/*
 * Non-cancelable dialog offering a promotion with a second-by-second countdown. Each of the three
 * buttons reports the choice through callback, true only for the use button, and then dismisses. A
 * coroutine tied to the view lifecycle decrements remainSeconds once per second, redraws the
 * hours, minutes and seconds fields, and dismisses when the count reaches zero. In that timeout
 * path the callback is not invoked.
 */
package com.cyvarix.taoliapp.user.vip.intro

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroPromoteDialogBinding
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.loadFragmentImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipIntroPromoteDialog(
    private var remainSeconds: Long,
    private val callback: (Boolean) -> Unit
) : ViewBindingDialogFragment<VipIntroPromoteDialogBinding>("VipIntroPromoteDialog") {

    init {
        // Back presses and outside taps cannot close it, so only a button or the countdown ends
        // it.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> VipIntroPromoteDialogBinding {
        return VipIntroPromoteDialogBinding::inflate
    }

    override fun bindingView() {
        loadFragmentImage(R.drawable.ic_close_circle, binding.promoteClose)
        binding.promoteClose.setOnSafeClickListener {
            callback.invoke(false)
            dismissAllowingStateLoss()
        }
        loadFragmentImage(R.drawable.vip_intro_member_promote_img_icon, binding.promoteIcon)
        loadFragmentImage(R.drawable.vip_intro_member_promote_bg_desc, binding.promoteDescBg)
        loadFragmentImage(R.drawable.vip_intro_member_promote_bg_bottom, binding.promoteBottomBg)
        loadFragmentImage(R.drawable.vip_intro_member_promote_bg_action, binding.promoteUseBg)
        binding.promoteUse.setOnSafeClickListener {
            callback.invoke(true)
            dismissAllowingStateLoss()
        }
        binding.promoteGiveUp.setOnSafeClickListener {
            callback.invoke(false)
            dismissAllowingStateLoss()
        }

        // 倒计时逻辑
        viewLifecycleOwner.lifecycleScope.launch {
            // Time that has already run out closes the dialog at once. Otherwise the countdown
            // text is first updated only after the first one-second delay.
            if (remainSeconds <= 0L) {
                dismissAllowingStateLoss()
                return@launch
            }

            while (true) {
                delay(1000)
                remainSeconds -= 1
                updateCountdownText(remainSeconds)
                if (remainSeconds <= 0L) {
                    dismissAllowingStateLoss()
                    return@launch
                }
            }
        }
    }

    private fun updateCountdownText(seconds: Long) {
        // Example: 3725 seconds gives h 1, m 2 and s 5, shown as 01, 02 and 05. Hours are not
        // wrapped at 24.
        val h = (seconds / 3600).coerceAtLeast(0L)
        val m = ((seconds - h * 3600) / 60).coerceAtLeast(0L)
        val s = (seconds - h * 3600 - m * 60).coerceAtLeast(0L)
        binding.promoteH.text = formatTwoDigits(h)
        binding.promoteM.text = formatTwoDigits(m)
        binding.promoteS.text = formatTwoDigits(s)
    }

    private fun formatTwoDigits(value: Long): String {
        // Pads single digits with a leading zero. Values of 100 or more come out longer than two
        // characters.
        return if (value < 10) {
            "0$value"
        } else {
            value.toString()
        }
    }
}
