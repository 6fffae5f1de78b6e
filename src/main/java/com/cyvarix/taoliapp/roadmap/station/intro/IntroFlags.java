/*
 * Holds process-wide static flags for the station intro: load states for the text, audio, video
 * and page, a set of debug switches, and a fixed not-found code. The getters and setters on the
 * singleton touch the shared statics, so a value set through any reference is seen everywhere, and
 * every flag starts false. The four debug switches have no accessors and are read and written
 * directly as public fields.
 */
package com.cyvarix.taoliapp.roadmap.station.intro;

import org.jetbrains.annotations.NotNull;

public final class IntroFlags {

    public static boolean audioLoaded;
    @NotNull
    public static final IntroFlags INSTANCE = new IntroFlags();
    @NotNull
    public static final String NOT_FOUND_CODE = "-404";
    public static boolean textLoaded;
    public static boolean videoLoaded;
    public static boolean pageLoaded;
    /** Debug switches the view model reads (mock content, audio, collect; episodes ordered by the page's words). */
    public static boolean mockContent;
    public static boolean filterByWords;
    public static boolean mockAudioPlay;
    public static boolean mockWordCollect;

    public final boolean getTextLoaded() {
        return textLoaded;
    }

    public final boolean getAudioLoaded() {
        return audioLoaded;
    }

    public final boolean getVideoLoaded() {
        return videoLoaded;
    }

    public final boolean getPageLoaded() {
        return pageLoaded;
    }

    /**
     * Each setter writes the static field, so a load flag stays set across pages until something
     * sets it back to false.
     */
    public final void setTextLoaded(boolean textLoaded) {
        this.textLoaded = textLoaded;
    }

    public final void setAudioLoaded(boolean audioLoaded) {
        this.audioLoaded = audioLoaded;
    }

    public final void setVideoLoaded(boolean videoLoaded) {
        this.videoLoaded = videoLoaded;
    }

    public final void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }
}
