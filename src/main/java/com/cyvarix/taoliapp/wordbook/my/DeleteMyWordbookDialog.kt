/*
 * Builds the confirmation dialog for removing one of the user's wordbooks, titled with the book's
 * name. The positive button runs the caller's onDelete, and the negative button does nothing of
 * its own.
 */
package com.cyvarix.taoliapp.wordbook.my

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import app.widget.text.TextForm
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog

/** 删除我的词库对话框 */
fun createDeleteDialog(
    context: Context,
    entity: WordbookEntity?,
    onDelete: (() -> Unit)? = null,
): ConfirmDialog {
    // A null entity or a missing name gives an empty string, so the title is still formatted
    // instead of failing.
    val bookName = entity?.bookName.orEmpty()
    // The same formatted title goes in both as plain text and inside titleStyle, which also sets
    // grey colour, normal default typeface and 16f size.
    return ConfirmDialog(
        tag = "DeleteMyWordbook",
        title = getFormattedString(R.string.wordbook_dialog_remove_book_title, bookName),
        negativeText = R.string.cancel.getStringResource(),
        onNegativeClick = {

        },
        positiveText = R.string.wordbook_remove.getStringResource(),
        onPositiveClick = onDelete,
        titleStyle = TextForm
            .Builder(context = context)
            .text(getFormattedString(R.string.wordbook_dialog_remove_book_title, bookName))
            .textColor(Color.parseColor("#6C727F"))
            .typefaceStyle(Typeface.NORMAL)
            .typeface(Typeface.DEFAULT)
            .textSize(16f)
            .build()
    )
}
