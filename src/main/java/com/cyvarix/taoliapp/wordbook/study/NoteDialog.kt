/*
 * Gives a DSL entry point that configures and builds a NoteDialogConfig.
 */
package com.cyvarix.taoliapp.wordbook.study

/**
 * 创建笔记对话框配置的DSL
 */
inline fun createNoteDialog(block: NoteDialogConfig.Builder.() -> Unit): NoteDialogConfig {
    return NoteDialogConfig.Builder().apply(block).build()
}
