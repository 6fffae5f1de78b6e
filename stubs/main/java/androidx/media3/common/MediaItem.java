// Stand-in for AndroidX Media3 (androidx.media3.common): a piece of media, by URI.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final Uri uri;
    public final MediaMetadata mediaMetadata;

    private MediaItem(Uri uri) {
        // Here the id is the URI, not Media3's default.
        this.mediaId = uri.toString();
        this.uri = uri;
        this.mediaMetadata = MediaMetadata.EMPTY;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
