/*
 * Keeps two process-wide flags, paused and fullScreen, in static fields. The singleton's getters
 * and setters read and write those same statics, so every caller sees one shared state, and both
 * flags start false.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video;

import org.jetbrains.annotations.NotNull;

public final class VideoFlags {
    public static boolean fullScreen = false;

    @NotNull
    public static final VideoFlags INSTANCE = new VideoFlags();
    public static boolean paused;

    public final boolean getPaused() {
        return paused;
    }

    public final boolean getFullScreen() {
        return fullScreen;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
