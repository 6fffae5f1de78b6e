// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.source): sources played one after another as one item, each with a given length.
package androidx.media3.exoplayer.source;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource2 implements MediaSource {
    private final List<Item> items;

    private ConcatenatingMediaSource2(List<Item> items) {
        this.items = items;
    }

    @Override
    public List<Item> getItems() {
        return items;
    }

    public static final class Builder {
        private final List<Item> items = new ArrayList<>();

        /** Adds source, taken to last durationMs. */
        public Builder add(MediaSource source, long durationMs) {
            for (Item item : source.getItems()) {
                items.add(new Item(item.mediaItem, durationMs));
            }
            return this;
        }

        public ConcatenatingMediaSource2 build() {
            return new ConcatenatingMediaSource2(new ArrayList<>(items));
        }
    }
}
