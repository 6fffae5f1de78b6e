package app.audio2;

import nullness.NotNull2;

    /**
     * Holds only the log tag constant.
     */
    public final class AutoPlayFinderTag {
        @NotNull2
        public static final String TAG = "AutoPlayFinder";
    }
