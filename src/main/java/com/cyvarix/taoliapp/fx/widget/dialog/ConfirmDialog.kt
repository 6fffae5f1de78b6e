package com.cyvarix.taoliapp.fx.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import app.widget.text.TextForm
import app.widget.text.applyTextForm
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.fx.widget.databinding.DialogConfirmBinding

/**
 * 确认对话框
 *
 * @param title 确定信息
 * @param description 描述信息
 * @param positiveText 确定按钮文字
 * @param onPositiveClick 确定按钮点击
 * @param negativeText 否定按钮文字
 * @param onNegativeClick 否定按钮点击
 * @param spannedDescription 富文本描述
 *
 */
class ConfirmDialog @JvmOverloads constructor(
    tag: String = "",
    private val title: String = "",
    private val description: String? = null,
    private val negativeText: String = "",
    private var onNegativeClick: (() -> Unit)? = null,
    private val positiveText: String = "",
    private var onPositiveClick: (() -> Unit)? = null,
    private val titleStyle: TextForm? = null,
    private val spannedDescription: Spanned? = null,
) : ViewBindingDialogFragment<DialogConfirmBinding>(tag) {

    /**
     * Back press and touches outside do not dismiss; the dialog closes only through its two
     * buttons or by code.
     */
    init {
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its texts and actions with the old screen, so it
        // closes instead of showing buttons that would do nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogConfirmBinding = DialogConfirmBinding::inflate

    override fun bindingView() {
        binding.confirmTitle.text = title
        if (null != titleStyle) {
            binding.confirmTitle.applyTextForm(titleStyle)
        }
        binding.confirmDesc.text = description
        binding.confirmDesc.isVisible = (description != null && !description.isNullOrBlank()) || spannedDescription != null
        // A spanned description replaces the plain one set above, and a spanned text alone also
        // shows the description view.
        spannedDescription?.let { desc ->
            binding.confirmDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.confirmDesc.setText(desc, TextView.BufferType.SPANNABLE)
            binding.confirmDesc.highlightColor = Color.TRANSPARENT
        }

        binding.confirmNegative.text = negativeText
        binding.confirmNegative.setOnClickListener {
            onNegativeClick?.invoke()
            // Dismissing with state loss allowed keeps a click from failing after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }

        binding.confirmPositive.text = positiveText
        binding.confirmPositive.setOnClickListener {
            onPositiveClick?.invoke()
            dismissAllowingStateLoss()
        }

    }

    /**
     * Clearing the callbacks after dismissal drops references to the caller, and a late click on
     * the same instance then runs nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNegativeClick = null
        onPositiveClick = null
    }
}
