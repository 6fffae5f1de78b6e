/*
 * Builds a confirm dialog with localized cancel and confirm labels, calling onNegative or
 * onPositive on the matching button, and returns the dialog.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getResString
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog

object DialogUtil {

    fun errorQuestionConfirmDialog(
        title: String,
        content: String,
        onNegative: () -> Unit,
        onPositive: () -> Unit
    ): ConfirmDialog =
        ConfirmDialog(
            title = title,
            description = content,
            negativeText = getResString(R.string.cancel),
            onNegativeClick = { onNegative() },
            positiveText = getResString(R.string.confirm),
            onPositiveClick = { onPositive() },
        )
}
