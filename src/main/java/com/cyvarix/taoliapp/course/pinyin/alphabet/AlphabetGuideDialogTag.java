package com.cyvarix.taoliapp.course.pinyin.alphabet;

import tn.k_2;

/**
 * Tag for the alphabet guide dialog.
 */
public final class AlphabetGuideDialogTag {
    /**
     * 对话框标签常量
     */
    @k_2
    public static final String TAG = "AlphabetGuideDialog";
}
