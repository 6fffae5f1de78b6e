/*
 * Builds a ConfirmDialog with the given tag and title, localized cancel and confirm labels, and
 * optional cancel and confirm callbacks that default to null.
 */
package com.teldara.practise.util

import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.teldara.practise.R

/**
 * @description 跳转社交媒体前的确认弹窗
 */
fun JumpToSocialMediaConfirmDialog(
    tag: String,
    title: String,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
): ConfirmDialog {
    return ConfirmDialog(
        tag,
        title,
        negativeText = R.string.tip_action_cancel.getStringResource(),
        onNegativeClick = onCancel,
        positiveText = R.string.tip_action_confirm.getStringResource(),
        onPositiveClick = onConfirm
    )
}
