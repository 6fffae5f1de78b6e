/*
 * Lists two scale modes and exposes them as a read-only Kotlin EnumEntries list built once from
 * values().
 */
package com.cyvarix.taoliapp.feat.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScaleType {
    FIT_CENTER,
    FILL;


    @NotNull
    public static EnumEntries<ScaleType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ScaleType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
