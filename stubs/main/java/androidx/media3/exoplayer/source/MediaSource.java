// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.source): media a player can play: its items and, where given, their lengths.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.List;

public interface MediaSource {
    interface Factory {
        Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy);

        MediaSource createMediaSource(MediaItem mediaItem);
    }

    /** The items of this source, each with its length in ms (C.TIME_UNSET when unknown). */
    List<Item> getItems();

    final class Item {
        public final MediaItem mediaItem;
        public final long durationMs;

        public Item(MediaItem mediaItem, long durationMs) {
            this.mediaItem = mediaItem;
            this.durationMs = durationMs;
        }
    }
}
