/*
 * Lists the three progress states of a video, from not started to completed.
 */
package com.cyvarix.taoliapp.study.video.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VideoProgressState {

    UNSTARTED,
    STARTED,
    COMPLETED;

    /**
     * Built once from values(), so getEntries lists the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VideoProgressState> getEntries() {
        return ENTRIES;
    }
}
