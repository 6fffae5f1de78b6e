/*
 * Declares the highlight constants, NONE among them; getEntries returns one cached Kotlin
 * EnumEntries list, built from values() at class initialisation, in declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡的强调动画
 */
public enum BalloonHighlightAnimation {
    NONE, HEARTBEAT, SHAKE, BREATH;

    @NotNull
    public static EnumEntries<BalloonHighlightAnimation> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BalloonHighlightAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
