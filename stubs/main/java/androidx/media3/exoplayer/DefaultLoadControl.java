// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): the buffering settings of a player.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public static final int DEFAULT_TARGET_BUFFER_BYTES = -1;

    private DefaultLoadControl() {
    }

    public static final class Builder {
        private int minBufferMs = 50000;
        private int maxBufferMs = 50000;
        private int bufferForPlaybackMs = 2500;
        private int bufferForPlaybackAfterRebufferMs = 5000;
        private int backBufferDurationMs;
        private boolean retainBackBufferFromKeyframe;
        private boolean prioritizeTimeOverSizeThresholds;
        private int targetBufferBytes = DEFAULT_TARGET_BUFFER_BYTES;
        private DefaultAllocator allocator;

        /**
         * Media3 rejects durations out of order here (e.g. min below bufferForPlayback); this stub
         * keeps any values.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setBackBuffer(int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
            this.backBufferDurationMs = backBufferDurationMs;
            this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            prioritizeTimeOverSizeThresholds = prioritize;
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        public Builder setAllocator(DefaultAllocator allocator) {
            this.allocator = allocator;
            return this;
        }

        /**
         * Media3's build applies these settings and throws on a second call; this control ignores
         * them.
         */
        public DefaultLoadControl build() {
            return new DefaultLoadControl();
        }
    }
}
