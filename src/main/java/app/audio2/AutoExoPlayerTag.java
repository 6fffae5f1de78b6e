/*
 * Holds a single compile-time String constant, TAG, for referencing code.
 */
package app.audio2;

import org.jetbrains.annotations.NotNull;

public final class AutoExoPlayerTag {
    @NotNull
    public static final String TAG="AutoExoPlayerView";
}
