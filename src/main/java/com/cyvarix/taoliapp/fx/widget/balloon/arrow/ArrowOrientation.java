/*
 * Declares four arrow directions; getEntries returns a shared Kotlin EnumEntries list created once
 * from values(), so its order matches the declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon.arrow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡箭头朝向
 */
public enum ArrowOrientation {
    BOTTOM, TOP, START, END;

    @NotNull
    public static EnumEntries<ArrowOrientation> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ArrowOrientation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
