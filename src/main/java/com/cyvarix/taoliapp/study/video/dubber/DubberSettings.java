/*
 * Holds three process-wide dubbing switches in static fields: recording, subtitles and muting.
 * Every caller, whether it goes through INSTANCE's accessors or the fields directly, reads and
 * changes the same values.
 */
package com.cyvarix.taoliapp.study.video.dubber;

import app.common.BuildTypeManager;

import org.jetbrains.annotations.NotNull;

public final class DubberSettings {
    @NotNull
    public static final DubberSettings INSTANCE = new DubberSettings();

    public static boolean recording;
    /**
     * Subtitles start on only when BuildTypeManager reports a runtime debug build. Recording and
     * muting start off.
     */
    public static boolean subtitlesEnabled = BuildTypeManager.isRuntimeDebug();
    public static boolean muted;

    /**
     * 录制状态
     * */
    public final boolean isRecording() {
        return recording;
    }

    /**
     * 字幕状态
     * */
    public final boolean isSubtitlesEnabled() {
        return subtitlesEnabled;
    }

    /**
     * 静音状态
     * */
    public final boolean isMuted() {
        return muted;
    }

    /**
     * 设置录制状态
     * */
    public final void setRecording(boolean recording) {
        DubberSettings.recording = recording;
    }

    /**
     * 设置字幕状态
     * */
    public final void setSubtitlesEnabled(boolean subtitlesEnabled) {
        DubberSettings.subtitlesEnabled = subtitlesEnabled;
    }

    /**
     * 设置静音状态
     * */
    public final void setMuted(boolean muted) {
        DubberSettings.muted = muted;
    }
}
