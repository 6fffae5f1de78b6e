/*
 * Two study modes for Chinese characters, each carrying an int value equal to its ordinal.
 */
package com.cyvarix.taoliapp.course.stroke.intro.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 汉字学习模式
 */
public enum HanZiStudyMode {
    WRITE(0),
    PING_YIN(1),
    ;
    /**
     * Built once when the class loads, so getEntries returns the same instance every time.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private HanZiStudyMode(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<HanZiStudyMode> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
