/*
 * Confirm/cancel dialog built from its constructor arguments. bindingView writes the title, the
 * optional title style and both button labels into DialogConfirmCancelBinding, and wires each
 * button. A click runs the matching listener if one is set, then dismisses the dialog, allowing
 * state loss so dismissal still goes through after state is saved.
 */
package com.cyvarix.taoliapp.fx.widget.dialog

import android.view.LayoutInflater
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.fx.widget.databinding.DialogConfirmCancelBinding
import app.widget.text.TextForm
import app.widget.text.applyTextForm

/**
 * 通用 Dialog
 * @property title 弹框标题
 * @property positiveText 确定文案
 * @property negativeText 取消文案
 * @property cancelListener 取消回调
 * @property confirmListener 确定回调
 * @property titleStyle 标题样式
 */
class CommonTitleDialog(
    val title: String = "",
    val negativeText: String = "",
    var cancelListener: (() -> Unit)? = null,
    val positiveText: String = "",
    var confirmListener: (() -> Unit)? = null,
    val titleStyle: TextForm? = null
) :
    ViewBindingDialogFragment<DialogConfirmCancelBinding>("CommonTitleTag") {

    override fun getBindingInflater(): (LayoutInflater) -> DialogConfirmCancelBinding = DialogConfirmCancelBinding::inflate

    override fun bindingView() {
        binding {
            // Empty default strings are still assigned, so the views show empty text rather than
            // any text set in the layout.
            tvTitle.text = title

            // With a null titleStyle the title keeps the layout's own appearance.
            titleStyle?.let { tvTitle.applyTextForm(it) }

            tvConfirm.text = positiveText
            btnCancel.text = negativeText

            tvConfirm.setOnDebouncedClick {
                confirmListener?.invoke()
                dismissAllowingStateLoss()
            }

            btnCancel.setOnDebouncedClick {
                cancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

}
