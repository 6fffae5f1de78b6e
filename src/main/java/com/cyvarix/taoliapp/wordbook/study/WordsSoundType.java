package com.cyvarix.taoliapp.wordbook.study;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

import nullness.NotNull;

/**
 * Only the enum constant identifies the sound, since it carries no fields.
 */
public enum WordsSoundType {
    TOP_WORDS_SOUND,
    EXAMPLE_WORDS_SOUND;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries<WordsSoundType> getEntries() {
        return $ENTRIES;
    }
}
