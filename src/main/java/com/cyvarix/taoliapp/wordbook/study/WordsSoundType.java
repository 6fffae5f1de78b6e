/*
 * Names two sound types, TOP_WORDS_SOUND and EXAMPLE_WORDS_SOUND, and exposes them as an
 * EnumEntries list built once from values().
 */
package com.cyvarix.taoliapp.wordbook.study;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WordsSoundType {
    TOP_WORDS_SOUND,
    EXAMPLE_WORDS_SOUND;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WordsSoundType> getEntries() {
        return ENTRIES;
    }
}
