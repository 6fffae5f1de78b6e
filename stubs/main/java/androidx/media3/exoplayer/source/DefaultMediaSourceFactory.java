// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.source): makes the source of any media item.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;
    private LoadErrorHandlingPolicy policy;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public DefaultMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        this.policy = policy;
        return this;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Media3 picks HLS, DASH or file sources per item; here all get SingleItemSource.
        return new SingleItemSource(mediaItem);
    }
}
