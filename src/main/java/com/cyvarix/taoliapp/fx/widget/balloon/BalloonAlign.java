/*
 * Declares four alignment constants; getEntries hands out one shared Kotlin EnumEntries list,
 * built from values() when the class initialises, in declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡相对锚点的对齐方向
 */
public enum BalloonAlign {
    START, END,

    TOP, BOTTOM
    ;

    @NotNull
    public static EnumEntries<BalloonAlign> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BalloonAlign> ENTRIES = EnumEntriesKt.enumEntries(values());
}
