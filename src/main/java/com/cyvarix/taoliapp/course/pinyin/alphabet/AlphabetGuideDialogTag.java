/*
 * Holds a single string constant that names the alphabet guide dialog, for reuse.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet;

import org.jetbrains.annotations.NotNull;

public final class AlphabetGuideDialogTag {
    /**
     * 对话框标签常量
     */
    @NotNull
    public static final String TAG = "AlphabetGuideDialog";
}
