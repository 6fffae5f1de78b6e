package com.cyvarix.taoliapp.study.video.player;

import lk.EnumEntryList;
import lk.EnumEntryLists;

import tn.NotNull;

public enum VideoProgressState {

    /**
     * Declaration order is the progress order; ordinal-based comparisons depend on it.
     */
    UNSTARTED,
    STARTED,
    COMPLETED;

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList<VideoProgressState> getEntries() {
        return $ENTRIES;
    }
}
