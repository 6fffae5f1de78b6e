/*
 * Two playback speed kinds, DEFAULT and RAW, listed by getEntries through a Kotlin EnumEntries
 * built once from values().
 */
package com.cyvarix.taoliapp.feat.player.audio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 播放速度类型
 */
public enum PlaybackSpeedType {
    DEFAULT,
    RAW;

    @NotNull
    public static EnumEntries<PlaybackSpeedType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PlaybackSpeedType> entries = EnumEntriesKt.enumEntries(values());
}
