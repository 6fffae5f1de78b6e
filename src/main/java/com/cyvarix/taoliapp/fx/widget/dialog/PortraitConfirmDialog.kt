/*
 * Shows a vertical confirm dialog with an optional icon, a title, an optional description and two
 * buttons, all filled in by bindingView from the constructor values. Each button first runs its
 * own action, if there is one, and then dismisses the dialog. onDismiss then calls the dismiss
 * callback and clears both button actions.
 */
package com.cyvarix.taoliapp.fx.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.widget.text.TextForm
import app.widget.text.applyTextForm
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.fx.widget.databinding.DialogConfirmPortraitBinding

/**
 * 竖版确定对话框
 *
 * @param iconResId 图标资源id
 * @param title 标题
 * @param description 描述信息
 * @param positiveText 确定文字
 * @param onPositiveClick 确定流程
 * @param negativeText 否定文字
 * @param onNegativeClick 否定流程
 * @param onDismissCallback 消失回调
 */
class PortraitConfirmDialog @JvmOverloads constructor(
    tag: String = "",
    private val iconResId: Int? = null,
    private val title: String = "",
    private val description: String? = null,
    private val negativeVisible: Boolean = true,
    private val negativeText: String = "",
    private val negativeTextColor: Int = UxResources.textColorTitle,
    private var onNegativeClick: (() -> Unit)? = null,
    private val positiveText: String = "",
    private var onPositiveClick: (() -> Unit)? = null,
    private var onDismissCallback: (() -> Unit)? = null,
    private val titleStyle: TextForm? = null,
) : ViewBindingDialogFragment<DialogConfirmPortraitBinding>(tag) {

    /**
     * With this false, back presses and outside touches do not close the dialog, so it ends only
     * through a button or a dismiss call.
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

    override fun getBindingInflater(): (LayoutInflater) -> DialogConfirmPortraitBinding = DialogConfirmPortraitBinding::inflate

    override fun bindingView() {
        // The icon view is shown only when an id was given; a null id leaves it hidden and skips
        // setImageResource.
        binding.confirmImg.isVisible = iconResId != null
        iconResId?.also {
            binding.confirmImg.setImageResource(it)
        }
        binding.confirmTitle.text = title
        binding.confirmDesc.text = description
        // A blank description such as "  " hides the view, though its text was still set on the
        // line above.
        binding.confirmDesc.isVisible = description != null && !description.isNullOrBlank()

        if (null != titleStyle) {
            binding.confirmTitle.applyTextForm(titleStyle)
        }

        // When negativeVisible is false the negative button is hidden, but its text, color and
        // listener are still set.
        binding.confirmNegative.isVisible = negativeVisible
        binding.confirmNegative.text = negativeText
        binding.confirmNegative.setTextColor(negativeTextColor)
        binding.confirmNegative.setOnClickListener {
            onNegativeClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.confirmPositive.text = positiveText
        binding.confirmPositive.setOnClickListener {
            onPositiveClick?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs on every dismiss, including right after a button's action has run.
        onDismissCallback?.invoke()
        // Clearing the actions after the callback drops references to them once the dialog is
        // gone; onDismissCallback itself is kept.
        onNegativeClick = null
        onPositiveClick = null
    }
}
