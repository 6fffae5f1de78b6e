/*
 * Holds the texts, callbacks and checkbox flag for the note dialog. The constructor is private, so
 * instances come only through the nested Builder.
 */
package com.cyvarix.taoliapp.wordbook.study

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource

/**
 * 笔记对话框配置
 */
class NoteDialogConfig private constructor(builder: Builder) {
    /**
     * Every property is copied from the builder once, so changing the builder after build() does
     * not alter an existing config.
     */
    val title: CharSequence = builder.title
    val passNoteTitle: CharSequence = builder.passNoteTitle
    val cancelText: CharSequence = builder.cancelText
    val confirmText: CharSequence = builder.confirmText
    val neverRemindText: CharSequence = builder.neverRemindText
    val onConfirm: (() -> Unit)? = builder.onConfirm
    val onCheckChanged: ((Boolean) -> Unit)? = builder.onCheckChanged
    val showRemindCheckbox: Boolean = builder.showRemindCheckbox

    class Builder {
        /**
         * Defaults are resolved through getStringResource each time a Builder is created, so these
         * lookups run even when the caller then assigns its own text.
         */
        var title: CharSequence = R.string.wordbook_note.getStringResource()
        var passNoteTitle: CharSequence = R.string.wordbook_pass_note_title.getStringResource()
        var cancelText: CharSequence = R.string.cancel.getStringResource()
        var confirmText: CharSequence = R.string.confirm.getStringResource()
        var neverRemindText: CharSequence = R.string.wordbook_not_remind.getStringResource()
        /**
         * Both callbacks default to null, so consumers must treat them as optional.
         */
        var onConfirm: (() -> Unit)? = null
        var onCheckChanged: ((Boolean) -> Unit)? = null
        var showRemindCheckbox: Boolean = true

        fun build() = NoteDialogConfig(this)
    }
}
