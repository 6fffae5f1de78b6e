package com.cyvarix.taoliapp.user.vip.question

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.cyvarix.taoliapp.databinding.VipCancelPayReasonDialogBinding
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

/**
 * Asks a user who leaves the member page without paying why: one of five reasons (the first two
 * with a note, the fourth with one of three options). Submit hands the reason (1-5), the note or
 * the option's text, and the option (1-3, or null) to [onSubmit]; leaving without an answer calls
 * [onDismissed].
 */
class VipCancelPayReasonDialog(
    private val onDismissed: () -> Unit,
    private val onSubmit: (Int, String?, Int?) -> Unit,
) : ViewBindingDialogFragment<VipCancelPayReasonDialogBinding>("VipCancelPayReasonDialog") {

    private var reason = 0
    private var option: Int? = null
    private var submitted = false

    override fun getBindingInflater(): (LayoutInflater) -> VipCancelPayReasonDialogBinding =
        VipCancelPayReasonDialogBinding::inflate

    override fun bindingView() {
        val reasons: List<Pair<TextView, ImageView>> = with(binding) {
            listOf(q1Opt to q1Ind, q2Opt to q2Ind, q3Opt to q3Ind, q4Opt to q4Ind, q5Opt to q5Ind)
        }
        reasons.forEachIndexed { index, (text, ind) ->
            text.setOnClickListener {
                reason = index + 1
                reasons.forEach { (_, other) -> other.isSelected = other === ind }
                binding.qSubmit.isEnabled = true
            }
        }
        val options = with(binding) { listOf(q4Opt1, q4Opt2, q4Opt3) }
        options.forEachIndexed { index, view ->
            view.setOnClickListener {
                option = index + 1
                options.forEach { it.isSelected = it === view }
            }
        }
        binding.qSubmit.isEnabled = false
        binding.qSubmit.setOnClickListener {
            val message = when (reason) {
                1 -> binding.q1Input.text.toString()
                2 -> binding.q2Input.text.toString()
                4 -> option?.let { options[it - 1].text.toString() }
                else -> reasons[reason - 1].first.text.toString()
            }
            submitted = true
            onSubmit(reason, message, if (reason == 4) option else null)
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!submitted) onDismissed()
    }
}
