/*
 * Defines two integer view types for alphabet rows: letter as 1, tone as 2.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet;

public final class AlphabetViewTypes {
    public static final int VIEW_TYPE_LETTER = 1;

    public static final int VIEW_TYPE_TONE = 2;
}
