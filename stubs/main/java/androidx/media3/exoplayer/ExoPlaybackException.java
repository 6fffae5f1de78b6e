// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): a playback error of ExoPlayer.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    /** Where the error came from: one of the TYPE_ constants. */
    public final int type;

    public ExoPlaybackException(String message, Throwable cause, int errorCode) {
        this(message, cause, errorCode, TYPE_UNEXPECTED);
    }

    public ExoPlaybackException(String message, Throwable cause, int errorCode, int type) {
        super(message, cause, errorCode);
        this.type = type;
    }
}
