/*
 * Lists the two photo translation modes, each carrying a fixed int code: 0 for photo translation
 * and 1 for touch picking.
 */
package com.cyvarix.taoliapp.translation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TakePhotoMode {
    PHOTO_TRANSLATION(0),
    TOUCH_PICKING(1);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private TakePhotoMode(int value) {
        this.value = value;
    }

    /**
     * Returns the code given to the constructor rather than the ordinal, so reordering the
     * constants keeps each code unchanged.
     */
    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<TakePhotoMode> getEntries() {
        return ENTRIES;
    }
}
