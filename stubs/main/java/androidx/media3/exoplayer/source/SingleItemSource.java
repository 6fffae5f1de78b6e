// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.source): the source of one media item of unknown length.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

import java.util.Collections;
import java.util.List;

public class SingleItemSource implements MediaSource {
    private final MediaItem mediaItem;

    public SingleItemSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public List<Item> getItems() {
        return Collections.singletonList(new Item(mediaItem, C.TIME_UNSET));
    }
}
