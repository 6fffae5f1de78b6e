// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.trackselection): picks tracks by its parameters (kept; there are no tracks here).
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    private Parameters parameters = new Parameters();

    public DefaultTrackSelector(Context context) {
    }

    /**
     * Nothing here reads them.
     */
    public void setParameters(Parameters.Builder builder) {
        parameters = builder.build();
    }

    public static final class Parameters {
        boolean allowMultipleAdaptiveSelections;
        boolean allowVideoMixedMimeTypeAdaptiveness;
        boolean allowVideoNonSeamlessAdaptiveness;
        boolean tunnelingEnabled;

        public static final class Builder {
            private final Parameters p = new Parameters();

            public Builder(Context context) {
            }

            public Builder setAllowMultipleAdaptiveSelections(boolean allow) {
                p.allowMultipleAdaptiveSelections = allow;
                return this;
            }

            public Builder setAllowVideoMixedMimeTypeAdaptiveness(boolean allow) {
                p.allowVideoMixedMimeTypeAdaptiveness = allow;
                return this;
            }

            public Builder setAllowVideoNonSeamlessAdaptiveness(boolean allow) {
                p.allowVideoNonSeamlessAdaptiveness = allow;
                return this;
            }

            public Builder setTunnelingEnabled(boolean enabled) {
                p.tunnelingEnabled = enabled;
                return this;
            }

            /**
             * Returns the builder's own object, so later setter calls also change parameters
             * already built, unlike Media3's copy.
             */
            public Parameters build() {
                return p;
            }
        }
    }
}
