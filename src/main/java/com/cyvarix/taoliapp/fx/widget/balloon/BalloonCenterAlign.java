/*
 * Declares four centring constants and returns them through getEntries as a single Kotlin
 * EnumEntries list, created once from values() in declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡居中对齐的方向
 */
public enum BalloonCenterAlign {
    START, END,
    TOP, BOTTOM;

    @NotNull
    public static EnumEntries<BalloonCenterAlign> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BalloonCenterAlign> ENTRIES = EnumEntriesKt.enumEntries(values());
}
