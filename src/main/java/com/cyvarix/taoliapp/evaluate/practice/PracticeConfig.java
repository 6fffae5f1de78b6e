/*
 * Computes practice timing and retry constants once, when the class is initialized, from the audio
 * duration threshold and the runtime build type.
 */
package com.cyvarix.taoliapp.evaluate.practice;

import app.common.BuildTypeManager;

import app.audio.AudioThresholds;

public final class PracticeConfig {

    public static final long MILLIS_PER_SECOND = 1000L;

    /**
     * Always 1, because it divides 1000 by 1000.
     */
    public static final int SECONDS_UNIT = (int) (MILLIS_PER_SECOND / 1000L);

    /**
     * Integer division truncates, so a 2500 ms duration gives 2 seconds.
     */
    public static final int DURATION_SECONDS = (int) (AudioThresholds.getDurationMillis() / MILLIS_PER_SECOND);

    /**
     * Debug runtimes allow 3 retries and other builds allow 10.
     */
    public static final int RETRY_LIMIT = BuildTypeManager.isRuntimeDebug() ? 3 : 10;

    public static int getDurationSeconds() {
        return DURATION_SECONDS;
    }

    public static long getMillisPerSecond() {
        return MILLIS_PER_SECOND;
    }

    public static int getSecondsUnit() {
        return SECONDS_UNIT;
    }

    public static int getRetryLimit() {
        return RETRY_LIMIT;
    }

    // Calling this only forces the static fields above to be initialized.
    public static void init() {
    }
}
