/*
 * Declares the two overlay animation constants; getEntries returns one Kotlin EnumEntries list,
 * built once from values(), in declaration order.
 */
package com.cyvarix.taoliapp.fx.widget.balloon.overlay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡背景遮罩层的动画
 */
public enum BalloonOverlayAnimation {
    NONE, FADE;

    @NotNull
    public static EnumEntries<BalloonOverlayAnimation> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BalloonOverlayAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
