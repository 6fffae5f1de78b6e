/*
 * Declares two position rules; getEntries returns one cached Kotlin EnumEntries list, made from
 * values() when the class loads, in declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon.arrow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 确定气泡箭头位置的规则:与气泡对齐或与锚点对齐
 */
public enum ArrowPositionRules {
    ALIGN_BALLOON,
    ALIGN_ANCHOR;

    @NotNull
    public static EnumEntries<ArrowPositionRules> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ArrowPositionRules> ENTRIES = EnumEntriesKt.enumEntries(values());
}
