/*
 * Builds a ConfirmDialog with a title and description, passing the tag, button texts and click
 * callbacks straight through; the button texts default to the cancel and confirm string resources,
 * and both callbacks default to null.
 */
package com.teldara.practise.ext

import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.teldara.practise.R
import com.cyvarix.taoliapp.fx.common.util.getResString

fun CommonTitleConfirmDialog(
    tag: String,
    title: String,
    desc: String,
    negativeText: String = getResString(R.string.tip_action_cancel),
    negativeClick: (() -> Unit)? = null,
    positiveText: String = getResString(R.string.tip_action_confirm),
    positiveClick: (() -> Unit)? = null,
) = ConfirmDialog(
    tag = tag,
    title = title,
    description = desc,
    negativeText = negativeText,
    onNegativeClick = negativeClick,
    positiveText = positiveText,
    onPositiveClick = positiveClick
)
