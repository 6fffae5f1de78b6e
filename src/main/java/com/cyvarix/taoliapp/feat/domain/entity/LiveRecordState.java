package com.cyvarix.taoliapp.feat.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 直播间状态
 * <p>
 * NOT_START: 未开始
 * LIVE: 直播中
 * FINISHED: 已结束
 * PLAYBACK: 已视频化
 */
public enum LiveRecordState {
    /**
     * UNKNOWN sits first, ahead of the documented states. Changing this order changes ordinal
     * values.
     */
    UNKNOWN,
    NOT_START,
    LIVE,
    FINISHED,
    PLAYBACK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LiveRecordState> getEntries() {
        return ENTRIES;
    }
}
