// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): the decoders of a player (none here).
package androidx.media3.exoplayer;

import android.content.Context;

public class DefaultRenderersFactory {
    private boolean enableDecoderFallback;
    private long allowedVideoJoiningTimeMs = 5000;

    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory setEnableDecoderFallback(boolean enable) {
        enableDecoderFallback = enable;
        return this;
    }

    public DefaultRenderersFactory setAllowedVideoJoiningTimeMs(long ms) {
        allowedVideoJoiningTimeMs = ms;
        return this;
    }
}
