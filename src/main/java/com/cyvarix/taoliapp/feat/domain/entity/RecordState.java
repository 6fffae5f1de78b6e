/*
 * Lists the states a recording can be in, plus UNKNOWN; getEntries returns one shared Kotlin
 * EnumEntries list, built once from values() when the class loads.
 */
package com.cyvarix.taoliapp.feat.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecordState {
    DEFAULT(0),
    RECORDING(1),
    PAUSED(2),
    STOPPED(3),
    FINISH(4),
    ERROR(5),
    RELEASED(6),
    UNKNOWN(7);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    // 编码值未被保存
    RecordState(int code) {
    }

    @NotNull
    public static EnumEntries<RecordState> getEntries() {
        return ENTRIES;
    }
}
