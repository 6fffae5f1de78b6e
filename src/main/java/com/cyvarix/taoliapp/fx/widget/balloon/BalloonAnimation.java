package com.cyvarix.taoliapp.fx.widget.balloon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡弹出动画类型
 * {@link #NONE} 不执行任何动画
 * {@link #ELASTIC} 弹性展开动画
 * {@link #FADE} 渐变展开动画
 * {@link #CIRCULAR} 揭露动画
 * {@link #OVERSHOOT} 过冲展开动画
 */
public enum BalloonAnimation {
    NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT;

    /**
     * Entries follow declaration order, so reordering constants changes both ordinal() values and
     * this list.
     */
    @NotNull
    public static EnumEntries<BalloonAnimation> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BalloonAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
