/*
 * Declares two rule constants; getEntries returns a Kotlin EnumEntries list built once from
 * values(). The constants are created before ENTRIES, so the list holds both rules.
 */
package com.cyvarix.taoliapp.fx.widget.balloon.arrow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 确定箭头朝向的规则:与锚点对齐({@code ALIGN_ANCHOR})或固定({@code ALIGN_FIXED})
 */
public enum ArrowOrientationRules {
    ALIGN_ANCHOR, ALIGN_FIXED;

    @NotNull
    public static EnumEntries<ArrowOrientationRules> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ArrowOrientationRules> ENTRIES = EnumEntriesKt.enumEntries(values());
}
